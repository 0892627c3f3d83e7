/*
 * Holds a photo slot as three strings that are set in one constructor call and can be changed
 * later through setters.
 */
package com.briterel.ncheche.vo;

/**
 * 发布二手车时固定位置的照片
 */
public class InherentPhotosBean extends BaseBean {

    private String name;
    private String img;
    private String imgSlt;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so each instance must be
     * built with all three values, and any of them may be null.
     */
    public InherentPhotosBean(String name, String img, String imgSlt) {
        this.name = name;
        this.img = img;
        this.imgSlt = imgSlt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgSlt() {
        return imgSlt;
    }

    public void setImgSlt(String imgSlt) {
        this.imgSlt = imgSlt;
    }
}
