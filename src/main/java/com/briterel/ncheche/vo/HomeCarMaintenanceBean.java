/*
 * Holds one response of a paged listing: a top-level code, msg and errorCode wrapping a DataBean,
 * which carries a success flag, a PageBean of paging numbers, a total and a list of RecordsBean
 * entries. Each record in turn nests a list of PicsdpzpListBean entries and one TxObjBean. Every
 * class here is only state with getters and setters, and nothing validates, derives or copies a
 * value, so whatever fills the tree may set fields in any order and readers see exactly those
 * values. Unset references stay null, unset ints stay 0 and the flag stays false, so a reader must
 * check each level before walking down, as in getData().getRecords().
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Extends BaseBean, so an instance can be passed wherever a BaseBean is expected; the members
 * added below are plain fields with accessors.
 */
public class HomeCarMaintenanceBean extends BaseBean{

    /**
     * code is kept as a String, and nothing here compares it against any expected value, so
     * deciding whether the response succeeded is left to the caller.
     */
    private String code;
    private DataBean data;
    /**
     * errorCode is typed Object, so it accepts any value the filler supplies; a reader must check
     * its runtime type before casting, and it is null until set.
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
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are visible to every other holder of this response.
     */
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

    /**
     * Carries the payload of the response. Its own total and the total inside PageBean are
     * separate fields that nothing here keeps equal, so a reader has to choose which one to rely
     * on.
     */
    public static class DataBean {

        private boolean isSuccess;
        private PageBean page;
        private int total;
        private List<RecordsBean> records;

        /**
         * The getter for isSuccess is named isIsSuccess, so code reading the flag must call it by
         * that name; it returns false until setIsSuccess is called.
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
         * Returns the stored list reference, or null when none was set; an empty list is kept as
         * empty and not turned into null, so a reader must handle both cases.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the caller's list as is, without copying, so adding to or clearing that list
         * later also changes what getRecords returns.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Holds four paging ints, each set on its own with no relation enforced between them. For
         * example, setting total to 45 and size to 10 leaves totalPage at 0 until setTotalPage is
         * called; it is never computed as 5 here.
         */
        public static class PageBean {

            private int page;
            private int size;
            private int total;
            private int totalPage;

            public int getPage() {
                return page;
            }

            /**
             * No range check is made, so a zero or negative page is stored as given.
             */
            public void setPage(int page) {
                this.page = page;
            }

            public int getSize() {
                return size;
            }

            /**
             * A size of 0 is accepted and stored, so a reader that divides by size must guard
             * against zero itself.
             */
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
         * Describes one entry of the records list. String fields and Object fields sit side by
         * side; an Object field accepts any value and must be type-checked before use. Several
         * values appear twice in different forms (picsdpzp with picsdpzpList, tx with txObj, spbq
         * with spbqArr, picdlfzyyyxkz with picdlfzyyyxkzObj, piczzrds with piczzrdsObj), and no
         * method keeps a pair in step, so setting one side leaves the other unchanged.
         */
        public static class RecordsBean {

            private Object areacode;
            private Object bzj;
            private Object city;
            private Object citycode;
            /**
             * createrid and operaterid, like createtime and operatetime below, are independent
             * Strings; nothing here checks that the operate values are set only after the create
             * values.
             */
            private String createrid;
            /**
             * The time values are stored as raw Strings with no parsing or format check, so
             * comparing or sorting them as times is left to the reader.
             */
            private String createtime;
            private String dds;
            private String delflag;
            private Object district;
            private String dpdz;
            private String dpmc;
            private String dpms;
            private Object dpsfbsc;
            private String dpzt;
            private Object flrs;
            /**
             * gps is one String; nothing here splits it into parts or checks its format.
             */
            private String gps;
            /**
             * id is a String with no uniqueness check, so two records in one list may carry the
             * same id.
             */
            private String id;
            private String jl;
            private String jlkm;
            private String lxfs;
            private String lylx;
            private String operaterid;
            private String operatetime;
            private String pf;
            private Object picdlfzyyyxkz;
            private Object picdlfzyyyxkzObj;
            private String picsdpzp;
            private Object piczzrds;
            private Object piczzrdsObj;
            private Object pls;
            private Object province;
            private Object provincecode;
            private Object sftj;
            private String shbz;
            private String shzt;
            private String sjh;
            private String sjid;
            private String spbq;
            private String streetname;
            private String tx;
            private TxObjBean txObj;
            private String xm;
            private List<PicsdpzpListBean> picsdpzpList;
            private List<String> spbqArr;

            /**
             * Stores only the String; spbqArr is not split or refreshed from it, so a reader
             * wanting the list form must set and read spbqArr separately.
             */
            public void setSpbq(String spbq) {
                this.spbq = spbq;
            }

            public List<String> getSpbqArr() {
                return spbqArr;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getSpbqArr.
             */
            public void setSpbqArr(List<String> spbqArr) {
                this.spbqArr = spbqArr;
            }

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

            public String getDds() {
                return dds;
            }

            public void setDds(String dds) {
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

            public String getDpms() {
                return dpms;
            }

            public void setDpms(String dpms) {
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

            public String getLxfs() {
                return lxfs;
            }

            public void setLxfs(String lxfs) {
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

            public Object getPicdlfzyyyxkz() {
                return picdlfzyyyxkz;
            }

            public void setPicdlfzyyyxkz(Object picdlfzyyyxkz) {
                this.picdlfzyyyxkz = picdlfzyyyxkz;
            }

            public Object getPicdlfzyyyxkzObj() {
                return picdlfzyyyxkzObj;
            }

            public void setPicdlfzyyyxkzObj(Object picdlfzyyyxkzObj) {
                this.picdlfzyyyxkzObj = picdlfzyyyxkzObj;
            }

            public String getPicsdpzp() {
                return picsdpzp;
            }

            public void setPicsdpzp(String picsdpzp) {
                this.picsdpzp = picsdpzp;
            }

            public Object getPiczzrds() {
                return piczzrds;
            }

            public void setPiczzrds(Object piczzrds) {
                this.piczzrds = piczzrds;
            }

            public Object getPiczzrdsObj() {
                return piczzrdsObj;
            }

            public void setPiczzrdsObj(Object piczzrdsObj) {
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

            /**
             * Returns the stored list itself, or null when none was set; a reader looping over the
             * entries must handle null as well as an empty list.
             */
            public List<PicsdpzpListBean> getPicsdpzpList() {
                return picsdpzpList;
            }

            public void setPicsdpzpList(List<PicsdpzpListBean> picsdpzpList) {
                this.picsdpzpList = picsdpzpList;
            }

            /**
             * One entry of picsdpzpList with three String fields, each null until set. It has the
             * same fields as TxObjBean but is a separate type, so an instance of one cannot be
             * assigned to a variable of the other; values must be copied field by field.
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

            /**
             * The single nested object held in txObj. As with each list entry, its three fields
             * are set independently, and nothing checks that fileId, picslt and picydz are all
             * present together.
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
