/*
 * Lets the user pick a payment channel for an order and opens the payment screen, adding an SMS
 * code step when paying from balance. The order id, serial and amount arrive in the Intent. Each
 * of the four icon-and-row pairs sets payType and moves the check mark through setImageData. For
 * balance, the pay button requests an SMS code and opens a six-box code dialog, and typing the
 * sixth digit launches PaymentActivity; other channels launch it directly. The payment screen's
 * result code decides whether to move to the success screen, close with a message or resend the
 * code.
 */
package com.briterel.ncheche.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bugzhu.thirdpay.paymodule.PaywayType;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhelper.SendCodeDownTimer;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_visa)
    ImageView ivVisa;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_visa)
    LinearLayout llVisa;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_mark)
    TextView tv_balance_mark;
    /**
     * Check icons in index order: 0 WeChat, 1 Alipay, 2 Visa, 3 balance. The indexes that the
     * click handlers pass to setImageData depend on this order.
     */
    private List<ImageView> imageViews;

    /**
     * Amount arrives as a string from the Intent and is used both for display and as payMoney.
     * When it is empty or parses to 0, the balance pay_way is forced.
     */
    private String payables, orderSn,order_id;

    /**
     * Request code that onActivityResult matches to recognise the payment screen's result.
     */
    private static final int CODE_PAY = 108;

    /**
     * The default channel matches index 0, where currentIndex and beforeIndex start.
     */
    private int payType = PaywayType.WECHAT_PAY.getType();
    /**
     * Index of the checked icon and of the icon to uncheck on the next change.
     */
    private int currentIndex = 0, beforeIndex = 0;
    /**
     * Drives the resend label in the code dialog; only one instance is kept in this field.
     */
    private SendCodeDownTimer codeDownTimer;
    private long millisFinish = 59000, countDownInterval = 1000;//倒计时60秒，一次1秒
    /**
     * Six-character code read from the dialog and passed on as the "code" extra.
     */
    private String verify_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("支付订单");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the Intent extras and fills imageViews, which the click handlers rely on.
        mIint();
        mListener();
    }

    private void mIint() {
        order_id = getIntent().getStringExtra("order_id");
        orderSn = getIntent().getStringExtra("orderSn");
        payables = getIntent().getStringExtra("payables");
        imageViews = new ArrayList<>();
        imageViews.add(ivWeixin);
        imageViews.add(ivAlipay);
        imageViews.add(ivVisa);
        imageViews.add(ivBalance);
        tvPrice.setText(String.format(getString(R.string.price_format), payables));
    }

    /**
     * Runs from onResume, so it fires on every return to this screen; each callback only closes
     * the progress dialog.
     */
    private void mLoad() {
        dialogShow();
        HttpActionImpl.getInstance().get_ActionLogin(this, URLAPI.pay, true, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        // For every channel, the icon and its whole row are both clickable and do the same thing.
        ivWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.WECHAT_PAY.getType();
                setImageData(0);
            }
        });
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.WECHAT_PAY.getType();
                setImageData(0);
            }
        });
        ivAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.ALI_PAY.getType();
                setImageData(1);
            }
        });
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.ALI_PAY.getType();
                setImageData(1);
            }
        });
        ivVisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.VISA_PAY.getType();
                setImageData(2);
            }
        });
        llVisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.VISA_PAY.getType();
                setImageData(2);
            }
        });
        ivBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.BALANCE_PAY.getType();
                setImageData(3);
            }
        });
        llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = PaywayType.BALANCE_PAY.getType();
                setImageData(3);
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Balance payment needs SMS verification before the payment screen opens, so that
                // screen is reached only from the code dialog.
                if (payType == PaywayType.BALANCE_PAY.getType()) {
                    //发送验证码
                    smsSendCode();
                } else {
                    //支付
                    Intent intent = new Intent(OrderPayActivity.this, PaymentActivity.class);
                    intent.putExtra("order_sn", orderSn);
                    intent.putExtra("payMoney", payables);
                    // An empty amount, or one that parses to 0, is always sent with the balance
                    // pay_way, whichever channel is checked. For example, "0.00" parses to 0.0 and
                    // takes this branch.
                    if (SomeUtil.isStrNull(payables) || Double.valueOf(payables) == 0) {
                        intent.putExtra("pay_way", PaywayType.BALANCE_PAY.getType());
                    } else {
                        intent.putExtra("pay_way", payType);
                    }
                    // The outcome comes back through onActivityResult under CODE_PAY.
                    startActivityForResult(intent, CODE_PAY);
                }

            }
        });
    }

    private void setImageData(int i) {
        // Choosing the index that is already checked does nothing. Example: with 0 checked,
        // setImageData(2) checks icon 2, unchecks icon 0 and records 2, so the next change
        // unchecks icon 2.
        if (i != currentIndex) {
            currentIndex = i;
            imageViews.get(currentIndex).setImageResource(R.drawable.icon_checked);
            imageViews.get(beforeIndex).setImageResource(R.drawable.icon_checkno);
            beforeIndex = currentIndex;
        }
    }

    private void smsSendCode() {
        Map<String, String> params = new HashMap<>();
        // The request carries a hash of the device and the logged-in user's mobile number.
        params.put("device_no", AppInfoHelper.getMacAddressOfMd5(this));
        params.put("mobile", LoginHelper.getMobile());
        params.put("scene", "10");
        HttpActionImpl.getInstance().post_Action(this, URLAPI.SmsSend, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                disPlayerificationDialog();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // A reply saying a code was already sent still opens the dialog, so the earlier
                // code can be typed in. Any other failure only shows the message.
                if (!SomeUtil.isStrNull(strMsg) && strMsg.indexOf("已经发送过验证码") >= 0) {
                    disPlayerificationDialog();
                }else {
                    displayMessage(strMsg);
                }

            }

        });
    }

    private void disPlayerificationDialog() {
        // A new dialog with new views is built on each call, including after a resend.
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);

        myDialog.show();
        // Not cancelable, so back or an outside tap won't close it; only the close icon or a sixth
        // digit does.
        myDialog.setCancelable(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_verification_sms);
        ImageView iv_close = (ImageView) myDialog.getWindow().findViewById(R.id.iv_close);
        TextView editCode = (TextView) myDialog.getWindow().findViewById(R.id.edit_code);
        TextView tvCode1 = (TextView) myDialog.getWindow().findViewById(R.id.tv_code_1);
        TextView tvCode2 = (TextView) myDialog.getWindow().findViewById(R.id.tv_code_2);
        TextView tvCode3 = (TextView) myDialog.getWindow().findViewById(R.id.tv_code_3);
        TextView tvCode4 = (TextView) myDialog.getWindow().findViewById(R.id.tv_code_4);
        TextView tvCode5 = (TextView) myDialog.getWindow().findViewById(R.id.tv_code_5);
        TextView tvCode6 = (TextView) myDialog.getWindow().findViewById(R.id.tv_code_6);
        TextView tv_mark = (TextView) myDialog.getWindow().findViewById(R.id.tv_mark);
        TextView tv_send = (TextView) myDialog.getWindow().findViewById(R.id.tv_send);

        //获取验证码---开始倒计时
        if (codeDownTimer != null) {
            // The earlier timer is cancelled first, so only one countdown held by this field is
            // running.
            codeDownTimer.cancel();
        }
        // Counts down 59000 ms in 1000 ms ticks, updating tv_send.
        codeDownTimer = new SendCodeDownTimer(millisFinish, countDownInterval, this, tv_send);
        codeDownTimer.start();

        editCode.requestFocus();
        // The number is shown masked by SomeUtil.anonymousMoble.
        tv_mark.setText("已向您" + SomeUtil.anonymousMoble(LoginHelper.getMobile()) + "的手机号发送验证码");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The activity's pay button background shows whether the code field holds
                // non-blank text.
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    btnDo.setBackgroundResource(R.drawable.shape_btn_un);
                } else {
                    btnDo.setBackgroundResource(R.drawable.shape_coners_main);
                }
                // start is where the edit began, so it picks the box, and substring(start) is the
                // text from that point. Typing a fourth digit after "123" gives start 3 and puts
                // "4" in box 4. Deleting that digit gives start 3 with text "123", so substring(3)
                // is "" and box 4 clears.
                switch (start) {
                    case 0:
                        // For position 0 the whole text is used: one character when the first
                        // digit is typed, and empty when it is deleted.
                        tvCode1.setText(charSequence.toString());
                        break;
                    case 1:
                        tvCode2.setText(charSequence.toString().substring(start));
                        break;
                    case 2:
                        tvCode3.setText(charSequence.toString().substring(start));
                        break;
                    case 3:
                        tvCode4.setText(charSequence.toString().substring(start));
                        break;
                    case 4:
                        tvCode5.setText(charSequence.toString().substring(start));
                        break;
                    case 5:
                        tvCode6.setText(charSequence.toString().substring(start));
                        // The sixth position completes the code, so it is read in full and trimmed
                        // before payment starts.
                        verify_code = charSequence.toString().trim();
                        //支付
                        Intent intent = new Intent(OrderPayActivity.this, PaymentActivity.class);
                        intent.putExtra("code", verify_code);
                        intent.putExtra("order_sn", orderSn);
                        intent.putExtra("payMoney", payables);
                        // Same rule as the pay button: an empty or zero amount is sent as balance
                        // pay_way.
                        if (SomeUtil.isStrNull(payables) || Double.valueOf(payables) == 0) {
                            intent.putExtra("pay_way", PaywayType.BALANCE_PAY.getType());
                        } else {
                            intent.putExtra("pay_way", payType);
                        }
                        startActivityForResult(intent, CODE_PAY);
                        // The dialog closes once the payment screen opens. A wrong code later
                        // builds a fresh dialog through smsSendCode.
                        myDialog.dismiss();
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CODE_PAY results are handled. Any result code other than the three below leaves
        // this screen open and unchanged.
        if(requestCode==CODE_PAY){
            switch (resultCode){
                case 802:  //成功
                    Intent intent=new Intent(this, OrderPaySuccessActivity.class);
                    // orderType follows the same rule as pay_way, so the success screen labels a
                    // zero amount as balance.
                    if (SomeUtil.isStrNull(payables) || Double.valueOf(payables) == 0) {
                        intent.putExtra("orderType", PaywayType.BALANCE_PAY.getType());
                    } else {
                        intent.putExtra("orderType",payType);
                    }
                    intent.putExtra("payMoney",payables);
                    intent.putExtra("orderSn",orderSn);
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                    // Finishing here means going back from the success screen does not return to
                    // this pay screen.
                    finish();
                    break;
                case 824: //失败
                    displayMessage("支付失败，请稍后重试");
                    finish();
                    break;
                case 825:  //短信验证码错误
                    //提示验证码错误，并重新发送验证码
                    displayMessage("短信验证码填写错误");
                    // If the resend succeeds, a new dialog opens with a new countdown.
                    smsSendCode();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this request runs on first display as well.
        mLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against views of a destroyed screen.
        if (codeDownTimer != null) {
            codeDownTimer.cancel();
            codeDownTimer = null;
        }
    }
}
