/*
 * Holds a two-level category list: data is a list of DataBean, each pairing a flmc name with its
 * own zjflList of ZjflListBean entries that carry an id and a flmc. The getters hand back the
 * stored list itself rather than a copy, so changes made through them show up in this object.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 车务代办分类（含子分类）
 */
public class CarAgencyCategoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An entry whose zjflList was never set returns null from getZjflList, not an empty list, so
     * callers must check before iterating.
     */
    public static class DataBean {

        private String flmc;
        private List<ZjflListBean> zjflList;

        public String getFlmc() {
            return flmc;
        }

        public void setFlmc(String flmc) {
            this.flmc = flmc;
        }

        public List<ZjflListBean> getZjflList() {
            return zjflList;
        }

        public void setZjflList(List<ZjflListBean> zjflList) {
            this.zjflList = zjflList;
        }

        public static class ZjflListBean {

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
}
