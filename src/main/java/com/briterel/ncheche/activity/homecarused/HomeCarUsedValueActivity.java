/*
 * Collects the inputs for a used-car valuation and shows the estimated price returned by the
 * server. Brand and city come back from EvaluateBrandsActivity and EvaluateProvinceActivity
 * through onActivityResult, matched by request codes 1004 and 1003. Condition and purpose come
 * from SelectStringListPopupWindow choices mapped to the codes "1" to "3", and the
 * first-registration year and month come from a year-month picker. Mileage is copied from the edit
 * text on every change. All of these land in string fields that doCommit checks in a fixed order,
 * converts and posts to URLAPI.juhe_cxescgz, and the first estimate in the reply is written into
 * tvEvaluate.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.MTextWatcher;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.SelectStringListPopupWindow;
import com.briterel.ncheche.vo.EvaluateBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 二手车估值
 */

public class HomeCarUsedValueActivity extends BaseActivity {

    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_km)
    EditText etKm;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Built once in mInit, before mListener wires tvTime, whose click only shows this same
     * instance again.
     */
    private TimePickerView pvCustomTime;

    private SelectStringListPopupWindow selectStringListPopupWindow;

    /**
     * Each holds a selected code as a string and stays null until chosen; doCommit sends
     * carstatus, purpose, city and province as Integer and cxid unchanged.
     */
    private String carstatus, purpose, city, province, cxid;
    /**
     * Raw mileage text, parsed as a Double only on submit.
     */
    private String xslc;

    /**
     * A four-digit year and a two-digit month, as produced by getTimeY and getTimeM when a date is
     * picked.
     */
    private String useyear, usemonth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_value;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("车辆估值");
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
        initCustomTimePicker();
    }

    private void mLoad() {
    }

    private void mListener() {
        tvBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedValueActivity.this, EvaluateBrandsActivity.class);
                // 1004 is the request code onActivityResult matches to read cxid and the model
                // name.
                startActivityForResult(intent, 1004);
            }
        });
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on every click. The chosen label maps to carstatus "1",
                // "2" or "3" in the order listed. A label outside these three leaves carstatus as
                // it was, while the text view still shows that label.
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedValueActivity.this, getWindow(), 6);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String chose) {
                        switch (chose) {
                            case "优秀":
                                carstatus = "1";
                                break;
                            case "一般":
                                carstatus = "2";
                                break;
                            case "较差":
                                carstatus = "3";
                                break;
                        }
                        tvStatus.setText(chose);
                        tvStatus.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the condition popup, filling purpose with "1" to "3" for its
                // three labels.
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedValueActivity.this, getWindow(), 7);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String chose) {
                        switch (chose) {
                            case "自用":
                                purpose = "1";
                                break;
                            case "公务商用":
                                purpose = "2";
                                break;
                            case "营运":
                                purpose = "3";
                                break;
                        }
                        tvUse.setText(chose);
                        tvUse.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());

            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedValueActivity.this, EvaluateProvinceActivity.class);
                // 1003 is the request code onActivityResult matches to read the province and city
                // names and ids.
                startActivityForResult(intent, 1003);
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTime.show();
            }
        });
        etKm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MTextWatcher.onTextChanged(etKm, 2, charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored on every change, so xslc always mirrors the field's current text,
                // including an empty string after the field is cleared.
                xslc = editable.toString();
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommit();
            }
        });

    }

    private void initCustomTimePicker() {
        // The current time serves as both the initial wheel position and the upper bound, so no
        // future month can be picked. Calendar months count from 0, so startDate's month 0 is the
        // first month of its year.
        Calendar selectedDate = Calendar.getInstance();//当前的时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // For a date picked in March, the two helpers yield a four-digit year and "03",
                // and the view shows them joined by a hyphen.
                useyear = getTimeY(date);
                usemonth = getTimeM(date);
                tvTime.setText(useyear + "-" + usemonth);
                tvTime.setTextColor(getResources().getColor(R.color.word_color1));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to onTimeSelect
                                // before the picker closes; cancel skips it, so useyear, usemonth
                                // and tvTime keep their earlier values.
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
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xffe8e8e8)
                .build();
    }

    //将Date转化为年
    private String getTimeY(Date date) {
        // No locale or time zone is passed, so the device defaults apply; getTimeM does the same.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    //将Date转化为月
    private String getTimeM(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    //提交
    private void doCommit() {
        // The checks run in this order and stop at the first unset value, so the user sees one
        // prompt at a time. province is not checked separately; it is set in the same
        // onActivityResult branch as city.
        if (SomeUtil.isStrNull(cxid)) {
            displayMessage("请选择品牌车型");
            return;
        }
        // Only usemonth is tested, because onTimeSelect always sets useyear and usemonth together.
        if (SomeUtil.isStrNull(usemonth)) {
            displayMessage("请选择首次上牌时间");
            return;
        }
        if (SomeUtil.isStrNull(carstatus)) {
            displayMessage("请选择车况");
            return;
        }
        if (SomeUtil.isStrNull(purpose)) {
            displayMessage("请选择车辆用途");
            return;
        }
        if (SomeUtil.isStrNull(city)) {
            displayMessage("请选择城市");
            return;
        }
        if (SomeUtil.isStrNull(xslc)) {
            displayMessage("请填写公里数");
            return;
        }
        // Codes become Integer and mileage becomes Double here, while cxid, useyear and usemonth
        // stay strings; for example carstatus "2" is sent as the number 2.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("carstatus", Integer.valueOf(carstatus));
        bodyMap.put("purpose", Integer.valueOf(purpose));
        bodyMap.put("city", Integer.valueOf(city));
        bodyMap.put("province", Integer.valueOf(province));
        bodyMap.put("cxid", cxid);
        bodyMap.put("useyear", useyear);
        bodyMap.put("usemonth", usemonth);
        bodyMap.put("xslc", Double.valueOf(xslc));
        // Each of the three callbacks dismisses the dialog, so every outcome ends the loading
        // state.
        dialogShow();
        HttpActionImpl.getInstance().post_ActionObject(HomeCarUsedValueActivity.this, URLAPI.juhe_cxescgz, bodyMap, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                JsonUtil.getInstance();
                EvaluateBean evaluateBean = JsonUtil.jsonObj(result, EvaluateBean.class);
                EvaluateBean.DataBean dataBean = evaluateBean.getData();
                if (dataBean != null) {
                    // Only the first entry of est_price_result is shown. A value that strToDouble
                    // reads as above zero, such as "12.5", appears as "12.5万"; any other value
                    // appears exactly as received.
                    if (dataBean.getEst_price_result() != null && dataBean.getEst_price_result().size() > 0) {
                        if (SomeUtil.strToDouble(dataBean.getEst_price_result().get(0)) > 0) {
                            tvEvaluate.setText(dataBean.getEst_price_result().get(0) + "万");
                        } else {
                            tvEvaluate.setText(dataBean.getEst_price_result().get(0));
                        }
                        // When the shown text equals this placeholder label from the server, the
                        // user gets a retry-later message and the estimate is reset to "0".
                        if ("价格整理".equals(tvEvaluate.getText().toString())) {
                            displayMessage("系统在整理价格，请稍后重试");
                            tvEvaluate.setText("0");
                        }
                    } else {
                        // A missing or empty result list shows "0" without any message.
                        tvEvaluate.setText("0");
                    }
                } else {
                    // A reply with no data object shows the no-data string and leaves the previous
                    // estimate in place.
                    displayMessage(getString(R.string.display_no_data));
                }
            }

            @Override
            public void onLogin(String result) {
                // onLogin only ends the loading state; no message is shown and the estimate stays
                // as it was.
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as backing out of a picker, leave every field
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003: {
                    if (data != null) {
                        String provinceName = data.getStringExtra("province");
                        String cityName = data.getStringExtra("city");
                        province = data.getStringExtra("provinceId");
                        city = data.getStringExtra("cityId");
                        // When no city id comes back, the label is blanked and keeps its colour.
                        // province and city are still overwritten with what was returned, so
                        // doCommit later stops at its city check.
                        if (SomeUtil.isStrNull(city)) {
                            tvCity.setText(" ");
                        } else {
                            tvCity.setText(provinceName + " " + cityName);
                            tvCity.setTextColor(getResources().getColor(R.color.word_color1));
                        }
                    }
                }
                break;
                case 1004: {
                    if (data != null) {
                        cxid = data.getStringExtra("cxid");
                        // cxm supplies the display name, while cxid is the value sent on submit.
                        tvBrand.setText(data.getStringExtra("cxm"));
                        tvBrand.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                }
                break;
            }
        }
    }
}
