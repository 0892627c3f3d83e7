/*
 * Runs the settings screen. It shows sections that depend on login, the image cache size, the app
 * version and WeChat/QQ link icons, and routes taps to sub-screens, a cache-clear dialog, an
 * update check and login. onCreate only prepares file paths and click handlers. onResume calls
 * iniView every time, so the screen reflects login and cache state after returning from another
 * screen. Clearing the cache defers the refresh 1800 ms through a static handler that holds the
 * activity weakly. The update check posts to the server and, when a newer build is reported, opens
 * a dialog that can download it; a forced update exits the app on cancel.
 */
package com.briterel.ncheche.activity.set;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.GlideCacheUtil;
import com.briterel.ncheche.util.InstallApkUtil;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.UpdateBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_oauth)
    LinearLayout llOauth;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.iv_oauth_wx)
    ImageView ivOauthWx;
    @BindView(R.id.iv_oauth_qq)
    ImageView ivOauthQq;
    @BindView(R.id.ll_login_action)
    LinearLayout llLoginAction;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_feedback_item)
    LinearLayout ll_feedback_item;

    /**
     * Last cache-size text from GlideCacheUtil. When SomeUtil.isStrNull reports it empty, the
     * label shows "0M" instead.
     */
    private String cache = "0";
    /**
     * Download address built in checkUpdate from URLAPI.files plus the response's getGjdz value,
     * and read by the update dialog's download button.
     */
    private String version_url = "";
    /**
     * Holds getSfqzgx from the update response. "1" relabels the dialog's cancel button and makes
     * it exit the whole app.
     */
    private String isUpdate = "0";
    private String isOpen = "1";
    /**
     * Cache directory and fixed APK file name, both assigned in initData.
     */
    private String fileDir = "";
    private String fileName = "";
    /**
     * Static so the static myRunnable can reach it. Each confirmed cache clear replaces it with a
     * new handler bound to the current activity.
     */
    private static MyHandler myHandler;
    /**
     * Posted 1800 ms after a cache clear. It sends an empty message so MyHandler.handleMessage
     * runs the refresh on the handler's thread.
     */
    private final static Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("设置");
    }


    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initListener. The views are filled in onResume, not here, so
        // the first display and every later return share one path.
        initData();
        initListener();
    }

    /**
     * Rebuilds the screen from current state. With no token, it hides the account-only sections
     * and labels the bottom button "登录". With a token, it shows them and labels the button "退出登录".
     * Each call also reloads the cache size, version name and link icons.
     */
    private void iniView() {
        if (SomeUtil.isStrNull(LoginHelper.getToken())) {
            llLoginAction.setVisibility(View.GONE);
            ll_feedback_item.setVisibility(View.GONE);
            btnDo.setText("登录");
        } else {
            llLoginAction.setVisibility(View.VISIBLE);
            ll_feedback_item.setVisibility(View.VISIBLE);
            btnDo.setText("退出登录");
        }
        // Read again on every refresh, so the label changes after a cache clear.
        cache = GlideCacheUtil.getInstance().getCacheSize(this);
        tvCache.setText(SomeUtil.isStrNull(cache) ? "0M" : cache);
        tvVersion.setText(getLocalVersion());
        // No user info gives both icons the _n image. Otherwise each icon independently takes its
        // _s image when its account field (getWechat or getQq) is not empty.
        if (LoginHelper.getUserInfo() == null) {
            ivOauthWx.setImageResource(R.mipmap.icon_oauth_wx_n);
            ivOauthQq.setImageResource(R.mipmap.icon_oauth_qq_n);
        } else {
            if (SomeUtil.isStrNull(LoginHelper.getUserInfo().getWechat())) {
                ivOauthWx.setImageResource(R.mipmap.icon_oauth_wx_n);
            } else {
                ivOauthWx.setImageResource(R.mipmap.icon_oauth_wx_s);
            }
            if (SomeUtil.isStrNull(LoginHelper.getUserInfo().getQq())) {
                ivOauthQq.setImageResource(R.mipmap.icon_oauth_qq_n);
            } else {
                ivOauthQq.setImageResource(R.mipmap.icon_oauth_qq_s);
            }

        }
    }

    /**
     * Reads versionName from this app's own package info. Any exception returns the empty string,
     * so the version label becomes blank instead of failing.
     */
    private String getLocalVersion() {
        PackageManager pm = getPackageManager();
        // 得到包管理器
        PackageInfo info = null; // 得到包的基本信息
        String versionName = "";
        try {
            info = pm.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            return versionName;
        }
        return versionName;
    }

    private void initData() {
        fileDir = AppInfoHelper.getDiskCacheDir(this);
        fileName = "Xinjia2131559155.apk";

    }

    /**
     * Attaches the click handlers. The oauth, password and feedback rows start their activities
     * directly, and the version row triggers checkUpdate.
     */
    private void initListener() {
        llOauth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, MineLinksActivity.class));
            }
        });

        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
            }
        });

        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, SettingFeedbackActivity.class));
            }
        });

        llVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkUpdate();
            }
        });

        llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disPlayClearDialog();
            }
        });

        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(SettingActivity.this, BrowserActivity.class);
                it.putExtra("title", "关于我们");
                // Builds the page address by appending the fixed suffix "04" to
                // URLAPI.html_detail_article_lm.
                it.putExtra("url", URLAPI.html_detail_article_lm + "04");
                startActivity(it);
            }
        });

        // Whether the button reads login or logout, it opens LoginActivity and finishes this
        // screen.
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    //dialog
    private void disPlayClearDialog() {
        // Non-cancelable confirm dialog. show() runs first, then the window's content is set to
        // mydialog_two_sim, so the lookups below search that layout. md_tv2 only dismisses; md_tv3
        // clears.
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        myDialog.setCancelable(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_two_sim);
        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        md_tv1.setText("确定清除本地缓存？");
        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh is not run here. It is deferred 1800 ms through myHandler, so
                // iniView reads the cache size only after that pause.
                displayMessage("正在清理中...");
                GlideCacheUtil.getInstance().clearImageDiskCache(SettingActivity.this);
                // Each confirmation creates a new handler. A runnable still pending from an
                // earlier tap sends to this newest handler, because myRunnable reads the static
                // field when it runs, not when it was posted.
                myHandler = new MyHandler(SettingActivity.this);
                myHandler.postDelayed(myRunnable, 1800);
                myDialog.dismiss();
            }
        });
    }

    /**
     * Static nested class holding a WeakReference, so a pending message does not keep a finished
     * activity reachable. The refresh is skipped when the reference has been collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SettingActivity> mActivty;

        public MyHandler(SettingActivity activity) {
            mActivty = new WeakReference<SettingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.displayMessage("清理完毕");
                activity.iniView();
            }
        }
    }

    /**
     * Shows the loading dialog and posts fixed parameters xtlx=4 and bbh=104 to URLAPI.getBbxx.
     * Each outcome, success or failure, dismisses the loading dialog before reacting.
     */
    private void checkUpdate() {
        dialogShow();
        String url = URLAPI.getBbxx;
        Map<String, String> params = new HashMap<>();
        params.put("xtlx", "4");
        params.put("bbh", "104");
        HttpActionImpl.getInstance().post_Action(this, url, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                UpdateBean updateBean = JsonUtil.getInstance().jsonObj(result, UpdateBean.class);
                // A missing data part, or getSfzxbb() equal to "1", means no update is offered.
                // Otherwise the URL and force flag are stored first, because disPlayUpdateDialog
                // and its buttons read those fields.
                if (updateBean.getData() == null || "1".equals(updateBean.getData().getSfzxbb())) {
                    displayMessage("已经是最新版本");
                } else {
                    version_url = URLAPI.files + updateBean.getData().getGjdz();
                    isUpdate = updateBean.getData().getSfqzgx();
                    disPlayUpdateDialog();
                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage("检查更新失败，请稍后重试");
            }
        });
    }

    //下载弹出对话框
    private void disPlayUpdateDialog() {
        // Update prompt that ignores the back key and outside taps, so the user must pick one of
        // its buttons.
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_update);

        final TextView tv_content = (TextView) myDialog.getWindow().findViewById(R.id.tv_content);
        final RelativeLayout layout_process = (RelativeLayout) myDialog.getWindow().findViewById(R.id.layout_process);
        final LinearLayout ll_btn = (LinearLayout) myDialog.getWindow().findViewById(R.id.ll_btn);

        final ProgressBar progress = (ProgressBar) myDialog.getWindow().findViewById(R.id.progress);
        final TextView tv_file_size = (TextView) myDialog.getWindow().findViewById(R.id.tv_file_size);
        final TextView tv_file_pro = (TextView) myDialog.getWindow().findViewById(R.id.tv_file_pro);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        tv_content.setText(getResources().getString(R.string.find_new_version));
        md_tv2.setText(getResources().getString(R.string.cancel));
        md_tv3.setText(getResources().getString(R.string.download_new_app));

        // Forced update ("1"): the cancel button gets the download_exit label, and its handler
        // below exits the app after dismissing.
        if ("1".equals(isUpdate)) {
            md_tv2.setText(getResources().getString(R.string.download_exit));
        }

        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                if ("1".equals(isUpdate)) {
                    MyApplication.getInstance().AppExit();
                }
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the buttons and message for the progress area, then passes version_url,
                // the progress bar and the two size labels to InstallApkUtil.downloadFile. This
                // handler does not dismiss the dialog.
                ll_btn.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                layout_process.setVisibility(View.VISIBLE);
                InstallApkUtil.downloadFile(SettingActivity.this, version_url, progress,
                        tv_file_size, tv_file_pro);
            }
        });
    }

    /**
     * 打开拨号界面并填入号码
     *
     * @param phoneNumber 要拨打的号码
     */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL); //android系统的拨号界面action.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null) { //resolveActivity查看是否有应用能处理该Intent
            startActivity(intent);
        }
    }

    //帮助dialog
    private void disPlayHelpDialog() {
        // Cancelable service-phone dialog. md_tv1 shows the number, md_tv3 dials it through
        // dialPhoneNumber, and md_tv2 dismisses.
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        myDialog.setCancelable(true);
        myDialog.getWindow().setContentView(R.layout.mydialog_two);
        TextView md_tv0 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv0);
        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        md_tv0.setText(getResources().getString(R.string.mine_service));
        // The same literal is passed to dialPhoneNumber below; change both together so the shown
        // and dialed numbers match.
        md_tv1.setText("000-00000000");
        md_tv3.setText(getResources().getString(R.string.dialog_phone));
        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhoneNumber("000-00000000");
                myDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so login state, cache size
        // and link icons are current after returning from the login, link or feedback screens.
        iniView();
    }
}
