/*
 * Carries a DataBean holding a list of RecordsBean entries, with no page counters. Each entry
 * keeps four string values and an optional FmBean with one picydz string. The accessors store and
 * return references unchanged, so null is possible at the data, list, entry and FmBean levels.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 车务代办店铺的商品
 */
public class HomeCarAgencyShopGoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * There is no PageBean in this DataBean, so a caller gets only the list and no totalPage
         * from this bean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String id;
            private String spflmc;
            private String spms;
            private String spjg;
            /**
             * Null when not set, so read getFm() before getPicydz().
             */
            private FmBean fm;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        public String getSpflmc() {
                return spflmc;
            }

            public void setSpflmc(String spflmc) {
                this.spflmc = spflmc;
            }

            public String getSpms() {
                return spms;
            }

            public void setSpms(String spms) {
                this.spms = spms;
            }

            public String getSpjg() {
                return spjg;
            }

            public void setSpjg(String spjg) {
                this.spjg = spjg;
            }

            public FmBean getFm() {
                return fm;
            }

            public void setFm(FmBean fm) {
                this.fm = fm;
            }

            public static class FmBean {

                private String picydz;

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }
        }
    }
}
