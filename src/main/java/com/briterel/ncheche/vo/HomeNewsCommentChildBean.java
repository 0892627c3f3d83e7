/*
 * Holds a nested data record. An outer envelope carries code, msg and errorCode next to a single
 * DataBean payload. DataBean owns one TxBean and a list of HfListBean entries, and each HfListBean
 * owns its own TxBeanX. No method computes anything: each getter returns exactly the reference
 * last passed to its setter, or null if none was set. Several fields are typed Object, so any
 * assigned value is kept as is, and callers must check its runtime type before casting.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * The data field here is a single DataBean, unlike InsuranceBean, where data is a list. Code that
 * reads both envelopes cannot share one data accessor.
 */
public class HomeNewsCommentChildBean extends BaseBean {

    private String code;
    private DataBean data;
    /**
     * errorCode is typed Object, so getErrorCode hands back whatever type was stored.
     * MakeOrderBean types the same field as String, so the two cannot be read with one cast.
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
     * This is the top-level record in data. Its hfList is a typed List of HfListBean, so the first
     * level of nesting below it can be iterated without casts.
     */
    public static class DataBean {

        /**
         * bhfplid and bhfr are Object here but String in HfListBean. A value taken from one level
         * needs a cast or conversion before it can be set on the other.
         */
        private Object bhfplid;
        private Object bhfr;
        private String createtime;
        private String delflag;
        private String dzs;
        private String fz;
        private String id;
        private String lyid;
        private String lylx;
        private String pllx;
        private String plnr;
        private String plrid;
        private String plrtx;
        private String plrxm;
        /**
         * sfnm is Object at both levels. Nothing here fixes its type, so comparisons must check
         * the runtime class first.
         */
        private Object sfnm;
        private String sfydz;
        private String sjid;
        /**
         * ssplid is Object here but String in HfListBean, the same mismatch as bhfplid.
         */
        private Object ssplid;
        private TxBean tx;
        /**
         * hfList stays null until setHfList is called, so callers must null-check before
         * iterating. An empty list and a missing list are different states.
         */
        private List<HfListBean> hfList;

        public Object getBhfplid() {
            return bhfplid;
        }

        public void setBhfplid(Object bhfplid) {
            this.bhfplid = bhfplid;
        }

        public Object getBhfr() {
            return bhfr;
        }

