/*
 * Pairs a dpid with a kdlx through its only constructor; both are Strings, so swapping the
 * arguments compiles and stores each value in the other field.
 */
package com.briterel.ncheche.vo;

/**
 * 下单时店铺的取件方式
 */
public class GoogsBean extends BaseBean {

    private String dpid;
    private String kdlx;

    public GoogsBean(String dpid, String kdlx) {
        this.dpid = dpid;
        this.kdlx = kdlx;
    }

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public String getKdlx() {
        return kdlx;
    }

    public void setKdlx(String kdlx) {
        this.kdlx = kdlx;
    }
}
