/*
 * Carries the same code, errorCode and msg strings as ResultBean but has no data field, so it
 * holds only those three values.
 */
package com.briterel.ncheche.vo;

/**
 * 提交类接口返回的通用结构
 */
public class ResultPostBean extends BaseBean {

    private String code;
    private String errorCode;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
