/*
 * First step of changing the login password. It shows the logged-in mobile number in masked form,
 * sends an SMS code to it, and checks the code the user types. Tapping tvCode posts to
 * URLAPI.get_yzm and, on success, starts a countdown on that same view. Tapping btnDo posts the
 * mobile and the code to URLAPI.check_yzm. Both requests send yzmlx 4, and a passed check opens
 * ChangePasswordSetActivity and finishes this screen, so the back button does not return here.
 */
package com.briterel.ncheche.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhelper.SendCodeSetDownTimer;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_do)
    Button btnDo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("修改登录密码");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }


    private String phoneStr = "";
    /**
     * Holds the trimmed text of etCode, kept current by the TextWatcher below, so the button can
     * test for an empty entry without reading the view.
     */
    private String codeStr = "";
    private String isFrom = "0";

    private void mInit() {
        isFrom = getIntent().getStringExtra("isFrom");
        // The number comes from LoginHelper, not from the Intent, and is only ever shown masked.
        tvPhone.setText(SomeUtil.anonymousMoble(LoginHelper.getMobile()));
    }

    //----------------------------------------------------------------------------------------------------------
    //短信验证码倒计时
    private SendCodeSetDownTimer codeDownTimer;
    /**
     * These values are handed to SendCodeSetDownTimer: 59000 ms in total, in steps of 1000 ms.
     */
    private long millisFinish = 59000;
    private long countDownInterval = 1000;

    private void mListener() {

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored mobile there is nowhere to send a code, so no request is made.
                if (SomeUtil.isStrNull(LoginHelper.getMobile())) {
                    displayMessage(getString(R.string.phone_number_null));
                } else {
                    smsSendCode();
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                codeStr = editable.toString().trim();
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: first the stored mobile, then the entered code. The
                // code is verified only when both are present.
                if (SomeUtil.isStrNull(LoginHelper.getMobile())) {
                    displayMessage(getString(R.string.phone_number_null));
                } else if (SomeUtil.isStrNull(codeStr)) {
                    displayMessage(getString(R.string.code_null));
                } else {
                    doCheck();
                }
            }
        });
    }

    private void smsSendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", LoginHelper.getMobile());
        params.put("yzmlx", "4");
        HttpActionImpl.getInstance().post_Action(this, URLAPI.get_yzm, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The countdown starts only after the server accepts the send. It is given tvCode,
                // the same view the user taps to request a code.
                codeDownTimer = new SendCodeSetDownTimer(millisFinish, countDownInterval, ChangePasswordActivity.this, tvCode);
                codeDownTimer.start();
                // Focus moves to the code field so the user can type the code they received.
                etCode.requestFocus();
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
        params.put("mobile", LoginHelper.getMobile());
        params.put("yzm", etCode.getText().toString());
        params.put("yzmlx", "4");
        // The code is sent with the same mobile and yzmlx 4 that smsSendCode used.
        HttpActionImpl.getInstance().post_Action(this, URLAPI.check_yzm, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                Intent it = new Intent(ChangePasswordActivity.this, ChangePasswordSetActivity.class);
                startActivity(it);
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown started in smsSendCode from running past this
        // screen. The null check covers the case where no code was ever sent.
        if (codeDownTimer != null) {
            codeDownTimer.cancel();
            codeDownTimer = null;
        }
    }
}
