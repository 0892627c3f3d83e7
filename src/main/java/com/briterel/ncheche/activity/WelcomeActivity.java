/*
 * Splash screen that waits 1600 ms on a handler, then opens the ad welcome page and finishes
 * itself so back does not return here. onDestroy removes the pending callback, so the jump does
 * not fire if the screen is left early. It also holds an update prompt. The prompt's cancel button
 * either exits the app or continues to the ad page depending on isUpdate. Its download button
 * swaps the buttons for a progress area and starts downloading version_url.
 */
package com.briterel.ncheche.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.util.InstallApkUtil;

/**
 * 欢迎页面
 */

public class WelcomeActivity extends BaseActivity {


    private String version_url = "";
    private String isUpdate = "0";
    private String isOpen = "1";
    private String fileDir = "";
    private String fileName = "";
    int isClick = 1;
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending callback and message on this handler, including the delayed jump,
        // before the activity goes away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies a translucent status bar over the image after the base setup.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    private void init() {

        toMain();
    }

    /**
     * 延时进入广告页面
     */
    private void toMain() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, WelcomeAdActivity.class));
                // Finishing right after the start removes the splash from the back stack.
                finish();
            }
        }, 1600);
    }

    private void checkUpdate() {
    }

    /**
     * 提示是否更新
     */
    private void disPlayTwoDialog() {
        final Dialog myDialog = new Dialog(WelcomeActivity.this, R.style.myDialogStyle);
        myDialog.show();
        // Neither back nor an outside touch closes it, so the user has to pick one of the two
        // buttons.
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_update);
        final TextView tv_content = (TextView) myDialog.getWindow().findViewById(R.id.tv_content);
        final RelativeLayout layout_process = (RelativeLayout) myDialog.getWindow().findViewById(R.id.layout_process);
        final LinearLayout ll_btn = (LinearLayout) myDialog.getWindow().findViewById(R.id.ll_btn);
        ProgressBar progress = (ProgressBar) myDialog.getWindow().findViewById(R.id.progress);
        TextView tv_file_size = (TextView) myDialog.getWindow().findViewById(R.id.tv_file_size);
        TextView tv_file_pro = (TextView) myDialog.getWindow().findViewById(R.id.tv_file_pro);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        tv_content.setText(getResources().getString(R.string.find_new_version));
        md_tv2.setText(getResources().getString(R.string.cancel));
        md_tv3.setText(getResources().getString(R.string.download_new_app));
        // An isUpdate of 1 marks a required update: the cancel button is relabeled and exits the
        // app instead of continuing.
        if ("1".equals(isUpdate)) {
            md_tv2.setText(getResources().getString(R.string.download_exit));
        }
        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();

                if ("1".equals(isUpdate)) {
                    MyApplication.getInstance().AppExit();
                } else {
                    // Declining an optional update restarts the same 1600 ms delay before the ad
                    // page.
                    toMain();
                }
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open in progress mode, and the download util receives the bar
                // and both labels to update.
                ll_btn.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                layout_process.setVisibility(View.VISIBLE);

                InstallApkUtil.downloadFile(WelcomeActivity.this, version_url, progress, tv_file_size, tv_file_pro);
            }
        });
    }
}
