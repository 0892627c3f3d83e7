/*
 * Confirmation screen shown after a password change. Its only action is btnDo, which asks
 * MyApplication to finish SettingActivity, opens LoginActivity and closes this screen, so the user
 * logs in next with the new password.
 */
package com.briterel.ncheche.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.application.MyApplication;

public class ChangeSuccessActivity extends BaseActivity {


    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_do)
    Button btnDo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_success;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("密码设置成功");
        // tvRemark is a bound view used inside initTitle, so binding must already be done by the
        // time the base class calls this method.
        tvRemark.setText("密码修改成功");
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

    private String isFrom = "0";

    private void mInit() {
    }

    private void mListener() {
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().finishActivity(SettingActivity.class);
                startActivity(new Intent(ChangeSuccessActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
