/*
 * Shows a splash advertisement fetched from the server and then moves on to MainActivity. onCreate
 * hides the countdown strip, posts the ad request and wires the click listeners. A response whose
 * first entry has a picture loads that picture into ivAd and starts a WelcomeAdDownTimer whose
 * callback opens MainActivity. An empty, picture-less or failed response opens MainActivity after
 * a one-second delay instead. ad_title and ad_url are written only by the response handler and
 * read by the ad click listener, and onDestroy cancels both the timer and any pending handler
 * post.
 */
package com.briterel.ncheche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaeger.library.StatusBarUtil;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.WelcomeAdDownTimer;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.AdInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 主要功能：欢迎广告页
 */

public class WelcomeAdActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_ad_time)
    LinearLayout llAdTime;
    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;

    /**
     * Created only once an ad with a picture is shown and null otherwise, so every use is
     * null-checked.
     */
    private WelcomeAdDownTimer downTimer;
    /**
     * Carries the delayed hop to MainActivity posted by toMain; its callbacks are cleared in
     * onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Countdown length and tick in milliseconds for WelcomeAdDownTimer: 4000 with a 1000 interval
     * gives four one-second ticks.
     */
    private long millisFinish = 4000;
    private long countDownInterval = 1000;

    /**
     * Both start empty, so a tap on the ad before a response arrives does nothing, because the
     * click listener checks ad_url.
     */
    private String ad_title = "";
    private String ad_url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_ad;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs before mLoad so the countdown strip stays hidden unless an ad is actually
        // shown.
        init();

        mLoad();

        mListener();
    }

    private void mListener() {

        // Skip button: opens MainActivity with no extras; the running timer is cancelled by
        // onDestroy once finish() destroys this activity.
        llAdTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(WelcomeAdActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        rlAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty ad_url means no ad has loaded yet, so the tap is ignored.
                if (!SomeUtil.isStrNull(ad_url)) {
                    //点图片到广告页

                    if (downTimer != null) {
                        // Cancelling here keeps the timer from also firing doGoMainAction and
                        // starting MainActivity a second time.
                        downTimer.cancel();
                        downTimer = null;
                    }

                    Intent intent = new Intent(WelcomeAdActivity.this, MainActivity.class);
                    // Unlike the other paths, which start MainActivity with no extras, this one
                    // passes "main" = 1 together with the tapped ad's title and link.
                    intent.putExtra("main", 1);
                    intent.putExtra("ad_title",ad_title);
                    intent.putExtra("ad_url",ad_url);
                    startActivity(intent);
                    finish();

                }

            }
        });

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar fully transparent (alpha 0, no offset view) so the ad image can
        // reach the top of the screen.
        StatusBarUtil.setTranslucentForImageView(this,0,null);

    }

    private void init() {
        llAdTime.setVisibility(View.GONE);
    }

    private void mLoad() {

        // The loading dialog is dismissed in both callbacks before any navigation.
        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("xswz", "01");

        HttpActionImpl.getInstance().post_Action(this, URLAPI.findggxxlist, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {

                dialogDismiss();

                JsonUtil.getInstance();
                AdInfoBean adInfoBean = JsonUtil.jsonObj(result, AdInfoBean.class);

                // Only the first entry of data is used; null or empty data falls back to toMain.
                if (adInfoBean.getData() == null||adInfoBean.getData().size()==0) {
                    //保护
                    toMain();
                } else {

                    if(adInfoBean.getData().get(0).getGgtpObj()==null){
                        toMain();
                    }else {

                        ad_title = adInfoBean.getData().get(0).getGgmc();

                        //拿到广告信息到显示过程
                        ad_url = adInfoBean.getData().get(0).getWzlj();
                        // With no link in the entry, one is built from
                        // URLAPI.html_detail_advDetail plus the entry id, so id 7 gives that base
                        // followed by "7".
                        if(SomeUtil.isStrNull(ad_url)){

                            ad_url =  URLAPI.html_detail_advDetail+adInfoBean.getData().get(0).getId();

                        }

                        // Centre-cropped, faded in over 500 ms, preceded by a 10%-size thumbnail,
                        // cached on disk for source and result, and replaced by
                        // R.mipmap.icon_welcome_ad if loading fails.
                        Glide.with(WelcomeAdActivity.this).load(adInfoBean.getData().get(0).getGgtpObj().getPicydz()).centerCrop().error(R.mipmap.icon_welcome_ad).crossFade(500).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAd);

                        // The strip becomes visible only on this path, together with the timer
                        // that updates tvTime.
                        llAdTime.setVisibility(View.VISIBLE);
                        downTimer = new WelcomeAdDownTimer(millisFinish, countDownInterval, WelcomeAdActivity.this, tvTime);
                        downTimer.setDoActionInterface(new WelcomeAdDownTimer.DoActionInterface() {
                            @Override
                            public void doGoMainAction() {

                                Intent intent = new Intent(WelcomeAdActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();


                            }
                        });
                        downTimer.start();

                    }

                }

            }

            @Override
            public void onFailure(String strMsg) {

                dialogDismiss();

                // A failed request also continues to the main screen after the same one-second
                // delay.
                toMain();

            }
        });

    }

    private void toMain() {

        // Waits 1000 ms before opening MainActivity and finishing; onDestroy removes this runnable
        // if the activity goes away first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(WelcomeAdActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }, 1000);


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending toMain runnable so it cannot start MainActivity after this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);

        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }

    }
}
