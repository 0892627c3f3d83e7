/*
 * Receives one selection as ids, names and codes at three levels, plus infocode.
 */
package com.briterel.ncheche.myinterfaces;

/**
 * 选择地址的回调
 */

public interface SelecteCityCallBack {

    void selected(int pid, String pname, String pcode, int cid, String cname, String ccode, String did, String dname, String dcode, String infocode);
}
