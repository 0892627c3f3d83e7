/*
 * Holds a single record in the same outer layout as the other two beans. Its DataBean has the same
 * field names as MineOrderDetailAgencyBean.DataBean, but several types differ: jdyy, kdjg, kdlx,
 * picsscpzObjList, spfm and spfmObj are Object here, while xfm, yyrq and yysj are String. Only two
 * nested classes exist, SjtxObjBean and TxObjBean, each with three String fields. Accessors read
 * or write one field with no checks or conversions, and a fresh instance holds null in every field
 * until it is set.
 */
package com.briterel.ncheche.vo;

/**
 * Like the other two beans, it keeps errorCode as Object next to String code and msg, so any
 * handling of error values must test the stored type.
 */
public class MineOrderDetailDetectionBean extends BaseBean {

    private String code;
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
     * Static nested, so it is created on its own and attached with setData; the outer bean stores
     * the reference, not a copy.
     */
    public static class DataBean {
        private String clsj;
        private String createtime;
        private String ddid;
        private String ddywbh;
        private String ddzt;
        private String dpid;
        private String dpmc;
        private String fksj;
        /**
         * Object here but String in the agency detail bean, so a value read here needs a cast or
         * string conversion before it can go to that bean's setJdyy.
         */
        private Object jdyy;
        private String jstxid;
        private Object jylsh;
        /**
         * kdjg and kdlx carry no declared type in this class, while the agency detail bean holds
         * them as String, so shared formatting code must convert them first.
         */
        private Object kdjg;
        private Object kdlx;
        private Object kdyfcdfs;
        private String lylx;
        private Object picsscpz;
        /**
         * No element type is declared, so iterating it needs an instanceof List check and a cast
         * for each element, unlike the typed list in the agency detail bean.
         */
        private Object picsscpzObjList;
        private String sfk;
        private String sjh;
        private String sjid;
        private SjtxObjBean sjtxObj;
        private String spflmc;
        /**
         * spfm and spfmObj are both untyped here, and this class declares no SpfmObjBean, so
         * reading anything inside spfmObj means inspecting its runtime type.
         */
        private Object spfm;
        private Object spfmObj;
        private String spid;
        private Object spjg;
        private String tx;
        private TxObjBean txObj;
        private String userid;
        private String userjstxid;
        private String wcsj;
        /**
         * xfm, yyrq and yysj are String here but Object in both other beans, so values copied in
         * from those beans need conversion.
         */
        private String xfm;
        private String xghspjg;
        private String yyrq;
        private String yysj;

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

        /**
         * When showing the result as text, test for null first, since String.valueOf turns a
         * missing value into the literal word null rather than an empty label.
         */
        public Object getJdyy() {
            return jdyy;
        }

        public void setJdyy(Object jdyy) {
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

        public Object getKdjg() {
            return kdjg;
        }

        public void setKdjg(Object kdjg) {
            this.kdjg = kdjg;
        }

        public Object getKdlx() {
            return kdlx;
        }

        public void setKdlx(Object kdlx) {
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
         * Returns whatever object was stored, possibly null; no list is created on demand, so
         * callers must not assume a List.
         */
        public Object getPicsscpzObjList() {
            return picsscpzObjList;
        }

        public void setPicsscpzObjList(Object picsscpzObjList) {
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

        public Object getSpfm() {
            return spfm;
        }

        public void setSpfm(Object spfm) {
            this.spfm = spfm;
        }

        /**
         * Returns the untyped stored value; setters on it, if it is a mutable object, change this
         * record's content.
         */
        public Object getSpfmObj() {
            return spfmObj;
        }

        public void setSpfmObj(Object spfmObj) {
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

        public String getXfm() {
            return xfm;
        }

        public void setXfm(String xfm) {
            this.xfm = xfm;
        }

        public String getXghspjg() {
            return xghspjg;
        }

        public void setXghspjg(String xghspjg) {
            this.xghspjg = xghspjg;
        }

        public String getYyrq() {
            return yyrq;
        }

        public void setYyrq(String yyrq) {
            this.yyrq = yyrq;
        }

        public String getYysj() {
            return yysj;
        }

        public void setYysj(String yysj) {
            this.yysj = yysj;
        }

        /**
         * Returns the live nested bean or null; the detail screens of both detail beans expose the
         * same accessor, but the returned classes differ.
         */
        public SjtxObjBean getSjtxObj() {
            return sjtxObj;
        }

        public void setSjtxObj(SjtxObjBean sjtxObj) {
            this.sjtxObj = sjtxObj;
        }

        /**
         * Same three fields as the agency bean's SjtxObjBean but a different class, so this nested
         * data cannot be moved between the two beans by assignment.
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
         * Each of the three String fields is set on its own, so any combination of them may be
         * null; readers should check the one they use.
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
