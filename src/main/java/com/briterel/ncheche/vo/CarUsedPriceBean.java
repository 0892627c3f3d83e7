/*
 * Holds three Strings, minjg, maxjg and desc, given together at construction and changeable later
 * through setters; nothing checks how minjg and maxjg relate, and null is stored as given.
 */
package com.briterel.ncheche.vo;

public class CarUsedPriceBean extends BaseBean{

    /**
     * This is the only constructor, so new CarUsedPriceBean() does not compile and every instance
     * needs all three arguments.
     */
    public CarUsedPriceBean(String minjg,String maxjg,String desc){
        this.minjg=minjg;
        this.maxjg=maxjg;
        this.desc=desc;
    }

    private String minjg;
    private String maxjg;
    private String desc;

    public String getMinjg() {
        return minjg;
    }

    public void setMinjg(String minjg) {
        this.minjg = minjg;
    }

    public String getMaxjg() {
        return maxjg;
    }

    public void setMaxjg(String maxjg) {
        this.maxjg = maxjg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
