/*
 * Holds data as a plain list of id and flmc string pairs, with no paging wrapper.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 维修保养分类
 */
public class MaintenanceCateBean extends BaseBean {

    /**
     * Null until setData runs, which is distinct from an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String flmc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlmc() {
            return flmc;
        }

        public void setFlmc(String flmc) {
            this.flmc = flmc;
        }
    }
}
