/*
 * Final step of registration or password recovery, using the mobile number, verification code and
 * isType passed from InputCodeActivity. It accepts a password of 8 to 16 characters after
 * trimming. For isType 0 it registers the account, stores the returned token, account id, mobile
 * and UserInfo in LoginHelper, sets the JPush alias to the token and logs into the Hyphenate chat
 * client before closing the earlier sign-up screens. Any other isType resets the password and
 * opens LoginActivity. The clear icon and the button background follow whether the field is empty.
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

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jaeger.library.StatusBarUtil;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要功能：输入密码页
 */

public class InputPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_set_password)
    TextView tvSetPassword;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.btn_do)
    Button btnDo;

    /**
     * All three are filled from intent extras in mInit; isType 0 means registration here and any
     * other value means recovery.
     */
    private String mobile = "";
    private String code = "";
    private int isType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_password;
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
        code = getIntent().getStringExtra("code");

        // Heading and remark text are chosen by flow before any input.
        if (isType == 1) {
            //找回密码
            tvSetPassword.setText(R.string.password_set_new);
            tvRemark.setText("请设置您的新密码方便以后登录");

        } else {
            //注册
            tvSetPassword.setText(R.string.password_set_com);
            tvRemark.setText("您可以使用设置的新密码在牛车车app，登录您的账号");

        }

    }

    private void mListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The empty check uses the untrimmed text, so a password of only spaces counts as
                // non-empty here.
                if (TextUtils.isEmpty(s.toString())) {
                    ivPasswordClear.setVisibility(View.INVISIBLE);
                    btnDo.setBackgroundResource(R.drawable.shape_btn_un);
                } else {
                    // Only the INVISIBLE to VISIBLE switch updates the button, so the background
                    // is set once per switch rather than on every keystroke.
                    if (ivPasswordClear.getVisibility() == View.INVISIBLE) {
                        ivPasswordClear.setVisibility(View.VISIBLE);
                        btnDo.setBackgroundResource(R.drawable.button_main_selector);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPassword.setText("");
            }
        });

        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定

                if (SomeUtil.isStrNull(editPassword.getText().toString())) {

                } else {

                    // Length is measured after trimming, so "  abcdefgh  " counts as 8 and passes;
                    // the trimmed value is also what doRegister and doForget send.
                    if (editPassword.getText().toString().trim().length() < 8 || editPassword.getText().toString().trim().length() > 16) {
                        displayMessage("请按要求输入密码长度");
                    } else {

                        // isType 0 registers; every other value takes the forgot-password path.
                        if (isType == 0) {

                            doRegister();

                        } else {

                            doForget();
                        }

                    }

                }


            }
        });


    }

    private void doRegister() {

        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("sjh", mobile);
        params.put("yzm", code);
        params.put("dlmm", editPassword.getText().toString().trim());
        // sjh, yzm and dlmm carry the mobile, code and trimmed password; sfdl is sent as "00".
        params.put("sfdl", "00");

        HttpActionImpl.getInstance().post_Action(this, URLAPI.register, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {

                displayMessage(getString(R.string.register_success));

                // The earlier sign-up screens are closed through MyApplication.finishActivity as
                // soon as registration succeeds, before the response is parsed.
                MyApplication.getInstance().finishActivity(InputCodeActivity.class);
                MyApplication.getInstance().finishActivity(InputPhoneActivity.class);

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // getString throws JSONException when a key is missing; the catch below only
                    // dismisses the dialog, and the screen stays open.
                    JSONObject json_data = jsonObject.optJSONObject("data");

                    String token = json_data.getString("token");
                    String mobile = json_data.getString("sjh");
                    String im_id = json_data.getString("zh");

                    // These are saved before the chat login starts, so they remain stored even if
                    // that login fails.
                    LoginHelper.setToken(token);
                    LoginHelper.setIm_id(im_id);
                    LoginHelper.setMobile(mobile);

                    //如果用个人信息，需要把数据转成bean使用
                    JsonUtil.getInstance();
                    // The same data object is also mapped to UserInfo, whose getZh() supplies the
                    // chat user name below.
                    UserInfo userInfo = JsonUtil.jsonObj(json_data.toString(), UserInfo.class);

                    LoginHelper.setUserInfo(userInfo);

                    //极光推送，设置身份别名
                    JPushInterface.setAlias(InputPasswordActivity.this, 1, token);

                    // The chat login is asynchronous and the dialog stays up until one of its
                    // callbacks runs; the error message is posted through runOnUiThread.
                    EMClient.getInstance().login(LoginHelper.getUserInfo().getZh(), "111111", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            dialogDismiss();

                            MyApplication.getInstance().finishActivity(LoginActivity.class);
                            MyApplication.getInstance().finishActivity(InputPhoneActivity.class);

                            // Loads the locally stored conversations once logged in, then closes
                            // this screen.
                            EMClient.getInstance().chatManager().loadAllConversations();


                            finish();

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onError(int i, final String s) {

                            dialogDismiss();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    displayMessage(getString(R.string.login_no));

                                }
                            });

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();

                    // On a parse failure only the dialog goes away; no message is shown and
                    // nothing navigates.
                    dialogDismiss();


                }

            }

            @Override
            public void onFailure(String strMsg) {

                dialogDismiss();

                displayMessage(strMsg);

            }
        });


    }

    private void doForget() {
        //忘记密码

        dialogShow();

        Map<String, String> params = new HashMap<>();
        // Recovery sends only the mobile and the trimmed password; the code received through the
        // intent is not part of this request.
        params.put("mobile", mobile);
        params.put("password", editPassword.getText().toString().trim());

        HttpActionImpl.getInstance().post_Action(this, URLAPI.password, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {

                dialogDismiss();

                // On success LoginActivity is started and this screen finishes.
                Intent intent = new Intent(InputPasswordActivity.this, LoginActivity.class);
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

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
