/*
 * Holds one record of four strings, bh, fjbh, jb and name, through plain getters and setters;
 * nothing here parses or checks them, so every field stays a raw string and is null until set.
 */
package com.briterel.ncheche.vo;

public class AddressInfo {
    private String bh;//编号
    private String fjbh;//上级编号
    private String jb;// 级别
    private String name;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getFjbh() {
        return fjbh;
    }

    public void setFjbh(String fjbh) {
        this.fjbh = fjbh;
    }

    public String getJb() {
        return jb;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
