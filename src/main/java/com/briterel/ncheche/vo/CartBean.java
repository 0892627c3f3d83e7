/*
 * Holds a result whose data is a list of DataBean entries. Each entry groups several String
 * fields, one nested TxObjBean and a list of DpGoodsBean items. The classes only store values
 * through getters and setters, with no logic. The one non-null default in the file is
 * DpGoodsBean.selected, which starts as the string "0".
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Extends nothing, unlike the other two beans in this package, so it inherits none of BaseBean's
 * members and cannot be passed where a BaseBean is required.
 */
public class CartBean  {

    private String code;
    /**
     * errorCode is a String here, while the other two beans in this package type it as Object, so
     * values need converting when moved between them.
     */
    private String errorCode;
    private String msg;

    /**
     * data is null until it is set, and getData hands back the same list reference, so changes
     * made through it alter this bean.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String dpid;
        private String dpmc;
        private String id;
        private String lylx;
        private String sjid;
        private String smjg;
        /**
         * tx and txObj are separate fields. Setting one leaves the other untouched, so callers
         * must keep them consistent themselves.
         */
        private String tx;
        private TxObjBean txObj;
        /**
         * dpGoods is stored and returned by reference and is null until setDpGoods is called, so
         * iteration needs a null check.
         */
        private List<DpGoodsBean> dpGoods;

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

        public String getLylx() {
            return lylx;
        }

        public void setLylx(String lylx) {
            this.lylx = lylx;
        }

        public String getSjid() {
            return sjid;
        }

        public void setSjid(String sjid) {
            this.sjid = sjid;
        }

        public String getSmjg() {
            return smjg;
        }

        public void setSmjg(String smjg) {
            this.smjg = smjg;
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

        public List<DpGoodsBean> getDpGoods() {
            return dpGoods;
        }

        public void setDpGoods(List<DpGoodsBean> dpGoods) {
            this.dpGoods = dpGoods;
        }

        /**
         * Three String fields with no defaults. This class is unrelated to the identically named
         * TxObjBean in CartMakeBean, so values must be copied field by field between them.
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

        /**
         * Static nested inside DataBean, so items can be created on their own. A DataBean only
         * sees them once they are placed in the list passed to setDpGoods.
         */
        public static class DpGoodsBean {

            private String id;
            private String spflmc;
            private String spfm;
            private SpfmObjBean spfmObj;
            private String sphdjg;
            private String spid;
            private String spms;
            private String spsl;
            /**
             * Starts as "0" rather than null, so a freshly built item reads "0" from getSelected
             * until setSelected runs. setSelected accepts any String, including null, which
             * replaces this default.
             */
            private String selected = "0";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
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

            public String getSphdjg() {
                return sphdjg;
            }

            public void setSphdjg(String sphdjg) {
                this.sphdjg = sphdjg;
            }

            public String getSpid() {
                return spid;
            }

            public void setSpid(String spid) {
                this.spid = spid;
            }

            public String getSpms() {
                return spms;
            }

            public void setSpms(String spms) {
                this.spms = spms;
            }

            public String getSpsl() {
                return spsl;
            }

            public void setSpsl(String spsl) {
                this.spsl = spsl;
            }

            /**
             * Distinct from TxObjBean even though both hold fileId, picslt and picydz; no shared
             * supertype links them.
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
        }
    }
}
