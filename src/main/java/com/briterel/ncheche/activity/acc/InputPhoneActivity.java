/*
 * Collects a phone number, asks the server to send a verification code to it and then opens
 * InputCodeActivity with that number. The integer extra isType, read once in mInit, sets the
 * screen's mode: 1 prefills the stored mobile, hides the agreement row and relabels the button,
 * and any other value shows the agreement row instead. The same value picks the code-type
 * parameter of the request and is passed on unchanged to the next screen. A text watcher keeps the
 * clear icon and the button background in step with whether the field is empty.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 输入手机号界面
 */
public class InputPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.ll_agree_register)
    LinearLayout llAgreeRegister;
    @BindView(R.id.btn_agree)
    TextView btnAgree;

    /**
     * Mode taken from the starting intent; it defaults to 0 when the extra is absent, and only the
     * value 1 is handled differently.
     */
    private int isType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(InputPhoneActivity.this, 0, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    private void mInit() {//初始化
        isType = getIntent().getIntExtra("isType", 0);
        if (isType == 1) {
            editPhone.setText(LoginHelper.getMobile());
            // INVISIBLE rather than GONE, so the row keeps its space and the layout does not shift
            // between the two modes.
            llAgreeRegister.setVisibility(View.INVISIBLE);
            btnDo.setText(R.string.btn_re_code_done);
        } else {
            llAgreeRegister.setVisibility(View.VISIBLE);
            btnDo.setText(R.string.btn_next);
        }

    }

    private void mListener() {//点击监听

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回按钮
                finish();
            }
        });

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; an empty field hides the clear icon and puts the inactive
                // background on the button.
                if (TextUtils.isEmpty(s.toString())) {
                    ivPhoneClear.setVisibility(View.INVISIBLE);
                    btnDo.setBackgroundResource(R.drawable.shape_btn_un);
                } else {
                    // Only the change from empty to non-empty acts here, so typing "1" into an
                    // empty field shows the icon and the active background once, and later
                    // keystrokes leave both alone.
                    if (ivPhoneClear.getVisibility() == View.INVISIBLE) {
                        ivPhoneClear.setVisibility(View.VISIBLE);
                        btnDo.setBackgroundResource(R.drawable.button_main_selector);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivPhoneClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher above, which hides the icon and restores the
                // inactive background.
                editPhone.setText("");
            }
        });

        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only check is that the text is not empty according to SomeUtil; no length or
                // format check happens before the request.
                if (!SomeUtil.isStrNull(editPhone.getText().toString())) {
                    smsSendCode();
                    if (isType == 0) {
                    }
                }
            }
        });

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(InputPhoneActivity.this, BrowserActivity.class);
                it.putExtra("title", "用户协议");
                // Opens the agreement page in BrowserActivity with a fixed title, using the
                // article URL constant with "02" appended.
                it.putExtra("url", URLAPI.html_detail_article_lm + "02");
                startActivity(it);
            }
        });
    }

    /**
     * 验证码获取
     */
    private void smsSendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", editPhone.getText().toString());
        // For example, isType 1 sends "1", and 0 or any other value sends "2".
        params.put("yzmlx", isType == 1 ? "1" : "2");
        HttpActionImpl.getInstance().post_Action(InputPhoneActivity.this,
                URLAPI.get_yzm, params, false, new ResponseSimpleListener() {
                    @Override
                    public void onSuccess(String result) {
                        dialogDismiss();
                        Intent it = new Intent(InputPhoneActivity.this, InputCodeActivity.class);
                        it.putExtra("isType", isType);
                        // The number is read from the field when the reply arrives, so it is
                        // whatever the field holds at that moment.
                        it.putExtra("mobile", editPhone.getText().toString());
                        startActivity(it);
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        dialogDismiss();
                        // A failure whose message says a code was already sent is handled like
                        // success and opens code entry with the same extras; the null check comes
                        // first, so indexOf is never called on null.
                        if (!SomeUtil.isStrNull(strMsg) && strMsg.indexOf("已经发送过验证码") >= 0) {
                            Intent it = new Intent(InputPhoneActivity.this, InputCodeActivity.class);
                            it.putExtra("isType", isType);
                            it.putExtra("mobile", editPhone.getText().toString());
                            startActivity(it);
                        } else {
                            // Any other failure, including one with a null or empty message, is
                            // shown to the user and the screen stays open.
                            displayMessage(strMsg);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
