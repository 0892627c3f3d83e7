/*
 * Holds one DataBean with four independent lists, gglist, cwdbtjlist, jpesclist and xwxxlist, each
 * of its own item type. Every item type keeps its picture in a separate small holder class with a
 * single picydz field, so reading an image goes through two getters, such as
 * getGgtpObj().getPicydz(). The four holder classes share one shape but are distinct types, so
 * code written for one will not accept another. Any list or holder never set stays null, and every
 * leaf field is a String with no parsing done here.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 首页数据
 */
public class HomeBean extends BaseBean {

    /**
     * Callers reach every list through getData() first, so a null data makes all four lists
     * unreachable rather than empty.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is stored and returned as the same reference, so a caller that clears or reorders
     * one, say gglist, changes what later readers of this bean see.
     */
    public static class DataBean {

        /**
         * Any of the four lists may be null independently; gglist can be set while xwxxlist is
         * still null.
         */
        private List<GglistBean> gglist;
        private List<CwdbtjlistBean> cwdbtjlist;
        private List<JpesclistBean> jpesclist;
        private List<XwxxlistBean> xwxxlist;

        public List<GglistBean> getGglist() {
            return gglist;
        }

        public void setGglist(List<GglistBean> gglist) {
            this.gglist = gglist;
        }

        public List<CwdbtjlistBean> getCwdbtjlist() {
            return cwdbtjlist;
        }

        public void setCwdbtjlist(List<CwdbtjlistBean> cwdbtjlist) {
            this.cwdbtjlist = cwdbtjlist;
        }

        public List<JpesclistBean> getJpesclist() {
            return jpesclist;
        }

        public void setJpesclist(List<JpesclistBean> jpesclist) {
            this.jpesclist = jpesclist;
        }

        public List<XwxxlistBean> getXwxxlist() {
            return xwxxlist;
        }

        public void setXwxxlist(List<XwxxlistBean> xwxxlist) {
            this.xwxxlist = xwxxlist;
        }

        /**
         * A gglist item keeps its text values next to a GgtpObjBean; when ggtpObj is null,
         * getGgtpObj().getPicydz() throws NullPointerException, so check the holder before reading
         * the picture.
         */
        public static class GglistBean {

            private String id;
            private String ggmc;
            private String wzlj;
            private GgtpObjBean ggtpObj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGgmc() {
                return ggmc;
            }

            public void setGgmc(String ggmc) {
                this.ggmc = ggmc;
            }

            public String getWzlj() {
                return wzlj;
            }

            public void setWzlj(String wzlj) {
                this.wzlj = wzlj;
            }

            public GgtpObjBean getGgtpObj() {
                return ggtpObj;
            }

            public void setGgtpObj(GgtpObjBean ggtpObj) {
                this.ggtpObj = ggtpObj;
            }

            /**
             * Has only picydz; TxObjBean, ClzpzqBean and TpObjBean repeat this shape, yet none of
             * them is a subtype of another.
             */
            public static class GgtpObjBean {

                private String picydz;

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }
        }

        /**
         * A cwdbtjlist item; dds and pf are Strings, so an empty or non-numeric value reaches the
         * caller unchanged and any arithmetic needs parsing with its own failure handling.
         */
        public static class CwdbtjlistBean {

            private String id;
            private String dpmc;
            private String dds;
            private String pf;
            private TxObjBean txObj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDpmc() {
                return dpmc;
            }

            public void setDpmc(String dpmc) {
                this.dpmc = dpmc;
            }

            public String getDds() {
                return dds;
            }

            public void setDds(String dds) {
                this.dds = dds;
            }

            public String getPf() {
                return pf;
            }

            public void setPf(String pf) {
                this.pf = pf;
            }

            public TxObjBean getTxObj() {
                return txObj;
            }

            public void setTxObj(TxObjBean txObj) {
                this.txObj = txObj;
            }

            /**
             * Same single-field holder as GgtpObjBean, reached through getTxObj().
             */
            public static class TxObjBean {

                private String picydz;

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }
        }

        /**
         * A jpesclist item with seven Strings and a ClzpzqBean; scspsj, qwsj and xchsj are kept as
         * given, so no format is enforced on any of them here.
         */
        public static class JpesclistBean {

            private String id;
            private String clmc;
            private String scspsj;
            private String xslc;
            private String spshidd;
            private String qwsj;
            private String xchsj;
            /**
             * Unlike the other three item types, whose holder fields end in Obj, this holder is
             * named clzpzq, so its getter is getClzpzq().
             */
            private ClzpzqBean clzpzq;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getClmc() {
                return clmc;
            }

            public void setClmc(String clmc) {
                this.clmc = clmc;
            }

            public String getScspsj() {
                return scspsj;
            }

            public void setScspsj(String scspsj) {
                this.scspsj = scspsj;
            }

            public String getXslc() {
                return xslc;
            }

            public void setXslc(String xslc) {
                this.xslc = xslc;
            }

            public String getSpshidd() {
                return spshidd;
            }

            public void setSpshidd(String spshidd) {
                this.spshidd = spshidd;
            }

            public String getQwsj() {
                return qwsj;
            }

            public void setQwsj(String qwsj) {
                this.qwsj = qwsj;
            }

            public String getXchsj() {
                return xchsj;
            }

            public void setXchsj(String xchsj) {
                this.xchsj = xchsj;
            }

            public ClzpzqBean getClzpzq() {
                return clzpzq;
            }

            public void setClzpzq(ClzpzqBean clzpzq) {
                this.clzpzq = clzpzq;
            }

            public static class ClzpzqBean {

                private String picydz;

                public String getPicydz() {
                    return picydz;
                }

                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }
        }

        /**
         * An xwxxlist item with id, bt, yds, pls and showtime as Strings plus a TpObjBean for its
         * picture; showtime is stored exactly as given, not parsed.
         */
        public static class XwxxlistBean {

            private String id;
            private String bt;
            private String yds;
            private String pls;
            private String showtime;
            private TpObjBean tpObj;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBt() {
                return bt;
            }

            public void setBt(String bt) {
                this.bt = bt;
            }

            public String getYds() {
                return yds;
            }

            public void setYds(String yds) {
                this.yds = yds;
            }

            public String getPls() {
                return pls;
            }

            public void setPls(String pls) {
                this.pls = pls;
            }

            public String getShowtime() {
                return showtime;
            }

            public void setShowtime(String showtime) {
                this.showtime = showtime;
            }

            public TpObjBean getTpObj() {
                return tpObj;
            }

            public void setTpObj(TpObjBean tpObj) {
                this.tpObj = tpObj;
            }

            /**
             * The fourth copy of the one-field picture holder, reached through getTpObj(); a null
             * tpObj must be checked before calling getPicydz().
             */
            public static class TpObjBean {

                private String picydz;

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
