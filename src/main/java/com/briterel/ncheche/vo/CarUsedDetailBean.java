/*
 * Holds a nested record as plain mutable data: an outer object with code, msg, errorCode and one
 * DataBean, which carries dozens of String values and fifteen nested objects that each hold
 * fileId, picslt and picydz. No method computes anything, and each getter returns what the
 * matching setter last stored. Because no constructor or initializer assigns a field, every value
 * is null until it is set. Nested objects are held by reference, so changing a DataBean after
 * passing it to setData also changes what getData returns. No field depends on another, so setters
 * can be called in any order.
 */
package com.briterel.ncheche.vo;

/**
 * Only this outer type extends BaseBean; DataBean and the fifteen holder classes declare no
 * superclass, so they get Object's identity-based equals, hashCode and toString.
 */
public class CarUsedDetailBean extends BaseBean {

    /**
     * Stored as a String, so any check against it compares text: "0" and "00" are different
     * values. A null code means setCode was never called or was given null.
     */
    private String code;
    /**
     * The only link to the nested payload, and null until setData runs, so callers must check it
     * before calling anything on DataBean.
     */
    private DataBean data;
    /**
     * Typed Object, so it accepts any value, such as a String, a Number or null. Readers must test
     * the type with instanceof before casting, or a ClassCastException follows.
     */
    private Object errorCode;
    /**
     * Independent of code and errorCode; setting one of the three never changes the others.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, not a copy, so edits made through the result also show
     * up in this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument as is, with no null check or copy. Passing null clears the payload, and
     * one DataBean can end up shared by several outer objects.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    /**
     * Accepts any object: an Integer 5 and the String "5" can both be stored here. The two are not
     * equal under equals, so the type chosen here decides how later comparisons behave.
     */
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
     * Static, so it can be built on its own as new CarUsedDetailBean.DataBean() with no outer
     * instance and then attached through setData. It declares no constructor, so the implicit
     * no-argument one leaves every field null.
     */
    public static class DataBean {

        private String acms;
        /**
         * bsx, csys, cx and zws each have a matching Desc field. Each pair is stored as two
         * separate fields and no setter updates the partner field, so code that fills one must
         * fill the other itself.
         */
        private String bsx;
        private String bsxDesc;
        private String clmc;
        /**
         * Each of these fields has its own nested type, although every one of those types holds
         * the same three Strings. A ClzpchBean cannot be assigned to clzpcm, so copying between
         * them means moving fileId, picslt and picydz one at a time.
         */
        private ClzpchBean clzpch;
        private ClzpcmBean clzpcm;
        private ClzpcqBean clzpcq;
        private ClzpfdjcBean clzpfdjc;
        private ClzphbxBean clzphbx;
        private ClzphpzyBean clzphpzy;
        private ClzpltBean clzplt;
        private ClzpqpzyBean clzpqpzy;
        private ClzpybpBean clzpybp;
        private ClzpzcnsBean clzpzcns;
        private ClzpzhBean clzpzh;
        private ClzpzqBean clzpzq;
        private String csys;
        private String csysDesc;
        private String cx;
        private String cxDesc;
        private String cxid;
        private String cxmc;
        /**
         * Unlike the other single-value fields, this one is Object, so it can hold a number, a
         * String or anything else; code that uses it as a String needs a type check first.
         */
        private Object dpid;
        private String ghcs;
        private String kcqdd;
        private String kcsdd;
        private String kcshidd;
        private String lll;
        /**
         * picdjz, picxsz and sjtxObj have the same three-String shape as the clzp fields, but each
         * again has a separate type.
         */
        private PicdjzBean picdjz;
        private PicxszBean picxsz;
        private String pl;
        private String qwsj;
        /**
         * scspsj and scspsjStr are stored separately. Setting one leaves the other untouched, so
         * code that reads scspsjStr sees null unless that field was set directly.
         */
        private String scspsj;
        private String scspsjStr;
        private String sffsgsg;
        private String sfysc;
        private String sgms;
        private String sjh;
        private String sjmc;
        private SjtxObjBean sjtxObj;
        private String sjzh;
        private String spsdd;
        private String spshidd;
        private String xchsj;
        /**
         * Values such as xslc, pl and lll are kept as Strings, with no parsing or range check
         * here. A caller that needs a number must parse the value and handle NumberFormatException
         * and null itself.
         */
        private String xslc;
        private String zws;
        private String zwsDesc;

        /**
         * The accessors are not in field order; each one still reads or writes only its own field
         * and has no side effects.
         */
        public String getScspsjStr() {
            return scspsjStr;
        }

        public void setScspsjStr(String scspsjStr) {
            this.scspsjStr = scspsjStr;
        }

        public String getSjmc() {
            return sjmc;
        }

