/*
 * Wraps a paged list of entries. DataBean pairs a PageBean of page and totalPage ints with
 * RecordsBean items, each holding five strings and an optional TpObjBean with one picydz string.
 * Each accessor returns exactly the reference stored, so
 * getData().getRecords().get(i).getTpObj().getPicydz() must allow null at each step, and must
 * allow an empty list when records is set but has no entries.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsListBean extends BaseBean {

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
         * setRecords stores the list object itself, so later edits the caller makes to it are
         * visible here.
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

            private int page;
            /**
             * Zero by default, so a PageBean that was never filled reports page 0 of 0.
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

            private String id;
            private String bt;
            /**
             * yds and pls are Strings, so any number in them is text; compared as strings, "9"
             * sorts after "10", so parse them before ordering by value.
             */
            private String yds;
            private String pls;
            /**
             * showtime is kept as the text it was given, and any formatting is left to the reader;
             * tpObj below is null when not set.
             */
            private String showtime;
            private TpObjBean tpObj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBt() {
                return bt;
            }

            public void setBt(String bt) {
                this.bt = bt;
            }

            public String getYds() {
                return yds;
            }

            public void setYds(String yds) {
                this.yds = yds;
            }

            public String getPls() {
                return pls;
            }

            public void setPls(String pls) {
                this.pls = pls;
            }

            public String getShowtime() {
                return showtime;
            }

            public void setShowtime(String showtime) {
                this.showtime = showtime;
            }

            public TpObjBean getTpObj() {
                return tpObj;
            }

            public void setTpObj(TpObjBean tpObj) {
                this.tpObj = tpObj;
            }

            public static class TpObjBean {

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
