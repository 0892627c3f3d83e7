/*
 * Holds a single-object result: the outer class carries code, msg, an Object-typed errorCode and
 * one DataBean. DataBean groups many String fields, a few Object-typed ones and one XwtpBean
 * holding three String fields. Every accessor is a direct read or write of one field, so no value
 * is derived from another and no invariant ties fields together; pls and dzs, for instance, are
 * independent Strings that nothing keeps consistent with any other field. Nested objects are held
 * by reference, so modifying an XwtpBean obtained through getXwtp changes what the DataBean holds.
 */
package com.briterel.ncheche.vo;

public class NewsBean extends BaseBean {

    private String code;
    private Object errorCode;
    private String msg;
    /**
     * A single DataBean rather than a list as in MineOrderReturnsBean, so callers receive one
     * object or null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class whose String setters accept any text, including null or empty, with no
     * parsing, trimming or length limit applied.
     */
    public static class DataBean {

        private String nr;
        private String pls;
        private String nrtxt;
        private String createrid;
        private String sfydz;
        private String dzs;
        private String createtime;
        private XwtpBean xwtp;
        private String id;
        private String zz;
        private String scs;
        private String px;
        private String yds;
        /**
         * sftj, sffb, sfydz and sfysc are Strings rather than booleans, so any test on them is a
         * text comparison made by the caller; no value is normalised here.
         */
        private String sftj;
        private String sffb;
        private String tp;
        /**
         * operaterid and operatetime are Object-typed and hold whatever runtime type was stored,
         * so readers must check or cast before use.
         */
        private Object operaterid;
        private String bt;
        private Object operatetime;
        private String sfysc;
        private Object xm;

        public String getNr() {
            return nr;
        }

        public void setNr(String nr) {
            this.nr = nr;
        }

        public String getPls() {
            return pls;
        }

        public void setPls(String pls) {
            this.pls = pls;
        }

        public String getNrtxt() {
            return nrtxt;
        }

        public void setNrtxt(String nrtxt) {
            this.nrtxt = nrtxt;
        }

        public String getCreaterid() {
            return createrid;
        }

        public void setCreaterid(String createrid) {
            this.createrid = createrid;
        }

        public String getSfydz() {
            return sfydz;
        }

        public void setSfydz(String sfydz) {
            this.sfydz = sfydz;
        }

        public String getDzs() {
            return dzs;
        }

        public void setDzs(String dzs) {
            this.dzs = dzs;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public XwtpBean getXwtp() {
            return xwtp;
        }

        public void setXwtp(XwtpBean xwtp) {
            this.xwtp = xwtp;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZz() {
            return zz;
        }

        public void setZz(String zz) {
            this.zz = zz;
        }

        public String getScs() {
            return scs;
        }

        public void setScs(String scs) {
            this.scs = scs;
        }

        public String getPx() {
            return px;
        }

        public void setPx(String px) {
            this.px = px;
        }

        public String getYds() {
            return yds;
        }

        public void setYds(String yds) {
            this.yds = yds;
        }

        public String getSftj() {
            return sftj;
        }

        public void setSftj(String sftj) {
            this.sftj = sftj;
        }

        public String getSffb() {
            return sffb;
        }

        public void setSffb(String sffb) {
            this.sffb = sffb;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public Object getOperaterid() {
            return operaterid;
        }

        public void setOperaterid(Object operaterid) {
            this.operaterid = operaterid;
        }

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public Object getOperatetime() {
            return operatetime;
        }

        public void setOperatetime(Object operatetime) {
            this.operatetime = operatetime;
        }

        public String getSfysc() {
            return sfysc;
        }

        public void setSfysc(String sfysc) {
            this.sfysc = sfysc;
        }

        public Object getXm() {
            return xm;
        }

        public void setXm(Object xm) {
            this.xm = xm;
        }

        /**
         * Uses the same three String field names as the image-style holders in the other beans of
         * this package, yet is its own type, so values must be copied field by field to move
         * between them.
         */
        public static class XwtpBean {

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
