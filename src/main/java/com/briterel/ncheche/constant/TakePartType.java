package com.briterel.ncheche.constant;

/**
 * 取件方式: the order's kdlx code "01", "02" and "03" in that order.
 */
public enum TakePartType {
    KDLX_1("同城上门取件"),
    KDLX_2("预约地点取件"),
    KDLX_3("快递方式取件");

    private final String desc;

    TakePartType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
