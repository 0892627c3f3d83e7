/*
 * Collects the first page of a used-car listing: brand and model, car name, registration place and
 * date, mileage, asking price, new-car taxed price and a phone number. Text watchers, a date
 * picker and two chooser results keep these in string fields. The code button checks the fields,
 * then posts the phone number to request a verification code and starts a countdown on that button
 * once the request succeeds. The next button checks the same fields and posts the typed code for
 * verification. Only when verification succeeds does it open HomeCarUsedReleaseStep02Activity with
 * every collected field as an extra.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.address.AddressSelect2Activity;
import com.briterel.ncheche.activity.minecars.HomeCarBrandComChoseActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.SendCodeDownTimer;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.MTextWatcher;
import com.briterel.ncheche.util.SomeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布车源-第一步
 */

public class HomeCarUsedReleaseStep01Activity extends BaseActivity {

    /**
     * These view fields are filled by HomeCarUsedReleaseStep01Activity_ViewBinding from the
     * matching ids and set back to null by its unbind; that class assigns them directly, so they
     * must not become private.
     */
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.et_car_name)
    EditText etCarName;
    @BindView(R.id.tv_board_place)
    TextView tvBoardPlace;
    @BindView(R.id.tv_board_time)
    TextView tvBoardTime;
    @BindView(R.id.et_drive_km)
    EditText etDriveKm;
    @BindView(R.id.ll_km)
    LinearLayout llKm;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_price_tax)
    EditText etPriceTax;
    @BindView(R.id.et_code_phone)
    EditText etCodePhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_btn)
    TextView tvCodeBtn;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    //倒计时59s，一次1s
    private long millisFinish = 59000;
    /**
     * Passed with millisFinish to SendCodeDownTimer, so 59000 ms at 1000 ms per tick gives 59
     * ticks.
     */
    private long countDownInterval = 1000;
    /**
     * Created anew each time a code request succeeds and kept so onDestroy can cancel it; it stays
     * null until the first success.
     */
    private SendCodeDownTimer codeDownTimer;

    private TimePickerView pvCustomTime;//时间控件
    /**
     * Model id returned by the brand chooser under the extra "cxid"; both buttons require it, and
     * it is forwarded to step two.
     */
    private String cxid;
    private String qwsj;//期望售价
    private String clmc;//车辆名称
    private String sjh;//手机号
    private String scspsj;//首次上牌时间
    private String spscode;//上牌省市code
    private String spsdd;//上牌地点
    /**
     * Of the four place fields, only this one is checked before either request. All four are set
     * together in onActivityResult, so it stands for the whole place selection.
     */
    private String spshicode;//上牌市code
    private String spshidd;//上牌市县
    private String xslc;//行驶里程
    private String xchsj;//新车含税价


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_release_step_1;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("发布车源 1/2");
    }


    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    /**
     * The picker built in mInit must exist before the user can tap the board-time label, which
     * calls pvCustomTime.show().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    /**
     * Stops any running countdown before teardown, because the timer was handed this activity and
     * tvCodeBtn.
     */
    @Override
    protected void onDestroy() {
        if (codeDownTimer != null) {
            codeDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void mInit() {
        //时间控件初始化
        initCustomTimePicker();
    }

    private void mLoad() {

    }

    /**
     * Each text field's watcher copies the whole text into its backing field after every change.
     * The brand and place labels open chooser screens whose results come back through
     * onActivityResult under request codes 1001 and 1003.
     */
    private void mListener() {

        //品牌车型
        tvBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeCarUsedReleaseStep01Activity.this, HomeCarBrandComChoseActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
        //车辆名称
        etCarName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the full text on every edit, so clearing the box leaves an empty string
                // rather than the last value.
                clmc = editable.toString();
            }
        });
        //上牌地点
        tvBoardPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeCarUsedReleaseStep01Activity.this, AddressSelect2Activity.class);
                startActivityForResult(intent, 1003);
            }
        });
        //首次上牌时间
        tvBoardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvCustomTime.show();
            }
        });
        //行驶里程
        etDriveKm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //金额2位验证
                MTextWatcher.onTextChanged(etDriveKm, 2, s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                xslc = editable.toString();
            }
        });
        //期望售价
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //金额2位验证
                MTextWatcher.onTextChanged(etPrice, 2, s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                qwsj = editable.toString();
            }
        });
        //新车含税价
        etPriceTax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //金额2位验证
                MTextWatcher.onTextChanged(etPriceTax, 2, s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                xchsj = editable.toString();
            }
        });
        //手机号输入
        etCodePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                sjh = editable.toString();
            }
        });
        //获取验证码
        tvCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order and stop at the first missing value, so each tap
                // shows at most one message. The phone number must be present because smsSendCode
                // posts it.
                if (SomeUtil.isStrNull(qwsj)) {
                    displayMessage("请填写期望售价");
                    return;
                }
                if (SomeUtil.isStrNull(cxid)) {
                    displayMessage("请选择品牌车型");
                    return;
                }
                if (SomeUtil.isStrNull(clmc)) {
                    displayMessage("请填写车辆名称");
                    return;
                }
                if (SomeUtil.isStrNull(sjh)) {
                    displayMessage("请填写手机号");
                    return;
                }
                if (SomeUtil.isStrNull(scspsj)) {
                    displayMessage("请选择首次上牌时间");
                    return;
                }
                if (SomeUtil.isStrNull(spshicode)) {
                    displayMessage("请选择上牌地点");
                    return;
                }
                if (SomeUtil.isStrNull(xslc)) {
                    displayMessage("请填写行驶里程");
                    return;
                }
                if (SomeUtil.isStrNull(xchsj)) {
                    displayMessage("请填写新车含税价");
                    return;
                }

                // Reached only when all eight values are present.
                smsSendCode();
            }
        });
        //下一步
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same eight checks as the code button, with the phone first. The text in
                // etCode is not checked here and is sent as it stands to doCheck.
                if (SomeUtil.isStrNull(sjh)) {
                    displayMessage("请填写手机号");
                    return;
                }
                if (SomeUtil.isStrNull(qwsj)) {
                    displayMessage("请填写期望售价");
                    return;
                }
                if (SomeUtil.isStrNull(cxid)) {
                    displayMessage("请选择品牌车型");
                    return;
                }
                if (SomeUtil.isStrNull(clmc)) {
                    displayMessage("请填写车辆名称");
                    return;
                }
                if (SomeUtil.isStrNull(scspsj)) {
                    displayMessage("请选择首次上牌时间");
                    return;
                }
                if (SomeUtil.isStrNull(spshicode)) {
                    displayMessage("请选择上牌地点");
                    return;
                }
                if (SomeUtil.isStrNull(xslc)) {
                    displayMessage("请填写行驶里程");
                    return;
                }
                if (SomeUtil.isStrNull(xchsj)) {
                    displayMessage("请填写新车含税价");
                    return;
                }
                doCheck();
            }
        });
    }

    /**
     * 验证码请求
     */
    private void smsSendCode() {
        // Posts the phone number with yzmlx "5" to URLAPI.get_yzm; doCheck sends the same yzmlx
        // value together with the typed code.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", sjh);
        params.put("yzmlx", "5");
        HttpActionImpl.getInstance().post_Action(HomeCarUsedReleaseStep01Activity.this, URLAPI.get_yzm, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                //验证码倒计时
                codeDownTimer = new SendCodeDownTimer(millisFinish, countDownInterval, HomeCarUsedReleaseStep01Activity.this, tvCodeBtn);
                // The countdown starts only in the success branch, so after a failed request the
                // button is not held by a timer.
                codeDownTimer.start();
                etCode.requestFocus();//输入框获取焦点
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    /**
     * 验证码效验
     */
    private void doCheck() {
        // Every path through the request's callbacks dismisses this dialog again.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", sjh);
        params.put("yzm", etCode.getText().toString());
        params.put("yzmlx", "5");
        HttpActionImpl.getInstance().post_Action(HomeCarUsedReleaseStep01Activity.this, URLAPI.check_yzm, params, false, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Each form field is forwarded under an extra key equal to its field name, so step
                // two must read those same keys. The verification code itself is not passed on.
                Intent it = new Intent(HomeCarUsedReleaseStep01Activity.this, HomeCarUsedReleaseStep02Activity.class);
                it.putExtra("qwsj", qwsj);
                it.putExtra("cxid", cxid);
                it.putExtra("clmc", clmc);
                it.putExtra("sjh", sjh);
                it.putExtra("scspsj", scspsj);
                it.putExtra("spscode", spscode);
                it.putExtra("spsdd", spsdd);
                it.putExtra("spshicode", spshicode);
                it.putExtra("spshidd", spshidd);
                it.putExtra("xslc", xslc);
                it.putExtra("xchsj", xchsj);
                startActivity(it);
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    /**
     * 配置自定义时间选择器
     */
    private void initCustomTimePicker() {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. The picker therefore spans 1 January
        // 1970 to the current date and opens on the current date.
        startDate.set(1970, 0, 1);

        //时间选择器--->自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //首次上牌时间
                scspsj = getTime(date);
                // Shows the string from getTime, for example 2015-03-08, and switches the label to
                // the colour also used for the chosen brand and place.
                tvBoardTime.setText(scspsj);
                tvBoardTime.setTextColor(getResources().getColor(R.color.word_color1));

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel selection to onTimeSelect.
                                // Cancel only dismisses, so it leaves scspsj and the label
                                // unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFFE8E8E8)
                .build();

    }

    /**
     * Uses the device's default locale and time zone; a date of 8 March 2015 gives "2015-03-08". A
     * new formatter is created on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of a chooser, change nothing, so
        // earlier selections stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    cxid = data.getStringExtra("cxid");
                    tvBrand.setText(data.getStringExtra("cxm"));
                    tvBrand.setTextColor(getResources().getColor(R.color.word_color1));
                }
            }
            if (requestCode == 1003) {
                if (data != null) {
                    // The place screen returns the province id and name under pid and pname, and
                    // the city id and name under id and name. The label joins the two names with a
                    // space.
                    spscode = data.getStringExtra("pid");
                    spsdd = data.getStringExtra("pname");
                    spshicode = data.getStringExtra("id");
                    spshidd = data.getStringExtra("name");
                    tvBoardPlace.setText(spsdd + " " + spshidd);
                    tvBoardPlace.setTextColor(getResources().getColor(R.color.word_color1));
                }
            }
        }
    }
}
