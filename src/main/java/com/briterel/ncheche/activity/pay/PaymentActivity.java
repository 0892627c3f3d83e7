/*
 * Runs one payment for an order as a dialog-styled screen. It reads the order number, pay way and
 * code from the launching Intent, posts them to URLAPI.pay, and branches on the pay way. Way 1
 * hands the returned order info to AlipayClientActivity and way 2 builds a Wechat object for
 * WechatPayActivity, both with request code 100. Way 3 finishes at once with result 802.
 * onActivityResult copies the child's result code onto this activity, so the caller learns the
 * outcome from this screen alone.
 */
package com.briterel.ncheche.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bugzhu.thirdpay.paymodule.AlipayClientActivity;
import com.bugzhu.thirdpay.paymodule.Wechat;
import com.bugzhu.thirdpay.paymodule.WechatPayActivity;
import com.briterel.ncheche.R;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.PayBean;

import java.util.HashMap;
import java.util.Map;

public class PaymentActivity extends Activity {
    private int pay_way;
    private String code;
    private String vip_id;
    private String order_sn;
    private boolean isRepaid = false;
    private String is_member = "0";
    private Wechat wechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_dialog);
        mInit();
    }

    private void mInit() {
        Intent intent = getIntent();
        // Without an Intent there is no order to pay, so an error toast is shown and the screen
        // closes before any request is sent.
        if (intent == null) {
            Toast.makeText(this, getString(R.string.operation_error), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // -1 marks a missing pay_way extra; in that case the screen closes without setting a
            // result.
            pay_way = getIntent().getIntExtra("pay_way", -1);
            if (pay_way == -1)
                finish();
            else {
                isRepaid = intent.getBooleanExtra("isRepaid", false);
                code = intent.getStringExtra("code");
                vip_id = intent.getStringExtra("vip_id");
                pay_way = intent.getIntExtra("pay_way", 3);
                order_sn = intent.getStringExtra("order_sn");
                // All fields must be set before this call, because doConfirmPay reads them both
                // when building the request and inside the response callback.
                doPayment();
            }
        }
    }

    private void doPayment() {
        doConfirmPay();
    }

    private void doConfirmPay() {
        Map<String, String> params = new HashMap<>();
        params.put("out_trade_no", order_sn);
        // Only pay way 1 maps to "01"; every other value sends "02". For example, pay_way 3 posts
        // zflx=02.
        params.put("zflx", (pay_way == 1 ? "01" : "02"));
        params.put("yzm", code);

        // post_ActionLogin answers through onSuccess with the raw response text, through onLogin,
        // or through onFailure with a message.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.pay, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                // The branches read different parts of the parsed data: the order info for way 1,
                // the seven signing fields for way 2, and nothing for way 3.
                PayBean bean = JsonUtil.getInstance().jsonObj(result, PayBean.class);
                switch (pay_way) {
                    //根据支付方式，进行相应的初始化
                    case 1:
                        //支付宝
                        String alipay = bean.getData().getOrderInfo();
                        Intent itAlipay = new Intent();
                        itAlipay.setClass(PaymentActivity.this, AlipayClientActivity.class);
                        itAlipay.putExtra("alipay", alipay);
                        // Request code 100 is the value onActivityResult matches before it
                        // forwards the child's result.
                        startActivityForResult(itAlipay, 100);
                        break;
                    case 2:
                        //微信支付
                        wechat = new Wechat();
                        wechat.setAppid(bean.getData().getAppId());
                        wechat.setPartnerid(bean.getData().getPartnerId());
                        wechat.setPrepayid(bean.getData().getPrepayId());
                        wechat.setPackages(bean.getData().getPackageValue());
                        wechat.setNoncestr(bean.getData().getNonceStr());
                        wechat.setTimestamp(bean.getData().getTimeStamp());
                        wechat.setSign(bean.getData().getSign());
                        Intent it = new Intent();
                        it.setClass(PaymentActivity.this, WechatPayActivity.class);
                        it.putExtra("wechat", wechat);
                        startActivityForResult(it, 100);
                        break;
                    case 3:
                        //余额支付
                        setResult(802);
                        finish();
                        break;
                }
            }

            @Override
            public void onLogin(String result) {
                // 816 is the re-login code, the same one onActivityResult forwards from the child
                // screens.
                setResult(816);
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                Toast.makeText(PaymentActivity.this, strMsg, Toast.LENGTH_SHORT).show();
                // The server's message is shown before the screen closes, and the caller receives
                // 824.
                setResult(824);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored and leave this screen open.
        if (requestCode == 100) {
            if (resultCode == 802) {
                //支付成功
                setResult(resultCode);
            } else if (resultCode == 816) {
                //重新登录
                setResult(resultCode);

            } else if (resultCode == 824) {
                //支付失败
                setResult(resultCode);
            }
            // The screen closes for every result of request 100. A code other than 802, 816 or 824
            // sets no result here, so the caller sees the default cancelled result.
            finish();
        }
    }
}
