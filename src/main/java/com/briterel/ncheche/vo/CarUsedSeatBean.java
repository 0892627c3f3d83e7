/*
 * Pairs a typeId with a desc; the only constructor takes both, so an instance cannot be made
 * without supplying them, though either may be null.
 */
package com.briterel.ncheche.vo;

/**
 * 二手车筛选：座位数
 */
public class CarUsedSeatBean extends BaseBean {

    private String typeId;
    private String desc;

    public CarUsedSeatBean(String typeId, String desc) {
        this.typeId = typeId;
        this.desc = desc;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