        public void setSjmc(String sjmc) {
            this.sjmc = sjmc;
        }

        /**
         * Returns the held nested object by reference. It is null until setSjtxObj is called, so a
         * chained call such as getSjtxObj().getPicslt() throws NullPointerException when the value
         * was never set.
         */
        public SjtxObjBean getSjtxObj() {
            return sjtxObj;
        }

        public void setSjtxObj(SjtxObjBean sjtxObj) {
            this.sjtxObj = sjtxObj;
        }

        public String getSjzh() {
            return sjzh;
        }

        public void setSjzh(String sjzh) {
            this.sjzh = sjzh;
        }

        public String getCxmc() {
            return cxmc;
        }

        public void setCxmc(String cxmc) {
            this.cxmc = cxmc;
        }

        public String getAcms() {
            return acms;
        }

        public void setAcms(String acms) {
            this.acms = acms;
        }

        public String getBsx() {
            return bsx;
        }

        public void setBsx(String bsx) {
            this.bsx = bsx;
        }

        public String getBsxDesc() {
            return bsxDesc;
        }

        public void setBsxDesc(String bsxDesc) {
            this.bsxDesc = bsxDesc;
        }

        public String getClmc() {
            return clmc;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }

        public ClzpchBean getClzpch() {
            return clzpch;
        }

        /**
         * Storing the same ClzpchBean in two DataBean objects makes them share it, so a later
         * setPicslt on that instance is visible through both.
         */
        public void setClzpch(ClzpchBean clzpch) {
            this.clzpch = clzpch;
        }

        public ClzpcmBean getClzpcm() {
            return clzpcm;
        }

        public void setClzpcm(ClzpcmBean clzpcm) {
            this.clzpcm = clzpcm;
        }

        public ClzpcqBean getClzpcq() {
            return clzpcq;
        }

        public void setClzpcq(ClzpcqBean clzpcq) {
            this.clzpcq = clzpcq;
        }

        public ClzpfdjcBean getClzpfdjc() {
            return clzpfdjc;
        }

        public void setClzpfdjc(ClzpfdjcBean clzpfdjc) {
            this.clzpfdjc = clzpfdjc;
        }

        public ClzphbxBean getClzphbx() {
            return clzphbx;
        }

        public void setClzphbx(ClzphbxBean clzphbx) {
            this.clzphbx = clzphbx;
        }

        public ClzphpzyBean getClzphpzy() {
            return clzphpzy;
        }

        public void setClzphpzy(ClzphpzyBean clzphpzy) {
            this.clzphpzy = clzphpzy;
        }

        public ClzpltBean getClzplt() {
            return clzplt;
        }

        public void setClzplt(ClzpltBean clzplt) {
            this.clzplt = clzplt;
        }

        public ClzpqpzyBean getClzpqpzy() {
            return clzpqpzy;
        }

        public void setClzpqpzy(ClzpqpzyBean clzpqpzy) {
            this.clzpqpzy = clzpqpzy;
        }

        public ClzpybpBean getClzpybp() {
            return clzpybp;
        }

        public void setClzpybp(ClzpybpBean clzpybp) {
            this.clzpybp = clzpybp;
        }

        public ClzpzcnsBean getClzpzcns() {
            return clzpzcns;
        }

        public void setClzpzcns(ClzpzcnsBean clzpzcns) {
            this.clzpzcns = clzpzcns;
        }

        public ClzpzhBean getClzpzh() {
            return clzpzh;
        }

        public void setClzpzh(ClzpzhBean clzpzh) {
            this.clzpzh = clzpzh;
        }

        public ClzpzqBean getClzpzq() {
            return clzpzq;
        }

        public void setClzpzq(ClzpzqBean clzpzq) {
            this.clzpzq = clzpzq;
        }

        public String getCsys() {
            return csys;
        }

        public void setCsys(String csys) {
            this.csys = csys;
        }

        public String getCsysDesc() {
            return csysDesc;
        }

        public void setCsysDesc(String csysDesc) {
            this.csysDesc = csysDesc;
        }

        public String getCx() {
            return cx;
        }

        public void setCx(String cx) {
            this.cx = cx;
        }

        public String getCxDesc() {
            return cxDesc;
        }

        public void setCxDesc(String cxDesc) {
            this.cxDesc = cxDesc;
        }

        public String getCxid() {
            return cxid;
        }

        public void setCxid(String cxid) {
            this.cxid = cxid;
        }

        /**
         * Returns exactly the object that was stored, with its runtime type unchanged. For
         * example, a Long stored here equals only another Long, never an Integer with the same
         * value.
         */
        public Object getDpid() {
            return dpid;
        }

        public void setDpid(Object dpid) {
            this.dpid = dpid;
        }

