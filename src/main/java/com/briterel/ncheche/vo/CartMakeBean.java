/*
 * Holds a result whose data is a single DataBean, not a list, containing a String spzjg and a list
 * of ShopsBean entries. Each shop carries its own fields, a TxObjBean and a list of BuyGoogsBean
 * items, each with its SpfmObjBean. All classes are plain holders whose getters and setters read
 * and write fields directly, with no computation linking one field to another. ShopsBean.choseKdlx
 * is the only field with an initial value, the empty string.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Adds code, data, errorCode and msg to BaseBean. Without a declared constructor, the implicit
 * no-arg one is used.
 */
public class CartMakeBean extends BaseBean {

    private String code;
    /**
     * data holds one DataBean object, so callers read it directly instead of iterating, as they
     * must with the list-valued data of the other two beans.
     */
    private DataBean data;
    /**
     * errorCode is Object here, as in CarUsedSaleBean, so check its runtime type before casting.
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

    public static class DataBean {

        /**
         * This spzjg is a String, while ShopsBean has its own spzjg typed Object. The two are
         * stored separately, and nothing keeps them in step.
         */
        private String spzjg;
        /**
         * shops is null until it is set, and it is stored and returned by reference, so the
         * caller's list and this bean share changes.
         */
        private List<ShopsBean> shops;

        public String getSpzjg() {
            return spzjg;
        }

        public void setSpzjg(String spzjg) {
            this.spzjg = spzjg;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        public static class ShopsBean {

            private String dpid;
            private String dpmc;
            private String sfzckdfsqj;
            private String sfzcsmqj;
            private String sfzcyyqj;
            private String sjid;
            private String smqjjg;
            private Object spzjg;
            private String tx;
            private TxObjBean txObj;
            private String yyqjjg;
            private String kdyfcdfs;
            /**
             * Holds this shop's items. It is null until setBuyGoogs runs, and it is returned by
             * reference like the other lists.
             */
            private List<BuyGoogsBean> buyGoogs;

            /**
             * Starts as the empty string, so getChoseKdlx does not return null on a new instance;
             * only an explicit setChoseKdlx(null) makes it null.
             */
            private String choseKdlx = "";

            public String getChoseKdlx() {
                return choseKdlx;
            }

            public void setChoseKdlx(String choseKdlx) {
                this.choseKdlx = choseKdlx;
            }

            public String getDpid() {
                return dpid;
            }

            public void setDpid(String dpid) {
                this.dpid = dpid;
            }

            public String getKdyfcdfs() {
                return kdyfcdfs;
            }

            public void setKdyfcdfs(String kdyfcdfs) {
                this.kdyfcdfs = kdyfcdfs;
            }

            public String getDpmc() {
                return dpmc;
            }

            public void setDpmc(String dpmc) {
                this.dpmc = dpmc;
            }

            public String getSfzckdfsqj() {
                return sfzckdfsqj;
            }

            public void setSfzckdfsqj(String sfzckdfsqj) {
                this.sfzckdfsqj = sfzckdfsqj;
            }

            public String getSfzcsmqj() {
                return sfzcsmqj;
            }

            public void setSfzcsmqj(String sfzcsmqj) {
                this.sfzcsmqj = sfzcsmqj;
            }

            public String getSfzcyyqj() {
                return sfzcyyqj;
            }

            public void setSfzcyyqj(String sfzcyyqj) {
                this.sfzcyyqj = sfzcyyqj;
            }

            public String getSjid() {
                return sjid;
            }

            public void setSjid(String sjid) {
                this.sjid = sjid;
            }

            public String getSmqjjg() {
                return smqjjg;
            }

            public void setSmqjjg(String smqjjg) {
                this.smqjjg = smqjjg;
            }

            public Object getSpzjg() {
                return spzjg;
            }

            public void setSpzjg(Object spzjg) {
                this.spzjg = spzjg;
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

            public String getYyqjjg() {
                return yyqjjg;
            }

            public void setYyqjjg(String yyqjjg) {
                this.yyqjjg = yyqjjg;
            }

            public List<BuyGoogsBean> getBuyGoogs() {
                return buyGoogs;
            }

            public void setBuyGoogs(List<BuyGoogsBean> buyGoogs) {
                this.buyGoogs = buyGoogs;
            }

            /**
             * Separate from CartBean.DataBean.TxObjBean despite identical fields, so the two
             * cannot be assigned to one another.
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
             * Each item carries a dpid of its own. Nothing ties it to the enclosing shop's dpid,
             * so the two can differ if they are set differently.
             */
            public static class BuyGoogsBean {

                private String dpid;
                /**
                 * id is Object here, unlike the String id fields elsewhere in this package, so its
                 * runtime type has to be checked before use.
                 */
                private Object id;
                private String spflmc;
                private String spfm;
                private SpfmObjBean spfmObj;
                private String sphdjg;
                private String spid;
                private String spms;
                private String spsl;

                public String getDpid() {
                    return dpid;
                }

                public void setDpid(String dpid) {
                    this.dpid = dpid;
                }

                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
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
                 * Has no link to CartBean's SpfmObjBean. Both hold fileId, picslt and picydz, but
                 * they are different classes, so conversion goes field by field.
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
}
