/*
 * Holds a nested data tree with no logic: a top-level wrapper of a String code, an Object error
 * code and a String message around one DataBean. That DataBean carries a boolean flag, a PageBean
 * of four int counts, its own int total and a list of RecordsBean entries. Each RecordsBean mixes
 * String, Object and List fields with many single nested beans, and sixteen of those nested
 * classes share the same fileId/picslt/picydz String trio. Every getter returns its field as last
 * stored and every setter overwrites it, so outside code fills and reads the whole tree. Unset
 * references read as null, ints as 0 and the boolean as false.
 */
package com.briterel.ncheche.vo;

import java.util.List;

public class MineCollectBean extends BaseBean {

    /**
     * Held as a String, so any comparison must use equals rather than ==, and it stays null until
     * setCode runs.
     */
    private String code;
    /**
     * A single DataBean, not a list; anything beneath it needs a null check first, because getData
     * returns null when nothing was stored.
     */
    private DataBean data;
    /**
     * Typed Object, so it may hold a String, a boxed number, a map or null; callers must test with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object errorCode;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored instance, not a copy, so changes made through the result are seen by
     * every later reader of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright; the old records and paging values are dropped, not merged
     * into the new DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nothing narrows the type on the way out, so each caller decides how to interpret the
     * returned value.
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
     * None of these fields is derived from another, so total, page.total and records.size() can
     * disagree and nothing here reconciles them.
     */
    public static class DataBean {

        /**
         * A primitive boolean defaults to false, so an instance whose flag was never set cannot be
         * told apart from one set to false.
         */
        private boolean isSuccess;
        private PageBean page;
        /**
         * Defaults to 0, so an unset value and a real zero look the same to readers.
         */
        private int total;
        private List<RecordsBean> records;

        /**
         * Under JavaBeans naming this pair describes a property called isSuccess, matching the
         * field; renaming either method changes the property name that introspection reports.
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

        /**
         * Accepts null, after which getPage returns null, so callers reading page counts should
         * check it first.
         */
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
         * Hands back the stored list itself, so adding or removing elements through the result
         * changes this bean; it yields null, not an empty list, when none was set.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's list reference without copying, so later edits to that list show up
         * here, and passing null clears the records.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Four ints with no cross-checks: nothing keeps page within totalPage or ties totalPage to
         * total and size, and all four read 0 until set.
         */
        public static class PageBean {

            private int page;
            private int size;
            /**
             * Separate from DataBean.total; setting one leaves the other unchanged.
             */
            private int total;
            /**
             * Stored as given, never computed here from total and size, so 0 can mean either no
             * pages or a value never set.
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
         * One element of the records list; its fields are independent holders, and the many
         * Object-typed ones take whatever runtime type was stored.
         */
        public static class RecordsBean {

            private String bt;
            private String c;
            private String clmc;
            /**
             * This field and the eleven other Clzp-prefixed fields each hold one nested object
             * that may be null; a chain such as getClzpch().getPicslt() throws
             * NullPointerException when the outer field was never set.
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
             * createtime and createtimeFormat are both Object and unlinked in code: setting one
             * never fills the other, so a reader must handle either being null or of an unexpected
             * type.
             */
            private Object createtime;
            private Object createtimeFormat;
            private String dds;
            private String dpdz;
            private String dpmc;
            private Object dpms;
            private String fd;
            private String id;
            private String jlkm;
            private String lqflrs;
            private String lxfs;
            /**
             * Like several neighbours these are Object; a number stored here could be any boxed
             * type, so a cast to one specific wrapper such as Integer can fail at run time.
             */
            private Object lyid;
            private Object lylx;
            private String maxfd;
            private Object orderBy;
            /**
             * page and pageSize are Strings, unlike PageBean's int fields; numeric use needs
             * parsing, and Integer.parseInt throws NumberFormatException on null or non-numeric
             * text.
             */
            private String page;
            private String pageSize;
            private String pf;
            private Object picsdpzp;
            private String pls;
            private String qwsj;
            private String scspsj;
            /**
             * A field of its own: setScspsj does not update it, so the two can hold values that do
             * not match.
             */
            private String scspsjStr;
            private Object sj;
            private SjtxBean sjtx;
            private String spsdd;
            private SptxBean sptx;
            private Object tp;
            private Object turn;
            private Object tx;
            private String xchsj;
            private String xslc;
            private XwtpBean xwtp;
            private Object yds;
            private Object yhid;
            private String yyjssj;
            private String yykssj;
            /**
             * The only list of nested beans on a record, where the others are single objects; it
             * may be null, empty or hold null elements, since nothing here filters it.
             */
            private List<DptpBean> dptp;
            /**
             * A List, not a Set, so duplicate and null entries are kept exactly as stored.
             */
            private List<String> spbqArr;

