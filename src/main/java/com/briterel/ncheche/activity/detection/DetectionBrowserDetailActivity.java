/*
 * Shows a vehicle-inspection station's shop page in a WebView and turns the page's link clicks
 * into native actions such as opening comments, ads, maps or the dialer. Alongside the page, mLoad
 * fetches the shop record to fill the share text, share image, chat account and favourite state
 * used by the bottom bar. Links tagged type=09 store the picked service id in spId, which the buy
 * button needs before it opens the booking screen. The favourite toggle posts the opposite of
 * isCollect and flips it only after the server succeeds.
 */
package com.briterel.ncheche.activity.detection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.CommonActivityJumpHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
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
 * 类型介绍： 检车站商家详情（网页）
 * 网页链接约定：广告 type=02&id= ；店铺出行 type=03&gps= ；拨打电话 type=04&tel= ；
 * 评论列表 type=07&id= ；选择服务项目 type=09&id= ；广告链接 type=20&...&url=
 */
public class DetectionBrowserDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_nothing)
    Button btnNothing;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;


    /**
     * Service id taken from the last type=09 link the page fired; empty until then, and the buy
     * button refuses to continue while it is empty.
     */
    private String spId = "";
    /**
     * Shop id from the launching intent's "dpid" extra; it keys the web URL, the share URL, the
     * shop request and the favourite request.
     */
    private String dpId = "";
    private String dpname = "";
    /**
     * Favourite flag where 1 means favourited and 0 means not; set from the shop response and
     * flipped after each successful toggle.
     */
    private int isCollect = 0;
    /**
     * Chat account of the seller, filled only by mLoad's success callback; the customer button
     * opens a chat with it.
     */
    private String sjzh = "";

    //分享标题
    String shareDesc = "";
    String shareImg = "";//分享图标
    /**
     * Parsed shop response; set in mLoad's success path and read again by the customer button when
     * building the chat intent.
     */
    private DetectionShopDetailBean detectionShopDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detection_browser_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mInit must run before mLoad because it reads dpId from the intent, and mLoad sends that
        // id to the server.
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        dpId = getIntent().getStringExtra("dpid");
        dpname = getIntent().getStringExtra("dpname");
        // The WebView gets JavaScript and DOM storage because the shop page is a scripted HTML
        // page whose links drive the native actions below.
        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }
        // Loading starts here, so the page request and the shop request in mLoad run in parallel.
        mLoadWeb();
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", dpId);
        params.put("userGps", Constants.gps);
        // Fetches the shop record with the user's GPS; the fourth argument is passed as false to
        // this shared HTTP helper.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getshop, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                detectionShopDetailBean = JsonUtil.getInstance().jsonObj(result, DetectionShopDetailBean.class);
                // Share text, share image, chat account and favourite state are only updated when
                // the response carries data; otherwise they keep their empty or zero defaults.
                if (detectionShopDetailBean.getData() != null) {
                    shareDesc = detectionShopDetailBean.getData().getDpmc();
                    if (detectionShopDetailBean.getData().getTxObj() != null)
                        shareImg = detectionShopDetailBean.getData().getTxObj().getPicydz();
                    sjzh = detectionShopDetailBean.getData().getSjzh();
                    // A missing or "0" dpsfbsc means not favourited; any other value, for example
                    // "1", sets isCollect to 1.
                    if (SomeUtil.isStrNull(detectionShopDetailBean.getData().getDpsfbsc())
                            || "0".equals(detectionShopDetailBean.getData().getDpsfbsc())) {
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
                // If the server asks for login, the screen is replaced by the login screen rather
                // than left without shop data.
                startActivity(new Intent(DetectionBrowserDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Swaps the top drawable and the label of the favourite button to match isCollect; setBounds
     * is needed because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    public void showCollect() {
        if (isCollect == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setText(getString(R.string.shop_collect_s));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setText(getString(R.string.shop_collect));
        }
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
                Intent it = new Intent(DetectionBrowserDetailActivity.this, MainActivity.class);
                // Opens the main screen on tab index 1 and closes this page.
                it.putExtra("currentIndex", 1);
                startActivity(it);
                finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared link is the same page URL as the WebView's with "&share=1" appended,
                // using the shop name as the title.
                ShareUtil.getInstance().openShare(DetectionBrowserDetailActivity.this, URLAPI.html_info_jcz + dpId + "&gps=" + Constants.gps + "&share=1", shareDesc, "我检车没排队哦，你车也要年检了吧，也来试试呗？", shareImg);
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            // Each branch matches a "type=NN&key=" marker and takes everything after it as the
            // value, so any later parameters stay part of that value. Branches are tried in order
            // and the first match wins. Because the method always returns true, the WebView never
            // navigates by itself, and unmatched URLs are loaded explicitly through loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("type=07&id=") != -1) {
                    //评论列表
                    String id = url.substring(url.indexOf("type=07&id=") + 11);
                    // Example: ".../x?type=07&id=42" gives id "42" (11 is the length of
                    // "type=07&id="), which opens the comment list with "42&lylx=03".
                    Intent intent = new Intent(DetectionBrowserDetailActivity.this, BrowserActivity.class);
                    intent.putExtra("title", "评论列表");
                    intent.putExtra("url", URLAPI.html_detail_commentList + id + "&lylx=03");
                    startActivity(intent);

                } else if (url.indexOf("type=09&id=") != -1) {
                    //选择服务项目
                    String id = url.substring(url.indexOf("type=09&id=") + 11);
                    // Only records the chosen service; nothing navigates, so the page stays put.
                    spId = id;

                } else if (url.indexOf("type=03&gps=") != -1) {
                    //跳转到 客户端地图
                    String gps = url.substring(url.indexOf("type=03&gps=") + 12);
                    // 12 skips "type=03&gps="; an empty coordinate string opens no map.
                    if (!SomeUtil.isStrNull(gps)) {
                        CommonActivityJumpHelper.toExternalMap(DetectionBrowserDetailActivity.this, gps, dpname);
                    }

                } else if (url.indexOf("type=02&id=") != -1) {
                    String id = url.substring(url.indexOf("type=02&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        Intent intent = new Intent(DetectionBrowserDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", URLAPI.html_detail_advDetail + id);
                        startActivity(intent);
                    }

                } else if (url.indexOf("type=20&") != -1) {
                    // The ad target is everything after "&url=", 5 characters long, so it must be
                    // the final parameter of the link.
                    String ggurl = url.substring(url.indexOf("&url=") + 5);
                    if (!SomeUtil.isStrNull(ggurl)) {
                        Intent intent = new Intent(DetectionBrowserDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", ggurl);
                        startActivity(intent);
                    }

                } else if (url.indexOf("type=04&tel=") != -1) {
                    //电话
                    String tel = url.substring(url.indexOf("type=04&tel=") + 12);
                    if (SomeUtil.isStrNull(tel)) {
                        displayMessage("商家太懒,暂无联系方式.");
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tel));
                        // Starts the dial intent only when some app can handle it, so nothing
                        // happens on devices without a dialer.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { // 开始加载网页
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat needs both an IM login and a seller account; the account comes from the
                // shop response.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else if (SomeUtil.isStrNull(sjzh)) {
                    displayMessage("当前商家不支持联系");
                } else {
                    Intent it = new Intent(DetectionBrowserDetailActivity.this, ChatActivity.class);
                    it.putExtra("userId", sjzh);
                    it.putExtra("im_user_name", detectionShopDetailBean.getData().getDpmc());
                    it.putExtra("im_user_head", detectionShopDetailBean.getData().getTxObj() == null?"":detectionShopDetailBean.getData().getTxObj().getPicydz());
                    startActivity(it);
                }
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadCollect();
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token the user is sent to login; after login a service must still be
                // picked on the page before booking opens.
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(DetectionBrowserDetailActivity.this, LoginActivity.class));
                } else if (SomeUtil.isStrNull(spId)) {
                    displayMessage("请选择服务项目");
                } else {
                    Intent it = new Intent(DetectionBrowserDetailActivity.this, DetectionMakeActivity.class);
                    it.putExtra("spId", spId);
                    it.putExtra("dpId", dpId);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Sends the opposite of the current flag as sfsc (isCollect 1 gives "0"), and flips the local
     * flag and icon only in onSuccess, so a failed request leaves the button unchanged.
     */
    private void mLoadCollect() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lylx", "03");
        params.put("lyid", dpId);
        params.put("sfsc", isCollect == 1 ? "0" : "1");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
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
                // Unlike mLoad's login case, this screen stays open behind the login screen.
                startActivity(new Intent(DetectionBrowserDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Static so the static runnable can reach it; mLoadWeb replaces it with a handler for the
     * current activity each time it runs.
     */
    private static MyHandler myHandler;
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts an empty message, whose handling only dismisses the loading dialog.
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

    //静态内部类
    private static class MyHandler extends Handler {
        /**
         * Held weakly so the pending message does not keep a closed activity in memory;
         * handleMessage skips the dismiss once the activity is gone.
         */
        private final WeakReference<DetectionBrowserDetailActivity> mActivty;

        public MyHandler(DetectionBrowserDetailActivity activity) {
            mActivty = new WeakReference<DetectionBrowserDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DetectionBrowserDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }

    private void mLoadWeb() {
        try {
            webview.loadUrl(URLAPI.html_info_jcz + dpId + "&gps=" + Constants.gps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading dialog is dismissed one second later by the handler, whether or not the page
        // has finished loading.
        dialogShow();
        myHandler = new MyHandler(this);
        myHandler.postDelayed(myRunnable, 1000);
    }

}
