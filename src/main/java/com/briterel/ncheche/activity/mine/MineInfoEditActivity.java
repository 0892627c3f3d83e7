/*
 * Edits one text field of the user's profile; the caller passes "type" (0 is nickname) and
 * "content" as extras. The text is kept trimmed in content as the user types. The right title
 * button checks it is not empty and then posts it with the user id to the update endpoint. On
 * success the cached user info is updated and the screen closes. type and content survive
 * recreation through onSaveInstanceState.
 */
package com.briterel.ncheche.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户基础资料修改
 */

public class MineInfoEditActivity extends BaseActivity {

    @BindView(R.id.et_con)
    EditText etCon;
    /**
     * Mirrors the trimmed text of etCon through the TextWatcher; this is the value saved and
     * posted.
     */
    private String content = "";
    /**
     * The -1 default matches no case, so the title is not set and postContent sends only the id.
     */
    private int type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info_edit;
    }


    @Override
    public void initTitle() {
        super.initTitle();

        switch (type) {
            case 0://昵称
                mTvTitle.setText("修改昵称");
                break;
        }
        mTvRight.setText(R.string.save);
        mTvRight.setTextColor(getResources().getColor(R.color.word_color2));
        mTvRight.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onTvRClick() {
        super.onTvRClick();
        // When SomeUtil.isStrNull reports content as empty, an error is shown on the field (text
        // wrapped in a white font tag) and no request is sent.
        if (SomeUtil.isStrNull(content)) {
            etCon.setError(Html.fromHtml("<font color='white'>" + getString(R.string.info_edit_change_hint) + "</font>"));
        } else {
            postContent();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so text typed before recreation is restored
        // in place of the original extra.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            content = savedInstanceState.getString("content");

        } else {
            getIntentData();
        }
        mInit();
        mListener();
    }

    private void getIntentData() {
        type = getIntent().getIntExtra("type", -1);
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", type);
        outState.putString("content", content);
        super.onSaveInstanceState(outState);
    }

    private void mInit() {
        etCon.setHint(R.string.info_edit_change_hint);
        // setText triggers afterTextChanged, so content is trimmed right away; for example, " abc
        // " is held as "abc".
        etCon.setText(content);
    }

    private void mListener() {
        etCon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                content = editable.toString().trim();
            }
        });
    }

    /**
     * Builds the update from type (case 0 sends nc) and, on success, writes the same value into
     * the cached user info before finishing.
     */
    private void postContent() {
        Map<String, String> params = new HashMap<>();
        params.put("id", LoginHelper.getUserInfo().getId());
        switch (type) {
            case 0:
                params.put("nc", content);
                break;
        }
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.update, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                switch (type) {
                    case 0:
                        // Updating the cache lets MineInfoActivity show the new nickname when it
                        // resumes.
                        LoginHelper.getUserInfo().setNc(content);
                        break;


                }
                displayMessage("修改成功");
                finish();
            }

            @Override
            public void onLogin(String result) {
                startActivity(new Intent(MineInfoEditActivity.this, LoginActivity.class));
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
    protected void setStatusBar() {
        super.setStatusBar();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }


}
