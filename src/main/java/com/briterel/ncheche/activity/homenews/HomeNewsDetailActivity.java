/*
 * Shows one news item whose id comes from the launching intent: mLoad posts the id to fetch
 * counts, collect and praise flags and share text, while mLoadWeb loads the HTML body into the
 * WebView with the current login token. onCreate runs mInit, mLoad and mListener in that order,
 * and onResume reloads the web page every time the screen comes back. Collect and praise taps send
 * the opposite of the current flag, then call mLoad again so counts and icons come from the
 * server. Submitting a comment with Enter posts it and reloads the page. Links tapped inside the
 * page are matched on URL markers and routed to login, comment replies or ad pages, or loaded in
 * place.
 */
package com.briterel.ncheche.activity.homenews;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.ShareUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.NewsBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页新闻咨询详情页面
 */
public class HomeNewsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_praise)
    TextView tvPraise;

    /**
     * News id taken from the intent in mInit; every request parameter, page URL and share URL is
     * built from it.
     */
    private String id = "";
    private String contentStr = "";
    /**
     * Mirrors the server flag after mLoad; mLoadCollect sends its inverse, so it must be current
     * before a tap.
     */
    private int isCollect = 0;//是否收藏，0否，1是
    private int isPraise = 0;//是否点赞
    private NewsBean newsBean;
    /**
     * Share fields stay empty until mLoad succeeds, so sharing before that sends empty title, text
     * and image.
     */
    private String shareDesc = "";
    private String shareTilte = "";
    private String shareImg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_news_browser_detail;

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
        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();

        webSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript and DOM storage are enabled for the page script, and caching is off so a
        // reload after posting a comment fetches fresh HTML.
        webSettings.setJavaScriptEnabled(true);//设置js可用
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓冲模式 不使用缓存
        webSettings.setDomStorageEnabled(true);//设置DOM存储可用
        // Plugin state and hiding the zoom buttons are set only from API 11 up.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        }
    }

    private void mLoadWeb() {
        //加载url
        try {
            // The id is appended directly to the base URL and the token is added as a query
            // parameter, so each reload reflects the current login; exceptions are only logged.
            webview.loadUrl(URLAPI.html_detail_news + id + "&token=" + LoginHelper.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading dialog is closed by a timer, not by onPageFinished: a new MyHandler replaces
        // the static one and myRunnable runs 1800 ms later, sending the message that dismisses the
        // dialog.
        dialogShow();//加载webview后 延迟一定时间移除加载中控件
        myHandler = new MyHandler(this);
        myHandler.postDelayed(myRunnable, 1800);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpActionImpl.getInstance().post_ActionLogin(HomeNewsDetailActivity.this, URLAPI.news_get, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                newsBean = JsonUtil.getInstance().jsonObj(result, NewsBean.class);
                if (newsBean.getData() != null) {
                    // Share text falls back to the title when the body text is blank.
                    shareTilte = newsBean.getData().getBt();
                    if (!SomeUtil.isStrNull(newsBean.getData().getNrtxt())) {
                        shareDesc = newsBean.getData().getNrtxt();
                    } else {
                        shareDesc = newsBean.getData().getBt();
                    }
                    if (newsBean.getData().getXwtp() != null)
                        shareImg = newsBean.getData().getXwtp().getPicydz();

                    // Blank counts are shown as "0".
                    tvCollect.setText(SomeUtil.isStrNull(newsBean.getData().getScs()) ? "0" : newsBean.getData().getScs());
                    tvPraise.setText(SomeUtil.isStrNull(newsBean.getData().getDzs()) ? "0" : newsBean.getData().getDzs());
                    //0未收藏，1已收藏
                    isCollect = (SomeUtil.isStrNull(newsBean.getData().getSfysc()) || "0".equals(newsBean.getData().getSfysc())) ? 0 : 1;
                    // A blank or "0" flag maps to 0 and any other value, such as "1", maps to 1;
                    // showCollect then picks the icon from that value.
                    showCollect();

                    //0未点赞，1已点赞
                    isPraise = (SomeUtil.isStrNull(newsBean.getData().getSfydz()) || "0".equals(newsBean.getData().getSfydz())) ? 0 : 1;
                    showPraise();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Opens login on top of this screen without finishing it, so onResume reloads the
                // page on return.
                startActivity(new Intent(HomeNewsDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Swaps the top compound drawable; setBounds is needed because setCompoundDrawables draws with
     * the drawable's own bounds, which are empty on a fresh drawable.
     */
    public void showCollect() {
        if (isCollect == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void showPraise() {
        if (isPraise == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_detail_praise_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_detail_praise_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(null, drawable, null, null);
        }
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share link carries share=1 instead of the user's token.
                String shareUrl = URLAPI.html_detail_news + id + "&share=1";
                ShareUtil.getInstance().openShare(HomeNewsDetailActivity.this, shareUrl, shareTilte, shareDesc, shareImg);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each branch looks for a marker substring anywhere in the URL; "type=-1" sends
                // the user to login and closes this page.
                if (url.indexOf("type=-1") != -1) {
                    Intent intent = new Intent(HomeNewsDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else if (url.indexOf("type=16&id=") != -1) {
                    //跳转评论详情
                    String comment_id = url.substring(url.indexOf("type=16&id=") + "type=16&id=".length());
                    // comment_id is all text after the marker, e.g. "...type=16&id=42" gives "42";
                    // an empty suffix opens nothing.
                    if (!SomeUtil.isStrNull(comment_id)) {
                        Intent intent = new Intent(HomeNewsDetailActivity.this, HomeNewsCommentChildActivity.class);
                        intent.putExtra("comment_id", comment_id);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=02&id=") != -1) {
                    //跳转广告详情
                    String id = url.substring(url.indexOf("type=02&id=") + "type=02&id=".length());
                    // The ad id is likewise the suffix after "type=02&id=" and is appended to the
                    // ad detail base URL.
                    if (!SomeUtil.isStrNull(id)) {
                        Intent intent = new Intent(HomeNewsDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", URLAPI.html_detail_advDetail + id);
                        startActivity(intent);
                    }
                } else if (url.indexOf("type=20&") != -1) {
                    //跳转广告link
                    String ggurl = url.substring(url.indexOf("&url=") + "&url=".length());
                    // The ad link is everything after the first "&url=", passed unchanged to
                    // BrowserActivity.
                    if (!SomeUtil.isStrNull(ggurl)) {
                        Intent intent = new Intent(HomeNewsDetailActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "广告页");
                        intent.putExtra("url", ggurl);
                        startActivity(intent);
                    }
                } else {
                    // Any other URL is loaded in this same WebView.
                    view.loadUrl(url);
                }
                // Returning true in every branch means the WebView never navigates on its own;
                // only the explicit loadUrl above changes the page.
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

        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN of Enter is handled, so one key press posts once instead of
                // twice for down and up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    contentStr = etContent.getText().toString().trim();
                    if (SomeUtil.isStrNull(contentStr)) {
                        displayMessage("请输入评论内容");
                    } else {
                        //发表评论
                        doCommentData();
                    }
                }
                // Returning false lets the key event continue to the EditText's default handling.
                return false;
            }
        });

        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadCollect();
            }
        });

        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadPraise();
            }
        });
    }

    //发表评论
    private void doCommentData() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("plnr", contentStr);
        params.put("lylx", "07");//07新闻资讯
        params.put("lyid", id);
        params.put("pllx", "01");//01 第一级评论
        HttpActionImpl.getInstance().post_ActionLogin(HomeNewsDetailActivity.this, URLAPI.news_addpl, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Reloading the page shows the new comment; the input is cleared only after the
                // server accepts it, so a failed post keeps the text.
                mLoadWeb();//重新加载webview
                contentStr = "";
                etContent.setText(contentStr);
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeNewsDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    //收藏 取消收藏
    private void mLoadCollect() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lyid", id);
        params.put("lylx", "07");
        // Sends the toggled state: when already collected (1) it sends "0", otherwise "1".
        params.put("sfsc", isCollect == 1 ? "0" : "1");
        HttpActionImpl.getInstance().post_ActionLogin(HomeNewsDetailActivity.this, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Rather than flipping the flag locally, mLoad refetches so the count and icon
                // match the server.
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeNewsDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    //点赞 取消点赞
    private void mLoadPraise() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lyid", id);
        params.put("lylx", "07");
        // Same toggle as collect: praised (1) sends "0", otherwise "1".
        params.put("sfdz", isPraise == 1 ? "0" : "1");
        HttpActionImpl.getInstance().post_ActionLogin(HomeNewsDetailActivity.this, URLAPI.news_dz, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Refetches counts and the praise flag from the server.
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeNewsDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the page on every resume, e.g. after returning from login or the comment reply
        // screen.
        mLoadWeb();
    }

    /**
     * Static, so it is shared by all instances of this screen; each mLoadWeb call replaces it.
     */
    private static MyHandler myHandler;

    private static class MyHandler extends Handler {
        /**
         * A weak reference lets a finished screen be collected while a delayed message is pending;
         * the dismiss is skipped if it is gone.
         */
        private final WeakReference<HomeNewsDetailActivity> mActivty;

        public MyHandler(HomeNewsDetailActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeNewsDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.dialogDismiss();
            }
        }
    }

    /**
     * The runnable reads the static myHandler when it runs, so it sends to whichever handler was
     * created last.
     */
    private static final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendMessage(myHandler.obtainMessage());
        }
    };

}
