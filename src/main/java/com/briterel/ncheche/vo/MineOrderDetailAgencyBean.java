/*
 * Holds a single record rather than a list. The top level has the same code, msg, errorCode and
 * data layout as MineOrderBean, but its DataBean carries the record fields directly, plus four
 * nested classes of three String fields each. Compared with MineOrderBean.DataBean.RecordsBean it
 * types more fields as String, types picsscpzObjList as a List of PicsscpzObjListBean, and adds
 * sjtxObj. Each accessor reads or writes one field with no checks or conversions, and a fresh
 * instance holds null in every field until it is set.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Shares only its field layout with MineOrderDetailDetectionBean, not a common type beyond
 * BaseBean, so a method declared to take one of them does not compile when given the other.
 */
public class MineOrderDetailAgencyBean extends BaseBean {

    private String code;
    private DataBean data;
    /**
     * Typed Object, so whatever value is stored comes back unconverted; comparing it with a String
     * succeeds only if the stored object is itself an equal String.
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
     * Static nested and named DataBean like its counterparts in the other two classes, so code
     * that uses more than one must qualify it, for example as MineOrderDetailAgencyBean.DataBean,
     * to avoid a name clash.
     */
    public static class DataBean {
        /**
         * clsj, fksj and wcsj are String here but Object in the list record, so copying from
         * MineOrderBean needs a conversion for each of them.
         */
        private String clsj;
        private String createtime;
        private String ddid;
        private String ddywbh;
        private String ddzt;
        private String dpid;
        private String dpmc;
        private String fksj;
        /**
         * jdyy, kdjg, kdlx and spfm are String here but Object in MineOrderDetailDetectionBean, so
         * display code written for this class cannot take that class's values without conversion.
         */
        private String jdyy;
        private String jstxid;
        private Object jylsh;
        private String kdjg;
        private String kdlx;
        private Object kdyfcdfs;
        private String lylx;
        private Object picsscpz;
        /**
         * setPicsscpzObjList keeps the caller's list and getPicsscpzObjList returns that same
         * list, so element beans changed by a caller change this record. A null list and an empty
         * list are different states to code that iterates it.
         */
        private List<PicsscpzObjListBean> picsscpzObjList;
        private String sfk;
        private String sjh;
        private String sjid;
        /**
         * sjtxObj exists here and in the detection bean but not in the list record, so a record
         * built from MineOrderBean leaves it null.
         */
        private SjtxObjBean sjtxObj;
        private String spflmc;
        private String spfm;
        /**
         * Typed as the nested SpfmObjBean here, whereas the detection bean declares spfmObj as
         * plain Object, so typed access to its fields works only through this class.
         */
        private SpfmObjBean spfmObj;
        private String spid;
        private Object spjg;
        private String tx;
        private TxObjBean txObj;
        private String userid;
        private String userjstxid;
        private String wcsj;
        private Object xfm;
        private String xghspjg;
        private Object yyrq;
        private Object yysj;

        public String getClsj() {
            return clsj;
        }

