/*
 * Collects a rebate code, an owner name and a plate number and submits them as a rebate
 * application. The button checks the code, then the name, marks the first empty one with an error
 * and stops there. The plate is sent as typed, even when it is empty. postReturn posts the three
 * values, and on success it opens MineRebatesActivity and closes this form.
 */
package com.briterel.ncheche.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.minerebate.MineRebatesActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.SomeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 保险模块--返利申请
 */

public class InsuranceReturnActivity extends BaseActivity {
    @BindView(R.id.et_return_code)
    EditText etReturnCode;
    @BindView(R.id.et_return_name)
    EditText etReturnName;
    @BindView(R.id.et_return_car)
    EditText etReturnCar;
    @BindView(R.id.btn_do)
    Button btnDo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_return;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("申请返利");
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
        // Puts the shared ImagePicker instance in single-selection mode; the setting lives on that
        // singleton, not on this screen alone.
        ImagePicker.getInstance().setMultiMode(false);
    }

    private void mListener() {
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first missing field gets an error on each tap; the name is checked only
                // once the code is filled in.
                if (SomeUtil.isStrNull(etReturnCode.getText().toString())) {
                    // The message is wrapped in a font tag so that the error popup text is white.
                    etReturnCode.setError(Html.fromHtml("<font color='white'>请填写返利码</font>"));
                } else if (SomeUtil.isStrNull(etReturnName.getText().toString())) {
                    etReturnName.setError(Html.fromHtml("<font color='white'>请填写车主姓名</font>"));
                } else {
                    postReturn();
                }
            }
        });
    }

    private void postReturn() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("flm", etReturnCode.getText().toString());
        params.put("czxm", etReturnName.getText().toString());
        params.put("cph", etReturnCar.getText().toString());
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.rebate_apply, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                displayMessage("申请提交成功");
                // Finishing after the rebate list starts removes this form from the back stack, so
                // going back from the list does not return to the submitted form.
                startActivity(new Intent(InsuranceReturnActivity.this, MineRebatesActivity.class));
                finish();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // This form is not finished, so after logging in the user returns to it and can
                // submit again.
                startActivity(new Intent(InsuranceReturnActivity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // The failure message from the HTTP layer is shown to the user unchanged.
                displayMessage(strMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
