/*
 * Holds a response whose data is a DataBean of eight String values, each set and read on its own
 * with no checks or defaults, so every one is null until set. Like the listing bean it extends
 * BaseBean, and it shares the same code, msg and errorCode wrapper.
 */
package com.briterel.ncheche.vo;

public class HomeCateZtBean  extends BaseBean{

    private String code;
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
     * The accessors appear in a different order from the fields, but each pair reads and writes
     * only its own field. Nothing here compares a value against a known set, so any String,
     * including an empty one, is kept exactly as given.
     */
    public static class DataBean {

        private String bxzt;
        private String cwdbzt;
        private String cwzzt;
        private String esczt;
        private String jczzt;
        private String jscfzt;
        private String wxbyzt;
        private String xczt;

        public String getJscfzt() {
            return jscfzt;
        }

        public void setJscfzt(String jscfzt) {
            this.jscfzt = jscfzt;
        }

        public String getCwdbzt() {
            return cwdbzt;
        }

        public void setCwdbzt(String cwdbzt) {
            this.cwdbzt = cwdbzt;
        }

        public String getWxbyzt() {
            return wxbyzt;
        }

        public void setWxbyzt(String wxbyzt) {
            this.wxbyzt = wxbyzt;
        }

        public String getEsczt() {
            return esczt;
        }

        public void setEsczt(String esczt) {
            this.esczt = esczt;
        }

        public String getCwzzt() {
            return cwzzt;
        }

        public void setCwzzt(String cwzzt) {
            this.cwzzt = cwzzt;
        }

        public String getXczt() {
            return xczt;
        }

        public void setXczt(String xczt) {
            this.xczt = xczt;
        }

        public String getBxzt() {
            return bxzt;
        }

        public void setBxzt(String bxzt) {
            this.bxzt = bxzt;
        }

        public String getJczzt() {
            return jczzt;
        }

        public void setJczzt(String jczzt) {
            this.jczzt = jczzt;
        }
    }
}
