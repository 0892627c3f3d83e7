/*
 * Second step of registration or password recovery. It shows the phone number from the intent,
 * lets the user type a code that is mirrored one character per box into four TextViews, and checks
 * that code with the server. The send-code link requests a new code and restarts a 59-second
 * SendCodeDownTimer on tvCodeBtn. After a successful check the mobile, code and isType go on to
 * InputPasswordActivity and this screen finishes. isType is read once from the intent; it picks
 * the button label and the "yzmlx" value sent with both requests.
 */
package com.briterel.ncheche.activity.acc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.SendCodeDownTimer;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 主要功能：输入验证码页面
 */

public class InputCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone_remark)
    TextView tvPhoneRemark;
    @BindView(R.id.tv_code_btn)
    TextView tvCodeBtn;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code_1)
    TextView tvCode1;
    @BindView(R.id.tv_code_2)
    TextView tvCode2;
    @BindView(R.id.tv_code_3)
    TextView tvCode3;
    @BindView(R.id.tv_code_4)
    TextView tvCode4;
    @BindView(R.id.btn_do)
    Button btnDo;

    private String mobile = "";
    /**
     * Read from the "isType" extra with default 0; 1 means password recovery and any other value
     * is treated as registration.
     */
    private int isType = 0;//0注册  1找回密码

    /**
     * Null until the first onResume starts it; smsSendCode replaces it with a new instance on each
     * successful send.
     */
    private SendCodeDownTimer codeDownTimer;
    /**
     * 59000 ms ticked every 1000 ms.
     */
    private long millisFinish = 59000;
    private long countDownInterval = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code;
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInit();

        mListener();
    }

    private void mInit() {

        isType = getIntent().getIntExtra("isType", 0);

        mobile = getIntent().getStringExtra("mobile");

        // The phone_code format string gets the number with a "+" in front, so mobile "123" is
        // shown as "+123".
        tvPhoneRemark.setText(String.format(getString(R.string.phone_code), "+" + mobile));

        if (isType == 1) {
            //如果是找回密码
            btnDo.setText(R.string.btn_next);
        } else {
            btnDo.setText(R.string.register);
        }


    }

    private void mListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        // Tapping the field wipes the input and all four boxes, so the code is typed again from
        // the first box.
        editCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editCode.setText("");
                tvCode1.setText("");
                tvCode2.setText("");
                tvCode3.setText("");
                tvCode4.setText("");

            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button background reflects only whether the field holds non-blank text.
                if (TextUtils.isEmpty(s.toString().trim())) {

                    btnDo.setBackgroundResource(R.drawable.shape_btn_un);

                } else {

                    btnDo.setBackgroundResource(R.drawable.button_main_selector);

                }

                // start is the index where the change begins, so typing a third character (start
                // 2) puts s.substring(2), that character, into tvCode3. Deleting it calls with
                // start 2 on "ab", where substring(2) is "" and clears the box. Case 0 copies the
                // whole text, and changes beginning past index 3 are ignored.
                switch (start) {
                    case 0:
                        tvCode1.setText(s.toString());
                        break;
                    case 1:
                        tvCode2.setText(s.toString().substring(start));
                        break;
                    case 2:
                        tvCode3.setText(s.toString().substring(start));
                        break;
                    case 3:
                        tvCode4.setText(s.toString().substring(start));
                        break;
                    default:
                        break;

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发验证码

                smsSendCode();

            }
        });

        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一步

                if (SomeUtil.isStrNull(editCode.getText().toString())) {

                } else {

                    doCheck();

                }

            }
        });


    }

    private void smsSendCode() {
        //发送短信验证码
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // "1" for password recovery and "2" otherwise; doCheck sends the same value.
        params.put("yzmlx", isType == 1 ? "1" : "2");

        HttpActionImpl.getInstance().post_Action(this, URLAPI.get_yzm, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {

                dialogDismiss();

                // Only a successful send restarts the countdown on tvCodeBtn.
                codeDownTimer = new SendCodeDownTimer(millisFinish, countDownInterval, InputCodeActivity.this, tvCodeBtn);
                codeDownTimer.start();

                editCode.requestFocus();

            }

            @Override
            public void onFailure(String strMsg) {

                dialogDismiss();

                displayMessage(strMsg);

            }
        });

    }

    private void doCheck() {

        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("yzm", editCode.getText().toString());
        params.put("yzmlx", isType == 1 ? "1" : "2");

        HttpActionImpl.getInstance().post_Action(this, URLAPI.check_yzm, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {

                dialogDismiss();

                // InputPasswordActivity reads these same three extra keys.
                Intent intent = new Intent(InputCodeActivity.this, InputPasswordActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("code", editCode.getText().toString());
                intent.putExtra("isType", isType);

                startActivity(intent);

                finish();

            }

            @Override
            public void onFailure(String strMsg) {

                dialogDismiss();

                displayMessage(strMsg);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first onResume starts the countdown without sending a request of its own; later
        // resumes keep the existing timer.
        if (codeDownTimer == null) {

            codeDownTimer = new SendCodeDownTimer(millisFinish, countDownInterval, this, tvCodeBtn);
            codeDownTimer.start();
            editCode.requestFocus();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the timer from updating tvCodeBtn after the activity is gone.
        if (codeDownTimer != null) {

            codeDownTimer.cancel();
            codeDownTimer = null;

        }


    }
}
