/*
 * Signs a user in by phone and password, or through a QQ or WeChat authorization, then opens the
 * chat session. On creation it first wipes any earlier session: the stored token, the IM id, the
 * JPush alias, the EMClient login and both third-party authorizations. Either login path ends in
 * the same steps. It stores the token, mobile, account id and parsed UserInfo in LoginHelper, sets
 * the JPush alias to the token, then logs into EMClient with that account id and closes the screen
 * once that succeeds. A third-party login first asks the server whether the platform id is linked
 * to an account, and can route the user to LinksActivity.
 */
package com.briterel.ncheche.activity.acc;

import android.content.Intent;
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
import com.briterel.ncheche.constant.AppConfig;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.UserInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen whose layout comes from getLayoutId; the bound views are expected to be filled by
 * BaseActivity before onCreate reaches mListener, since every listener there touches them.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.cb_show)
    CheckBox cbShow;
    @BindView(R.id.btn_forget)
    TextView btnForget;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.iv_third_wx)
    ImageView ivThirdWx;
    @BindView(R.id.iv_third_qq)
    ImageView ivThirdQq;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Alpha 0 with no offset view makes the status bar fully transparent, so the layout draws
        // underneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mInit must run before listeners exist so the session is cleared before any login can
        // start; mListener needs the bound views to be non-null.
        mInit();
        mListener();
    }


    /**
     * 初始化
     */
    private void mInit() {
        // Clears the local session so a fresh login starts from nothing; the mobile number is not
        // cleared here, which lets onResume still prefill it.
        LoginHelper.logout();
        LoginHelper.setToken("");
        LoginHelper.setIm_id("");
        AppConfig.setIsRe(true);
        // Sequence 1 is the same value passed to setAlias after a successful login, so the old
        // alias is removed before a new one is set.
        JPushInterface.deleteAlias(this, 1);
        // The true argument asks EMClient to also unbind the device from push while logging out.
        EMClient.getInstance().logout(true);
        // A null listener means the result of removing the stored QQ and WeChat authorizations is
        // ignored; the next third-party login must authorize again.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);


    }

    /**
     * 监听
     */
    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /*  phone*/
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon hides on empty text and is only re-shown when it is currently
                // INVISIBLE, so typing more characters does not re-set visibility each time.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    ivPhoneClear.setVisibility(View.INVISIBLE);
                } else if (ivPhoneClear.getVisibility() == View.INVISIBLE) {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivPhoneClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editPhone.setText("");
            }
        });
        /*  password*/
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon and the show-password box are switched as a pair, and the clear
                // icon's visibility decides the branch. For example, the first character typed
                // makes both VISIBLE, and deleting the last one makes both INVISIBLE.
                if (TextUtils.isEmpty(charSequence.toString()) && ivPasswordClear.getVisibility() == View.VISIBLE) {
                    ivPasswordClear.setVisibility(View.INVISIBLE);
                    cbShow.setVisibility(View.INVISIBLE);
                } else if (ivPasswordClear.getVisibility() == View.INVISIBLE) {
                    ivPasswordClear.setVisibility(View.VISIBLE);
                    cbShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除
                editPassword.setText("");
            }
        });
        cbShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // HideReturnsTransformationMethod displays the characters as typed, while
                // PasswordTransformationMethod masks them with dots.
                if (isChecked) {
                    //显示密码
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor to the start, so it is put
                // back at the end of the text.
                editPassword.setSelection(editPassword.length());
            }
        });
        btnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*  忘记密码*/
                Intent it = new Intent(LoginActivity.this, InputPhoneActivity.class);
                // isType 1 marks the forgot-password flow for InputPhoneActivity; the register
                // button opens the same screen without this extra.
                it.putExtra("isType", 1);
                startActivity(it);
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到注册
                startActivity(new Intent(LoginActivity.this, InputPhoneActivity.class));
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is checked before the password, so only the first missing field is
                // reported; doLogin is reached only when both are non-empty by SomeUtil.isStrNull.
                if (SomeUtil.isStrNull(editPhone.getText().toString())) {
                    displayMessage(getString(R.string.phone_number_null));
                } else if (SomeUtil.isStrNull(editPassword.getText().toString())) {
                    displayMessage(getString(R.string.password_null));
                } else {
                    doLogin();
                }

            }
        });
        ivThirdWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*  微信登录*/
                thirdWEIXINLogin();

            }
        });
        ivThirdQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*  qq登录*/
                  thirdQQLogin();
            }
        });

    }


    /**
     * 登陆
     */
    private void doLogin() {
        // The progress dialog is shown here and is dismissed on HTTP failure or in the EMClient
        // callbacks, so the dialog stays up until the IM login finishes.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", editPhone.getText().toString());
        params.put("password", editPassword.getText().toString());
        // The false argument is passed through to post_Action unchanged; the server response
        // reaches onSuccess as a raw JSON string.
        HttpActionImpl.getInstance().post_Action(this, URLAPI.login, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // The data object must carry token, sjh and zh; getString throws JSONException
                    // if any is missing, and then nothing is stored and the screen stays open.
                    JSONObject ob = obj.optJSONObject("data");
                    final String token = ob.getString("token");
                    String mobile = ob.getString("sjh");
                    String zh = ob.getString("zh");
                    LoginHelper.setToken(token);
                    LoginHelper.setIm_id(zh);
                    LoginHelper.setMobile(mobile);
                    JsonUtil gson = JsonUtil.getInstance();
                    // The whole data object is also mapped onto UserInfo, so getZh in the IM login
                    // below reads the same zh value stored as the IM id.
                    UserInfo vo = (UserInfo) gson.jsonObj(ob.toString(), UserInfo.class);
                    LoginHelper.setUserInfo(vo);
                    //jpush设置别名
                    JPushInterface.setAlias(LoginActivity.this, 1, token);
                    //环信登录
                    EMClient.getInstance().login(LoginHelper.getUserInfo().getZh(), "111111", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Conversations are loaded into memory before the screen closes, so
                            // chat screens opened next can list them.
                            EMClient.getInstance().chatManager().loadAllConversations();
                            dialogDismiss();
                            finish();
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onError(int i, String s) {
                            dialogDismiss();
                            // EMCallBack may run off the main thread, so the toast is posted to
                            // the UI thread; the dialog is dismissed before that without posting.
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
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // The server's failure text is shown as is.
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }


    /**
     * 微信和QQ
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            dialogShow();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            dialogDismiss();
            // Each platform sends a different id to the server: WeChat passes unionid with type
            // "2", and QQ passes uid with type "1". The access token, name and icon url are passed
            // along too.
            switch (share_media) {
                case WEIXIN:
                    String openid = map.get("openid");
                    String unionid = map.get("unionid");
                    String accesstoken = map.get("accessToken");
                    String name = map.get("name");
                    String gender = map.get("gender");
                    String iconurl = map.get("iconurl");
                    isExistData(unionid, accesstoken, "2", name, iconurl);
                    break;
                case QQ:
                    String uid = map.get("uid");
                    String accesstoken2 = map.get("accessToken");
                    String name2 = map.get("name");
                    String gender2 = map.get("gender");
                    String iconurl2 = map.get("iconurl");
                    isExistData(uid, accesstoken2, "1", name2, iconurl2);
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dialogDismiss();
            // indexOf must be greater than 0, so the message only appears when that code occurs
            // after the first character of the throwable's text. Any other error just closes the
            // dialog.
            if (throwable.toString().indexOf("2008") > 0) displayMessage("当前手机未安装该授权应用");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // A cancelled authorization only closes the dialog, leaving the user on this screen.
            dialogDismiss();
        }
    };


    /**
     * QQ
     */
    private void thirdQQLogin() {
        // Starts the QQ authorization and user-info request; results arrive in
        // umAuthListener.onComplete.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * 微信
     */
    private void thirdWEIXINLogin() {
        // Same flow as thirdQQLogin but for WeChat, sharing the same listener.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * 判断第三方登录是否有账号
     *
     * @param sfid
     */
    private void isExistData(final String sfid, final String accesstoken, final String typeFrom, final String nickname, final String head_pic) {
        // Only the platform type and id are sent to the server, while accesstoken, nickname and
        // head_pic are received but not put in params. The dialog shown here replaces the one
        // umAuthListener just dismissed.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("sftype", typeFrom);//类型 1代表QQ 2代表微信
        params.put("sfid", sfid);
        // post_ActionLogin reports through ResponseLoginListener, which adds an onLogin callback
        // besides success and failure.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.thirdLoginCheck, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before the IM login starts, so unlike doLogin no
                // progress is shown while EMClient logs in; the parsing and storing steps below
                // mirror doLogin.
                dialogDismiss();
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject ob = obj.optJSONObject("data");
                    final String token = ob.getString("token");
                    String mobile = ob.getString("sjh");
                    String zh = ob.getString("zh");
                    LoginHelper.setToken(token);
                    LoginHelper.setIm_id(zh);
                    LoginHelper.setMobile(mobile);
                    JsonUtil gson = JsonUtil.getInstance();
                    UserInfo vo = (UserInfo) gson.jsonObj(ob.toString(), UserInfo.class);
                    LoginHelper.setUserInfo(vo);
                    //jpush设置别名
                    JPushInterface.setAlias(LoginActivity.this, 1, token);
                    //环信登录
                    EMClient.getInstance().login(LoginHelper.getUserInfo().getZh(), "111111", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            EMClient.getInstance().chatManager().loadAllConversations();
                            dialogDismiss();
                            finish();
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onError(int i, String s) {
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
                }
            }

            @Override
            public void onLogin(String result) {
                // The onLogin outcome only closes the dialog, and the user stays on this screen
                // with nothing stored.
                dialogDismiss();

            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // An exact match on this server message means the platform id has no linked
                // account, so the user is sent to LinksActivity with the id and platform type. Any
                // other failure is just displayed.
                if ("未授权账号".equals(strMsg)) {
                    Intent it = new Intent(LoginActivity.this, LinksActivity.class);
                    it.putExtra("sfid", sfid);
                    it.putExtra("type", typeFrom);
                    startActivity(it);
                } else {
                    displayMessage(strMsg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so the stored mobile replaces
        // whatever is in the phone field, including right after creation.
        editPhone.setText(LoginHelper.getMobile());

    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass behavior.
        super.onStop();
    }
}
