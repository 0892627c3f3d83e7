/*
 * Holds data as a plain list of DataBean entries with no paging, and each entry is made only of
 * ten String fields with getters and setters. The setters accept any text, including null and
 * empty strings, because none of them checks or trims its input.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 我的车辆
 */
public class MineCarsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * cxid and cxmc are separate strings with no link enforced between them, so setting one
         * does not update the other.
         */
        private String cxid;
        private String cxmc;
        private String bz;
        private String cph;
        /**
         * citycode is a String, so a value with leading zeros keeps them, which an int field would
         * drop.
         */
        private String citycode;
        private String hplx;
        private String cjh;
        private String fdjh;
        /**
         * logo is plain text held as given, and nothing here loads or checks it.
         */
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCxid() {
            return cxid;
        }

        public void setCxid(String cxid) {
            this.cxid = cxid;
        }

        public String getCxmc() {
            return cxmc;
        }

        public void setCxmc(String cxmc) {
            this.cxmc = cxmc;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getHplx() {
            return hplx;
        }

        public void setHplx(String hplx) {
            this.hplx = hplx;
        }

        public String getCjh() {
            return cjh;
        }

        public void setCjh(String cjh) {
            this.cjh = cjh;
        }

        public String getFdjh() {
            return fdjh;
        }

        public void setFdjh(String fdjh) {
            this.fdjh = fdjh;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
