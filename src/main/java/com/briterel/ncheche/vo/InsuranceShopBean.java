/*
 * Wraps a paged list of entries. DataBean pairs a PageBean of page and totalPage ints with
 * RecordsBean items, and each item has five strings and a list of PicsdpzpListBean objects that
 * each hold one picydz string. Unlike the single nested object in the neighbouring beans, the
 * nested values here come as a list, so a reader may find none, one or many. Accessors store and
 * return references unchanged, with no checks or copies.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 保险代理店铺列表
 */
public class InsuranceShopBean extends BaseBean {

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
         * setRecords keeps the given list itself rather than a copy, so changes the caller makes
         * later show here too.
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
             * Both are 0 until set, because int fields default to 0, so a missing value cannot be
             * told apart from 0.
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
            private String dpmc;
            /**
             * lqflrs, fd and jlkm are Strings, so any numeric text in them must be parsed by the
             * reader.
             */
            private String lqflrs;
            private String fd;
            private String jlkm;
            /**
             * Can be null or empty, so reading the first entry's picydz needs both checks before
             * get(0).
             */
            private List<PicsdpzpListBean> picsdpzpList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDpmc() {
                return dpmc;
            }

            public void setDpmc(String dpmc) {
                this.dpmc = dpmc;
            }

            public String getLqflrs() {
                return lqflrs;
            }

            public void setLqflrs(String lqflrs) {
                this.lqflrs = lqflrs;
            }

            public String getFd() {
                return fd;
            }

            public void setFd(String fd) {
                this.fd = fd;
            }

            public String getJlkm() {
                return jlkm;
            }

            public void setJlkm(String jlkm) {
                this.jlkm = jlkm;
            }

            public List<PicsdpzpListBean> getPicsdpzpList() {
                return picsdpzpList;
            }

            public void setPicsdpzpList(List<PicsdpzpListBean> picsdpzpList) {
                this.picsdpzpList = picsdpzpList;
            }

            public static class PicsdpzpListBean {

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
