/*
 * Data holder for a province list: besides what BaseBean holds, a data list of DataBean entries,
 * each a province ID and name kept as strings, with plain getters and setters only.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 估值：省份列表
 */
public class EvaluateProvinceBean extends BaseBean {

    /**
     * Stays null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String proID;
        private String proName;

        public String getProID() {
            return proID;
        }

        public void setProID(String proID) {
            this.proID = proID;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }
    }
}
