/*
 * Holds a paged list of shop records as plain mutable values with no logic of its own. The outer
 * object keeps code, errorCode, msg and a DataBean. The DataBean keeps a success flag, a total, a
 * PageBean and a list of RecordsBean, and each RecordsBean keeps flat fields plus four image
 * holders. Values go in only through setters and come out only through getters, and nothing is
 * computed, validated or cross-checked here. Any agreement between the totals, the page fields and
 * the list length therefore rests with whatever fills the object.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * code, errorCode and msg are all String here, so a caller testing one of them must use equals
 * rather than ==, because two equal strings need not be the same object.
 */
public class DetectionShopBean extends BaseBean {

    /**
     * Null until setCode runs, so a null-first comparison such as "x".equals(getCode()) avoids a
     * NullPointerException on an unfilled bean.
     */
    private String code;
    /**
     * May be null, so a chain like getData().getRecords().get(0) must check each level first,
     * since any null link throws NullPointerException.
     */
    private DataBean data;
    /**
     * Typed String here but Object in DetectionShopDetailBean, so copying a value from that bean
     * into this one needs a conversion such as String.valueOf rather than a plain assignment.
     */
    private String errorCode;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean instance that is stored, not a copy, so setters called on the
     * result change what this bean holds.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Static nested, so it can be built without an outer instance as new
     * DetectionShopBean.DataBean() and attached later with setData. It shares its simple name with
     * DetectionShopDetailBean.DataBean, so code using both must qualify at least one of them.
     */
    public static class DataBean {
        /**
         * A primitive boolean that starts as false, so a bean whose flag was never set cannot be
         * told apart from one explicitly set to false.
         */
        private boolean isSuccess;
        private PageBean page;
        /**
         * Kept apart from page.total and from records.size(). For example, setTotal(25) is
         * accepted while records holds 10 entries and page.total holds 0, because nothing here
         * relates the three.
         */
        private int total;
        private List<RecordsBean> records;

        /**
         * Under JavaBeans naming the is prefix of a boolean getter is stripped once, so this
         * getter and setIsSuccess expose a property named isSuccess, matching the field name.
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
         * Returns the live list, not a copy, so adding or removing through it changes this bean.
         * It is null until setRecords runs, so it needs a check before iterating.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the given reference without copying, so later changes the caller makes to that
         * list show up here. Passing null makes getRecords return null.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Holds four independent ints. totalPage is not computed from total and size: with total
         * 25 and size 10 a ceiling division would give 3, but whatever setTotalPage received, even
         * 0, is what getTotalPage returns.
         */
        public static class PageBean {
            /**
             * No range check, so zero or negative values are stored as given, and whether counting
             * starts at 0 or 1 is not fixed by this class.
             */
            private int page;
            /**
             * Starts at 0. Code that divides by it, for example to derive a page count, must guard
             * against zero first or get an ArithmeticException.
             */
            private int size;
            private int total;
            /**
             * Read back unchanged. It is never recalculated when setTotal or setSize change.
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
         * Mixes String fields with Object fields. An Object field accepts any value, so a reader
         * must test it with instanceof before casting, or a mismatched cast throws
         * ClassCastException.
         */
        public static class RecordsBean {
            /**
             * An Object getter returns exactly what its setter stored. For example, an Integer
             * stored here makes (String) getAreacode() throw ClassCastException, while
             * String.valueOf(getAreacode()) yields its text.
             */
            private Object areacode;
            private Object bzj;
            private Object city;
            private Object citycode;
            private Object clyyswjssj;
            private Object clyyswkssj;
            private Object clyyxwjssj;
            private Object clyyxwkssj;
            private String createrid;
            /**
             * Times in this class are kept as raw Strings with no parsing or format check, so any
             * ordering comparison between them is textual unless the caller parses them first.
             */
            private String createtime;
            private Object dds;
            private String delflag;
            private Object district;
            private String dpdz;
            private String dpmc;
            private Object dpms;
            private Object dpsfbsc;
            private String dpzt;
            private Object flrs;
            private String gps;
            /**
             * Nothing here enforces unique ids across the records list. Two records with the same
             * id are both kept as given.
             */
            private String id;
            private String jl;
            private String jlkm;
            private Object lxfs;
            private String lylx;
            private String operaterid;
            private String operatetime;
            private String pf;
            /**
             * Stands beside picdlfzyyyxkzObj as a separate field. The two setters are independent,
             * so setting one never updates or clears the other, and they can disagree.
             */
            private String picdlfzyyyxkz;
            private PicdlfzyyyxkzObjBean picdlfzyyyxkzObj;
            /**
             * Typed Object while picsdpzpList below holds typed holders. Neither field is derived
             * from the other, so each must be set on its own.
             */
            private Object picsdpzp;
            /**
             * May be null or empty. Callers that show the first entry must check size() before
             * get(0).
             */
            private List<PicsdpzpListBean> picsdpzpList;
            private String piczzrds;
            /**
             * Like the other holder fields, this is null until its setter runs, so reading
             * getPiczzrdsObj().getFileId() on an unfilled record throws NullPointerException.
             */
            private PiczzrdsObjBean piczzrdsObj;
            private Object pls;
            private Object province;
            private Object provincecode;
            private Object sftj;
            private String shbz;
            private String shzt;
            private String sjh;
            private String sjid;
            private Object spbq;
            private String streetname;
            /**
             * tx and txObj are set separately. Changing one leaves the other as it was.
             */
            private String tx;
            private TxObjBean txObj;
            private String xm;
            /**
             * yyjssj and yykssj are separate Strings. No check relates one to the other, so any
             * pair of values is stored.
             */
            private String yyjssj;
            private String yykssj;

