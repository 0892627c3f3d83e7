/*
 * Wraps one page of records. The BaseBean subclass holds a DataBean, which pairs a PageBean of
 * page and totalPage counters with a list of RecordsBean entries, and each entry may hold a
 * TxObjBean with one picydz string. The accessors only store and return what they are given, with
 * no checks, defaults or copies, so every level reached through getData() can be null when it was
 * never set.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 按分类查询的车务代办商品
 */
public class HomeCarAgencyCateBean extends BaseBean {

    /**
     * Null until setData is called, so a reader of getData().getPage() or getData().getRecords()
     * must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageBean page;
        /**
         * Held by reference: setRecords keeps the caller's list itself, so later changes to that
         * list show through getRecords, and a null list stays null rather than becoming empty.
         */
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

            /**
             * Both counters are int and start at 0, so an unset page reads the same as a page
             * numbered 0.
             */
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

            private String id;
            private String dpid;
            private String dpmc;
            /**
             * Kept as a String like the other record values, so a numeric value here has to be
             * parsed before any arithmetic.
             */
            private String spjg;
            private String dds;
            private String pf;
            /**
             * May be null, so check getTxObj() before calling getPicydz().
             */
            private TxObjBean txObj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDpid() {
                return dpid;
            }

            public void setDpid(String dpid) {
                this.dpid = dpid;
            }

            public String getDpmc() {
                return dpmc;
            }

            public void setDpmc(String dpmc) {
                this.dpmc = dpmc;
            }

            public String getSpjg() {
                return spjg;
            }

            public void setSpjg(String spjg) {
                this.spjg = spjg;
            }

            public String getDds() {
                return dds;
            }

            public void setDds(String dds) {
                this.dds = dds;
            }

            public String getPf() {
                return pf;
            }

            public void setPf(String pf) {
                this.pf = pf;
            }

            public TxObjBean getTxObj() {
                return txObj;
            }

            public void setTxObj(TxObjBean txObj) {
                this.txObj = txObj;
            }

            public static class TxObjBean {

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
