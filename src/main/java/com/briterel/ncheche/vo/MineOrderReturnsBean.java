/*
 * Holds a list-shaped result: the outer class carries code, msg, an Object-typed errorCode and a
 * List of DataBean entries. Each entry mixes String fields, several Object-typed fields and two
 * nested holders, TxObjBean and SpfmObjBean. The data list is stored and returned by reference, so
 * the list passed to setData and the one later read through getData are the same object, and
 * changes through either are seen by both. Nothing here filters, sorts or checks the entries:
 * order, duplicates and null elements stay exactly as supplied, and an unset list reads as null
 * rather than empty.
 */
package com.briterel.ncheche.vo;

import java.util.List;

public class MineOrderReturnsBean extends BaseBean {

    private String code;
    private Object errorCode;
    private String msg;
    /**
     * The element type is this class's own DataBean, so entries of the other beans' DataBean types
     * cannot be added to it.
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

    /**
     * One entry of the list, static so instances exist on their own; its shape differs from
     * MineOrderReturnDetailBean.DataBean even though ddid, shyy and tkje appear in both.
     */
    public static class DataBean {

        private String createrid;
        private String createtime;
        private String ddid;
        /**
         * delflag, jjyy, operaterid and operatetime are typed as Object, so they keep whatever
         * runtime type was stored and need a check or cast before use, while the neighbouring
         * fields are plain Strings.
         */
        private Object delflag;
        private String dpid;
        private String dpmc;
        private String id;
        private Object jjyy;
        private Object operaterid;
        private Object operatetime;
        private String shyy;
        private SpfmObjBean spfmObj;
        private String spmc;
        private String tkje;
        private String tkzt;
        /**
         * Holds the same three String fields as SpfmObjBean, but the two are distinct types, so a
         * TxObjBean cannot be passed where a SpfmObjBean is expected.
         */
        private TxObjBean txObj;

        public String getCreaterid() {
            return createrid;
        }

        public void setCreaterid(String createrid) {
            this.createrid = createrid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDdid() {
            return ddid;
        }

        public void setDdid(String ddid) {
            this.ddid = ddid;
        }

        public Object getDelflag() {
            return delflag;
        }

        public void setDelflag(Object delflag) {
            this.delflag = delflag;
        }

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

        public Object getJjyy() {
            return jjyy;
        }

        public void setJjyy(Object jjyy) {
            this.jjyy = jjyy;
        }

        public Object getOperaterid() {
            return operaterid;
        }

        public void setOperaterid(Object operaterid) {
            this.operaterid = operaterid;
        }

        public Object getOperatetime() {
            return operatetime;
        }

        public void setOperatetime(Object operatetime) {
            this.operatetime = operatetime;
        }

        public String getShyy() {
            return shyy;
        }

        public void setShyy(String shyy) {
            this.shyy = shyy;
        }

        public SpfmObjBean getSpfmObj() {
            return spfmObj;
        }

        public void setSpfmObj(SpfmObjBean spfmObj) {
            this.spfmObj = spfmObj;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getTkje() {
            return tkje;
        }

        public void setTkje(String tkje) {
            this.tkje = tkje;
        }

        public String getTkzt() {
            return tkzt;
        }

        public void setTkzt(String tkzt) {
            // Stores the given String unchanged, with no check against any set of allowed values;
            // null and empty strings are kept as they are.
            this.tkzt = tkzt;
        }

        public TxObjBean getTxObj() {
            return txObj;
        }

        public void setTxObj(TxObjBean txObj) {
            this.txObj = txObj;
        }

        /**
         * Nested inside this class's DataBean, so it is a different type from the TxObjBean
         * declared in OrderDetailBean despite having identical fields.
         */
        public static class TxObjBean {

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

        /**
         * Duplicates the fields of TxObjBean above; code reading either must use the matching
         * getter on DataBean, since neither type converts to the other.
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