        public String getGhcs() {
            return ghcs;
        }

        public void setGhcs(String ghcs) {
            this.ghcs = ghcs;
        }

        public String getKcqdd() {
            return kcqdd;
        }

        public void setKcqdd(String kcqdd) {
            this.kcqdd = kcqdd;
        }

        public String getKcsdd() {
            return kcsdd;
        }

        public void setKcsdd(String kcsdd) {
            this.kcsdd = kcsdd;
        }

        public String getKcshidd() {
            return kcshidd;
        }

        public void setKcshidd(String kcshidd) {
            this.kcshidd = kcshidd;
        }

        public String getLll() {
            return lll;
        }

        public void setLll(String lll) {
            this.lll = lll;
        }

        public PicdjzBean getPicdjz() {
            return picdjz;
        }

        public void setPicdjz(PicdjzBean picdjz) {
            this.picdjz = picdjz;
        }

        public PicxszBean getPicxsz() {
            return picxsz;
        }

        public void setPicxsz(PicxszBean picxsz) {
            this.picxsz = picxsz;
        }

        public String getPl() {
            return pl;
        }

        public void setPl(String pl) {
            this.pl = pl;
        }

        public String getQwsj() {
            return qwsj;
        }

        public void setQwsj(String qwsj) {
            this.qwsj = qwsj;
        }

        public String getScspsj() {
            return scspsj;
        }

        public void setScspsj(String scspsj) {
            this.scspsj = scspsj;
        }

        public String getSffsgsg() {
            return sffsgsg;
        }

        public void setSffsgsg(String sffsgsg) {
            this.sffsgsg = sffsgsg;
        }

        public String getSfysc() {
            return sfysc;
        }

        public void setSfysc(String sfysc) {
            this.sfysc = sfysc;
        }

        public String getSgms() {
            return sgms;
        }

        public void setSgms(String sgms) {
            this.sgms = sgms;
        }

        public String getSjh() {
            return sjh;
        }

        public void setSjh(String sjh) {
            this.sjh = sjh;
        }

        public String getSpsdd() {
            return spsdd;
        }

        public void setSpsdd(String spsdd) {
            this.spsdd = spsdd;
        }

        public String getSpshidd() {
            return spshidd;
        }

        public void setSpshidd(String spshidd) {
            this.spshidd = spshidd;
        }

        public String getXchsj() {
            return xchsj;
        }

        public void setXchsj(String xchsj) {
            this.xchsj = xchsj;
        }

        public String getXslc() {
            return xslc;
        }

        public void setXslc(String xslc) {
            this.xslc = xslc;
        }

        public String getZws() {
            return zws;
        }

        public void setZws(String zws) {
            this.zws = zws;
        }

        public String getZwsDesc() {
            return zwsDesc;
        }

        public void setZwsDesc(String zwsDesc) {
            this.zwsDesc = zwsDesc;
        }

        /**
         * Has the same three fields as every holder class below, but is a separate class with no
         * shared parent or interface. Code that handles all of them must name each type.
         */
        public static class SjtxObjBean {

            /**
             * fileId, picslt and picydz are unrelated Strings; none is derived from another, so
             * setting fileId does not fill in picslt or picydz.
             */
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
         * Has the same shape as SjtxObjBean, but equality is by identity, so two instances holding
         * the same three values are still not equal.
         */
        public static class PicxszBean {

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
         * Reached through DataBean.setPicdjz; a new instance starts with all three fields null.
         */
        public static class PicdjzBean {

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
         * Held by DataBean.clzpzq. There is no constructor that takes arguments, so values go in
         * through the three setters after new ClzpzqBean().
         */
        public static class ClzpzqBean {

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

        public static class ClzpzhBean {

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
         * These setters store values without trimming or checking, so an empty string and null
         * stay distinct values for fileId, picslt and picydz.
         */
        public static class ClzpzcnsBean {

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

        public static class ClzpybpBean {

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
         * Implements neither Serializable nor Cloneable, so duplicating an instance means creating
         * a new one and copying the three fields.
         */
        public static class ClzpqpzyBean {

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

        public static class ClzpltBean {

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
         * Works as a HashMap key or set element only by identity, since hashCode and equals come
         * from Object.
         */
        public static class ClzphpzyBean {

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

        public static class ClzphbxBean {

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

        public static class ClzpfdjcBean {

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
         * Can be changed through its setters at any time. A DataBean holding it sees each change
         * at once, because it keeps the reference rather than a snapshot.
         */
        public static class ClzpcqBean {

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

        public static class ClzpcmBean {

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
         * Referenced by DataBean.clzpch; as with the other holders, a getter returns null for any
         * field that was never set.
         */
        public static class ClzpchBean {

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
