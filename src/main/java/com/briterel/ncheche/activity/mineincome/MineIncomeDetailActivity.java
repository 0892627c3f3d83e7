/*
 * Shows the income share page in a WebView and turns its share links into the app's share sheet.
 * mInit configures the WebView and starts loading. mListener wires the back button, the income
 * button that opens MineInComeMemberActivity, and the WebView client that decides how each link is
 * handled. A loading dialog is shown when loading starts and is dismissed after a fixed one-second
 * delay by a static handler that holds the activity weakly.
 */
package com.briterel.ncheche.activity.mineincome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.util.ShareUtil;

import java.lang.ref.WeakReference;

/**
 * 我的收益卡片WebView
 */
public class MineIncomeDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_income)
    TextView tvIncome;

    /**
     * Static so the static runnable can reach it; mLoadWeb replaces it with a new handler bound to
     * the current activity each time it runs.
     */
    private static MyHandler myHandler;
    //handler运行任务
    private static final Runnable myRunnable = new Runnable() {
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };
    /**
     * Share text passed to ShareUtil; it is set in mInit before any link can be clicked.
     */
    private String shareDesc = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_income_browser_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    private void mInit() {
        shareDesc = "车辆检查、驾照查分、车务代办,牛车车轻松帮您解决";

        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");

        // JavaScript and DOM storage are enabled so the loaded page's scripts and local storage
        // work inside the WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);//支持缓存
        // Plugins and hiding the on-screen zoom buttons apply only on API 11 and above; pinch zoom
        // stays on through setBuiltInZoomControls.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }
        mLoadWeb();
    }

    /**
     * 监听控件
     */
    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看我邀请的人适配页面
                startActivity(new Intent(MineIncomeDetailActivity.this, MineInComeMemberActivity.class));
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing type=share opens the share sheet with the register page link.
                // The user's zhid is appended, or nothing is appended when there is no user info.
                if (url.indexOf("type=share") != -1) {
                    String shareUrl = URLAPI.html_detail_register + (LoginHelper.getUserInfo() == null ? "" : LoginHelper.getUserInfo().getZhid());
                    ShareUtil.getInstance().openShare(MineIncomeDetailActivity.this, shareUrl, shareDesc, "");
                } else {
                    // Other links load in this same WebView; returning true tells the WebView not
                    // to handle the URL itself.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * 加载页面
     */
    private void mLoadWeb() {
        try {
            // 加载URL。
            webview.loadUrl(URLAPI.html_share);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown after loadUrl returns, even if it threw. Its dismissal runs on a
        // 1000 ms timer and is not tied to onPageFinished.
        dialogShow();
        myHandler = new MyHandler(MineIncomeDetailActivity.this);
        //设置1秒后，自动消失
        myHandler.postDelayed(myRunnable, 1000);
    }

    /**
     * 消除关闭dialog自动销毁
     */
    private static class MyHandler extends Handler {
        /**
         * Weak reference so a pending message does not keep a finished activity reachable; once
         * the activity has been collected, the message does nothing.
         */
        private final WeakReference<MineIncomeDetailActivity> mActivty;

        public MyHandler(MineIncomeDetailActivity activity) {
            mActivty = new WeakReference<MineIncomeDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MineIncomeDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }
}
