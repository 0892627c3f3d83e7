/*
 * Holds a list of item records, wrapped in an envelope with code, msg and errorCode. The outer
 * class owns a List of DataBean, and each DataBean owns one FmBean for its cover image. Accessors
 * only store and return references. Nothing parses the string flags or the Object-typed price and
 * time fields, so each caller interprets them itself.
 */
package com.briterel.ncheche.vo;

import java.util.List;

public class InsuranceBean extends BaseBean {

    private String code;
    private Object errorCode;
    private String msg;
    /**
     * data is a List here, not a single object. It is null until set, and may also be set to an
     * empty list, so callers must check for both before reading the first element.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * blxz is a single String, while blxzList holds Strings. No setter updates the other
         * field, so the two can disagree and callers must choose which one to read.
         */
        private String blxz;//保险险种
        private String createrid;//创建人ID
        private String createtime;//商品创建时间
        /**
         * delflag is kept as a String. A check against the 0 value noted beside it must compare
         * strings, e.g. "0".equals(getDelflag()), not integers.
         */
        private String delflag;//删除标示0-未删除
        private String dpid;//所属店铺ID（来源于service/商品端的记录）
        private String fd;//套餐ID
        private FmBean fm;//	服务封面
        private String id;//主键ID
        private String operaterid;//更新者ID
        private String operatetime;//更新时间
        private Object pls;//服务评论
        /**
         * sfsj is a String holding 0 or 1 as noted, while sjsj is Object. Reading shelf status and
         * shelf time needs two different kinds of check.
         */
        private String sfsj;//是否上架0-否，1-是
        private Object sjsj;//上架时间
        private String spfl;//产品分类ID
        private String spflmc;//商品分类名称
        private String spfm;//商品封面图
        private Object spfmtp;//商品封面图片
        /**
         * sphdjg and spjg are Object, so a price may be stored as any type. Callers must inspect
         * the runtime type before doing arithmetic. MakeOrderBean holds sphdjg as a String
         * instead.
         */
        private Object sphdjg;//商品活动价格
        private Object spjg;//商品价格
        private Object spms;//商品描述
        /**
         * The list reference is stored as given, with no copy, and is null until set.
         */
        private List<String> blxzList;//保险险种list

        public String getBlxz() {
            return blxz;
        }

        public void setBlxz(String blxz) {
            this.blxz = blxz;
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

        public String getDelflag() {
            return delflag;
        }

        public void setDelflag(String delflag) {
            this.delflag = delflag;
        }

        public String getDpid() {
            return dpid;
        }

        public void setDpid(String dpid) {
            this.dpid = dpid;
        }

        public String getFd() {
            return fd;
        }

        public void setFd(String fd) {
            this.fd = fd;
        }

        public FmBean getFm() {
            return fm;
        }

        public void setFm(FmBean fm) {
            this.fm = fm;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public Object getPls() {
            return pls;
        }

        public void setPls(Object pls) {
            this.pls = pls;
        }

        public String getSfsj() {
            return sfsj;
        }

        public void setSfsj(String sfsj) {
            this.sfsj = sfsj;
        }

        public Object getSjsj() {
            return sjsj;
        }

        public void setSjsj(Object sjsj) {
            this.sjsj = sjsj;
        }

        public String getSpfl() {
            return spfl;
        }

        public void setSpfl(String spfl) {
            this.spfl = spfl;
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

        public Object getSpfmtp() {
            return spfmtp;
        }

        public void setSpfmtp(Object spfmtp) {
            this.spfmtp = spfmtp;
        }

        public Object getSphdjg() {
            return sphdjg;
        }

        public void setSphdjg(Object sphdjg) {
            this.sphdjg = sphdjg;
        }

        public Object getSpjg() {
            return spjg;
        }

        public void setSpjg(Object spjg) {
            this.spjg = spjg;
        }

        public Object getSpms() {
            return spms;
        }

        public void setSpms(Object spms) {
            this.spms = spms;
        }

        public List<String> getBlxzList() {
            return blxzList;
        }

        public void setBlxzList(List<String> blxzList) {
            this.blxzList = blxzList;
        }

        /**
         * FmBean has the same three String fields as the image holders in the other envelopes, but
         * it is its own type.
         */
        public static class FmBean {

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
