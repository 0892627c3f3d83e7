/*
 * Opens an external map app at a stored coordinate through a geo: URI and shows a toast when that
 * fails.
 */
package com.briterel.ncheche.myhelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.util.ToastUtil;

/**
 * 功能:通用Activity跳转操作类
 */

public class CommonActivityJumpHelper {

    public static void toExternalMap(Context mContext, String gps, String dpName) {
        try {
            StringBuffer sb = new StringBuffer();
            // gps is read as "longitude,latitude": for "116.4,39.9" and name "A" the URI is
            // geo:39.9,116.4?q=A. Any exception, including no activity to handle the intent, leads
            // to the toast.
            sb.append("geo:").append(CommonActivityJumpHelper.latAndLon(gps)[1]).append(",").append(CommonActivityJumpHelper.latAndLon(gps)[0]).append("?").append("q=").append(Uri.encode(dpName));
            Uri mUri = Uri.parse(sb.toString());
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            mContext.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.showShortToast(mContext, "您未安装地图应用");
        }
    }

    /**
     * Returns two empty strings unless the input splits into at least two parts; extra parts are
     * returned but ignored by toExternalMap.
     */
    private static String[] latAndLon(String str) {
        String[] result = new String[]{"", ""};
        if (!SomeUtil.isStrNull(str)) {
            String[] split = str.split(",");
            if (split != null && split.length > 1) {
                result = split;
            }
        }
        return result;
    }

}
