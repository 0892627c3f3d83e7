/*
 * The new password is copied from its field into pawNewString by a TextWatcher, while the
 * confirmation is read straight from its EditText each time the button is tapped. btnDo runs a
 * chain of checks that stops at the first failure and shows either a field error or a toast. Only
 * input that passes every check reaches postChangePassWord. The request uses the mobile from
 * LoginHelper and takes nothing from the previous screen.
 */
package com.briterel.ncheche.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Second step of the password change. It posts a new password for the logged-in mobile, then opens
 * ChangeSuccessActivity.
 */
public class ChangePasswordSetActivity extends BaseActivity {


    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.edit_password_confirm)
    EditText editPasswordConfirm;
    @BindView(R.id.btn_do)
    Button btnDo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw_set;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("设置新登录密码");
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

    private void mInit() {
    }

    /**
     * Trimmed copy of etPassword, refreshed after every edit. The empty, length and match checks
     * compare against this value.
     */
    private String pawNewString = "";
    private String pawNewStringConfirm = "";


    private void mListener() {

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pawNewString = editable.toString().trim();
            }
        });
        editPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pawNewStringConfirm = editable.toString().trim();
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(pawNewString)) {
                    // Field errors are wrapped in a white font tag and rendered through
                    // Html.fromHtml, so the error popup text shows in white.
                    etPassword.setError(Html.fromHtml("<font color='white'>" + getString(R.string.password_null) + "</font>"));
                } else if (pawNewString.toString().trim().length() < 8) {
                    displayMessage("请输入8-16位密码");
                } else if (SomeUtil.isStrNull(editPasswordConfirm.getText().toString())) {
                    editPasswordConfirm.setError(Html.fromHtml("<font color='white'>" + getString(R.string.password_null_again) + "</font>"));
                } else if (editPasswordConfirm.getText().toString().trim().length() < 8) {
                    displayMessage("请输入8-16位密码");
                } else if (!editPasswordConfirm.getText().toString().trim().equals(pawNewString)) {
                    editPasswordConfirm.setError(Html.fromHtml("<font color='white'>" + "两次密码不一样" + "</font>"));
                } else {
                    postChangePassWord();
                }
            }
        });
    }


    private void postChangePassWord() {
        // A progress dialog covers the request, and each callback dismisses it.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", LoginHelper.getMobile());
        // Trimming again when reading the field gives the same value that passed the checks above.
        params.put("password", etPassword.getText().toString().trim());
        HttpActionImpl.getInstance().post_Action(this, URLAPI.password, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // On success the confirmation screen opens and this screen finishes.
                startActivity(new Intent(ChangePasswordSetActivity.this, ChangeSuccessActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // On failure the server's message is shown and the screen stays open, so the user
                // can retry.
                displayMessage(strMsg);
            }
        });
    }
}
