/*
 * Shows one service item in a web view and wraps it with native actions for the shop that offers
 * it. On creation it reads the item and shop ids from the launching intent and loads the item page
 * by appending the item id to a fixed base URL. It then posts the shop id to fetch shop details,
 * which fill the title, share text, merchant chat account and favourite state. Taps reuse those
 * fields: favouriting toggles the state on the server and reloads the shop, add-to-cart and buy
 * pass the ids on, and links inside the page are intercepted and routed to other screens by
 * markers in their URLs. A static handler holding a weak reference closes the loading dialog after
 * a fixed delay.
 */
package com.briterel.ncheche.activity.homeagency;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.briterel.ncheche.activity.cart.CartActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.ShareUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.HomeCarAgencyShopBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class HomeCarAgencyGoodDetailActivity extends BaseActivity {

    /**
     * Static, so it holds no activity reference. It reads myHandler only when it runs, so it
     * reaches whichever handler the latest mLoadWeb call stored.
     */
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };
    /**
     * Shared by every instance of this screen; each mLoadWeb call replaces it with a handler bound
     * to the calling activity.
     */
    private static MyHandler myHandler;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    /**
     * spId, dpId and title come from the intent, and sjzh comes from the shop response.
     * getStringExtra returns null for a missing extra, so these can be null after mInit despite
     * the "" defaults.
     */
    private String spId = "", dpId = "", title = "", sjzh = "";
    /**
     * 1 means the shop is favourited and 0 means it is not; set from the shop response and read by
     * showCollect and mLoadCollect.
     */
    private int isCollect = 0;
    /**
     * Last parsed shop response; null until the first mLoad succeeds, and read again by the
     * customer-service tap.
     */
    private HomeCarAgencyShopBean homeCarAgencyShopBean;
    //分享
    String shareUrl = "", shareDesc = "", shareImg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_agency_browser_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mInit starts the page load before mLoad starts the shop request. mListener installs the
        // WebViewClient afterwards, so link taps made after setup still pass through it.
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        spId = getIntent().getStringExtra("spId");
        dpId = getIntent().getStringExtra("dpId");
        title = getIntent().getStringExtra("title");
        shareDesc = getIntent().getStringExtra("shareDesc");
        // Shows the caller's title at once; mLoad later overwrites it with the shop name.
        tvTitle.setText(title);
        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // Lets the page run its scripts and use DOM storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // setDisplayZoomControls exists from API 11. It hides the on-screen zoom buttons while
        // pinch zoom from setBuiltInZoomControls stays on.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }
        mLoadWeb();
    }

    private void mLoadWeb() {
        try {
            // The item id is appended as text, so spId "123" makes the URL end in "123". A null
            // spId appends the text "null".
            webview.loadUrl(URLAPI.html_info_cwdb + spId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is closed by the delayed handler message, not by a page-finished callback, so
        // it closes after 1500 ms whether or not the page has loaded.
        dialogShow();
        // Dismiss the loading dialog after a fixed delay
        myHandler = new MyHandler(this);
        myHandler.postDelayed(myRunnable, 1500);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", dpId);
        // The id sent here is the shop id, and Constants.gps is passed as the user's location.
        params.put("userGps", Constants.gps);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getshop, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The returned instance is discarded, and jsonObj is then called statically.
                JsonUtil.getInstance();
                homeCarAgencyShopBean = JsonUtil.jsonObj(result, HomeCarAgencyShopBean.class);
                // When data is null, the earlier title, share text, sjzh and favourite icon stay
                // as they were.
                if (homeCarAgencyShopBean.getData() != null) {
                    title = homeCarAgencyShopBean.getData().getDpmc();
                    tvTitle.setText(title);
                    shareDesc = homeCarAgencyShopBean.getData().getDpmc();
                    sjzh = homeCarAgencyShopBean.getData().getSjzh();
                    shareImg = homeCarAgencyShopBean.getData().getTxObj() == null ? "" : homeCarAgencyShopBean.getData().getTxObj().getPicydz();
                    // A null or empty flag, or "0", means not favourited; any other value, such as
                    // "1", gives isCollect 1.
                    if (SomeUtil.isStrNull(homeCarAgencyShopBean.getData().getDpsfbsc()) || "0".equals(homeCarAgencyShopBean.getData().getDpsfbsc())) {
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
                // Opens login and finishes this screen, so leaving the login screen does not
                // return here.
                startActivity(new Intent(HomeCarAgencyGoodDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Called after each successful shop load. Bounds are set first because setCompoundDrawables
     * draws the drawable at the bounds it is given.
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
            public void onClick(View v) {
                // Opens the main screen and finishes this one.
                startActivity(new Intent(HomeCarAgencyGoodDetailActivity.this, MainActivity.class));
                finish();
            }
        });
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeCarAgencyGoodDetailActivity.this, CartActivity.class));
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For spId "123" this gives the page URL ending in "123&share=1".
                shareUrl = URLAPI.html_info_cwdb + spId + "&share=1";
                ShareUtil.getInstance().openShare(HomeCarAgencyGoodDetailActivity.this, shareUrl, shareDesc, "这小伙车务办的很棒哦，既快又省心！", shareImg);
            }
        });
        // Catches every navigation started inside the page and always reports it as handled. URLs
        // with no known marker are loaded again in this same view.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Markers are checked in order and the first match wins. For "...type=01&id=45"
                // the id starts 11 characters past the marker (the marker's length) and becomes
                // "45"; everything after the marker, including any later parameters, becomes the
                // id.
                if (url.indexOf("type=01&id=") != -1) {
                    String id = url.substring(url.indexOf("type=01&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        Intent intent = new Intent(HomeCarAgencyGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "评论列表");
                        intent.putExtra("url", URLAPI.html_detail_commentList + id + "&lylx=01");
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=05&id=") != -1) {
                    String id = url.substring(url.indexOf("type=05&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        // Opens another instance of this screen for a different item of the same
                        // shop. No title extra is passed, so the new title stays null until its
                        // shop load sets it.
                        Intent it = new Intent(HomeCarAgencyGoodDetailActivity.this, HomeCarAgencyGoodDetailActivity.class);
                        it.putExtra("spId", id);
                        it.putExtra("dpId", dpId);
                        startActivity(it);
                    }
                } else if (url.indexOf("type=02&id=") != -1) {
                    String id = url.substring(url.indexOf("type=02&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        Intent intent = new Intent(HomeCarAgencyGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", URLAPI.html_detail_advDetail + id);
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=20&") != -1) {
                    // Takes everything after "&url=", which is 5 characters long. For
                    // "type=20&url=abc" the target is "abc".
                    String ggurl = url.substring(url.indexOf("&url=") + 5);
                    if (!SomeUtil.isStrNull(ggurl)) {
                        Intent intent = new Intent(HomeCarAgencyGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", ggurl);
                        startActivity(intent);
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the URL itself, including in the
                // cases that open other screens.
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
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadCollect();
            }
        });
        tvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeCarAgencyGoodDetailActivity.this, HomeCarAgencyShopActivity.class);
                it.putExtra("dpid", dpId);
                it.putExtra("dpname", title);
                startActivity(it);
            }
        });
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks depend on earlier state: the chat id comes from LoginHelper, and
                // sjzh is filled only by a successful shop load.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else {
                    if (SomeUtil.isStrNull(sjzh)) {
                        displayMessage("当前商家不支持联系");
                    } else {
                        Intent it = new Intent(HomeCarAgencyGoodDetailActivity.this, ChatActivity.class);
                        it.putExtra("userId", sjzh);
                        // Name and image are read from the stored response, not from the title and
                        // shareImg fields.
                        it.putExtra("im_user_name", homeCarAgencyShopBean.getData().getDpmc());
                        it.putExtra("im_user_head", homeCarAgencyShopBean.getData().getTxObj() == null ? "" : homeCarAgencyShopBean.getData().getTxObj().getPicydz());
                        startActivity(it);
                    }
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadAdd();
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying goes straight to the order screen with the item id, shop id and current
                // title, without using the cart.
                Intent it = new Intent(HomeCarAgencyGoodDetailActivity.this, HomeCarAgencyOrderMakeActivity.class);
                it.putExtra("spId", spId);
                it.putExtra("dpId", dpId);
                it.putExtra("title", title);
                startActivity(it);
            }
        });
    }

    private void mLoadCollect() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lylx", "01");
        params.put("lyid", dpId);
        // Asks for the opposite of the current state: when isCollect is 1 it sends "0", otherwise
        // "1". The shop id is the target sent as lyid.
        params.put("sfsc", isCollect == 1 ? "0" : "1");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // isCollect is not flipped locally; reloading the shop makes the icon match the
                // server's stored state.
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Unlike the other two login paths, this one leaves the screen open underneath the
                // login screen.
                startActivity(new Intent(HomeCarAgencyGoodDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mLoadAdd() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("spid", spId);
        params.put("dpid", dpId);
        // Each tap adds one unit, and repeated taps send repeated requests.
        params.put("spsl", "1");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.goods_add, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                displayMessage("添加成功");
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarAgencyGoodDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Static, with a weak reference, so a queued delayed message does not hold a strong reference
     * to the activity.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<HomeCarAgencyGoodDetailActivity> mActivty;

        public MyHandler(HomeCarAgencyGoodDetailActivity activity) {
            mActivty = new WeakReference<HomeCarAgencyGoodDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is null once the activity has been collected, and then the message
            // does nothing.
            HomeCarAgencyGoodDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }
}
