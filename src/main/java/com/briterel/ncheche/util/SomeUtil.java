package com.briterel.ncheche.util;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 常用小工具
 */

public class SomeUtil {

    /**
     * True for null, blank text and the text "null" (how an absent server value can arrive).
     */
    public static boolean isStrNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * dp to pixels for this screen, e.g. 30 gives 90 at density 3.
     */
    public static int convertToDp(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Same conversion as convertToDp: the dp value in pixels.
     */
    public static int convertToPx(Context context, int dp) {
        return convertToDp(context, dp);
    }

    /**
     * Text as a number; blank or non-numeric text gives 0.
     */
    public static double strToDouble(String str) {
        if (isStrNull(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two decimals, rounded half up: 12.345 gives "12.35", 8 gives "8.00".
     */
    public static String get2PointDoubleString(double value) {
        return round(value, 2);
    }

    /**
     * Text form of get2PointDoubleString(double); non-numeric text counts as 0.
     */
    public static String get2PointDoubleString(String value) {
        return round(strToDouble(value), 2);
    }

    /**
     * One decimal, rounded half up: 1.55 gives "1.6", 5 gives "5.0".
     */
    public static String get1PointDoubleString(double value) {
        return round(value, 1);
    }

    private static String round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Phone number with the middle hidden: "13812345678" gives "138****5678". Text shorter than
     * eight characters keeps its first and last character only.
     */
    public static String anonymousMoble(String mobile) {
        if (isStrNull(mobile)) {
            return "";
        }
        if (mobile.length() >= 8) {
            return mask(mobile, 3, mobile.length() - 4);
        }
        return mask(mobile, 1, mobile.length() - 1);
    }

    /**
     * Licence number with all but its first four and last four characters hidden:
     * "320102199001011234" gives "3201**********1234".
     */
    public static String anonymousMiddleMoble(String str) {
        if (isStrNull(str)) {
            return "";
        }
        if (str.length() > 8) {
            return mask(str, 4, str.length() - 4);
        }
        return mask(str, 1, str.length() - 1);
    }

    /**
     * Name with its first character hidden: "张三" gives "*三".
     */
    public static String anonymousFristMoble(String str) {
        if (isStrNull(str)) {
            return "";
        }
        return mask(str, 0, 1);
    }

    /**
     * Replaces the characters from start (inclusive) to end (exclusive) by '*'.
     */
    private static String mask(String str, int start, int end) {
        StringBuilder sb = new StringBuilder(str);
        for (int i = Math.max(start, 0); i < end && i < sb.length(); i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }
}
