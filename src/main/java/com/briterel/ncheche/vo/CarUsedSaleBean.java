/*
 * Holds a result made of a String code, an errorCode of any type, a String msg and a list of
 * DataBean records. Each record carries eight String fields and twelve nested objects. Every class
 * here only stores and returns values through paired getters and setters. There is no validation,
 * conversion or derived state, so whatever a caller sets is exactly what later reads return.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Adds only the four fields below to BaseBean. No constructor is declared, so the class gets the
 * implicit public no-arg constructor, which just calls super().
 */
public class CarUsedSaleBean extends BaseBean {

    /**
     * code is kept as a String and starts as null, so callers must compare it with equals and
     * allow for a missing value.
     */
    private String code;
    /**
     * errorCode is typed Object, so it can hold a String, a number or any other value. A reader
     * has to check its runtime type before casting, or a ClassCastException follows.
     */
    private Object errorCode;
    private String msg;

    /**
     * data stays null until setData is called. An empty list and null are separate states, and
     * callers need to handle both before iterating.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as it is. Later changes the caller makes to that list show
     * through getData, and passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances are built without any enclosing CarUsedSaleBean object. Each
     * element of data is one of these.
     */
    public static class DataBean {

        /**
         * The scalar fields of a record, including id, are all Strings. Any ordering or
         * calculation on them needs explicit parsing by the caller, which must also handle nulls
         * and parse failures.
         */
        private String clmc;
        /**
         * Each of the twelve nested object fields below has its own class with the same three
         * String fields, fileId, picslt and picydz. Because these classes share no supertype, one
         * cannot be assigned to another's field, and code that treats them alike must handle each
         * type separately.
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
        /**
         * The remaining String fields are independent of the nested objects above; setting one
         * never changes another.
         */
        private String cxmc;
        private String id;
        private String lll;
        private String qwsj;
        private String scspsj;
        private String spdd;
        private String xslc;

        public String getClmc() {
            return clmc;
        }

        public void setClmc(String clmc) {
            this.clmc = clmc;
        }

        public ClzpchBean getClzpch() {
            return clzpch;
        }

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

        public String getCxmc() {
            return cxmc;
        }

        public void setCxmc(String cxmc) {
            this.cxmc = cxmc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLll() {
            return lll;
        }

        public void setLll(String lll) {
            this.lll = lll;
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

        public String getSpdd() {
            return spdd;
        }

        public void setSpdd(String spdd) {
            this.spdd = spdd;
        }

        public String getXslc() {
            return xslc;
        }

        public void setXslc(String xslc) {
            this.xslc = xslc;
        }

        /**
         * Holds the three Strings for clzpch. Like every sibling class below, it declares no
         * constructor and no field initializers, so a new instance has all three fields null.
         */
        public static class ClzpchBean {

            /**
             * fileId is stored apart from picslt and picydz, and nothing here checks that the
             * three values belong together.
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
         * Same shape as ClzpchBean but a distinct type, so a ClzpchBean value cannot be stored in
         * clzpcm.
         */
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
         * Separate class for clzpcq with identical fields. Copying between any two of these
         * siblings has to go field by field through getters and setters.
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

        /**
         * Backs clzpfdjc. None of these nested classes override toString, so logging one prints
         * the class name and a hash code rather than its fields.
         */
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
         * Backs clzphbx. Its fields change only through the setters, which apply no checks for
         * null or empty values.
         */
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

        /**
         * Backs clzphpzy. As with its siblings, equals and hashCode are not overridden, so two
         * instances holding the same three Strings are unequal in a set or as map keys.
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

        /**
         * Backs clzplt. The setters store the given String reference directly, so passing null
         * erases any earlier value.
         */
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
         * Backs clzpqpzy. It extends nothing and declares no implements clause, so it does not
         * itself implement Serializable.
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

        /**
         * Backs clzpybp. Getters return the fields unchanged, so a value that was never set reads
         * back as null.
         */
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
         * Backs clzpzcns. Its fields are declared separately from the identical ones in the other
         * eleven classes, so a change to one class's fields is not reflected in the others.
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

        /**
         * Backs clzpzh. It has the same structure as its siblings, with no default value for any
         * field.
         */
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
         * Backs clzpzq, the last of the twelve nested types, again holding only fileId, picslt and
         * picydz.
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
    }
}
