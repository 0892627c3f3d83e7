/*
 * Wraps a paged list of entries. DataBean pairs a PageBean of page and totalPage ints with
 * RecordsBean items, and each item carries three strings and an optional FmBean with one picydz
 * string. The accessors hold references as given, with no validation or copying, so a caller walks
 * getData(), then getRecords(), then getFm(), checking for null at each step.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 保险商品分类列表
 */
public class InsuranceMoreBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when no page was set, in which case getPage().getTotalPage() throws
         * NullPointerException.
         */
        private PageBean page;
        private List<RecordsBean> records;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class PageBean {

            private int page;
            private int totalPage;

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }

        public static class RecordsBean {

            private String spfl;
            private String spflmc;
            /**
             * Kept as a String, so any numeric value here may be null and must be parsed before it
             * is used in sums or comparisons.
             */
            private String fd;
            private FmBean fm;

            public String getSpfl() {
                return spfl;
            }

            public void setSpfl(String spfl) {
                this.spfl = spfl;
            }

            public String getSpflmc() {
                return spflmc;
            }

            public void setSpflmc(String spflmc) {
                this.spflmc = spflmc;
            }

            public String getFd() {
                return fd;
            }

            public void setFd(String fd) {
                this.fd = fd;
            }

            public FmBean getFm() {
                return fm;
            }

            public void setFm(FmBean fm) {
                this.fm = fm;
            }

            /**
             * Has the same one-field shape as TxObjBean and HomeCarAgencyShopGoodsBean's FmBean,
             * but it is a distinct nested type, so a value of one cannot be passed where another
             * is expected.
             */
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
