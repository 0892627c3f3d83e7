/*
 * Holds a wrapper of a String code, an Object error code and a String message around a List of
 * DataBean entries rather than a single DataBean. Each entry has two Strings and one nested
 * TxObjBean with fileId, picslt and picydz String fields, and every method stores or returns
 * references unchanged.
 */
package com.briterel.ncheche.vo;

import java.util.List;

public class MineInComeBean extends BaseBean {

    private String code;
    private Object errorCode;
    private String msg;
    /**
     * A list, so callers must check for null before iterating, and an empty list is distinct from
     * one never set.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String createtime;
        private String nc;
        /**
         * May be null for any entry; TxObjBean matches the nested beans of MineCollectBean field
         * for field but is its own type, so moving values across means copying each field.
         */
        private TxObjBean txObj;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public TxObjBean getTxObj() {
            return txObj;
        }

        public void setTxObj(TxObjBean txObj) {
            this.txObj = txObj;
        }

        public String getNc() {
            return nc;
        }

        public void setNc(String nc) {
            this.nc = nc;
        }

        public static class TxObjBean {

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
