/*
 * Shows one used-car listing as a web page in a WebView. The listing id comes from the launching
 * intent's "id" extra and is appended to a base URL from URLAPI. onCreate configures and loads the
 * WebView, shows a loading dialog, and schedules its dismissal 1500 ms later through a static
 * Runnable and a Handler kept in a static field. That timer does not wait for the page to finish
 * loading. The edit action forwards the same id to HomeCarUsedReleaseActivity, and the back icon
 * finishes the activity.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.vo.CarUsedDetailBean;

import java.lang.ref.WeakReference;

public class HomeCarUsedSelfGoodDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.webview)
    WebView webview;

    private CarUsedDetailBean carUsedDetailBean;
    private String id = "";
    private int isCollect = 0;
    private String phone;

    private static MyHandler myHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_self_browser_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        tvTitle.setText("车源详情");
        id = getIntent().getStringExtra("id");
        tvTitle.setText("车源详情");
        webview.setVerticalScrollBarEnabled(false);
        WebSettings settings = webview.getSettings();
        settings.setDefaultTextEncodingName("utf-8");  //设置默认编码
        settings.setJavaScriptEnabled(true); //设置支持JavaScript
        settings.setBuiltInZoomControls(true); //设置支持缩放
        settings.setDomStorageEnabled(true); //设置支持DomStorage
        // setDisplayZoomControls exists from API level 11, so older devices skip it; with built-in
        // zoom on, it hides the on-screen buttons while pinch zoom remains.
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setDisplayZoomControls(false);
        }
        mLoadWeb();
    }

    private void mLoadWeb() {
        // A failure in loadUrl is only printed, so the dialog and its timed dismissal still
        // follow.
        try {
            webview.loadUrl(URLAPI.html_info_esc + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogShow();
        // The Runnable reads this static field when it runs, so the handler has to be assigned
        // before the post below.
        myHandler = new MyHandler(this);
        myHandler.postDelayed(myRunnable, 1500);//延时调用myRunnable
    }

    /**
     * Being static, the Runnable keeps no reference to the activity; the handler's weak reference
     * is the only link back to it.
     */
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

    private void mLoad() {
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(HomeCarUsedSelfGoodDetailActivity.this, HomeCarUsedReleaseActivity.class);
                it.putExtra("id", id);
                startActivity(it);
            }
        });

    }

    /**
     * If the activity has already been collected when the message arrives, the message is dropped
     * without touching the dialog.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<HomeCarUsedSelfGoodDetailActivity> mActivty;

        public MyHandler(HomeCarUsedSelfGoodDetailActivity activity) {
            mActivty = new WeakReference<HomeCarUsedSelfGoodDetailActivity>(activity);
        }

        public void handleMessage(Message msg) {
            HomeCarUsedSelfGoodDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }
}
