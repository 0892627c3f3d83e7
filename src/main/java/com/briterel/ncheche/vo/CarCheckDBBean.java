/*
 * Holds one record of nine String fields, filled either all at once by the full constructor or
 * field by field through setters after the empty constructor. None of the fields is checked or
 * converted, so fen, money and num are kept exactly as given, including null.
 */
package com.briterel.ncheche.vo;

/**
 * 车辆违章查询记录（本地数据库与违章记录接口共用）
 */
public class CarCheckDBBean extends BaseBean {

    private String fen;
    private String money;
    private String num;
    private String logo;
    private String city;
    private String cph;
    private String hplx;
    private String cjh;
    private String fdjh;

    /**
     * The empty constructor leaves every field null until its setter runs.
     */
    public CarCheckDBBean() {
    }

    /**
     * All nine parameters are Strings, so passing them out of order still compiles and silently
     * stores values in the wrong fields; the order is fen, money, num, logo, city, cph, hplx, cjh,
     * fdjh.
     */
    public CarCheckDBBean(String fen, String money, String num, String logo, String city, String cph, String hplx, String cjh, String fdjh) {
        this.fen = fen;
        this.money = money;
        this.num = num;
        this.logo = logo;
        this.city = city;
        this.cph = cph;
        this.hplx = hplx;
        this.cjh = cjh;
        this.fdjh = fdjh;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCph() {
        return cph;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public String getHplx() {
        return hplx;
    }

    public void setHplx(String hplx) {
        this.hplx = hplx;
    }

    public String getCjh() {
        return cjh;
    }

    public void setCjh(String cjh) {
        this.cjh = cjh;
    }

    public String getFdjh() {
        return fdjh;
    }

    public void setFdjh(String fdjh) {
        this.fdjh = fdjh;
    }
}
