/*
 * Wraps a list of CarCheckDBBean records, so each item exposes the same nine String fields as that
 * class.
 */
package com.briterel.ncheche.vo;

import java.util.List;

/**
 * 我的违章记录
 */
public class CarCheckWzjlBean extends BaseBean {

    private List<CarCheckDBBean> data;

    public List<CarCheckDBBean> getData() {
        return data;
    }

    public void setData(List<CarCheckDBBean> data) {
        this.data = data;
    }
}
