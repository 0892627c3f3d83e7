/*
 * Shows a shop's detail page in a WebView, built from the shop id passed in the intent, while a
 * POST fetches the shop's name, first photo and favourite flag for sharing and the favourite icon.
 * Links tapped in the page are caught by marker and routed to native screens (comments, booking,
 * external map, ad pages, dialer), and other URLs reload in the same view. The favourite icon
 * posts the opposite of the current flag and flips it locally on success. onCreate must run mInit
 * before mLoad, since mInit reads dpId, which mLoad sends.
 */
package com.briterel.ncheche.activity.homemaintenance;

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

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.CommonActivityJumpHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.ShareUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.DetectionShopDetailBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Discription:商家详情
 */
public class HomeCarMaintenanceShopDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_maintenance_browser_detail;
    }

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String spId = "";//服务id
    private String dpId = "";//店铺id
    private String dpname = "";
    /**
     * Only ever 0 or 1; it drives both the icon in showCollect and the value sent by mLoadCollect.
     */
    private int isCollect = 0;//是否被收藏
    private String shareDesc = "";//分享描述
    /**
     * Starts as the intent extra and is replaced by the first shop photo once mLoad succeeds.
     */
    private String shareImg = "";//分享图片
    /**
     * Kept after mLoad so the parsed response stays available; null until the request succeeds.
     */
    private DetectionShopDetailBean detectionShopDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web page starts loading here, but the link-routing WebViewClient is attached later
        // in mListener.
        mInit();
        mLoad();
        mListener();
    }

    /**
     * 初始化webview
     */
    private void mInit() {
        // dpId feeds the page URL, the shop request, the share URL, booking screens and the
        // favourite request.
        dpId = getIntent().getStringExtra("dpId");
        shareImg = getIntent().getStringExtra("shareImg");
        webview.setVerticalScrollBarEnabled(false);//垂直滚动条不显示
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setJavaScriptEnabled(true);//是否支持JavaScript
        webSettings.setBuiltInZoomControls(true);// 设置支持缩放
        webSettings.setDomStorageEnabled(true);//开启DOM storage API功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        }
        // Loads the page after the settings above so JavaScript and DOM storage are on for the
        // first load.
        mLoadWeb();
    }

    private void mLoad() {
        // The dialog is closed in every callback, so success, login redirect and failure all
        // release it.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", dpId);
        params.put("userGps", Constants.gps);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getshop, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The code reads getData() without a null check on the bean itself.
                detectionShopDetailBean = JsonUtil.getInstance().jsonObj(result, DetectionShopDetailBean.class);
                if (detectionShopDetailBean.getData() != null) {
                    shareDesc = detectionShopDetailBean.getData().getDpmc();
                    dpname = detectionShopDetailBean.getData().getDpmc();
                    // Uses picydz of the first photo, or an empty string when the list is null or
                    // empty, so the share call gets no stale intent image.
                    shareImg = (detectionShopDetailBean.getData().getPicsdpzpList() == null ||
                            detectionShopDetailBean.getData().getPicsdpzpList().size() == 0) ?
                            "" : detectionShopDetailBean.getData().getPicsdpzpList().get(0).getPicydz();
                    // A null or empty flag and "0" both mean not collected; any other value, e.g.
                    // "1", sets isCollect to 1.
                    if (SomeUtil.isStrNull(detectionShopDetailBean.getData().getDpsfbsc()) ||
                            "0".equals(detectionShopDetailBean.getData().getDpsfbsc())) {
                        isCollect = 0;
                    } else {
                        isCollect = 1;
                    }
                    showCollect();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // An expired login sends the user to LoginActivity and closes this screen.
                startActivity(new Intent(HomeCarMaintenanceShopDetailActivity
                        .this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });

    }

    /**
     * Public so the icon can be redrawn after either request changes isCollect.
     */
    public void showCollect() {
        if (isCollect == 1) {
            ivCollect.setImageResource(R.mipmap.icon_car_shop_collection_s);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_car_shop_collection_n);
        }
    }

    /**
     * 设置监听
     */
    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeCarMaintenanceShopDetailActivity.this, MainActivity.class));
                finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same page URL as mLoadWeb plus "&share=1", so a shared link can be told apart
                // from an in-app view.
                String shareUrl = URLAPI.html_info_wxd + dpId + "&gps=" + Constants.gps + "&share=1";
                ShareUtil.getInstance().openShare(HomeCarMaintenanceShopDetailActivity.this, shareUrl,
                        shareDesc, "车也会累的，快来给车做个美容保养吧！",
                        shareImg);
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checks run in order and the first marker found wins; each id is everything after
                // the marker, e.g. "...type=07&id=15" gives "15", because 11 is the marker's
                // length.
                if (url.indexOf("type=07&id=") != -1) {
                    //查看评论
                    String id = url.substring(url.indexOf("type=07&id=") + 11);
                    Intent intent1 = new Intent(HomeCarMaintenanceShopDetailActivity.this, BrowserActivity.class);
                    intent1.putExtra("title", "评论列表");
                    intent1.putExtra("url", URLAPI.html_detail_commentList + id + "&lylx=02");
                    startActivity(intent1);
                } else if (url.indexOf("type=09&id=") != -1) {
                    //预约服务
                    String id = url.substring(url.indexOf("type=09&id=") + 11);
                    Intent intent1 = new Intent(HomeCarMaintenanceShopDetailActivity.this, HomeCarMaintenanceOrderMakeActivity.class);
                    intent1.putExtra("id", id);
                    intent1.putExtra("dpId", dpId);
                    startActivity(intent1);
                } else if (url.indexOf("type=03&gps=") != -1) {
                    // 12 is the length of "type=03&gps="; an empty value shows a message instead
                    // of opening a map, and dpname labels the destination.
                    String gps = url.substring(url.indexOf("type=03&gps=") + 12);
                    if (SomeUtil.isStrNull(gps)) {
                        displayMessage("商家的导航功能暂无开通");
                    } else {
                        CommonActivityJumpHelper.toExternalMap(HomeCarMaintenanceShopDetailActivity.this, gps, dpname);
                    }
                } else if (url.indexOf("type=02&id=") != -1) {//广告页
                    // Unlike the comment link, an empty id here opens nothing.
                    String id = url.substring(url.indexOf("type=02&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {

                        Intent it = new Intent(HomeCarMaintenanceShopDetailActivity.this, BrowserActivity.class);
                        it.putExtra("title", "广告页");
                        it.putExtra("url", URLAPI.html_detail_advDetail + id);
                        startActivity(it);
                    }
                } else if (url.indexOf("type=20&") != -1) {//第三方广告
                    // Takes everything after "&url=" (5 characters) as the third-party address to
                    // open in BrowserActivity.
                    String ggurl = url.substring(url.indexOf("&url=") + 5);
                    if (!SomeUtil.isStrNull(ggurl)) {
                        //跳转到广告页面
                        Intent it = new Intent(HomeCarMaintenanceShopDetailActivity.this, BrowserActivity.class);
                        it.putExtra("title", "广告页");
                        it.putExtra("url", ggurl);
                        startActivity(it);
                    }
                } else if (url.indexOf("type=06&id=") != -1) {

                    // Handled like the booking link above, but only when the id is non-empty.
                    String id = url.substring(url.indexOf("type=06&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        Intent it = new Intent(HomeCarMaintenanceShopDetailActivity.this, HomeCarMaintenanceOrderMakeActivity.class);
                        it.putExtra("id", id);
                        it.putExtra("dpId", dpId);
                        startActivity(it);
                    }
                } else if (url.indexOf("type=04&tel=") != -1) {
                    // 12 is the length of "type=04&tel="; an empty number shows a message.
                    String tel = url.substring(url.indexOf("type=04&tel=") + 12);
                    if (SomeUtil.isStrNull(tel)) {
                        displayMessage("商家太懒,暂无联系方式.");
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tel));
                        // Starting the dial intent only when an app resolves it avoids an
                        // ActivityNotFoundException on devices without a dialer.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }

                } else {
                    // Any other URL is loaded in this WebView by hand, since the method returns
                    // true and the WebView will not load it itself.
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the app handled every URL, including routed
                // ones that leave this page unchanged.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Both page callbacks only defer to the base class; the page dialog is closed by
                // the handler, not here.
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadCollect();
            }
        });
    }

    /**
     * Toggles the favourite on the server, then updates isCollect and the icon only after success,
     * so a failed request leaves them unchanged.
     */
    private void mLoadCollect() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // lylx "02" is also the value added to the comment list URL for this shop type.
        params.put("lylx", "02");
        params.put("lyid", dpId);
        // Sends the opposite of the current state: "0" to un-collect when isCollect is 1, "1"
        // otherwise.
        params.put("sfsc", isCollect == 1 ? "0" : "1");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Flips locally rather than re-reading the shop, e.g. 0 becomes 1 after a
                // successful collect.
                if (isCollect == 1) {
                    isCollect = 0;
                } else {
                    isCollect = 1;
                }
                showCollect();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Here the activity stays open under the login screen, unlike the login redirect
                // in mLoad.
                startActivity(new Intent(HomeCarMaintenanceShopDetailActivity
                        .this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * 加载网页
     */

    private void mLoadWeb() {
        try {
            // A failed loadUrl is only logged; the dialog below is still shown and closed later.
            webview.loadUrl(URLAPI.html_info_wxd + dpId + "&gps=" + Constants.gps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogShow();
        // The static handler is replaced on every call; each message goes to the handler that
        // sent it, so every page dismisses its own dialog.
        myHandler = new MyHandler(this);
        // The dialog closes one second after the load starts, whether or not the page has
        // finished.
        myHandler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * Static, so it does not hold this activity; it holds the handler from the latest mLoadWeb
     * call.
     */
    private static MyHandler myHandler;

    /**
     * 在Activity中使用Handler造成的内存泄漏问题，我们使用弱引用
     */
    private static class MyHandler extends Handler {

        //注意此处使用弱引用和final类型
        private final WeakReference<HomeCarMaintenanceShopDetailActivity> mActivty;

        public MyHandler(HomeCarMaintenanceShopDetailActivity activty) {
            // The weak reference lets the activity be collected while a delayed message is still
            // queued.
            mActivty = new WeakReference<>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeCarMaintenanceShopDetailActivity testActivity = mActivty.get();
            super.handleMessage(msg);
            // If the activity is already gone, the message is dropped and nothing is dismissed.
            if (testActivity != null) {
                testActivity.dialogDismiss();
            }
        }
    }
}
