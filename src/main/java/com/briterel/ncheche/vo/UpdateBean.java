/*
 * Carries a DataBean of three strings, sfzxbb, gjdz and sfqzgx, each stored and returned as given.
 */
package com.briterel.ncheche.vo;

/**
 * 版本更新信息
 */
public class UpdateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sfzxbb and sfqzgx are Strings rather than booleans, so a caller decides by comparing
         * text and must treat null as its own case.
         */
        private String sfzxbb;
        private String gjdz;
        private String sfqzgx;

        public String getSfzxbb() {
            return sfzxbb;
        }

        public void setSfzxbb(String sfzxbb) {
            this.sfzxbb = sfzxbb;
        }

        public String getGjdz() {
            return gjdz;
        }

        public void setGjdz(String gjdz) {
            this.gjdz = gjdz;
        }

        public String getSfqzgx() {
            return sfqzgx;
        }

        public void setSfqzgx(String sfqzgx) {
            this.sfqzgx = sfqzgx;
        }
    }
}
