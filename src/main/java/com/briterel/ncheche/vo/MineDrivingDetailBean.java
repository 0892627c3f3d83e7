/*
 * Holds a wrapper of a String code, an Object error code and a String message around one DataBean
 * of eleven String fields, with plain getters and setters and no logic. Three fields have Str or
 * Desc counterparts (jszclrq, jszjzrq, jszsfcq), and each member of a pair is stored
 * independently, so nothing here keeps the pair consistent.
 */
package com.briterel.ncheche.vo;

public class MineDrivingDetailBean extends BaseBean {

    private String code;
    /**
     * getData returns null until setData runs, so every field read below needs a null check on
     * this first.
     */
    private DataBean data;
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
     * Every field is a String, including those with Str and Desc variants; callers receive values
     * exactly as stored, with no parsing or formatting.
     */
    public static class DataBean {

        private String id;
        private String jszclrq;
        private String jszclrqStr;
        private String jszdabh;
        private String jszfzcs;
        private String jszh;
        private String jszjzrq;
        private String jszjzrqStr;
        private String jszsfcq;
        private String jszsfcqDesc;
        private String jszxm;

        /**
         * Returned as stored; it is not regenerated from jszclrq when that field changes.
         */
        public String getJszclrqStr() {
            return jszclrqStr;
        }

        public void setJszclrqStr(String jszclrqStr) {
            this.jszclrqStr = jszclrqStr;
        }

        public String getJszjzrqStr() {
            return jszjzrqStr;
        }

        public void setJszjzrqStr(String jszjzrqStr) {
            this.jszjzrqStr = jszjzrqStr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJszclrq() {
            return jszclrq;
        }

        public void setJszclrq(String jszclrq) {
            this.jszclrq = jszclrq;
        }

        public String getJszdabh() {
            return jszdabh;
        }

        public void setJszdabh(String jszdabh) {
            this.jszdabh = jszdabh;
        }

        public String getJszfzcs() {
            return jszfzcs;
        }

        public void setJszfzcs(String jszfzcs) {
            this.jszfzcs = jszfzcs;
        }

        public String getJszh() {
            return jszh;
        }

        public void setJszh(String jszh) {
            this.jszh = jszh;
        }

        public String getJszjzrq() {
            return jszjzrq;
        }

        public void setJszjzrq(String jszjzrq) {
            this.jszjzrq = jszjzrq;
        }

        public String getJszsfcq() {
            return jszsfcq;
        }

        public void setJszsfcq(String jszsfcq) {
            this.jszsfcq = jszsfcq;
        }

        /**
         * Kept apart from jszsfcq; setJszsfcq does not update this value.
         */
        public String getJszsfcqDesc() {
            return jszsfcqDesc;
        }

        public void setJszsfcqDesc(String jszsfcqDesc) {
            this.jszsfcqDesc = jszsfcqDesc;
        }

        public String getJszxm() {
            return jszxm;
        }

        public void setJszxm(String jszxm) {
            this.jszxm = jszxm;
        }
    }
}
