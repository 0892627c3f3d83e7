/*
 * Wraps a paged list. DataBean pairs a PageBean of page and totalPage ints with RecordsBean
 * entries of four strings each. No record has an id field, so entries can only be told apart by
 * their values or their position in the list.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 我的返利
 */
public class MineRebatesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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
            /**
             * Both start at 0 when never set; for example, a fresh PageBean returns 0 from
             * getPage() and 0 from getTotalPage().
             */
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

            private String dpmc;
            /**
             * flm is a String, so any numeric value in it must be parsed before entries can be
             * summed.
             */
            private String flm;
            private String sqsj;
            /**
             * flzt is also a String, so the reader compares it as text and must allow for null.
             */
            private String flzt;

            public String getDpmc() {
                return dpmc;
            }

            public void setDpmc(String dpmc) {
                this.dpmc = dpmc;
            }

            public String getFlm() {
                return flm;
            }

            public void setFlm(String flm) {
                this.flm = flm;
            }

            public String getSqsj() {
                return sqsj;
            }

            public void setSqsj(String sqsj) {
                this.sqsj = sqsj;
            }

            public String getFlzt() {
                return flzt;
            }

            public void setFlzt(String flzt) {
                this.flzt = flzt;
            }
        }
    }
}
