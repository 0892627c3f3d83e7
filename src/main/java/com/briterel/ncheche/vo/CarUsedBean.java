/*
 * Holds the same three-level response shape as CarNewBean: an outer bean with code, msg, an
 * untyped errorCode and a DataBean, which carries a success flag, a total, PageBean paging figures
 * and a list of RecordsBean rows. Its rows drop cxiid and add five String fields, qwsj, scspsj,
 * spshidd, xchsj and xslc, beside the same twelve nested three-field objects. All nested types are
 * declared again inside this class, so they are distinct from CarNewBean's classes of the same
 * names and values cannot pass between the two without copying. Setters store and getters return
 * fields unchanged.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 二手车
 */

public class CarUsedBean extends BaseBean {

    /**
     * A String, so compare it with equals; it is null when never set, in which case
     * code.equals(...) throws NullPointerException while a constant-first comparison does not.
     */
    private String code;
    /**
     * Of type CarUsedBean.DataBean, so a CarNewBean.DataBean cannot be assigned here even though
     * the two declare the same fields.
     */
    private DataBean data;
    /**
     * Object-typed, so it holds whatever was set, including null; test the runtime type with
     * instanceof before casting.
     */
    private Object errorCode;
    /**
     * Free text with no format rule; null when never set.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Null until setData is called, so callers must check it before reading records or paging
     * figures.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference itself; later changes to that DataBean through other references
     * show here, and null detaches it.
     */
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
     * Static nested class, so it can be created without an outer CarUsedBean instance, as
     * reflective binders require; it is tied to a parent only through setData.
     */
    public static class DataBean {

        /**
         * Primitive boolean: an absent value reads as false, indistinguishable from an explicit
         * false.
         */
        private boolean isSuccess;
        private PageBean page;
        /**
         * Kept apart from PageBean.total; no code synchronizes them, so they may disagree.
         */
        private int total;
        /**
         * Null until set rather than an empty list, so iterating getRecords() on a fresh DataBean
         * throws NullPointerException.
         */
        private List<RecordsBean> records;

        /**
         * The JavaBeans rule turns isIsSuccess and setIsSuccess into a property named isSuccess,
         * matching the field; renaming either method changes the property name a getter-based
         * binder sees.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so changes made through the result alter this bean's
         * records.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's list rather than copying it, so the caller still shares that list
         * with this bean.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Paging figures stored exactly as set; no setter validates a range or compares one figure
         * with another.
         */
        public static class PageBean {

            /**
             * Not tied to totalPage: setPage(5) is accepted while totalPage is 2, since no setter
             * reads the other fields.
             */
            private int page;
            private int size;
            private int total;
            /**
             * Never computed: with total 41 and size 20 the rows would fill 3 pages, but
             * getTotalPage() returns 0 until setTotalPage is called.
             */
            private int totalPage;

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }

        /**
         * One entry of DataBean.records, holding nine String fields and twelve nested objects, all
         * null on a fresh row; no field depends on another.
         */
        public static class RecordsBean {

            private String clmc;
            /**
             * Each nested field has its own class even though all twelve share one shape, so a
             * value cannot move between these fields, or to CarNewBean's row fields, without
             * copying its strings.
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
             * There is no cxiid in this row type, so code written for CarNewBean rows that reads
             * cxiid has no counterpart here.
             */
            private String cxid;
            private String cxmc;
            private String id;
            /**
             * qwsj through xslc are all kept as String and never parsed, so sorting them uses text
             * order, in which "9" sorts after "10".
             */
            private String qwsj;
            private String scspsj;
            private String spshidd;
            private String xchsj;
            /**
             * A caller needing a number must parse it itself; Integer.parseInt throws
             * NumberFormatException for non-numeric text and for null.
             */
            private String xslc;

            public String getClmc() {
                return clmc;
            }

            public void setClmc(String clmc) {
                this.clmc = clmc;
            }

            /**
             * Returns null when nothing was set, so chained reads into the nested object need a
             * null check first.
             */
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

            public String getCxid() {
                return cxid;
            }

            public void setCxid(String cxid) {
                this.cxid = cxid;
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

            public String getQwsj() {
                return qwsj;
            }

            /**
             * Accepts any string, including an empty one or null, with no format check.
             */
            public void setQwsj(String qwsj) {
                this.qwsj = qwsj;
            }

            public String getScspsj() {
                return scspsj;
            }

            public void setScspsj(String scspsj) {
                this.scspsj = scspsj;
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

            /**
             * First of twelve classes with identical bodies of three String fields; none declares
             * a superclass or interface, so code covering all twelve must handle each class by
             * name.
             */
            public static class ClzpchBean {

                /**
                 * fileId, picslt and picydz are stored and returned unchanged; nothing checks that
                 * they are set together or well formed.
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
             * Same fields as ClzpchBean but a separate type, so an edit meant for all twelve
             * holders must be repeated in each, and in the like-named classes of CarNewBean.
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
             * Overrides neither equals nor hashCode, so two instances with the same three strings
             * are unequal under equals and hash as different keys.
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
             * Defines no toString, so printing an instance shows the class name and identity hash
             * rather than its field values.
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
             * Last of the twelve holders; a row reaches it only through getClzpzq and setClzpzq.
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

                /**
                 * Accepts null or any string and overwrites the earlier value without returning
                 * it.
                 */
                public void setPicydz(String picydz) {
                    this.picydz = picydz;
                }
            }
        }
    }
}
