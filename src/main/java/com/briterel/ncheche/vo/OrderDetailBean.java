/*
 * Holds a two-level result: the outer class carries code, msg, a String-typed errorCode and one
 * DataBean, whose fkje, zddywbh, zddid and ujstxid sit beside a List of DdxxsBean entries. Each
 * DdxxsBean is a flat record of many String and Object fields plus three holders, TxObjBean,
 * SpfmObjBean and SjtxObjBean, each carrying fileId, picydz and picslt. Reading goes from the
 * outer object through getData, then getDdxxs, then each entry's getters. Any step can yield null,
 * because no constructor or setter fills in defaults. All setters store references as given, so
 * the list and the nested holders are shared with whoever supplied them.
 */
package com.briterel.ncheche.vo;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    private String code;
    private DataBean data;
    /**
     * Unlike the other beans in this package, errorCode is a String here, so code handling
     * errorCode generically across these classes cannot assume one declared type.
     */
    private String errorCode;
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

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class and a different type from every other DataBean in this package; values
     * are never converted between them.
     */
    public static class DataBean {

        /**
         * Nothing in this class checks these four fields against the ddxxs entries; each value is
         * set independently through its own setter.
         */
        private String fkje;
        private String zddywbh;
        private String zddid;
        private String ujstxid;
        /**
         * Null until setDdxxs runs; the list reference is kept, so adding or removing entries
         * through the supplier's list changes what getDdxxs returns.
         */
        private List<DdxxsBean> ddxxs;

        public String getFkje() {
            return fkje;
        }

        public void setFkje(String fkje) {
            this.fkje = fkje;
        }

        public String getZddywbh() {
            return zddywbh;
        }

        public void setZddywbh(String zddywbh) {
            this.zddywbh = zddywbh;
        }

        public String getZddid() {
            return zddid;
        }

        public void setZddid(String zddid) {
            this.zddid = zddid;
        }

        public String getUjstxid() {
            return ujstxid;
        }

        public void setUjstxid(String ujstxid) {
            this.ujstxid = ujstxid;
        }

        public List<DdxxsBean> getDdxxs() {
            return ddxxs;
        }

        public void setDdxxs(List<DdxxsBean> ddxxs) {
            this.ddxxs = ddxxs;
        }

        /**
         * One element of ddxxs, static so instances need no DataBean; every field stays null until
         * its setter runs.
         */
        public static class DdxxsBean {

            private String spid;
            /**
             * ddzt, fksj, spjg, clsj, xfm, picsscpz, picsscpzObjList, jdyy, wcsj, jylsh and
             * kdyfcdfs are declared as Object, so each keeps the runtime type of whatever was
             * stored and must be checked or cast before use.
             */
            private Object ddzt;
            private String yysj;
            private Object fksj;
            private String kdjg;
            private String kdlx;
            private String jstxid;
            private String lylx;
            private String tx;
            private TxObjBean txObj;
            private String dpmc;
            private String yyrq;
            private String ddywbh;
            private Object spjg;
            private String xghspjg;
            private String userid;
            /**
             * spfm and spfmObj are separate fields with their own setters, so updating one leaves
             * the other unchanged; callers needing both in step must set both.
             */
            private SpfmObjBean spfmObj;
            private String spfm;
            private String createtime;
            private Object clsj;
            private Object xfm;
            /**
             * sjtxObj is a third holder type with the same three fields as txObj and spfmObj; the
             * three classes are not interchangeable, so each must be read through its own getter.
             */
            private SjtxObjBean sjtxObj;
            private Object picsscpz;
            private Object picsscpzObjList;
            private Object jdyy;
            private String sjh;
            private String sjid;
            private Object wcsj;
            private String ddid;
            private Object jylsh;
            /**
             * userjstxid and jstxid are separate Strings, each with its own setter, and nothing
             * ties one to the other.
             */
            private String userjstxid;
            private Object kdyfcdfs;
            private String dpid;
            /**
             * spflmc also appears in MineOrderReturnDetailBean.DataBean; the two are unrelated
             * fields on different types, and nothing here copies one into the other.
             */
            private String spflmc;

            public String getSpid() {
                return spid;
            }

            public void setSpid(String spid) {
                this.spid = spid;
            }

            public Object getDdzt() {
                return ddzt;
            }

            public void setDdzt(Object ddzt) {
                this.ddzt = ddzt;
            }

            public String getYysj() {
                return yysj;
            }

            public void setYysj(String yysj) {
                this.yysj = yysj;
            }

            public Object getFksj() {
                return fksj;
            }

            public void setFksj(Object fksj) {
                this.fksj = fksj;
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

            public String getJstxid() {
                return jstxid;
            }

            public void setJstxid(String jstxid) {
                this.jstxid = jstxid;
            }

            public String getLylx() {
                return lylx;
            }

            public void setLylx(String lylx) {
                this.lylx = lylx;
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

            public String getDpmc() {
                return dpmc;
            }

            public void setDpmc(String dpmc) {
                this.dpmc = dpmc;
            }

            public String getYyrq() {
                return yyrq;
            }

            public void setYyrq(String yyrq) {
                this.yyrq = yyrq;
            }

            public String getDdywbh() {
                return ddywbh;
            }

            public void setDdywbh(String ddywbh) {
                this.ddywbh = ddywbh;
            }

            public Object getSpjg() {
                return spjg;
            }

            public void setSpjg(Object spjg) {
                this.spjg = spjg;
            }

            public String getXghspjg() {
                return xghspjg;
            }

            public void setXghspjg(String xghspjg) {
                this.xghspjg = xghspjg;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public SpfmObjBean getSpfmObj() {
                return spfmObj;
            }

            public void setSpfmObj(SpfmObjBean spfmObj) {
                this.spfmObj = spfmObj;
            }

            public String getSpfm() {
                return spfm;
            }

            public void setSpfm(String spfm) {
                this.spfm = spfm;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public Object getClsj() {
                return clsj;
            }

            public void setClsj(Object clsj) {
                this.clsj = clsj;
            }

            public Object getXfm() {
                return xfm;
            }

            public void setXfm(Object xfm) {
                this.xfm = xfm;
            }

            public SjtxObjBean getSjtxObj() {
                return sjtxObj;
            }

            public void setSjtxObj(SjtxObjBean sjtxObj) {
                this.sjtxObj = sjtxObj;
            }

            public Object getPicsscpz() {
                return picsscpz;
            }

            public void setPicsscpz(Object picsscpz) {
                this.picsscpz = picsscpz;
            }

            /**
             * Returns the value as Object, so a caller expecting a list must check its runtime
             * type with instanceof before casting, or a ClassCastException results.
             */
            public Object getPicsscpzObjList() {
                return picsscpzObjList;
            }

            public void setPicsscpzObjList(Object picsscpzObjList) {
                this.picsscpzObjList = picsscpzObjList;
            }

            public Object getJdyy() {
                return jdyy;
            }

            public void setJdyy(Object jdyy) {
                this.jdyy = jdyy;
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

            public Object getWcsj() {
                return wcsj;
            }

            public void setWcsj(Object wcsj) {
                this.wcsj = wcsj;
            }

            public String getDdid() {
                return ddid;
            }

            public void setDdid(String ddid) {
                this.ddid = ddid;
            }

            public Object getJylsh() {
                return jylsh;
            }

            public void setJylsh(Object jylsh) {
                this.jylsh = jylsh;
            }

            public String getUserjstxid() {
                return userjstxid;
            }

            public void setUserjstxid(String userjstxid) {
                this.userjstxid = userjstxid;
            }

            public Object getKdyfcdfs() {
                return kdyfcdfs;
            }

            /**
             * Accepts any object, including null or a value of an unexpected type, because the
             * parameter is Object; no check happens until a caller casts it.
             */
            public void setKdyfcdfs(Object kdyfcdfs) {
                this.kdyfcdfs = kdyfcdfs;
            }

            public String getDpid() {
                return dpid;
            }

            public void setDpid(String dpid) {
                this.dpid = dpid;
            }

            public String getSpflmc() {
                return spflmc;
            }

            public void setSpflmc(String spflmc) {
                this.spflmc = spflmc;
            }

            /**
             * Nested inside DdxxsBean, so it is a separate type from the TxObjBean in
             * MineOrderReturnsBean even though the fields match; copying between them is done
             * field by field.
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
             * Same fields as TxObjBean above but its own type, reached from a DdxxsBean through
             * getSpfmObj and setSpfmObj.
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

            /**
             * Third holder with the same three fields, reached through getSjtxObj and setSjtxObj
             * and null until that setter runs.
             */
            public static class SjtxObjBean {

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

                /**
                 * Stores the given String as is, accepting null and empty text; nothing validates
                 * the three holder fields against each other.
                 */
                public void setPicslt(String picslt) {
                    this.picslt = picslt;
                }
            }
        }
    }
}
