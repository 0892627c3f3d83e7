/*
 * Shows a new-car detail page in a WebView loaded from URLAPI.html_info_xc plus the id extra, and
 * turns taps on page links carrying known query markers into native actions: ad pages, the dealer
 * screen, or the dialer. The share button reuses the same address with "&share=1". mLoadWeb opens
 * a loading dialog and posts a delayed runnable through a static handler that closes it one second
 * later, whether or not the page has finished.
 */
package com.briterel.ncheche.activity.homecarnew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.util.ShareUtil;
import com.briterel.ncheche.util.SomeUtil;

import java.lang.ref.WeakReference;

/**
 * 新车详情
 */
public class HomeCarNewGoodDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_main)
    ImageView ivMain;

    private String title = "";
    private String id = "";
    /**
     * Share text and image come from the intent; a missing extra makes them null, because
     * getStringExtra overwrites the "" default.
     */
    private String shareDesc = "";
    private String shareImg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_new_browser_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    private void mInit() {
        tvTitle.setText("车源详情");
        id = getIntent().getStringExtra("id");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareImg = getIntent().getStringExtra("shareImg");
        // 隐藏滚动条
        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // 启用 JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);                   //设置可缩放
        webSettings.setDomStorageEnabled(true);                     // 开启 DOM storage API 功能
        // setDisplayZoomControls first exists at API 11; turning it off hides the on-screen zoom
        // buttons while the built-in pinch zoom stays enabled.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }
        mLoadWeb();
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity and closes this page.
                startActivity(new Intent(HomeCarNewGoodDetailActivity.this, MainActivity.class));
                finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareUrl = URLAPI.html_info_xc + id + "&share=1";
                ShareUtil.getInstance().openShare(HomeCarNewGoodDetailActivity.this, shareUrl, shareDesc, "买爆款新车，与商家零距离交流，最大让利最大折扣!", shareImg);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Markers are tested in order and the first one that matches wins. The value is
                // everything after the marker, whose length is the added offset: "type=02&id=" is
                // 11 characters, so ".../x?type=02&id=7" yields "7". Any later query text stays in
                // the value.
                if (url.indexOf("type=02&id=") != -1) {
                    String id = url.substring(url.indexOf("type=02&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        //广告位
                        Intent intent = new Intent(HomeCarNewGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", URLAPI.html_detail_advDetail + id);
                        HomeCarNewGoodDetailActivity.this.startActivity(intent);
                    }
                } else if (url.indexOf("type=20&") != -1) {
                    // Takes everything after "&url=" (5 characters) as the ad link to open in
                    // BrowserActivity.
                    String ggurl = url.substring(url.indexOf("&url=") + 5);
                    if (!SomeUtil.isStrNull(ggurl)) {
                        //广告链接
                        Intent intent = new Intent(HomeCarNewGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", ggurl);
                        HomeCarNewGoodDetailActivity.this.startActivity(intent);
                    }
                } else if (url.indexOf("type=10&id=") != -1) {
                    String id = url.substring(url.indexOf("type=10&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        //经销商
                        Intent intent = new Intent(HomeCarNewGoodDetailActivity.this, HomeCarNewAgencyDetailActivity.class);
                        intent.putExtra("id", id);
                        HomeCarNewGoodDetailActivity.this.startActivity(intent);
                    }
                } else if (url.indexOf("type=04&tel=") != -1) {
                    // "type=04&tel=" is 12 characters long; an empty number shows a message
                    // instead of opening the dialer.
                    String tel = url.substring(url.indexOf("type=04&tel=") + 12);
                    if (SomeUtil.isStrNull(tel)) {
                        displayMessage("商家太懒,暂无联系方式.");
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tel));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            HomeCarNewGoodDetailActivity.this.startActivity(intent);
                        }
                    }
                } else {
                    // Any other link is loaded in this same WebView.
                    view.loadUrl(url);
                }
                // Returning true in every branch stops the WebView from navigating by itself, so a
                // marker link never loads as a page.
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

    private static MyHandler myHandler;

    private static class MyHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while a delayed message is still queued;
         * handleMessage skips the dismiss when it is gone.
         */
        private final WeakReference<HomeCarNewGoodDetailActivity> mActivty;

        public MyHandler(HomeCarNewGoodDetailActivity activity) {
            mActivty = new WeakReference<HomeCarNewGoodDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeCarNewGoodDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }

    /**
     * Static, so it holds no activity reference; it reads myHandler when it runs, which mLoadWeb
     * assigns before posting it.
     */
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

    private void mLoadWeb() {
        try {
            // Exceptions from loadUrl are only printed, and the dialog and timer below are still
            // set up.
            webview.loadUrl(URLAPI.html_info_xc + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogShow();
        // Each call replaces the shared static handler with one bound to this activity, then
        // closes the dialog 1000 ms later.
        myHandler = new MyHandler(this);
        myHandler.postDelayed(myRunnable, 1000);

    }

}
