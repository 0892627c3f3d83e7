/*
 * Collects a comment on an order: order identifiers come from the launching Intent, the typed text
 * and an anonymity choice are tracked as the user edits, and the submit button posts them with the
 * star rating to the comment endpoint. Success clears the text and closes the screen, a
 * login-required reply opens LoginActivity and closes it, and failure only hides the progress
 * dialog. The bound view fields must be set before onCreate reaches mListener, which reads them
 * directly.
 */
package com.briterel.ncheche.activity.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论
 */

public class MineOrderCommentActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.iv_anonymous)
    ImageView ivAnonymous;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    /**
     * Holds the trimmed text of the edit box, refreshed after every edit, so the request sends the
     * latest content without reading the view again.
     */
    private String plnr = "";
    private String fz = "";
    private String pllx = "01";
    private String ddid = "";
    private String lyid = "";
    private String lylx = "";
    private String sjid ="";
    /**
     * Starts at "1" and the anonymous row flips it between "1" and "0"; the value is sent
     * unchanged as the sfnm request parameter.
     */
    private String sfnm = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("发布评论");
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
        // getStringExtra returns null for an absent extra, and that null then goes into the
        // request map unchanged, since HashMap accepts null values.
        ddid = getIntent().getStringExtra("ddid");
        lyid = getIntent().getStringExtra("lyid");
        lylx = getIntent().getStringExtra("lylx");

        pllx = getIntent().getStringExtra("pllx");
        sjid = getIntent().getStringExtra("sjid");

    }

    private void mLoad() {

    }

    private void mListener() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text made only of spaces is sent as an empty string.
                plnr = s.toString().trim();
            }
        });
        llAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the state and swaps the icon to match: starting from "1", one
                // tap gives "0" with the unchecked icon, and a second tap restores "1" with the
                // checked icon.
                if ("1".equals(sfnm)) {
                    sfnm = "0";
                    ivAnonymous.setImageResource(R.drawable.icon_checkno);
                } else {
                    sfnm = "1";
                    ivAnonymous.setImageResource(R.drawable.icon_checked);
                }
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommentData();
            }
        });
    }

    //发表评论
    private void doCommentData(){

        // The progress dialog is shown before the request, and each of the three callbacks below
        // dismisses it.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("plnr", plnr);//评论内容
        // The comment type is always sent as "01".
        params.put("pllx", "01");
        params.put("ddid", ddid);
        params.put("lyid", lyid);
        params.put("lylx", lylx);
        // The cast drops any fraction, so 3.5 stars is sent as "3" and an untouched bar as "0".
        params.put("fz",String.valueOf((int) rbScore.getRating()));
        params.put("sjid", sjid);
        params.put("sfnm",sfnm);


        new Gson().toJson(params);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.news_addpl, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                mLoad();
                // Setting the box to empty also fires afterTextChanged, which writes the same
                // empty string back into plnr.
                plnr = "";
                editContent.setText(plnr);
                finish();
            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
                // Finishing here removes this screen from the back stack, so after logging in the
                // user does not return to the comment form.
                startActivity(new Intent(MineOrderCommentActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // The screen stays open with its text and rating intact, so pressing the button
                // again resends the same data.
                dialogDismiss();
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
