/*
 * Holds one shop record under the same code/errorCode/msg/data envelope, again as plain mutable
 * values set and read through accessors with no logic. Its DataBean carries nearly the same fields
 * as DetectionShopBean.DataBean.RecordsBean, but several differ in type. city, district, province
 * and dpsfbsc are String here, while jl, jlkm, pf, sjh, tx, xm, yyjssj and yykssj are Object. It
 * also adds sjzh. Copying between the two beans therefore needs per-field casts or conversions
 * rather than direct assignment. Its four image holders share their three String fields with the
 * list bean's holders, yet they are separate types.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Unlike DetectionShopBean, errorCode here is Object while code and msg stay String.
 */
public class DetectionShopDetailBean extends BaseBean {
    private String code;
    /**
     * Null until setData runs, so every read through getData() needs a null check first.
     */
    private DataBean data;
    /**
     * May hold any type. An Integer stored here makes getErrorCode().equals("0") false, so
     * comparing as text needs String.valueOf first, which also turns null into the text null
     * rather than throwing.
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
     * Returns the stored DataBean itself, so edits made through the result change this bean.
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
     * Here the data object is the record itself, with no success flag, total, page or list around
     * it. Its simple name clashes with DetectionShopBean.DataBean, so code using both must qualify
     * one.
     */
    public static class DataBean {
        private Object areacode;
        private Object bzj;
        /**
         * String here but Object in the list bean's records, so assigning a list record's city
         * here needs a cast or String.valueOf.
         */
        private String city;
        private Object citycode;
        private Object clyyswjssj;
        private Object clyyswkssj;
        private Object clyyxwjssj;
        private Object clyyxwkssj;
        private String createrid;
        private String createtime;
        private Object dds;
        private String delflag;
        /**
         * Same case as city: String here, Object in the list bean.
         */
        private String district;
        private String dpdz;
        private String dpmc;
        private Object dpms;
        /**
         * String here, Object in the list bean's records.
         */
        private String dpsfbsc;
        private String dpzt;
        private Object flrs;
        private String gps;
        private String id;
        /**
         * Object here, String in the list bean's records. Reading it as a String needs an
         * instanceof check before casting.
         */
        private Object jl;
        private Object jlkm;
        private Object lxfs;
        private String lylx;
        private String operaterid;
        private String operatetime;
        /**
         * Object here, String in the list bean. For example, a Double stored here makes (String)
         * getPf() throw ClassCastException.
         */
        private Object pf;
        private String picdlfzyyyxkz;
        /**
         * Independent of picdlfzyyyxkz above. Setting either leaves the other unchanged.
         */
        private PicdlfzyyyxkzObjBean picdlfzyyyxkzObj;
        private Object picsdpzp;
        /**
         * Stored and returned as the same list reference, not a copy, and null until set.
         */
        private List<PicsdpzpListBean> picsdpzpList;
        private String piczzrds;
        private PiczzrdsObjBean piczzrdsObj;
        private Object pls;
        private String province;
        private Object provincecode;
        private Object sftj;
        private String shbz;
        private String shzt;
        /**
         * Object here though String in the list bean, so the caller must check its type before
         * treating it as text.
         */
        private Object sjh;
        private String sjid;
        /**
         * Present only in this bean. The list bean's records have no matching field, so it stays
         * null when values are copied over from there.
         */
        private String sjzh;
        private Object spbq;
        private String streetname;
        /**
         * tx is Object here and txObj holds a typed holder. Neither is derived from the other.
         */
        private Object tx;
        private TxObjBean txObj;
        private Object xm;
        /**
         * yyjssj and yykssj are Object here but String in the list bean. No check relates the two
         * to each other.
         */
        private Object yyjssj;
        private Object yykssj;

        /**
         * Placed before the other accessors but behaves like them: it returns exactly what setSjzh
         * stored, or null.
         */
        public String getSjzh() {
            return sjzh;
        }

        public void setSjzh(String sjzh) {
            this.sjzh = sjzh;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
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

        public String getDpsfbsc() {
            return dpsfbsc;
        }

        public void setDpsfbsc(String dpsfbsc) {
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

        /**
         * Returns whatever was stored, of any type. The caller decides how to read it.
         */
        public Object getJl() {
            return jl;
        }

        public void setJl(Object jl) {
            this.jl = jl;
        }

        public Object getJlkm() {
            return jlkm;
        }

        public void setJlkm(Object jlkm) {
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

        /**
         * Returns Object, so numeric use needs an instanceof Number check, or parsing when a
         * String was stored.
         */
        public Object getPf() {
            return pf;
        }

        public void setPf(Object pf) {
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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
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

        /**
         * Same as getPf: the stored value's type is not fixed by this class.
         */
        public Object getSjh() {
            return sjh;
        }

        public void setSjh(Object sjh) {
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

        /**
         * Returns the raw Object. It is never filled from getTxObj or kept in step with it.
         */
        public Object getTx() {
            return tx;
        }

        public void setTx(Object tx) {
            this.tx = tx;
        }

        public TxObjBean getTxObj() {
            return txObj;
        }

        public void setTxObj(TxObjBean txObj) {
            this.txObj = txObj;
        }

        public Object getXm() {
            return xm;
        }

        public void setXm(Object xm) {
            this.xm = xm;
        }

        public Object getYyjssj() {
            return yyjssj;
        }

        public void setYyjssj(Object yyjssj) {
            this.yyjssj = yyjssj;
        }

        public Object getYykssj() {
            return yykssj;
        }

        public void setYykssj(Object yykssj) {
            this.yykssj = yykssj;
        }

        /**
         * Returns the live list. Adding to it changes this bean, and it must be null-checked
         * before iterating.
         */
        public List<PicsdpzpListBean> getPicsdpzpList() {
            return picsdpzpList;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are visible through
         * getPicsdpzpList.
         */
        public void setPicsdpzpList(List<PicsdpzpListBean> picsdpzpList) {
            this.picsdpzpList = picsdpzpList;
        }

        /**
         * Same three String fields as the other holders, but a separate type, so instances are not
         * interchangeable with PiczzrdsObjBean, TxObjBean or PicsdpzpListBean.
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
         * Also distinct from DetectionShopBean's PiczzrdsObjBean. Converting between them means
         * copying fileId, picslt and picydz one by one.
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
         * Matches txObj's type only. Passing any other holder to setTxObj does not compile, even
         * though its fields look the same.
         */
        public static class TxObjBean {
            /**
             * The three fields are independent and any may be null, so each needs its own check
             * before use.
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
         * Each list entry is its own instance. Changing one entry's fields does not affect the
         * others or any other holder field.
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