        public void setBhfr(Object bhfr) {
            this.bhfr = bhfr;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDelflag() {
            return delflag;
        }

        public void setDelflag(String delflag) {
            this.delflag = delflag;
        }

        public String getDzs() {
            return dzs;
        }

        public void setDzs(String dzs) {
            this.dzs = dzs;
        }

        public String getFz() {
            return fz;
        }

        public void setFz(String fz) {
            this.fz = fz;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLyid() {
            return lyid;
        }

        public void setLyid(String lyid) {
            this.lyid = lyid;
        }

        public String getLylx() {
            return lylx;
        }

        public void setLylx(String lylx) {
            this.lylx = lylx;
        }

        public String getPllx() {
            return pllx;
        }

        public void setPllx(String pllx) {
            this.pllx = pllx;
        }

        public String getPlnr() {
            return plnr;
        }

        public void setPlnr(String plnr) {
            this.plnr = plnr;
        }

        public String getPlrid() {
            return plrid;
        }

        public void setPlrid(String plrid) {
            this.plrid = plrid;
        }

        public String getPlrtx() {
            return plrtx;
        }

        public void setPlrtx(String plrtx) {
            this.plrtx = plrtx;
        }

        public String getPlrxm() {
            return plrxm;
        }

        public void setPlrxm(String plrxm) {
            this.plrxm = plrxm;
        }

        public Object getSfnm() {
            return sfnm;
        }

        public void setSfnm(Object sfnm) {
            this.sfnm = sfnm;
        }

        public String getSfydz() {
            return sfydz;
        }

        public void setSfydz(String sfydz) {
            this.sfydz = sfydz;
        }

        public String getSjid() {
            return sjid;
        }

        public void setSjid(String sjid) {
            this.sjid = sjid;
        }

        public Object getSsplid() {
            return ssplid;
        }

        public void setSsplid(Object ssplid) {
            this.ssplid = ssplid;
        }

        public TxBean getTx() {
            return tx;
        }

        public void setTx(TxBean tx) {
            this.tx = tx;
        }

        public List<HfListBean> getHfList() {
            return hfList;
        }

        /**
         * The list reference is stored as given, with no copy. Later changes to the caller's list
         * show through getHfList, and changes made through the getter reach the caller.
         */
        public void setHfList(List<HfListBean> hfList) {
            this.hfList = hfList;
        }

        /**
         * TxBean holds three String fields: fileId, picslt and picydz. TxBeanX, FmBean,
         * SjtxObjBean and SpfmObjBean have the same shape but are separate types, so an instance
         * of one cannot be assigned where another is expected.
         */
        public static class TxBean {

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
         * HfListBean mirrors DataBean field for field, with four differences. bhfplid, bhfr and
         * ssplid are String, tx is TxBeanX, and its own hfList is Object rather than a List.
         * Nesting below this level is therefore untyped.
         */
        public static class HfListBean {

            private String bhfplid;
            private String bhfr;
            private String createtime;
            private String delflag;
            private String dzs;
            private String fz;
            /**
             * Because this hfList is Object, any deeper level arrives as whatever object was set.
             * It must be cast before it can be iterated, and a wrong cast fails with
             * ClassCastException.
             */
            private Object hfList;
            private String id;
            private String lyid;
            private String lylx;
            private String pllx;
            private String plnr;
            private String plrid;
            private String plrtx;
            private String plrxm;
            private Object sfnm;
            private String sfydz;
            private String sjid;
            private String ssplid;
            /**
             * The tx type is TxBeanX, not the TxBean used in DataBean. A reply's image cannot be
             * assigned directly to a parent's tx field.
             */
            private TxBeanX tx;

            public String getBhfplid() {
                return bhfplid;
            }

            public void setBhfplid(String bhfplid) {
                this.bhfplid = bhfplid;
            }

            public String getBhfr() {
                return bhfr;
            }

            public void setBhfr(String bhfr) {
                this.bhfr = bhfr;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getDelflag() {
                return delflag;
            }

            public void setDelflag(String delflag) {
                this.delflag = delflag;
            }

            public String getDzs() {
                return dzs;
            }

            public void setDzs(String dzs) {
                this.dzs = dzs;
            }

            public String getFz() {
                return fz;
            }

            public void setFz(String fz) {
                this.fz = fz;
            }

            /**
             * The value is returned as Object. A caller expecting a list must check instanceof
             * first, since a null or non-list value is returned unchanged.
             */
            public Object getHfList() {
                return hfList;
            }

            public void setHfList(Object hfList) {
                this.hfList = hfList;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLyid() {
                return lyid;
            }

            public void setLyid(String lyid) {
                this.lyid = lyid;
            }

            public String getLylx() {
                return lylx;
            }

            public void setLylx(String lylx) {
                this.lylx = lylx;
            }

            public String getPllx() {
                return pllx;
            }

            public void setPllx(String pllx) {
                this.pllx = pllx;
            }

            public String getPlnr() {
                return plnr;
            }

            public void setPlnr(String plnr) {
                this.plnr = plnr;
            }

            public String getPlrid() {
                return plrid;
            }

            public void setPlrid(String plrid) {
                this.plrid = plrid;
            }

            public String getPlrtx() {
                return plrtx;
            }

            public void setPlrtx(String plrtx) {
                this.plrtx = plrtx;
            }

            public String getPlrxm() {
                return plrxm;
            }

            public void setPlrxm(String plrxm) {
                this.plrxm = plrxm;
            }

            public Object getSfnm() {
                return sfnm;
            }

            public void setSfnm(Object sfnm) {
                this.sfnm = sfnm;
            }

            public String getSfydz() {
                return sfydz;
            }

            public void setSfydz(String sfydz) {
                this.sfydz = sfydz;
            }

            public String getSjid() {
                return sjid;
            }

            public void setSjid(String sjid) {
                this.sjid = sjid;
            }

            public String getSsplid() {
                return ssplid;
            }

            public void setSsplid(String ssplid) {
                this.ssplid = ssplid;
            }

            public TxBeanX getTx() {
                return tx;
            }

            public void setTx(TxBeanX tx) {
                this.tx = tx;
            }

            /**
             * TxBeanX is structurally identical to TxBean and is kept as a distinct nested type
             * under HfListBean.
             */
            public static class TxBeanX {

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
}