        public void setClsj(String clsj) {
            this.clsj = clsj;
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

        public String getDdywbh() {
            return ddywbh;
        }

        public void setDdywbh(String ddywbh) {
            this.ddywbh = ddywbh;
        }

        public String getDdzt() {
            return ddzt;
        }

        public void setDdzt(String ddzt) {
            this.ddzt = ddzt;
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

        public String getFksj() {
            return fksj;
        }

        public void setFksj(String fksj) {
            this.fksj = fksj;
        }

        public String getJdyy() {
            return jdyy;
        }

        public void setJdyy(String jdyy) {
            this.jdyy = jdyy;
        }

        public String getJstxid() {
            return jstxid;
        }

        public void setJstxid(String jstxid) {
            this.jstxid = jstxid;
        }

        public Object getJylsh() {
            return jylsh;
        }

        public void setJylsh(Object jylsh) {
            this.jylsh = jylsh;
        }

        public String getKdjg() {
            return kdjg;
        }

        public void setKdjg(String kdjg) {
            this.kdjg = kdjg;
        }

        public String getKdlx() {
            return kdlx;
        }

        public void setKdlx(String kdlx) {
            this.kdlx = kdlx;
        }

        public Object getKdyfcdfs() {
            return kdyfcdfs;
        }

        public void setKdyfcdfs(Object kdyfcdfs) {
            this.kdyfcdfs = kdyfcdfs;
        }

        public String getLylx() {
            return lylx;
        }

        public void setLylx(String lylx) {
            this.lylx = lylx;
        }

        public Object getPicsscpz() {
            return picsscpz;
        }

        public void setPicsscpz(Object picsscpz) {
            this.picsscpz = picsscpz;
        }

        /**
         * Element type is PicsscpzObjListBean at compile time only. Because generics are erased, a
         * list filled through raw or reflective code could hold other objects, and the cast is
         * checked when an element is read, throwing ClassCastException there.
         */
        public List<PicsscpzObjListBean> getPicsscpzObjList() {
            return picsscpzObjList;
        }

        public void setPicsscpzObjList(List<PicsscpzObjListBean> picsscpzObjList) {
            this.picsscpzObjList = picsscpzObjList;
        }

        public String getSfk() {
            return sfk;
        }

        public void setSfk(String sfk) {
            this.sfk = sfk;
        }

        public String getSjh() {
            return sjh;
        }

        public void setSjh(String sjh) {
            this.sjh = sjh;
        }

        public String getSjid() {
            return sjid;
        }

        public void setSjid(String sjid) {
            this.sjid = sjid;
        }

        public String getSpflmc() {
            return spflmc;
        }

        public void setSpflmc(String spflmc) {
            this.spflmc = spflmc;
        }

        public String getSpfm() {
            return spfm;
        }

        public void setSpfm(String spfm) {
            this.spfm = spfm;
        }

        public SpfmObjBean getSpfmObj() {
            return spfmObj;
        }

        public void setSpfmObj(SpfmObjBean spfmObj) {
            this.spfmObj = spfmObj;
        }

        public String getSpid() {
            return spid;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        public Object getSpjg() {
            return spjg;
        }

        public void setSpjg(Object spjg) {
            this.spjg = spjg;
        }

        public String getTx() {
            return tx;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        public TxObjBean getTxObj() {
            return txObj;
        }

        public void setTxObj(TxObjBean txObj) {
            this.txObj = txObj;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserjstxid() {
            return userjstxid;
        }

        public void setUserjstxid(String userjstxid) {
            this.userjstxid = userjstxid;
        }

        public String getWcsj() {
            return wcsj;
        }

        public void setWcsj(String wcsj) {
            this.wcsj = wcsj;
        }

        public Object getXfm() {
            return xfm;
        }

        public void setXfm(Object xfm) {
            this.xfm = xfm;
        }

        public String getXghspjg() {
            return xghspjg;
        }

        public void setXghspjg(String xghspjg) {
            this.xghspjg = xghspjg;
        }

        public Object getYyrq() {
            return yyrq;
        }

        public void setYyrq(Object yyrq) {
            this.yyrq = yyrq;
        }

        public Object getYysj() {
            return yysj;
        }

        public void setYysj(Object yysj) {
            this.yysj = yysj;
        }

        /**
         * Returns the live nested object or null, so setters called on the result act on this
         * record directly.
         */
        public SjtxObjBean getSjtxObj() {
            return sjtxObj;
        }

        public void setSjtxObj(SjtxObjBean sjtxObj) {
            this.sjtxObj = sjtxObj;
        }

        /**
         * Three independent String fields, structurally the same as SpfmObjBean and TxObjBean
         * below but not assignable to either.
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

        /**
         * The only nested class here that extends BaseBean, so only list elements carry what that
         * superclass provides; the sibling classes would need their own change to match.
         */
        public static class PicsscpzObjListBean extends BaseBean{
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

        /**
         * Distinct from MineOrderBean.DataBean.RecordsBean.SpfmObjBean despite identical fields,
         * so moving an instance between the list record and this detail record needs a copy
         * through the setters.
         */
        public static class SpfmObjBean {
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

        /**
         * null in any of the three fields is stored as is, so a reader must check each field on
         * its own rather than treating the object as fully filled.
         */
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
