/*
 * Links a third-party identity, passed in as sfid with a type, to a phone account and then signs
 * the user in. The user requests a code for the phone number, then submits the number, the code
 * and an 8 to 16 character password; smsSendCode starts a countdown on the code button, and
 * doApply posts everything to saveThreePart. A successful reply is stored through LoginHelper
 * (token, IM id, mobile, user info), the token becomes the push alias, and the app logs into the
 * IM service before closing LoginActivity and this screen. The countdown timer is created after a
 * successful send and cancelled in onDestroy.
 */
package com.briterel.ncheche.activity.acc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.briterel.ncheche.myhelper.SendCodeLinksDownTimer;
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
 * @类名 关联页
 * @描述 关联
 */
public class LinksActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.cb_show)
    CheckBox cbShow;
    @BindView(R.id.btn_do)
    Button btnDo;

    //数据
    private String sfid = "";
    /**
     * Third-party login type from the intent; doApply sends it as threeType and uses "1" and "2"
     * to choose whether sfid goes under the qq or the wechat key.
     */
    private String type = "";
    private String token = "";
    private String nickname = "";
    private String head_pic = "";


    //倒计时维护
    private SendCodeLinksDownTimer codeDownTimer;
    /**
     * 59000 ms counted down in 1000 ms steps gives 59 one-second ticks before the timer finishes;
     * both values go to SendCodeLinksDownTimer together with tvCode.
     */
    private long millisFinish = 59000L;
    private long countDownInterval = 1000L;


    @Override
    public int getLayoutId() {
        return R.layout.activity_links;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(LinksActivity.this, 0, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mIntent runs first so that sfid and type are set before any listener can lead to
        // doApply.
        mIntent();
        mInit();
        mListener();
    }

    private void mIntent() {//获取上一页面传入的数据
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        sfid = getIntent().getStringExtra("sfid");
        type = getIntent().getStringExtra("type");
    }

    private void mInit() {//初始化
        // The phone watcher is attached later in mListener, so this setText does not run it, and
        // the clear icon keeps its layout visibility until the next edit.
        String phoString = LoginHelper.getMobile();
        editPhone.setText(phoString);
    }

    private void mListener() {//点击监听

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回按钮
                finish();
            }
        });


        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//获取验证码
                if (SomeUtil.isStrNull(editPhone.getText().toString())) {
                    displayMessage("请输入手机号");
                } else {
                    smsSendCode();
                }
            }
        });

        //手机号帮助
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivPhoneClear.setVisibility(View.INVISIBLE);
                } else {
                    if (ivPhoneClear.getVisibility() == View.INVISIBLE) {
                        ivPhoneClear.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivPhoneClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editPhone.setText("");
            }
        });

        //密码助手
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon and the show-password box are hidden together when the field
                // becomes empty and shown together once text appears; both branches key off the
                // clear icon's visibility.
                if (TextUtils.isEmpty(s.toString()) && ivPasswordClear.getVisibility() == View.VISIBLE) {
                    ivPasswordClear.setVisibility(View.INVISIBLE);
                    cbShow.setVisibility(View.INVISIBLE);
                } else if (ivPasswordClear.getVisibility() == View.INVISIBLE) {
                    ivPasswordClear.setVisibility(View.VISIBLE);
                    cbShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editPassword.setText("");
            }
        });
        cbShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean ischeck) {
                if (ischeck) {
                    // HideReturnsTransformationMethod shows the characters, and
                    // PasswordTransformationMethod masks them.
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after switching the transformation
                // method.
                editPassword.setSelection(editPassword.length());
            }
        });

        btnDo.setOnClickListener(new View.OnClickListener() {//提交关联
            @Override
            public void onClick(View view) {
                // The checks run in order (phone, code, password, length), and only the first one
                // that fails is reported.
                if (SomeUtil.isStrNull(editPhone.getText().toString())) {
                    displayMessage(getString(R.string.phone_number_null));
                } else if (SomeUtil.isStrNull(editCode.getText().toString())) {
                    displayMessage(getString(R.string.code_null));
                } else if (SomeUtil.isStrNull(editPassword.getText().toString())) {
                    displayMessage(getString(R.string.password_null));
                } else if (!(editPassword.getText().toString().trim().length() >= 8
                        && editPassword.getText().toString().trim().length() <= 16)) {
                    // The length is counted after trim, so 8 to 16 characters inclusive pass: a
                    // 7-character password is rejected, a 16-character one passes and a
                    // 17-character one is rejected; doApply still sends the untrimmed text.
                    displayMessage("请按要求输入密码长度");
                } else {
                    doApply();
                }
            }
        });
    }

    /**
     * 验证码获取
     */
    private void smsSendCode() {
        // The progress dialog is shown here, and both callbacks dismiss it.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", editPhone.getText().toString());
        // Code type "3" is fixed for this screen, unlike the "1" or "2" sent from
        // InputPhoneActivity.
        params.put("yzmlx", "3");
        HttpActionImpl.getInstance().post_Action(LinksActivity.this,
                URLAPI.get_yzm, params, false, new ResponseSimpleListener() {
                    @Override
                    public void onSuccess(String result) {
                        dialogDismiss();
                        // A new timer is made for each successful send; with the values above it
                        // drives tvCode for 59 one-second steps.
                        codeDownTimer = new SendCodeLinksDownTimer(millisFinish, countDownInterval, LinksActivity.this, tvCode);
                        codeDownTimer.start();
                        // Moves focus to the code field so the user can type the code that was
                        // just sent.
                        editCode.requestFocus();
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        dialogDismiss();
                        displayMessage(strMsg);
                    }
                });
    }

    private void is_reg_mobile() {
        HttpActionImpl.getInstance().get_Action(LinksActivity.this, URLAPI.is_reg_mobile + "?mobile=" +
                editPhone.getText().toString(), false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String strMsg) {
                doApply();
            }
        });
    }

    /**
     * 提交关联
     */
    private void doApply() {
        // The dialog stays up across the HTTP call and the IM login; it is dismissed on HTTP
        // failure or in the IM callbacks.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("sjh", editPhone.getText().toString());
        params.put("yzm", editCode.getText().toString());
        params.put("dlmm", editPassword.getText().toString());
        params.put("threeType", type);
        // Type "1" adds sfid under qq and "2" adds it under wechat; any other type sends threeType
        // with no identity field.
        switch (type) {
            case "1"://qq
                params.put("qq", sfid);
                break;
            case "2"://微信
                params.put("wechat", sfid);
                break;
            default:
                break;
        }
        HttpActionImpl.getInstance().post_Action(LinksActivity.this,
                URLAPI.saveThreePart, params, false, new ResponseSimpleListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Stores the typed number first; the sjh value from the reply overwrites
                        // it a few lines further down.
                        LoginHelper.setMobile(editPhone.getText().toString());
                        displayMessage("关联成功");
                        try {
                            JSONObject object = new JSONObject(result);
                            // The fields below are read from the nested data object; a missing
                            // token, sjh or zh key makes getString throw JSONException, which is
                            // caught at the end.
                            object = object.optJSONObject("data");

                            String token = object.getString("token");

                            String mobile = object.getString("sjh");

                            String zh = object.getString("zh");
                            LoginHelper.setToken(token);
                            LoginHelper.setIm_id(zh);
                            LoginHelper.setMobile(mobile);

                            JsonUtil.getInstance();
                            // The whole data object is mapped to UserInfo, and the IM login below
                            // reads zh from this stored object rather than from the local
                            // variable.
                            UserInfo userInfo = JsonUtil.jsonObj(object.toString(), UserInfo.class);
                            LoginHelper.setUserInfo(userInfo);

                            // The push alias is set to the token; 1 is the sequence argument
                            // passed to setAlias.
                            JPushInterface.setAlias(LinksActivity.this, 1, token);

                            //IM登录
                            EMClient.getInstance().login(LoginHelper.getUserInfo().getZh(), "IM_PASSWORD_PLACEHOLDER",
                                    new EMCallBack() {//回调
                                        @Override
                                        public void onSuccess() {
                                            dialogDismiss();
                                            // After IM login, loads the stored conversations and
                                            // then closes LoginActivity through MyApplication,
                                            // followed by this screen.
                                            EMClient.getInstance().chatManager().loadAllConversations();
                                            MyApplication.getInstance().finishActivity(LoginActivity.class);
                                            finish();
                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            dialogDismiss();
                                            // The message is posted with runOnUiThread so the
                                            // toast is shown on the main thread, whatever thread
                                            // the IM callback arrives on.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    displayMessage(getString(R.string.login_no));
                                                }
                                            });
                                        }
                                    });

                        } catch (JSONException e) {
                            // A parse failure is only logged; no message is shown to the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        dialogDismiss();
                        displayMessage(strMsg);
                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tvCode after the screen is gone; the null
        // check is there because the timer exists only after a successful send.
        if (codeDownTimer != null) {
            codeDownTimer.cancel();
            codeDownTimer = null;
        }
    }
}
