/*
 * Holds a nested result made only of mutable getter and setter pairs. The outer class carries
 * code, msg and an Object-typed errorCode beside a single DataBean, which holds String fields plus
 * one SpfmObjBean with three String fields. No method computes, validates or copies anything: each
 * setter stores the reference it is given and each getter returns it. With no field initializers
 * or constructors, every field reads null until its setter runs.
 */
package com.briterel.ncheche.vo;

public class MineOrderReturnDetailBean extends BaseBean {

    private String code;
    private DataBean data;
    /**
     * Declared as Object rather than String, so whatever value is stored keeps its runtime type,
     * and callers must check or cast it before use.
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
     * Static nested class, so it can be created without an outer instance; it is a separate type
     * from the DataBean classes in the other beans of this package even where field names overlap.
     */
    public static class DataBean {

        private String spflmc;
        private String sqsj;
        private SpfmObjBean spfmObj;
        private String shyy;
        private String id;
        private String ddid;
        private String tkje;
        private String tksf;

        public String getSpflmc() {
            return spflmc;
        }

        public void setSpflmc(String spflmc) {
            this.spflmc = spflmc;
        }

        public String getSqsj() {
            return sqsj;
        }

        public void setSqsj(String sqsj) {
            this.sqsj = sqsj;
        }

        public SpfmObjBean getSpfmObj() {
            return spfmObj;
        }

        public void setSpfmObj(SpfmObjBean spfmObj) {
            this.spfmObj = spfmObj;
        }

        public String getShyy() {
            return shyy;
        }

        public void setShyy(String shyy) {
            this.shyy = shyy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDdid() {
            return ddid;
        }

        public void setDdid(String ddid) {
            this.ddid = ddid;
        }

        public String getTkje() {
            return tkje;
        }

        public void setTkje(String tkje) {
            this.tkje = tkje;
        }

        public String getTksf() {
            return tksf;
        }

        public void setTksf(String tksf) {
            this.tksf = tksf;
        }

        /**
         * Shares its three field names with other nested classes in this package but is not
         * assignable to any of them, so moving values between them means copying each field.
         */
        public static class SpfmObjBean {

            private String fileId;
            private String picydz;
            private String picslt;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getPicydz() {
                return picydz;
            }

            public void setPicydz(String picydz) {
                this.picydz = picydz;
            }

            public String getPicslt() {
                return picslt;
            }

            public void setPicslt(String picslt) {
                this.picslt = picslt;
            }
        }
    }
}
