/*
 * Shows the page named by the "url" extra in an embedded WebView, headed by the "title" extra, and
 * covers the first second of loading with a progress dialog. mInit reads the extras and configures
 * the WebView; mLoad then starts loading, shows the dialog and schedules its dismissal. The
 * dismissal goes through a static handler that holds the activity only weakly. When the "main"
 * extra is 1, going back also opens MainActivity.
 */
package com.briterel.ncheche.activity.browser;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.util.SomeUtil;

import java.lang.ref.WeakReference;

/**
 * 内置浏览器
 */
public class BrowserActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;


    private int isTitle = 1;// 1有顶部标题，0无顶部标题
    private int main = 0;
    private String title = "牛车车";// 标题
    private String url = "";// 连接

    /**
     * Static so that the static runnable can reach it. Each mLoad replaces it, and the runnable
     * posts to whichever handler is stored at the moment it runs.
     */
    private static MyHandler myHandler;
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

    private static class MyHandler extends Handler {

        private final WeakReference<BrowserActivity> mActivty;

        public MyHandler(BrowserActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference is empty once the activity has been collected, and in that case
            // the message is ignored.
            BrowserActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        if (main == 1) startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Falls back to the app name resource when SomeUtil.isStrNull reports the title extra
        // empty.
        if (SomeUtil.isStrNull(title)) title = getString(R.string.app_name);
        mTvTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInit();
        mLoad();
    }

    private void mInit() {
        isTitle = getIntent().getIntExtra("isTitle", 1);
        main = getIntent().getIntExtra("main", 0);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        webview.setVerticalScrollBarEnabled(false);// 取消滚动条白边效果
        // 设置WebViewClient对象
        WebViewClient wvc = new WebViewClient();
        webview.setWebViewClient(wvc);
        // 设置WebChromeClient对象
        WebChromeClient wcc = new WebChromeClient();
        webview.setWebChromeClient(wcc);

        // 获得WebSettings对象
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);// 设置支持执行JavaScript
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setSupportMultipleWindows(true);// 支持多窗口
        webSettings.setDomStorageEnabled(true);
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
        // After 1000 ms the runnable sends an empty message, and handling it dismisses the dialog
        // whether or not the page has finished loading.
        myHandler.postDelayed(myRunnable, 1000);// 延迟1秒，再取消提示
    }
}
