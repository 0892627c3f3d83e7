/*
 * Shows a short toast with the given message through the application context, and does nothing
 * when the context is null.
 */
package com.briterel.ncheche.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */

public class ToastUtil {

    public static void showShortToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