            public String getPls() {
                return pls;
            }

            public void setPls(String pls) {
                this.pls = pls;
            }

            public String getLxfs() {
                return lxfs;
            }

            public void setLxfs(String lxfs) {
                this.lxfs = lxfs;
            }

            /**
             * Returns the stored text unchanged; it is not built from scspsj at read time.
             */
            public String getScspsjStr() {
                return scspsjStr;
            }

            public void setScspsjStr(String scspsjStr) {
                this.scspsjStr = scspsjStr;
            }

            public String getLqflrs() {
                return lqflrs;
            }

            public void setLqflrs(String lqflrs) {
                this.lqflrs = lqflrs;
            }


            public String getMaxfd() {
                return maxfd;
            }

            public void setMaxfd(String maxfd) {
                this.maxfd = maxfd;
            }


            /**
             * Returns the stored reference, so callers must guard against null before size() or a
             * for-each loop, either of which would otherwise throw NullPointerException.
             */
            public List<String> getSpbqArr() {
                return spbqArr;
            }

            /**
             * Keeps the caller's list, so the caller's later edits to it are visible through
             * getSpbqArr.
             */
            public void setSpbqArr(List<String> spbqArr) {
                this.spbqArr = spbqArr;
            }

            public String getFd() {
                return fd;
            }

            public void setFd(String fd) {
                this.fd = fd;
            }

            /**
             * Returns the nested object itself; writing through its setters modifies the same
             * instance this record holds.
             */
            public ClzpchBean getClzpch() {
                return clzpch;
            }

            /**
             * Accepts null, which makes later getClzpch calls return null.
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

            public String getJlkm() {
                return jlkm;
            }

            public void setJlkm(String jlkm) {
                this.jlkm = jlkm;
            }

            public String getYyjssj() {
                return yyjssj;
            }

            public void setYyjssj(String yyjssj) {
                this.yyjssj = yyjssj;
            }

            public String getBt() {
                return bt;
            }

            public void setBt(String bt) {
                this.bt = bt;
            }

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getClmc() {
                return clmc;
            }

            public void setClmc(String clmc) {
                this.clmc = clmc;
            }

            /**
             * The declared type is Object, so the caller must check the runtime type before
             * casting; a wrong cast fails with ClassCastException.
             */
            public Object getCreatetime() {
                return createtime;
            }

            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }

            /**
             * Typed Object like createtime; no formatting happens inside this getter.
             */
            public Object getCreatetimeFormat() {
                return createtimeFormat;
            }

            public void setCreatetimeFormat(Object createtimeFormat) {
                this.createtimeFormat = createtimeFormat;
            }

            public String getDds() {
                return dds;
            }

            public void setDds(String dds) {
                this.dds = dds;
            }

            public String getDpdz() {
                return dpdz;
            }

            public void setDpdz(String dpdz) {
                this.dpdz = dpdz;
            }

            public String getDpmc() {
                return dpmc;
            }

            public void setDpmc(String dpmc) {
                this.dpmc = dpmc;
            }

            public Object getDpms() {
                return dpms;
            }

            public void setDpms(Object dpms) {
                this.dpms = dpms;
            }


            /**
             * RecordsBean does not override equals or hashCode, so records in a set or used as map
             * keys compare by identity; matching two records by this String needs an explicit
             * equals call on it.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }


            public Object getLyid() {
                return lyid;
            }

            public void setLyid(Object lyid) {
                this.lyid = lyid;
            }

            public Object getLylx() {
                return lylx;
            }

            public void setLylx(Object lylx) {
                this.lylx = lylx;
            }

            public Object getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(Object orderBy) {
                this.orderBy = orderBy;
            }

            /**
             * Returns the String as stored; an empty or non-numeric value passes through
             * unchanged.
             */
            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public String getPf() {
                return pf;
            }

