/*
 * Holds a typeId, a desc and an int img, all set through the only constructor in that order.
 */
package com.briterel.ncheche.vo;

/**
 * 二手车筛选：车型
 */
public class CarUsedTypeBean extends BaseBean {

    private String typeId;
    private String desc;
    /**
     * img is an int, not a String like the other fields, and the constructor always assigns it.
     */
    private int img;

    public CarUsedTypeBean(String typeId, String desc, int img) {
        this.typeId = typeId;
        this.desc = desc;
        this.img = img;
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

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
