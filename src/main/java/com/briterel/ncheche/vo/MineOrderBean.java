/*
 * Holds a list of records together with four paging counts and a status envelope, as nested plain
 * objects. The top level carries a code, a message, an untyped error value and one DataBean.
 * DataBean carries a success flag, a PageBean, a count and a list of RecordsBean, and each
 * RecordsBean carries mostly scalar fields plus two nested three-String beans. Every method reads
 * or writes exactly one field, so nothing here checks, converts or links values; keeping fields
 * consistent is up to whoever fills them. No class declares a constructor, so a new instance has
 * null references, 0 ints and false booleans until its setters run.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * code and msg are plain strings, but errorCode is typed Object and accepts any value, so a reader
 * must test its runtime type before casting; a wrong cast throws ClassCastException.
 */
public class MineOrderBean extends BaseBean {
    private String code;
    /**
     * data is the only path to the nested content and stays null until setData is called, so a
     * chained read such as getData().getRecords() on an unfilled bean throws NullPointerException.
     */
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

    /**
     * Hands back the stored Object as is, with no conversion to text or number, so a numeric and a
     * string error value stay distinguishable only by their runtime class.
     */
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
     * Static nested, so it holds no reference to a MineOrderBean and can be created alone as new
     * MineOrderBean.DataBean(). setData stores whatever reference it gets, so one instance can sit
     * under several outer beans at once.
     */
    public static class DataBean {
        /**
         * The field is named isSuccess, so its accessor pair is isIsSuccess/setIsSuccess.
         * JavaBeans introspection derives the property name isSuccess from isIsSuccess, so
         * renaming either the field or the methods changes the property name that reflection-based
         * tools see.
         */
        private boolean isSuccess;
        private PageBean page;
        /**
         * This total and PageBean.total are two separate ints, and neither setter touches the
         * other, so the two can disagree.
         */
        private int total;
        /**
         * setRecords keeps the caller's list reference and getRecords returns that same list, so
         * adding to or clearing it through either side changes what this bean holds.
         */
        private List<RecordsBean> records;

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
         * Gives null, not an empty list, when setRecords was never called or was passed null, so a
         * for-each over the result needs a null check first.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Four independent ints with no range checks: zero and negative values are stored as
         * given. Nothing here derives totalPage from total and size; it holds whatever
         * setTotalPage last received, 0 by default.
         */
        public static class PageBean {
            private int page;
            private int size;
            private int total;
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
         * One element of the records list. It mixes 19 String fields, 13 Object fields and two
         * nested bean fields; the Object ones carry no type information, so code that displays or
         * compares them must test their runtime type first.
         */
        public static class RecordsBean {
            /**
             * Object here, while both detail beans in this package type clsj as String, so a value
             * read from this list cannot be passed to their setClsj without a cast or a string
             * conversion.
             */
            private Object clsj;
            private String createtime;
            private String ddid;
            private String ddywbh;
            private String ddzt;
            private String dpid;
            private String dpmc;
            private Object fksj;
            private Object jdyy;
            private String jstxid;
            private Object jylsh;
            private String kdjg;
            private String kdlx;
            private Object kdyfcdfs;
            private String lylx;
            private Object picsscpz;
            /**
             * An untyped Object here, but a List of PicsscpzObjListBean in
             * MineOrderDetailAgencyBean, so list-style use of this value needs an instanceof List
             * check and a cast for every element.
             */
            private Object picsscpzObjList;
            private String sfk;
            private String sjh;
            private String sjid;
            private String spflmc;
            private String spfm;
            /**
             * spfmObj and txObj use two classes declared below that have the same three String
             * fields but are distinct types. A value of one cannot be stored in the other's field;
             * copying takes field-by-field setter calls.
             */
            private SpfmObjBean spfmObj;
            private String spid;
            private Object spjg;
            private String tx;
            private TxObjBean txObj;
            private String userid;
            /**
             * userjstxid and wcsj are Object in this record but String in both detail beans, so
             * moving a record into either one needs a conversion for these two fields.
             */
            private Object userjstxid;
            private Object wcsj;
            private Object xfm;
            private String xghspjg;
            private Object yyrq;
            private Object yysj;

            public String getSfk() {
                return sfk;
            }

            public void setSfk(String sfk) {
                this.sfk = sfk;
            }

            /**
             * Returns the stored reference unchanged. A caller wanting text must handle null and
             * non-String values itself; for example, String.valueOf on a null value yields the
             * four-letter text null rather than an empty string.
             */
            public Object getClsj() {
                return clsj;
            }

            public void setClsj(Object clsj) {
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

            public Object getFksj() {
                return fksj;
            }

            public void setFksj(Object fksj) {
                this.fksj = fksj;
            }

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

            public Object getPicsscpzObjList() {
                return picsscpzObjList;
            }

            public void setPicsscpzObjList(Object picsscpzObjList) {
                this.picsscpzObjList = picsscpzObjList;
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

            public String getSpfm() {
                return spfm;
            }

            public void setSpfm(String spfm) {
                this.spfm = spfm;
            }

            /**
             * Hands out the live nested object rather than a copy, so setters called on the result
             * change this record. It returns null until setSpfmObj has stored a bean.
             */
            public SpfmObjBean getSpfmObj() {
                return spfmObj;
            }

            public void setSpfmObj(SpfmObjBean spfmObj) {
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

            /**
             * getTxObj().getPicslt() throws NullPointerException on a record whose txObj was never
             * set, so callers reading through it need a null check.
             */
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

            public Object getUserjstxid() {
                return userjstxid;
            }

            public void setUserjstxid(Object userjstxid) {
                this.userjstxid = userjstxid;
            }

            public Object getWcsj() {
                return wcsj;
            }

            public void setWcsj(Object wcsj) {
                this.wcsj = wcsj;
            }

            public Object getXfm() {
                return xfm;
            }

            public void setXfm(Object xfm) {
                this.xfm = xfm;
            }

            public String getXghspjg() {
                return xghspjg;
            }

            public void setXghspjg(String xghspjg) {
                this.xghspjg = xghspjg;
            }

            public Object getYyrq() {
                return yyrq;
            }

            public void setYyrq(Object yyrq) {
                this.yyrq = yyrq;
            }

            public Object getYysj() {
                return yysj;
            }

            public void setYysj(Object yysj) {
                this.yysj = yysj;
            }

            /**
             * Three String fields set independently; nothing requires fileId, picslt and picydz to
             * be filled together, so any of them may be null while the others hold values.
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

            /**
             * Has the same field set as SpfmObjBean and as the SjtxObjBean and TxObjBean classes
             * of the detail beans, yet it is its own class, so an instance cannot be passed where
             * any of those is expected.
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
}