            public void setPf(String pf) {
                this.pf = pf;
            }

            public Object getPicsdpzp() {
                return picsdpzp;
            }

            public void setPicsdpzp(Object picsdpzp) {
                this.picsdpzp = picsdpzp;
            }


            public String getQwsj() {
                return qwsj;
            }

            public void setQwsj(String qwsj) {
                this.qwsj = qwsj;
            }

            /**
             * Independent of getScspsjStr; this class never keeps the two in step.
             */
            public String getScspsj() {
                return scspsj;
            }

            public void setScspsj(String scspsj) {
                this.scspsj = scspsj;
            }

            public Object getSj() {
                return sj;
            }

            public void setSj(Object sj) {
                this.sj = sj;
            }

            /**
             * SjtxBean has the same three fields as the Clzp-prefixed beans but is a different
             * class, so it cannot be assigned where one of those types is expected.
             */
            public SjtxBean getSjtx() {
                return sjtx;
            }

            public void setSjtx(SjtxBean sjtx) {
                this.sjtx = sjtx;
            }

            public String getSpsdd() {
                return spsdd;
            }

            public void setSpsdd(String spsdd) {
                this.spsdd = spsdd;
            }

            public SptxBean getSptx() {
                return sptx;
            }

            public void setSptx(SptxBean sptx) {
                this.sptx = sptx;
            }

            public Object getTp() {
                return tp;
            }

            public void setTp(Object tp) {
                this.tp = tp;
            }

            public Object getTurn() {
                return turn;
            }

            public void setTurn(Object turn) {
                this.turn = turn;
            }

            public Object getTx() {
                return tx;
            }

            public void setTx(Object tx) {
                this.tx = tx;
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

            public XwtpBean getXwtp() {
                return xwtp;
            }

            public void setXwtp(XwtpBean xwtp) {
                this.xwtp = xwtp;
            }

            public Object getYds() {
                return yds;
            }

            public void setYds(Object yds) {
                this.yds = yds;
            }

            /**
             * Object-typed like the other loosely typed fields; its runtime type depends entirely
             * on what was stored.
             */
            public Object getYhid() {
                return yhid;
            }

            public void setYhid(Object yhid) {
                this.yhid = yhid;
            }

            public String getYykssj() {
                return yykssj;
            }

            public void setYykssj(String yykssj) {
                this.yykssj = yykssj;
            }

            /**
             * Returns the list reference or null; get(0) on an empty list throws
             * IndexOutOfBoundsException, so check isEmpty before indexing.
             */
            public List<DptpBean> getDptp() {
                return dptp;
            }

            /**
             * Stores the given list without copying, so the caller and this record share one list.
             */
            public void setDptp(List<DptpBean> dptp) {
                this.dptp = dptp;
            }

            /**
             * This class and the fifteen after it in RecordsBean share exactly the same three
             * String fields but are distinct types with no common parent besides Object, so code
             * written for one cannot take another without a separate overload or a field-by-field
             * copy.
             */
            public static class ClzpchBean {

                /**
                 * All three fields are null until set, and none is checked against or derived from
                 * another.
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
             * Same layout as ClzpchBean yet a separate type; a change to one class's fields does
             * not carry over to the others.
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

            /**
             * Another copy of the shared three-field layout; adding a field here affects only this
             * type and the clzpfdjc field that holds it.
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
             * Same three-field shape; held only by the clzpybp field of RecordsBean.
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
             * Last of the twelve Clzp-prefixed types, with the same three-field shape as the
             * others.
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

            /**
             * Same three-field shape; in the shown code the sjtx field of RecordsBean is the only
             * place this type is used.
             */
            public static class SjtxBean {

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
             * Identical fields to SjtxBean, but the two classes are not interchangeable, so sptx
             * and sjtx values cannot be swapped without copying.
             */
            public static class SptxBean {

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
             * Same three-field shape, used only by the xwtp field.
             */
            public static class XwtpBean {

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
             * The one nested type used as a list element (in dptp), so a record can carry any
             * number of these, including none.
             */
            public static class DptpBean {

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

                /**
                 * Returns null for a list element that was added without this value being set.
                 */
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
