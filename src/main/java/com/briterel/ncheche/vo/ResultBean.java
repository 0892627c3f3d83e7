/*
 * Holds the code, errorCode and msg strings of a response, plus data typed as Object.
 */
package com.briterel.ncheche.vo;

/**
 * 接口返回的通用结构，data 的类型随接口而定
 */
public class ResultBean extends BaseBean {

    private String code;
    private String errorCode;
    private String msg;
    /**
     * Because data is typed Object, a reader must cast it to the expected type: a wrong cast
     * throws ClassCastException, while a null data casts without error.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
