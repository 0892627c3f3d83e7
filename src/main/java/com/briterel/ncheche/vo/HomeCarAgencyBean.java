/*
 * Holds one response as nested plain objects. An outer envelope keeps code, errorCode and msg
 * strings plus a DataBean. The DataBean carries a success flag, a PageBean of paging numbers, a
 * total count and a list of RecordsBean rows. Each row keeps string values and three small image
 * holders with fileId, picslt and picydz. No method computes, checks or links values: every getter
 * returns exactly what its setter last stored, and unset fields keep Java defaults (null, 0,
 * false). Nothing enforces an order of calls, so a reader walking data, then page or records, must
 * expect null at each level.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * Adds only fields and plain accessors on top of BaseBean; none of its own methods validates or
 * converts anything.
 */
public class HomeCarAgencyBean  extends BaseBean{

    /**
     * Kept as a String, like errorCode, so any check a caller makes is a string comparison and no
     * numeric parsing happens in this class.
     */
    private String code;
    /**
     * Null until setData is called, so getData().getRecords() throws NullPointerException on an
     * envelope that never received a body.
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
        // Returns the same DataBean instance that was stored, so changes made through the returned
        // object show up in this envelope.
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
     * Body of the response: flag, paging block, count and rows. Its total and PageBean's total are
     * separate fields, and nothing here keeps them equal.
     */
    public static class DataBean {

        /**
         * A primitive boolean defaults to false, so a DataBean whose flag was never set reads as
         * unsuccessful, not as unknown.
         */
        private boolean isSuccess;
        private PageBean page;
        private int total;
        private List<RecordsBean> records;

        /**
         * The getter name comes from the boolean field isSuccess plus the usual is prefix. Under
         * JavaBeans introspection, isIsSuccess maps to a property named isSuccess, so renaming
         * this method changes that property name.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        /**
         * May return null when no paging block was stored. Callers reading page numbers must check
         * for that first.
         */
        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * A primitive int, so an unset count reads as 0 and can't be told apart from a real zero.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so edits to it change this bean's rows. It
         * returns null when setRecords was never called, so loops over it need a null guard.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            // Keeps the caller's list reference as is; later changes the caller makes to that list
            // are seen through getRecords.
            this.records = records;
        }

        /**
         * Four independent ints with no arithmetic between them. For example, totalPage stays 0
         * until set, even when total is 25 and size is 10, so display code must not assume any of
         * these values was derived from the others.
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
         * One element of the records list. Every scalar value is a String, so parsing into numbers
         * or flags is left to callers, which must handle null and unparsable text.
         */
        public static class RecordsBean {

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
            private String jlkm;
            private String kdyfcdfs;
            private String lxfs;
            private String lylx;
            private String operaterid;
            private String operatetime;
            private String pf;
            /**
             * The string picdlfzyyyxkz and the holder picdlfzyyyxkzObj are separate fields with
             * separate setters. Either can be set without the other, so a reader can't assume one
             * is filled because the other is.
             */
            private String picdlfzyyyxkz;
            private PicdlfzyyyxkzObjBean picdlfzyyyxkzObj;
            private String piczzrds;
            /**
             * Same pairing as above: piczzrds and piczzrdsObj are independent, and nothing copies
             * one into the other.
             */
            private PiczzrdsObjBean piczzrdsObj;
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
            private String smqjjg;
            private String spbq;
            private String streetname;
            private String tx;
            /**
             * tx and txObj likewise stay independent; setTx leaves txObj untouched, and setTxObj
             * leaves tx untouched.
             */
            private TxObjBean txObj;
            private String xm;
            private String yyqjjg;
            /**
             * A list held alongside the string spbq. Neither setter touches the other field, so
             * the two can disagree or one can be null while the other is set.
             */
            private List<String> spbqArr;

            public List<String> getSpbqArr() {
                // Returns the stored list reference or null, with no copying or defaulting to an
                // empty list.
                return spbqArr;
            }

            public void setSpbqArr(List<String> spbqArr) {
                this.spbqArr = spbqArr;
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

            public String getJlkm() {
                return jlkm;
            }

            public void setJlkm(String jlkm) {
                this.jlkm = jlkm;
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

            public PicdlfzyyyxkzObjBean getPicdlfzyyyxkzObj() {
                // May be null even when getPicdlfzyyyxkz returns a value, since the two are stored
                // independently.
                return picdlfzyyyxkzObj;
            }

            public void setPicdlfzyyyxkzObj(PicdlfzyyyxkzObjBean picdlfzyyyxkzObj) {
                this.picdlfzyyyxkzObj = picdlfzyyyxkzObj;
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
             * Three string fields, the same layout as PiczzrdsObjBean and TxObjBean. Each is still
             * its own class, so an instance of one can't be passed where another is expected
             * without copying fields.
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
             * Same three fields as PicdlfzyyyxkzObjBean, but a distinct nested type reached only
             * through getPiczzrdsObj.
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
             * Third holder with the same fileId, picslt and picydz layout. HomeCarAgencyShopBean
             * declares its own TxObjBean, and the two types are not interchangeable.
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
                    // Like every setter here, it accepts null and overwrites the previous value
                    // without any check.
                    this.picydz = picydz;
                }
            }
        }
    }
}
