/*
 * Wraps a list of DataBean entries, each holding a cxid and a cxm as Strings with no checks.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 品牌下的车系
 */
public class CarTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Entries are plain holders with no equals override, so two entries with the same cxid still
     * compare unequal.
     */
    public static class DataBean {

        private String cxid;
        private String cxm;

        public String getCxid() {
            return cxid;
        }

        public void setCxid(String cxid) {
            this.cxid = cxid;
        }

        public String getCxm() {
            return cxm;
        }

        public void setCxm(String cxm) {
            this.cxm = cxm;
        }
    }
}