            public Object getAreacode() {
                return areacode;
            }

            public void setAreacode(Object areacode) {
                this.areacode = areacode;
            }

            public Object getBzj() {
                return bzj;
            }

            public void setBzj(Object bzj) {
                this.bzj = bzj;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getCitycode() {
                return citycode;
            }

            public void setCitycode(Object citycode) {
                this.citycode = citycode;
            }

            public Object getClyyswjssj() {
                return clyyswjssj;
            }

            public void setClyyswjssj(Object clyyswjssj) {
                this.clyyswjssj = clyyswjssj;
            }

            public Object getClyyswkssj() {
                return clyyswkssj;
            }

            public void setClyyswkssj(Object clyyswkssj) {
                this.clyyswkssj = clyyswkssj;
            }

            public Object getClyyxwjssj() {
                return clyyxwjssj;
            }

            public void setClyyxwjssj(Object clyyxwjssj) {
                this.clyyxwjssj = clyyxwjssj;
            }

            public Object getClyyxwkssj() {
                return clyyxwkssj;
            }

            public void setClyyxwkssj(Object clyyxwkssj) {
                this.clyyxwkssj = clyyxwkssj;
            }

            public String getCreaterid() {
                return createrid;
            }

            public void setCreaterid(String createrid) {
                this.createrid = createrid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public Object getDds() {
                return dds;
            }

            public void setDds(Object dds) {
                this.dds = dds;
            }

            public String getDelflag() {
                return delflag;
            }

            public void setDelflag(String delflag) {
                this.delflag = delflag;
            }

            public Object getDistrict() {
                return district;
            }

            public void setDistrict(Object district) {
                this.district = district;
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

            public Object getDpsfbsc() {
                return dpsfbsc;
            }

            public void setDpsfbsc(Object dpsfbsc) {
                this.dpsfbsc = dpsfbsc;
            }

            public String getDpzt() {
                return dpzt;
            }

            public void setDpzt(String dpzt) {
                this.dpzt = dpzt;
            }

            public Object getFlrs() {
                return flrs;
            }

            public void setFlrs(Object flrs) {
                this.flrs = flrs;
            }

            public String getGps() {
                return gps;
            }

            public void setGps(String gps) {
                this.gps = gps;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJl() {
                return jl;
            }

            public void setJl(String jl) {
                this.jl = jl;
            }

            public String getJlkm() {
                return jlkm;
            }

            public void setJlkm(String jlkm) {
                this.jlkm = jlkm;
            }

            public Object getLxfs() {
                return lxfs;
            }

            public void setLxfs(Object lxfs) {
                this.lxfs = lxfs;
            }

            public String getLylx() {
                return lylx;
            }

            public void setLylx(String lylx) {
                this.lylx = lylx;
            }

            public String getOperaterid() {
                return operaterid;
            }

            public void setOperaterid(String operaterid) {
                this.operaterid = operaterid;
            }

            public String getOperatetime() {
                return operatetime;
            }

            public void setOperatetime(String operatetime) {
                this.operatetime = operatetime;
            }

            public String getPf() {
                return pf;
            }

            public void setPf(String pf) {
                this.pf = pf;
            }

            public String getPicdlfzyyyxkz() {
                return picdlfzyyyxkz;
            }

            public void setPicdlfzyyyxkz(String picdlfzyyyxkz) {
                this.picdlfzyyyxkz = picdlfzyyyxkz;
            }

            public PicdlfzyyyxkzObjBean getPicdlfzyyyxkzObj() {
                return picdlfzyyyxkzObj;
            }

            public void setPicdlfzyyyxkzObj(PicdlfzyyyxkzObjBean picdlfzyyyxkzObj) {
                this.picdlfzyyyxkzObj = picdlfzyyyxkzObj;
            }

            /**
             * Returns Object, so callers must cast or test its type. This value is not kept in
             * step with getPicsdpzpList.
             */
            public Object getPicsdpzp() {
                return picsdpzp;
            }

            public void setPicsdpzp(Object picsdpzp) {
                this.picsdpzp = picsdpzp;
            }

            public String getPiczzrds() {
                return piczzrds;
            }

            public void setPiczzrds(String piczzrds) {
                this.piczzrds = piczzrds;
            }

            public PiczzrdsObjBean getPiczzrdsObj() {
                return piczzrdsObj;
            }

            public void setPiczzrdsObj(PiczzrdsObjBean piczzrdsObj) {
                this.piczzrdsObj = piczzrdsObj;
            }

            public Object getPls() {
                return pls;
            }

            public void setPls(Object pls) {
                this.pls = pls;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public Object getProvincecode() {
                return provincecode;
            }

            public void setProvincecode(Object provincecode) {
                this.provincecode = provincecode;
            }

            public Object getSftj() {
                return sftj;
            }

            public void setSftj(Object sftj) {
                this.sftj = sftj;
            }

            public String getShbz() {
                return shbz;
            }

            public void setShbz(String shbz) {
                this.shbz = shbz;
            }

            public String getShzt() {
                return shzt;
            }

            public void setShzt(String shzt) {
                this.shzt = shzt;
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

            public Object getSpbq() {
                return spbq;
            }

            public void setSpbq(Object spbq) {
                this.spbq = spbq;
            }

            public String getStreetname() {
                return streetname;
            }

            public void setStreetname(String streetname) {
                this.streetname = streetname;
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

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public String getYyjssj() {
                return yyjssj;
            }

            public void setYyjssj(String yyjssj) {
                this.yyjssj = yyjssj;
            }

            public String getYykssj() {
                return yykssj;
            }

            public void setYykssj(String yykssj) {
                this.yykssj = yykssj;
            }

            /**
             * Returns the live list, not a copy, and null before setPicsdpzpList has run.
             */
            public List<PicsdpzpListBean> getPicsdpzpList() {
                return picsdpzpList;
            }

            public void setPicsdpzpList(List<PicsdpzpListBean> picsdpzpList) {
                this.picsdpzpList = picsdpzpList;
            }

            /**
             * Has the same three String fields as the other three holders, yet each is a distinct
             * type. A TxObjBean cannot be passed to setPiczzrdsObj, so moving data between them
             * means copying the three fields one by one.
             */
            public static class TxObjBean {
                /**
                 * fileId, picslt and picydz are set independently. None is derived from another,
                 * and any of them may be null.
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
             * Distinct from the same-named class in DetectionShopDetailBean.DataBean. Importing
             * both by simple name is a compile error, so one must be written fully qualified.
             */
            public static class PicdlfzyyyxkzObjBean {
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
             * Holds the same three Strings as TxObjBean but cannot be assigned to or from it.
             */
            public static class PiczzrdsObjBean {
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
             * Element type of picsdpzpList. Each entry is a separate instance, so changing one
             * entry does not touch the others.
             */
            public static class PicsdpzpListBean {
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
