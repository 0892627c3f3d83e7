/*
 * Holds a single-item response. The envelope has the same code, errorCode and msg strings as
 * HomeCarAgencyBean, but its DataBean is one flat record instead of a page of rows. Compared with
 * that class's RecordsBean, this record adds sjzh and drops jlkm and spbqArr. It also types two
 * image holders loosely: picdlfzyyyxkzObj is an Object and piczzrdsObj is a String, and only txObj
 * stays a bean. Every accessor just stores or returns its field, so unset values read as null and
 * no validation or conversion happens.
 */
package com.briterel.ncheche.vo;

/**
 * Shares no code with HomeCarAgencyBean beyond the common BaseBean parent. Values move between the
 * two only by copying field by field.
 */
public class HomeCarAgencyShopBean  extends BaseBean{

    private String code;
    /**
     * Null until setData is called; readers must check it before reaching any record field.
     */
    private DataBean data;
    private String errorCode;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        // Returns the stored DataBean instance itself, so edits through it change this envelope's
        // record.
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
     * One record with no success flag, paging block or count of its own. Any status a caller needs
     * comes from the envelope's code, errorCode and msg.
     */
    public static class DataBean {

        private String areacode;
        private String bzj;
        private String city;
        private String citycode;
        private String createrid;
        private String createtime;
        private String dds;
        private String delflag;
        private String district;
        private String dpdz;
        private String dpmc;
        private String dpms;
        private String dpsfbsc;
        private String dpzt;
        private String flrs;
        private String gps;
        private String id;
        private String jl;
        private String kdyfcdfs;
        private String lxfs;
        private String lylx;
        private String operaterid;
        private String operatetime;
        private String pf;
        private String picdlfzyyyxkz;
        /**
         * Declared as Object, so callers must check its runtime type before casting. A cast to a
         * specific class throws ClassCastException when the stored value is of another type.
         */
        private Object picdlfzyyyxkzObj;
        private String piczzrds;
        /**
         * A String here, while the same-named field in HomeCarAgencyBean's row is a bean. Code
         * mapping between the two types can't assign one to the other directly.
         */
        private String piczzrdsObj;
        private String pls;
        private String province;
        private String provincecode;
        private String sftj;
        private String sfzckdfsqj;
        private String sfzcsmqj;
        private String sfzcyyqj;
        private String shbz;
        private String shzt;
        private String sjh;
        private String sjid;
        /**
         * Present only in this record type; HomeCarAgencyBean's rows have no matching field.
         */
        private String sjzh;
        private String smqjjg;
        private String spbq;
        private String streetname;
        private String tx;
        /**
         * The only image holder typed as a bean in this record, using the TxObjBean nested in this
         * class.
         */
        private TxObjBean txObj;
        private String xm;
        private String yyqjjg;

        public String getSjzh() {
            // Returns null unless setSjzh was called. No fallback to any other field is attempted.
            return sjzh;
        }

        public void setSjzh(String sjzh) {
            this.sjzh = sjzh;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getBzj() {
            return bzj;
        }

        public void setBzj(String bzj) {
            this.bzj = bzj;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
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

        public String getDpms() {
            return dpms;
        }

        public void setDpms(String dpms) {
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

        public String getFlrs() {
            return flrs;
        }

        public void setFlrs(String flrs) {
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

        public String getKdyfcdfs() {
            return kdyfcdfs;
        }

        public void setKdyfcdfs(String kdyfcdfs) {
            this.kdyfcdfs = kdyfcdfs;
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

        public String getPicdlfzyyyxkz() {
            return picdlfzyyyxkz;
        }

        public void setPicdlfzyyyxkz(String picdlfzyyyxkz) {
            this.picdlfzyyyxkz = picdlfzyyyxkz;
        }

        public Object getPicdlfzyyyxkzObj() {
            // Returns whatever object was stored, without checks. Callers get null when nothing
            // was set and must inspect the type otherwise.
            return picdlfzyyyxkzObj;
        }

        public void setPicdlfzyyyxkzObj(Object picdlfzyyyxkzObj) {
            this.picdlfzyyyxkzObj = picdlfzyyyxkzObj;
        }

        public String getPiczzrds() {
            return piczzrds;
        }

        public void setPiczzrds(String piczzrds) {
            this.piczzrds = piczzrds;
        }

        public String getPiczzrdsObj() {
            // Returns plain text, not a holder with fileId, picslt and picydz. Code written
            // against the other class's bean-typed getter does not carry over.
            return piczzrdsObj;
        }

        public void setPiczzrdsObj(String piczzrdsObj) {
            this.piczzrdsObj = piczzrdsObj;
        }

        public String getPls() {
            return pls;
        }

        public void setPls(String pls) {
            this.pls = pls;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }

        public String getSftj() {
            return sftj;
        }

        public void setSftj(String sftj) {
            this.sftj = sftj;
        }

        public String getSfzckdfsqj() {
            return sfzckdfsqj;
        }

        public void setSfzckdfsqj(String sfzckdfsqj) {
            this.sfzckdfsqj = sfzckdfsqj;
        }

        public String getSfzcsmqj() {
            return sfzcsmqj;
        }

        public void setSfzcsmqj(String sfzcsmqj) {
            this.sfzcsmqj = sfzcsmqj;
        }

        public String getSfzcyyqj() {
            return sfzcyyqj;
        }

        public void setSfzcyyqj(String sfzcyyqj) {
            this.sfzcyyqj = sfzcyyqj;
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

        public String getSmqjjg() {
            return smqjjg;
        }

        public void setSmqjjg(String smqjjg) {
            this.smqjjg = smqjjg;
        }

        public String getSpbq() {
            return spbq;
        }

        public void setSpbq(String spbq) {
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
            // May be null independently of getTx, since tx and txObj are set by separate methods.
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

        public String getYyqjjg() {
            return yyqjjg;
        }

        public void setYyqjjg(String yyqjjg) {
            this.yyqjjg = yyqjjg;
        }

        /**
         * Separate from HomeCarAgencyBean's nested TxObjBean despite identical fields. Converting
         * between them means copying fileId, picslt and picydz one by one.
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
                // Last of the three setters; like the others, it takes null and replaces the old
                // value without checks.
                this.picydz = picydz;
            }
        }
    }

}
