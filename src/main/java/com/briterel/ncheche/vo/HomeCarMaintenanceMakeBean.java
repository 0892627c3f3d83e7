/*
 * Holds a response with the same top-level code, msg, errorCode and data shape as the listing
 * bean, but here data is a single DataBean rather than a page of records. DataBean is a flat set
 * of values plus one nested SjtxObjBean, all plain getter and setter state with no checks or
 * derived values. This class does not extend BaseBean, so unlike the two beans beside it, it
 * cannot be passed where a BaseBean is expected.
 */
package com.briterel.ncheche.vo;

public class HomeCarMaintenanceMakeBean {

    private String code;
    private DataBean data;
    /**
     * errorCode is typed Object, as in the listing bean, so its runtime type must be checked
     * before casting; it stays null until set.
     */
    private Object errorCode;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Many fields are typed Object, including lxfs, which the record type of the listing bean
     * keeps as a String; a value carried between the two must be converted, and each Object field
     * needs a type check before casting.
     */
    public static class DataBean {

        private String dpid;
        private String dpmc;
        private String id;
        private Object kdyfcdfs;
        private Object lxfs;
        private Object sfzckdfsqj;
        private Object sfzcsmqj;
        private Object sfzcyyqj;
        private String sjid;
        private String sjmc;
        private String sjtx;
        /**
         * sjtxObj is independent of sjtx: setting the String does not fill the object, so either
         * may be null while the other is set.
         */
        private SjtxObjBean sjtxObj;
        private Object smqjjg;
        private String spflmc;
        private Object spfm;
        private Object spfmObj;
        /**
         * sphdjg is a String, while smqjjg and yyqjjg are Object; nothing here converts any of
         * them, so any arithmetic or comparison on them is left to the reader.
         */
        private String sphdjg;
        private Object yyqjjg;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getKdyfcdfs() {
            return kdyfcdfs;
        }

        public void setKdyfcdfs(Object kdyfcdfs) {
            this.kdyfcdfs = kdyfcdfs;
        }

        public Object getLxfs() {
            return lxfs;
        }

        public void setLxfs(Object lxfs) {
            this.lxfs = lxfs;
        }

        public Object getSfzckdfsqj() {
            return sfzckdfsqj;
        }

        public void setSfzckdfsqj(Object sfzckdfsqj) {
            this.sfzckdfsqj = sfzckdfsqj;
        }

        public Object getSfzcsmqj() {
            return sfzcsmqj;
        }

        public void setSfzcsmqj(Object sfzcsmqj) {
            this.sfzcsmqj = sfzcsmqj;
        }

        public Object getSfzcyyqj() {
            return sfzcyyqj;
        }

        public void setSfzcyyqj(Object sfzcyyqj) {
            this.sfzcyyqj = sfzcyyqj;
        }

        public String getSjid() {
            return sjid;
        }

        public void setSjid(String sjid) {
            this.sjid = sjid;
        }

        public String getSjmc() {
            return sjmc;
        }

        public void setSjmc(String sjmc) {
            this.sjmc = sjmc;
        }

        public String getSjtx() {
            return sjtx;
        }

        public void setSjtx(String sjtx) {
            this.sjtx = sjtx;
        }

        public SjtxObjBean getSjtxObj() {
            return sjtxObj;
        }

        public void setSjtxObj(SjtxObjBean sjtxObj) {
            this.sjtxObj = sjtxObj;
        }

        public Object getSmqjjg() {
            return smqjjg;
        }

        public void setSmqjjg(Object smqjjg) {
            this.smqjjg = smqjjg;
        }

        public String getSpflmc() {
            return spflmc;
        }

        public void setSpflmc(String spflmc) {
            this.spflmc = spflmc;
        }

        public Object getSpfm() {
            return spfm;
        }

        public void setSpfm(Object spfm) {
            this.spfm = spfm;
        }

        public Object getSpfmObj() {
            return spfmObj;
        }

        public void setSpfmObj(Object spfmObj) {
            this.spfmObj = spfmObj;
        }

        public String getSphdjg() {
            return sphdjg;
        }

        public void setSphdjg(String sphdjg) {
            this.sphdjg = sphdjg;
        }

        public Object getYyqjjg() {
            return yyqjjg;
        }

        public void setYyqjjg(Object yyqjjg) {
            this.yyqjjg = yyqjjg;
        }

        /**
         * Has the same three String fields as the entry types of the listing bean but is a
         * distinct type, so instances are not interchangeable with them and must be copied field
         * by field.
         */
        public static class SjtxObjBean {

            private String fileId;
            private String picslt;
            private String picydz;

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
}
