package com.briterel.ncheche.activity.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineOrderDetailAgencyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat screen that hosts a ChatFragment built from this intent's extras and shows an order bar
 * loaded for the "ddid" extra. The bar is reloaded each time the "com.briterel.ncheche.CHANGE"
 * broadcast arrives.
 */
public class ChatActivity extends BaseActivity {
    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(user_nickname);
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }


    /**
     * The back key always finishes this screen here. The result comes from super.onKeyUp, not
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.em_activity_chat;
    }

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no chat screen is alive.
     */
    public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    String toChatUsername;//聊天对象的ID
    String user_nickname;//聊天对象的昵称
    String user_head_pic;//聊天对象头像
    String ddbh;//订单编号
    String ddid;//订单ID
    String ddje;//订单金额
    String lylx;
    String payables;


    private myreceiver recevier;
    private IntentFilter intentFilter;

    private LinearLayout ll_order;
    private TextView tv_order_sn;
    private TextView tv_order_pay;
    private TextView tv_order_time;
    private TextView tv_btn_pay;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        activityInstance = this;
        // getExtras() must not be null, so launching without extras throws here. toChatUsername
        // must also be non-null for onNewIntent.
        toChatUsername = getIntent().getExtras().getString("userId");
        user_nickname = getIntent().getExtras().getString("im_user_name");
        user_head_pic = getIntent().getExtras().getString("im_user_head");
        ll_order = (LinearLayout) findViewById(R.id.ll_order);
        tv_order_sn = (TextView) findViewById(R.id.tv_order_sn);
        tv_order_pay = (TextView) findViewById(R.id.tv_order_pay);
        tv_order_time = (TextView) findViewById(R.id.tv_order_time);
        tv_btn_pay = (TextView) findViewById(R.id.tv_btn_pay);


        lylx = getIntent().getExtras().getString("lylx");
        ddid = getIntent().getExtras().getString("ddid");
        ddbh = getIntent().getExtras().getString("ddbh");
        ddje = getIntent().getExtras().getString("ddje");
        //new出EaseChatFratFragment
        chatFragment = new ChatFragment();
        //传入参数
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment gets the whole extras bundle as its arguments, so keys such as "userId" and
        // "chatType" from the launcher reach it unchanged.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        mLoad();
        mListener();
        recevier = new myreceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.briterel.ncheche.CHANGE");
        // Registered here and unregistered in onDestroy. Each broadcast re-runs mLoad.
        registerReceiver(recevier, intentFilter);
    }

    @Override
    protected void setStatusBar() {
    }

    /**
     * Loads the order by ddid. The bar is hidden on every outcome and shown again only when both
     * lylx and ddzt are "01". Null data leaves the bar hidden and the text fields untouched.
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> map = new HashMap<>();
        map.put("id", ddid);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.details_order_info, map, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String data) {
                dialogDismiss();
                ll_order.setVisibility(View.GONE);
                JsonUtil jsonUtil;
                jsonUtil = JsonUtil.getInstance();
                MineOrderDetailAgencyBean orderDetailBean = (MineOrderDetailAgencyBean) jsonUtil.jsonObj(data,MineOrderDetailAgencyBean.class);
                if(orderDetailBean.getData()!=null){
                    MineOrderDetailAgencyBean.DataBean bean =orderDetailBean.getData();
                    if("01".equals(bean.getLylx()) && "01".equals(bean.getDdzt())){
                        ll_order.setVisibility(View.VISIBLE);
                    }
                    tv_order_sn.setText(bean.getDdywbh());
                    tv_order_pay.setText(String.format(getString(R.string.price_format),bean.getXghspjg()));
                    tv_order_time.setText(SomeUtil.isStrNull(bean.getCreatetime())?"":bean.getCreatetime());
                    // The server values replace the intent's ddbh and fill payables.
                    ddbh = bean.getDdywbh();
                    payables = bean.getSfk();
                }
            }
            @Override
            public void onLogin(String loginStr) {
                dialogDismiss();
                ll_order.setVisibility(View.GONE);
                startActivity(new Intent(ChatActivity.this,LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String error) {
                dialogDismiss();
                ll_order.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The pay button only closes the screen.
     */
    private void mListener() {
        tv_btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
        unregisterReceiver(recevier);
    }

    /**
     * If the same "userId" arrives again, this instance is kept. If a different partner arrives,
     * this screen closes and relaunches with the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        String zzportrait = intent.getStringExtra("im_user_name");
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to the fragment, and super is not called.
        chatFragment.onBackPressed();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }


    public class myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mLoad();
        }
    }
}
