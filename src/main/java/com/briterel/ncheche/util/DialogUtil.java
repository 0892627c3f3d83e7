/*
 * Keeps one shared loading dialog in a static field, and builds separate custom-layout dialogs on
 * request.
 */
package com.briterel.ncheche.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.briterel.ncheche.R;

public class DialogUtil {

    private static Dialog loadingDialog;
    private static DialogUtil dialogUtil;

    public DialogUtil() {

    }

    public static synchronized DialogUtil getInstance() {

        if (dialogUtil == null) {
            dialogUtil = new DialogUtil();
        }
        return dialogUtil;
    }

    /**
     * Does nothing while a loading dialog already exists, so repeated calls show a single dialog;
     * that dialog stays tied to the first caller's context until dismissDialog clears it.
     */
    public static void showDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.getWindow().setContentView(R.layout.mydialog_progressbar);
            loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            loadingDialog.show();
        }
    }

    public static void dismissDialog(Context context) {

        // Nulling the field lets the next showDialog create a new dialog with that call's context.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Returns a new, unshown dialog on each call that the back key cannot cancel; the caller must
     * show and dismiss it, and it is independent of the shared loading dialog.
     */
    public static Dialog createDesignDialog(Context context, int layoutId) {
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

}
