/*
 * Shows a shop's detail page: an HTML page is loaded into the WebView by shop id and GPS, and in
 * parallel the shop endpoint is posted to fill the share text, share image, merchant chat account
 * and collect state. onCreate runs mInit, which reads the extras, sets up the WebView and starts
 * the page load with a one-second dialog dismissal, then mLoad, then mListener, which wires the
 * clicks. Links tapped inside the page are intercepted and routed by their "type=" marker to a
 * comment list, ad pages, an external map or the dialer, or are loaded in place. The collect
 * button posts the opposite of the current state and flips isCollect only when the server
 * succeeds.
 */
package com.briterel.ncheche.activity.insurance;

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
 * 功能:商户详情
 */

public class InsuranceBrowserDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.btn_nothing)
    Button btnNothing;
    @BindView(R.id.btn_return)
    Button btnReturn;

    /**
     * Shop id from the "id" extra; it goes into the page URL and the share URL, and is sent as
     * lyid when collecting.
     */
    private String id = "";
    private String dpname = "";
    /**
     * 1 means the shop is collected and 0 means it is not; set from dpsfbsc in mLoad, flipped by
     * mLoadCollect, and read by showCollect.
     */
    private int isCollect = 0;
    /**
     * Merchant chat account from the shop data; while it is empty, the customer button refuses to
     * open a chat.
     */
    private String sjzh = "";

    /**
     * Share text and image stay "" until mLoad succeeds with data, so sharing before that sends an
     * empty title and image.
     */
    private String shareDesc = "";
    private String shareImg = "";

    /**
     * Null until mLoad succeeds; the customer click reads it only after sjzh is non-empty, and
     * sjzh is set only from this bean.
     */
    private DetectionShopDetailBean detectionShopDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_browser_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {

        // The extras must be read before mLoadWeb and mLoad run, because both build requests from
        // id.
        id = getIntent().getStringExtra("id");
        dpname = getIntent().getStringExtra("dpname");

        webview.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");//设置字符编码
        webSettings.setJavaScriptEnabled(true);//设置支持javaSript
        webSettings.setBuiltInZoomControls(true);//设置打开缩放操作
        webSettings.setDomStorageEnabled(true);

        // setDisplayZoomControls needs API 11, so hiding the zoom buttons shares this guard with
        // the plugin setting.
        if (Build.VERSION.SDK_INT >= 11) {//启用插件
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);//设置隐藏缩放操作
        }

        mLoadWeb();
    }

    private void mLoadWeb() {
        try {
            // The id is appended straight after the base constant, then "&gps=" and the current
            // Constants.gps, so the constant must end where the id value belongs.
            webview.loadUrl(URLAPI.html_info_dls + id + "&gps=" + Constants.gps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialogShow();

        // The loading dialog is dismissed after a fixed 1000 ms whether or not the page has
        // finished, because onPageFinished below does not dismiss it.
        myHandler = new MyHandler(this);
        myHandler.sendMessageDelayed(myHandler.obtainMessage(), 1000);
    }

    private void mLoad() {
        // The dialog is shown here as well as in mLoadWeb, and this request's callbacks dismiss it
        // separately from the timed handler.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userGps", Constants.gps);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getshop, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();

                detectionShopDetailBean = JsonUtil.getInstance().jsonObj(result, DetectionShopDetailBean.class);
                // With no data the method returns early: the share fields stay empty, isCollect
                // stays 0 and the collect button is not redrawn.
                if (detectionShopDetailBean.getData() == null) return;

                shareDesc = detectionShopDetailBean.getData().getDpmc();
                sjzh = detectionShopDetailBean.getData().getSjzh();
                // Uses the first shop picture's picydz as the share image, or "" when the list is
                // null or empty.
                shareImg = detectionShopDetailBean.getData().getPicsdpzpList() == null
                        || detectionShopDetailBean.getData().getPicsdpzpList().size() == 0
                        ? "" : detectionShopDetailBean.getData().getPicsdpzpList().get(0).getPicydz();

                // A null or empty dpsfbsc, or "0", counts as not collected; any other value, such
                // as "1", counts as collected.
                if (SomeUtil.isStrNull(detectionShopDetailBean.getData().getDpsfbsc())
                        || "0".equals(detectionShopDetailBean.getData().getDpsfbsc())) {
                    isCollect = 0;
                } else {
                    isCollect = 1;
                }
                showCollect();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Needing a login here closes this screen, unlike the collect request, which opens
                // the login screen but keeps this one.
                startActivity(new Intent(InsuranceBrowserDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so each branch sets the bounds
     * to its minimum size first or the top icon would not appear.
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
            public void onClick(View v) {
                finish();
            }
        });
        ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(InsuranceBrowserDetailActivity.this, MainActivity.class);
                it.putExtra("currentIndex", 2);
                startActivity(it);
                finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared link is the same page URL with "&share=1" added.
                String url = URLAPI.html_info_dls + id + "&gps=" + Constants.gps + "&share=1";
                ShareUtil.getInstance().openShare(InsuranceBrowserDetailActivity.this, url, shareDesc, "最大折扣！最大折扣！最大折扣！", shareImg);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Markers are checked in this order and the first match wins; each value is the
                // rest of the URL after its marker, e.g. "...type=07&id=55" gives "55", since
                // "type=07&id=" is 11 characters long.
                if (url.indexOf("type=07&id=") != -1) {
                    String id = url.substring(url.indexOf("type=07&id=") + 11);

                    Intent intent = new Intent(InsuranceBrowserDetailActivity.this, BrowserActivity.class);
                    intent.putExtra("title", "评论列表");
                    intent.putExtra("url", URLAPI.html_detail_commentList + id + "&lylx=04");
                    startActivity(intent);
                } else if (url.indexOf("type=02&id=") != -1) {
                    // Unlike the comment-list branch, this branch and the ones below skip the
                    // action when the extracted value is empty.
                    String id = url.substring(url.indexOf("type=02&id=") + 11);

                    if (!SomeUtil.isStrNull(id)) {
                        Intent intent = new Intent(InsuranceBrowserDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", URLAPI.html_detail_advDetail + id);
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=20&") != -1) {
                    // Everything after "&url=" (5 characters) is taken as the ad address, so any
                    // further query text stays part of it.
                    String ggurl = url.substring(url.indexOf("&url=") + 5);

                    if (!SomeUtil.isStrNull(ggurl)) {
                        Intent intent = new Intent(InsuranceBrowserDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", ggurl);
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=03&gps=") != -1) {
                    // "type=03&gps=" and "type=04&tel=" are each 12 characters, which is where the
                    // value starts.
                    String gps = url.substring(url.indexOf("type=03&gps=") + 12);

                    if (!SomeUtil.isStrNull(gps)) {
                        CommonActivityJumpHelper.toExternalMap(InsuranceBrowserDetailActivity.this, gps, dpname);
                    }
                } else if (url.indexOf("type=04&tel=") != -1) {
                    String tel = url.substring(url.indexOf("type=04&tel=") + 12);

                    // An empty number shows a message and returns true, so the WebView does not
                    // load the link.
                    if (SomeUtil.isStrNull(tel)) {
                        displayMessage("商家太懒,暂无联系方式.");
                        return true;
                    }

                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tel));
                    // resolveActivity returns null when no app can dial, and startActivity would
                    // then throw ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else {
                    // Any other link is loaded in this same WebView; the method returns true for
                    // every URL, so the WebView never loads a link on its own.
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

        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadCollect();
            }
        });

        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chat needs the user's IM id first and then the merchant account; each missing
                // value stops with its own message.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                    return;
                }

                if (SomeUtil.isStrNull(sjzh)) {
                    displayMessage("当前商家不支持联系");
                    return;
                }

                Intent it = new Intent(InsuranceBrowserDetailActivity.this, ChatActivity.class);
                it.putExtra("userId", sjzh);
                it.putExtra("im_user_name", detectionShopDetailBean.getData().getDpmc());
                // The chat header takes the shop name and the avatar's picydz, or "" when no
                // avatar object is present.
                it.putExtra("im_user_head", detectionShopDetailBean.getData().getTxObj() == null ? "" :
                        detectionShopDetailBean.getData().getTxObj().getPicydz());
                startActivity(it);
            }
        });

        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the login screen opens instead of InsuranceReturnActivity.
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    startActivity(new Intent(InsuranceBrowserDetailActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(InsuranceBrowserDetailActivity.this, InsuranceReturnActivity.class));
                }
            }
        });

    }

    private void mLoadCollect() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lylx", "04");
        params.put("lyid", id);
        // sfsc carries the requested new state: "0" removes a collected shop and "1" collects one
        // that is not collected.
        params.put("sfsc", isCollect == 1 ? "0" : "1");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();

                // The state flips only after the server accepts the request; a failure or a login
                // prompt leaves the icon and isCollect as they were.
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
                startActivity(new Intent(InsuranceBrowserDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Each screen sends its delayed message straight to the handler it created, so a newer
     * screen does not take over an older one's message. The handler holds the activity only
     * weakly, so a pending message does not keep a finished screen alive.
     */
    private static MyHandler myHandler;

    /**
     * Any message it receives only dismisses the loading dialog on the activity it was created
     * with.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<InsuranceBrowserDetailActivity> mActivty;

        public MyHandler(InsuranceBrowserDetailActivity activity) {
            mActivty = new WeakReference<InsuranceBrowserDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final InsuranceBrowserDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            // If the activity has already been garbage-collected, the weak reference returns null
            // and the message is ignored.
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }
}
