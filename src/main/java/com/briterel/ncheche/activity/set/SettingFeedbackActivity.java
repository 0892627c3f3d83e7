/*
 * Collects a feedback type and text and submits them to URLAPI.yj_saveyjfk. Tapping a type row
 * sets lx to "01" or "02" and swaps the two check icons, while a text watcher keeps describe equal
 * to the trimmed box content. The submit button sends a user with no stored info to login;
 * otherwise it posts the type, user id, text and ptlx "01". A success or login response closes the
 * screen; a failure keeps it open with the message.
 */
package com.briterel.ncheche.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;

import java.util.HashMap;
import java.util.Map;

public class SettingFeedbackActivity extends BaseActivity {


    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.iv_type_1)
    ImageView ivType1;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.iv_type_2)
    ImageView ivType2;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;

    /**
     * Defaults to "02", the value the second row sets, until a row is tapped.
     */
    private String lx = "02";
    /**
     * Trimmed text kept current by afterTextChanged. It may be empty, and is sent as it stands.
     */
    private String describe = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_feedback;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("意见反馈");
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
        mLoad();
        mListener();
    }

    private void mInit() {

    }

    private void mLoad() {

    }

    private void mListener() {
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lx = "01";
                ivType1.setImageResource(R.drawable.icon_checked);
                ivType2.setImageResource(R.drawable.icon_checkno);
            }
        });
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lx = "02";
                ivType1.setImageResource(R.drawable.icon_checkno);
                ivType2.setImageResource(R.drawable.icon_checked);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming on every change means leading and trailing spaces never reach the
                // request.
                describe = editable.toString().trim();
            }
        });

        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // postContent calls getUserInfo().getId(), so this null check must come before it.
                if (LoginHelper.getUserInfo() == null) {
                    startActivity(new Intent(SettingFeedbackActivity.this, LoginActivity.class));
                    finish();
                } else {
                    postContent();
                }
            }
        });
    }


    /**
     * Sends the form through post_ActionLogin, which has a separate onLogin outcome. That outcome
     * routes to LoginActivity and closes this screen. onFailure keeps the screen open with the
     * server's message, so the text can be submitted again.
     */
    private void postContent() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lx", lx);
        params.put("yhid", LoginHelper.getUserInfo().getId());
        params.put("nr", describe);
        params.put("ptlx", "01");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.yj_saveyjfk, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                displayMessage("反馈提交成功");
                finish();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(SettingFeedbackActivity.this, LoginActivity.class));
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
}
