/*
 * Holds one record pairing shop fields with item fields. It is wrapped in an envelope of code, msg
 * and an errorCode typed as String. DataBean owns two image objects, SjtxObjBean and SpfmObjBean.
 * Each sits beside a plain String field, sjtx and spfm respectively, and is set independently of
 * it. All prices and flags are Strings, and nothing in these classes parses or validates them.
 */
package com.briterel.ncheche.vo;

public class MakeOrderBean extends BaseBean {

    private String code;
    private DataBean data;
    /**
     * errorCode is a String here but Object in the other two envelopes. A shared handler cannot
     * assume one type.
     */
    private String errorCode;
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

    public static class DataBean {

        private String dpid;//店铺ID
        private String dpmc;//店铺名称
        private String id;//主键
        /**
         * The notes give kdyfcdfs yes/no text values, while sfzckdfsqj uses 1 and 0. Each flag
         * must be tested against its own encoding, not the other's.
         */
        private String kdyfcdfs;//是否可到府（是-是，否-否）
        private String lxfs;//联系方式
        private String sfzckdfsqj;//是否支持到府（1-支持到府，0-不支持到府）
        /**
         * No value encoding is noted for sfzcsmqj or sfzcyyqj. Callers should not assume either
         * the 1/0 or the text form.
         */
        private String sfzcsmqj;//是否支持上门
        private String sfzcyyqj;//是否支持预约
        private String sjid;//项目ID
        private String sjmc;//项目名称
        /**
         * sjtx and sjtxObj are set separately and no accessor derives one from the other. After
         * partial updates they can describe different images.
         */
        private String sjtx;//项目头像
        private SjtxObjBean sjtxObj;
        /**
         * smqjjg, sphdjg and yyqjjg are Strings and must be parsed before arithmetic.
         * Integer.parseInt or new BigDecimal throws NumberFormatException on an empty or
         * non-numeric value, so a blank price must be handled first.
         */
        private String smqjjg;//上门附加价格
        private String spflmc;//商品分类名称
        private String spfm;//商品封面
        /**
         * spfmObj is a separate object from the spfm String. Either may be null while the other is
         * set.
         */
        private SpfmObjBean spfmObj;
        private String sphdjg;
        private String yyqjjg;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSjid() {
            return sjid;
        }

        public void setSjid(String sjid) {
            this.sjid = sjid;
        }

        public String getSjmc() {
            return sjmc;
        }

        public void setSjmc(String sjmc) {
            this.sjmc = sjmc;
        }

        public String getSjtx() {
            return sjtx;
        }

        public void setSjtx(String sjtx) {
            this.sjtx = sjtx;
        }

        public SjtxObjBean getSjtxObj() {
            return sjtxObj;
        }

        public void setSjtxObj(SjtxObjBean sjtxObj) {
            this.sjtxObj = sjtxObj;
        }

        public String getSmqjjg() {
            return smqjjg;
        }

        public void setSmqjjg(String smqjjg) {
            this.smqjjg = smqjjg;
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

        public SpfmObjBean getSpfmObj() {
            return spfmObj;
        }

        public void setSpfmObj(SpfmObjBean spfmObj) {
            this.spfmObj = spfmObj;
        }

        public String getSphdjg() {
            return sphdjg;
        }

        public void setSphdjg(String sphdjg) {
            this.sphdjg = sphdjg;
        }

        public String getYyqjjg() {
            return yyqjjg;
        }

        public void setYyqjjg(String yyqjjg) {
            this.yyqjjg = yyqjjg;
        }

        /**
         * SjtxObjBean holds fileId, picslt and picydz for the sjtx image. It has the same shape as
         * SpfmObjBean but is a distinct type.
         */
        public static class SjtxObjBean {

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
         * SpfmObjBean mirrors SjtxObjBean for the spfm image. Instances cannot be assigned across
         * the two fields without copying each value.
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
    }
}
