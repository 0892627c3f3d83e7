/*
 * Holds a user's string fields and an optional YhtxBean of fileId, picslt and picydz strings. In
 * AccountTest, LoginHelper.getUserInfo() returns this type: getNc() gives the text the mine tab's
 * name view must show, and getZh() gives the mobile used to link the account.
 */
package com.briterel.ncheche.vo;

/**
 * 登录用户信息
 */
public class UserInfo extends BaseBean {

    private String id;
    /**
     * zh and zhid are separate strings, and nothing here keeps them in step.
     */
    private String zh;
    private String zhid;
    private String nc;
    private String xb;
    private String wechat;
    private String qq;
    /**
     * Null until setYhtx runs, so check getYhtx() before reading any of its three strings.
     */
    private YhtxBean yhtx;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getZhid() {
        return zhid;
    }

    public void setZhid(String zhid) {
        this.zhid = zhid;
    }

    public String getNc() {
        return nc;
    }

    public void setNc(String nc) {
        this.nc = nc;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public YhtxBean getYhtx() {
        return yhtx;
    }

    public void setYhtx(YhtxBean yhtx) {
        this.yhtx = yhtx;
    }

    public static class YhtxBean {

        private String fileId;
        private String picslt;
        private String picydz;

        /**
         * This no-argument constructor is declared explicitly because declaring the three-argument
         * constructor removes Java's implicit one; without it, new YhtxBean() would not compile.
         */
        public YhtxBean() {
        }

        public YhtxBean(String fileId, String picslt, String picydz) {
            this.fileId = fileId;
            this.picslt = picslt;
            this.picydz = picydz;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getPicslt() {
            return picslt;
        }

        public void setPicslt(String picslt) {
            this.picslt = picslt;
        }

        public String getPicydz() {
            return picydz;
        }

        public void setPicydz(String picydz) {
            this.picydz = picydz;
        }
    }
}
