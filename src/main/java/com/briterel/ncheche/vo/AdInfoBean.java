/*
 * Holds a response made of a status code, an error code, a message and a list of DataBean entries,
 * each of which may carry one nested GgtpObjBean. The types only store and return values: every
 * setter keeps the exact reference it receives, and every getter hands back that same reference,
 * with no copying, checking or defaulting. Each field is null until its setter runs.
 */
package com.briterel.ncheche.vo;

import java.io.Serializable;
import java.util.List;

public class AdInfoBean extends BaseBean {

    private String code;

    /**
     * Typed as Object, so the stored value keeps whatever runtime type it was given, and callers
     * need a type check or cast before using it.
     */
    private Object errorCode;
    private String msg;
    /**
     * getData returns null until setData runs, which is a different state from an empty list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, so later additions to or removals from that list show up
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of data; it implements Serializable on its own because, as a static nested
     * class, it does not extend BaseBean.
     */
    public static class DataBean implements Serializable {

        private String ggmc;
        private String ggtp;
        /**
         * Separate from the plain ggtp string field above; nothing in this class keeps the two
         * consistent.
         */
        private GgtpObjBean ggtpObj;
        private String ggxq;
        private String id;
        private String wzlj;

        public String getGgmc() {
            return ggmc;
        }

        public void setGgmc(String ggmc) {
            this.ggmc = ggmc;
        }

        public String getGgtp() {
            return ggtp;
        }

        public void setGgtp(String ggtp) {
            this.ggtp = ggtp;
        }

        public GgtpObjBean getGgtpObj() {
            return ggtpObj;
        }

        public void setGgtpObj(GgtpObjBean ggtpObj) {
            this.ggtpObj = ggtpObj;
        }

        public String getGgxq() {
            return ggxq;
        }

        public void setGgxq(String ggxq) {
            this.ggxq = ggxq;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWzlj() {
            return wzlj;
        }

        public void setWzlj(String wzlj) {
            this.wzlj = wzlj;
        }

        /**
         * Holds only fileId, picslt and picydz. The same three fields recur in CarNewAgencyBean's
         * holder types, but those are distinct classes, so values must be copied field by field
         * between them.
         */
        public static class GgtpObjBean implements Serializable {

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
