/*
 * Shows one used-car listing, identified by the intent extra "id". The page body is a web page
 * loaded into a WebView, while a separate server request fills the seller, phone, share and
 * favourite fields behind the bottom bar. mInit reads the id and starts the web load before mLoad
 * sends the detail request. Both steps show the loading dialog: a delayed handler closes it for
 * the page, and the request callbacks close it for the data. Toggling the favourite posts the
 * opposite state and then reruns mLoad, so the icon always comes from the server's answer.
 */
package com.briterel.ncheche.activity.homecarused;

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
import android.widget.LinearLayout;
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
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.ShareUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarUsedDetailBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class HomeCarUsedGoodDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.btn_nothing)
    Button btnNothing;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(R.id.rl_phone)
    LinearLayout rlPhone;

    @BindView(R.id.webview)
    WebView webview;
    private String title = "";
    /**
     * Read from the intent in mInit. It is used for the page URL, the detail request, the share
     * link and the favourite request.
     */
    private String id = "";

    /**
     * Empty until the detail request succeeds. The chat button compares it with the logged-in IM
     * id and sends it to the chat screen as "userId".
     */
    private String sjzh = "";
    /**
     * Null until the detail request succeeds, which makes the phone button show its "no contact"
     * message.
     */
    private String phone;
    private CarUsedDetailBean carUsedDetailBean;
    /**
     * Holds 0 or 1. It picks the favourite icon and text in showCollect, and mLoadCollect sends
     * its opposite.
     */
    private int isCollect = 0;
    /**
     * Both share fields stay empty until the detail request fills them.
     */
    private String shareDesc = "";
    private String shareImg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_browser_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("车源详情");

        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // Plugin state and hiding the zoom buttons need API 11 or later. Built-in zoom stays
        // enabled, so pinch zoom works without visible buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }

        mLoadWeb();
    }

    private void mLoadWeb() {
        // A failure in loadUrl is only printed, and the dialog and timer below still start.
        try {
            webview.loadUrl(URLAPI.html_info_esc + id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialogShow();
        // After 1500 ms myRunnable sends a message, and MyHandler closes the dialog. The dialog
        // therefore closes after that delay whether or not the page has finished loading.
        myHandler = new MyHandler(this);
        myHandler.postDelayed(myRunnable, 1500);
    }

    /**
     * Static, so it is shared by every instance and replaced on each mLoadWeb. The static runnable
     * reads the field when it runs, so it always posts to the newest handler.
     */
    private static MyHandler myHandler;
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

    private static class MyHandler extends Handler {

        /**
         * A weak reference, so a pending message does not keep a closed activity in memory. If the
         * activity is gone, the message does nothing.
         */
        private final WeakReference<HomeCarUsedGoodDetailActivity> mActivty;

        public MyHandler(HomeCarUsedGoodDetailActivity activty) {
            mActivty = new WeakReference<HomeCarUsedGoodDetailActivity>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeCarUsedGoodDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }


    /**
     * Sends the id and Constants.gps. The listener has three outcomes: success fills the fields,
     * onLogin sends the user to the login screen, and failure only closes the dialog.
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();

        params.put("id", id);
        params.put("userGps", Constants.gps);

        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getescxq, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                carUsedDetailBean = JsonUtil.getInstance().jsonObj(result, CarUsedDetailBean.class);

                if (carUsedDetailBean.getData() != null) {
                    sjzh = carUsedDetailBean.getData().getSjzh();
                    phone = carUsedDetailBean.getData().getSjh();
                    shareDesc = carUsedDetailBean.getData().getClmc();
                    // The share image falls back to "" when the listing has no getClzpcq object.
                    shareImg = carUsedDetailBean.getData().getClzpcq() == null ? "" : carUsedDetailBean.getData().getClzpcq().getPicydz();
                    // Any sfysc other than empty or "0" counts as collected. For example, "1" or
                    // "2" gives isCollect 1, and "0" gives 0.
                    if (SomeUtil.isStrNull(carUsedDetailBean.getData().getSfysc()) || "0".equals(carUsedDetailBean.getData().getSfysc())) {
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
                startActivity(new Intent(HomeCarUsedGoodDetailActivity.this, LoginActivity.class));
                // The detail screen finishes here, so after logging in the user does not come back
                // to it.
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }


    /**
     * setCompoundDrawables uses the drawable's own bounds, so the bounds are set to its minimum
     * size first. Otherwise the icon above the text would not show.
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

        // Goes to the main screen and closes this one.
        ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeCarUsedGoodDetailActivity.this, MainActivity.class));
                finish();
            }
        });


        webview.setWebViewClient(new WebViewClient() {
            //覆写shouldOverrideUrlLoading实现内部显示网页
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The first matching pattern wins. For example, "...type=01&id=42" has "42" after
                // the 11-character marker, so BrowserActivity opens the comment list URL with
                // "42&lylx=05". Everything after the marker becomes the id, including any later
                // parameters.
                if (url.indexOf("type=01&id=") != -1) {
                    String id = url.substring(url.indexOf("type=01&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        Intent intent = new Intent(HomeCarUsedGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "评论列表");
                        intent.putExtra("url", URLAPI.html_detail_commentList + id + "&lylx=05");
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=02&id=") != -1) {
                    String id = url.substring(url.indexOf("type=02&id=") + 11);
                    if (!SomeUtil.isStrNull(id)) {
                        Intent intent = new Intent(HomeCarUsedGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", URLAPI.html_detail_advDetail + id);
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=20&") != -1) {
                    // Everything after "&url=" is opened as the advert URL.
                    String ggurl = url.substring(url.indexOf("&url=") + 5);
                    if (!SomeUtil.isStrNull(ggurl)) {
                        Intent intent = new Intent(HomeCarUsedGoodDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", ggurl);
                        startActivity(intent);
                    }
                } else {
                    // Any other URL loads in this same WebView. The method returns true in every
                    // case, so the WebView never handles a navigation by itself.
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


        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the same detail page URL with "&share=1" added, using the car description
                // and image loaded by mLoad.
                String shareUrl = URLAPI.html_info_esc + id + "&share=1";
                ShareUtil.getInstance().openShare(HomeCarUsedGoodDetailActivity.this, shareUrl, shareDesc, "这辆车很棒哦！来一起看看吧！", shareImg);
            }
        });

        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadCollect();
            }
        });

        // The checks run in order: not logged in to IM, seller has no chat account, and the car
        // belongs to the user; each of these shows a message. Only the last branch opens the chat.
        // getData is safe to call there, because sjzh is only set when getData was non-null.
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 在线客服
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else if (SomeUtil.isStrNull(sjzh)) {
                    displayMessage("当前商家不支持联系");
                } else if (sjzh.equals(LoginHelper.getIm_id())) {
                    displayMessage("该车是自己的车源");
                } else {
                    Intent it = new Intent(HomeCarUsedGoodDetailActivity.this, ChatActivity.class);
                    it.putExtra("userId", sjzh);
                    it.putExtra("im_user_name", carUsedDetailBean.getData().getSjmc());
                    it.putExtra("im_user_head", carUsedDetailBean.getData().getSjtxObj() == null ? "" : carUsedDetailBean.getData().getSjtxObj().getPicydz());
                    startActivity(it);
                }
            }
        });

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // resolveActivity check skips the start when no app can handle it, which avoids a crash.
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 联系商家
                if (SomeUtil.isStrNull(phone)) {
                    displayMessage("商家太懒,暂无联系方式.");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });


    }

    /**
     * 收藏数据
     */
    private void mLoadCollect() {
        // Requests the opposite of the current favourite state. On success it reruns mLoad instead
        // of flipping isCollect locally, so isCollect and the icon follow what the server reports.
        dialogShow();
        Map<String, String> params = new HashMap<>();

        params.put("lylx", "05");//来源类型//00-活动、01-评论、02-广告、03-配件、04-车品、05-二手车、06-新车、07-帖子、08-系统
        params.put("lyid", id);//来源ID（活动、评论、广告、配件、帖子ID）
        params.put("sfsc", isCollect == 1 ? "0" : "1");//0:取消、1：收藏
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Unlike mLoad, this does not finish the screen, so the user comes back to the
                // listing after logging in.
                startActivity(new Intent(HomeCarUsedGoodDetailActivity.this, LoginActivity.class));

            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();

            }
        });
    }
}
