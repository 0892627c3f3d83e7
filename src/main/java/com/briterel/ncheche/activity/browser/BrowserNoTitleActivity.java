/*
 * Shows the page named by the "url" extra in a WebView whose only chrome is a back icon, and
 * covers the first second of loading with a progress dialog. onCreate runs three steps: mInit
 * reads the extras and configures settings, mLoad starts loading and schedules the dialog's
 * dismissal through a static, weakly referencing handler, and mListener attaches the back icon and
 * a WebViewClient. That client keeps navigation inside this view, except for one article link,
 * which opens in BrowserActivity with its own title.
 */
package com.briterel.ncheche.activity.browser;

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

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;

import java.lang.ref.WeakReference;

public class BrowserNoTitleActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    private int isTitle = 1;// 1有顶部标题，0无顶部标题
    private String title = "xinjk";// 标题
    private String url = "";// 连接

    /**
     * Static and shared by every instance of this class. The runnable posts to whichever handler
     * was stored last.
     */
    private static MyHandler myHandler;
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

    private static class MyHandler extends Handler {

        private final WeakReference<BrowserNoTitleActivity> mActivty;

        public MyHandler(BrowserNoTitleActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Dismisses the dialog only while the activity can still be reached; a collected
            // activity makes the message a no-op.
            BrowserNoTitleActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser_no_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        isTitle = getIntent().getIntExtra("isTitle", 1);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        webview.setVerticalScrollBarEnabled(false);// 取消滚动条白边效果

        // 获得WebSettings对象
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);// 设置支持执行JavaScript
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);// 启用DOM存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);// 设置支持插件
            webSettings.setDisplayZoomControls(false);// 隐藏缩放工具
        }
    }

    private void mLoad() {
        try {
            // 加载网页，参数url：网页地址
            webview.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogShow();
        myHandler = new MyHandler(this);
        myHandler.postDelayed(myRunnable, 1000);// 延迟1秒，再取消提示
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 设置WebViewClient对象
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // indexOf > 0 requires the marker to appear after the first character, so a URL
                // that begins with it loads here instead. A matching URL opens in BrowserActivity
                // titled 如何获得经验, while this view stays on its current page.
                if (url.indexOf("article.html?id=26") > 0) {
                    Intent it = new Intent(BrowserNoTitleActivity.this, BrowserActivity.class);
                    it.putExtra("title", "如何获得经验");
                    it.putExtra("url", url);
                    startActivity(it);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this method has handled the navigation,
                // which is why the else branch loads the URL itself.
                return true;
            }
        });
    }

}
