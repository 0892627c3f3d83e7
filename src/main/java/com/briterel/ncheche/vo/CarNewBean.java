/*
 * Holds a three-level response object in memory. The outer bean carries a code, a message, an
 * untyped errorCode and a DataBean. DataBean carries a success flag, a total, paging figures in
 * PageBean and a list of RecordsBean rows. Each row carries six String fields and twelve nested
 * objects that share the same three String fields. Every type is a plain mutable bean with an
 * implicit no-argument constructor and one getter and setter per field. No setter reads another
 * field, so levels can be filled in any order, and nothing validates or derives values: unset
 * fields keep Java defaults of null, 0 or false.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Declares no superclass and no constructor, so it gets the implicit public no-argument
 * constructor that reflective binders need, and a fresh instance has every field null.
 */
public class CarNewBean {

    /**
     * Stored as text rather than a number, so a check against it must use equals; it stays null
     * when never set, and calling code.equals(...) on that null throws NullPointerException while
     * a constant-first comparison does not.
     */
    private String code;
    /**
     * Null until setData is called, so a chain such as getData().getRecords() must check this
     * level before going deeper.
     */
    private DataBean data;
    /**
     * Typed as Object, so it holds whatever was set, whether a String, a number, a map or null; a
     * caller must test the runtime type with instanceof before casting.
     */
    private Object errorCode;
    /**
     * Free text with no format rule here; null when never set.
     */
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

    /**
     * Stores the given reference itself, so later changes made to that DataBean through other
     * references show here too; passing null detaches the data again.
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
     * Static nested class, so new CarNewBean.DataBean() works without an outer CarNewBean
     * instance, which reflective binders rely on; it is tied to a parent only when passed to
     * setData.
     */
    public static class DataBean {

        /**
         * A primitive boolean, so an absent value reads as false rather than null, and a caller
         * cannot tell a value that was never set from an explicit false.
         */
        private boolean isSuccess;
        private PageBean page;
        /**
         * Independent of PageBean.total: nothing copies one into the other, so the two can hold
         * different numbers and a caller must pick which one to read.
         */
        private int total;
        /**
         * Null until set, not an empty list, so iterating getRecords() on a fresh DataBean throws
         * NullPointerException.
         */
        private List<RecordsBean> records;

        /**
         * Named isIsSuccess because the field is isSuccess; under the JavaBeans rule a boolean
         * getter isX gives property x, so this pair exposes a property called isSuccess that
         * matches the field, and renaming either method changes that property name.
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

        /**
         * Accepts any int, including negative values; no range is enforced.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list object itself, so adding or removing elements through the result
         * changes this bean's records.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the list passed in rather than a copy, so whoever built that list still shares it
         * with this bean.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Paging figures for the result list; all four are exactly what the setters received, with
         * no check that they are positive or consistent with each other.
         */
        public static class PageBean {

            private int page;
            private int size;
            private int total;
            /**
             * Never derived from total and size: after setTotal(25) and setSize(10),
             * getTotalPage() still returns 0 until setTotalPage is called, even though 25 rows at
             * 10 per page would fill 3 pages.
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
         * One entry of DataBean.records, holding six String fields and twelve nested objects, all
         * null on a fresh instance; no field depends on another.
         */
        public static class RecordsBean {

            private String clmc;
            /**
             * Each of the twelve nested fields has its own class even though the classes share one
             * shape, so a value of one type cannot be stored in another's field without copying
             * its three strings.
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
             * cxid and cxiid are separate fields with separate accessors; setting one leaves the
             * other unchanged.
             */
            private String cxid;
            private String cxiid;
            private String cxmc;
            /**
             * Held as a String, so values with leading zeros or non-digit characters keep their
             * exact text and compare with equals, not numerically.
             */
            private String id;
            private String sj;

            public String getClmc() {
                return clmc;
            }

            public void setClmc(String clmc) {
                this.clmc = clmc;
            }

            /**
             * Returns null when nothing was set, so reading getClzpch().getPicslt() needs a null
             * check on the nested object first.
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

            public String getCxiid() {
                return cxiid;
            }

            public void setCxiid(String cxiid) {
                this.cxiid = cxiid;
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

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            /**
             * First of twelve classes with an identical body of three String fields and plain
             * accessors; none declares a superclass or interface, so code that reads all twelve
             * cannot use one shared type and must handle each class by name.
             */
            public static class ClzpchBean {

                /**
                 * fileId, picslt and picydz are stored and returned unchanged; nothing here checks
                 * that they are set together or well formed.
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
             * Same three fields as ClzpchBean but a distinct type, so changing the fields of one
             * class leaves the others as they are; edits meant for all twelve must be repeated in
             * each.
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
             * Like its siblings it overrides neither equals nor hashCode, so two instances holding
             * the same three strings are still unequal under equals and hash as different keys.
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
             * Last of the twelve three-field holders; a row reaches it only through getClzpzq and
             * setClzpzq.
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
