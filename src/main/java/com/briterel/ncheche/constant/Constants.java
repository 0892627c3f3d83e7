package com.briterel.ncheche.constant;

/**
 * The user's current place, filled by the location callbacks or the area picker and sent with the
 * list requests. Empty until a place is known.
 */
public class Constants {

    /**
     * WeChat app id, given by the system property "ncheche.weixin_appid".
     */
    public static final String AppID_WEIXIN = System.getProperty("ncheche.weixin_appid", "");

    public static String longitude = "";//经度
    public static String latitude = "";//纬度
    /**
     * "longitude,latitude"
     */
    public static String gps = "";
    public static String province = "";
    public static String city = "";
    public static String district = "";
    /**
     * Name of the chosen area and its level ("3" for a district).
     */
    public static String address = "";
    public static String dqlevel = "";
}
