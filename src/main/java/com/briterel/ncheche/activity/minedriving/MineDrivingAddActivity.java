/*
 * Form for adding or editing the user's driving licence. The isedit extra picks the mode; in edit
 * mode mLoad fetches the stored licence and prefills the views and fields. User input flows into
 * the String fields through text watchers, a city chooser started for result 1001, a backup switch
 * and two date pickers that format dates as yyyy-MM-dd. Pressing the button checks six fields in
 * turn, then mLoadSave posts them with the switch value and, on success, opens
 * MineDrivingDetailActivity and closes this screen.
 */
package com.briterel.ncheche.activity.minedriving;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.address.AddressSelect2Activity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineDrivingDetailBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加驾驶证
 */

public class MineDrivingAddActivity extends BaseActivity {
    /**
     * The views below are bound by ButterKnife field binding, so they are usable only after the
     * layout from getLayoutId is bound.
     */
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_driving_number)
    LinearLayout llDrivingNumber;
    @BindView(R.id.ll_frame_number)
    LinearLayout llFrameNumber;
    @BindView(R.id.ll_card_name)
    LinearLayout llCardName;
    @BindView(R.id.ll_issue_date)
    LinearLayout llIssueDate;
    @BindView(R.id.ll_valid_till)
    LinearLayout llValidTill;
    @BindView(R.id.ll_serial_number)
    LinearLayout llSerialNumber;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.edit_driving_number)
    EditText editDrivingNumber;
    @BindView(R.id.edit_serial_number)
    EditText editSerialNumber;
    @BindView(R.id.edit_card_name)
    EditText editCardName;

    @BindView(R.id.tv_issue_date)
    TextView tvIssueDate;
    @BindView(R.id.tv_valid_till)
    TextView tvValidTill;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.iv_jszsfcq)
    ImageView iv_jszsfcq;
    //下一页的传值

    private String isCheck = "0";
    //驾驶证发证城市
    private String jszfzcs;
    //驾驶证号
    private String jszh;
    //驾驶证档案编号
    private String jszdabh;
    //驾驶证姓名
    private String jszxm;
    //驾驶证初成日期
    private String jszclrq;
    //驾驶证结至日期
    private String jszjzrq;
    //驾驶证初领日期
    private String jszclrqStr;
    //驾驶证结至日期
    private String jszjzrqStr;
    //是添加还是修改，0为添加，1为修改
    private int isedit = 0;
    //是否备份
    private String jszsfcq = "1";
    //弹出时间
    private TimePickerView pvCustomTime;
    /**
     * Picker for the first-issue date; pvCustomTime above serves the valid-until date.
     */
    private TimePickerView pvCustomTimeStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_driving_add;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Uses the mode held in isedit when this runs: 0 shows the add title, and any other value
        // shows the edit title.
        if(isedit==0){
            mTvTitle.setText("添加驾驶证");
        }else{
            mTvTitle.setText("修改驾驶证");
        }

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
        // Only edit mode (isedit 1) fetches the stored licence. Add mode starts with empty fields
        // and the switch at "1".
        if(isedit==1){
            mLoad();
        }
        mListener();
    }

    private void mInit() {
        // Missing extras give add mode (0) and a null isCheck.
        isedit = getIntent().getIntExtra("isedit", 0);
        isCheck=getIntent().getStringExtra("isCheck");
        //时间
        initCustomTimePickerStart();
        initCustomTimePicker();
    }

    /**
     * Posts with no parameters to the licence query endpoint. A result is applied only when data
     * is present and SomeUtil.isStrNull does not flag its licence number, so an empty record
     * leaves the form blank and still in edit mode.
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(MineDrivingAddActivity.this, URLAPI.selectwdjz_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                MineDrivingDetailBean mineDrivingDetailBean = JsonUtil.getInstance().jsonObj(result, MineDrivingDetailBean.class);
                if(mineDrivingDetailBean.getData()!=null&&!SomeUtil.isStrNull(mineDrivingDetailBean.getData().getJszh())){
                    jszfzcs = mineDrivingDetailBean.getData().getJszfzcs();
                    jszh = mineDrivingDetailBean.getData().getJszh();
                    jszdabh = mineDrivingDetailBean.getData().getJszdabh();
                    jszxm = mineDrivingDetailBean.getData().getJszxm();
                    // Raw dates are kept for submission, while the formatted jszclrqStr and
                    // jszjzrqStr are what the date views display.
                    jszclrq = mineDrivingDetailBean.getData().getJszclrq();
                    jszjzrq = mineDrivingDetailBean.getData().getJszjzrq();
                    jszclrqStr = mineDrivingDetailBean.getData().getJszclrqStr();
                    jszjzrqStr = mineDrivingDetailBean.getData().getJszjzrqStr();
                    // The server value drives the switch image: "1" shows on, and anything else,
                    // including null, shows off.
                    jszsfcq = mineDrivingDetailBean.getData().getJszsfcq();
                    tvCity.setText(jszfzcs);
                    // word_color1 replaces the placeholder colour once a real value is shown; the
                    // city and date picks apply the same colour.
                    tvCity.setTextColor(getResources().getColor(R.color.word_color1));
                    editDrivingNumber.setText(jszh);
                    editSerialNumber.setText(jszdabh);
                    editCardName.setText(jszxm);
                    if("1".equals(jszsfcq)){
                        iv_jszsfcq.setImageResource(R.mipmap.switch_btn_s);
                    }else{
                        iv_jszsfcq.setImageResource(R.mipmap.switch_btn_n);
                    }
                    tvIssueDate.setText(jszclrqStr);
                    tvIssueDate.setTextColor(getResources().getColor(R.color.word_color1));
                    tvValidTill.setText(jszjzrqStr);
                    tvValidTill.setTextColor(getResources().getColor(R.color.word_color1));
                }

            }

            // A login-required response sends the user to LoginActivity and closes this form.
            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(MineDrivingAddActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Each watcher copies the whole text into its field after every change, so the fields always
     * match what is on screen, including an empty string after the user clears a box.
     */
    private void mListener() {
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择城市
                Intent intent2 = new Intent(MineDrivingAddActivity.this, AddressSelect2Activity.class);
                // Request code 1001 is the one onActivityResult checks for the chosen city.
                startActivityForResult(intent2, 1001);
            }
        });
        editDrivingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                jszh = editable.toString();
            }
        });
        editSerialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                jszdabh = editable.toString();
            }
        });
        editCardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                jszxm = s.toString();
            }
        });
        //更新备份否
        iv_jszsfcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles between "1" and "0". Any value other than "1", such as null from the
                // server, switches to "1" on the first tap.
                if ("1".equals(jszsfcq)) {
                    iv_jszsfcq.setImageResource(R.mipmap.switch_btn_n);
                    jszsfcq = "0";
                } else {
                    iv_jszsfcq.setImageResource(R.mipmap.switch_btn_s);
                    jszsfcq = "1";
                }
            }
        });
        llIssueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTimeStart.show();
            }
        });
        llValidTill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTime.show();
            }
        });
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and only the first missing value is reported, so the
                // save starts only when all six are filled. jszsfcq is not checked.
                if (SomeUtil.isStrNull(jszfzcs)) {
                    displayMessage("请选择驾驶证发证城市");
                } else if (SomeUtil.isStrNull(jszh)) {
                    displayMessage("请填写驾驶证号");
                } else if (SomeUtil.isStrNull(jszdabh)) {
                    displayMessage("请填写驾驶证档案编号");
                }else if (SomeUtil.isStrNull(jszxm)) {
                    displayMessage("请填写驾驶证姓名");
                }else if (SomeUtil.isStrNull(jszclrq)) {
                    displayMessage("请选择驾驶证驾驶证初领日期");
                }else if (SomeUtil.isStrNull(jszjzrq)) {
                    displayMessage("请选择驾驶证截止日期");
                }else{
                    mLoadSave();
                }
            }
        });
    }

    //loadsubmit
    private void mLoadSave() {
        dialogShow();
        // Sends the six form values plus the backup flag under the same keys the query returns
        // them with.
        Map<String, String> params = new HashMap<>();
        params.put("jszfzcs", jszfzcs);
        params.put("jszh", jszh);
        params.put("jszdabh", jszdabh);
        params.put("jszxm", jszxm);
        params.put("jszclrq", jszclrq);
        params.put("jszjzrq", jszjzrq);
        params.put("jszsfcq", jszsfcq);
        HttpActionImpl.getInstance().post_ActionLogin(MineDrivingAddActivity.this, URLAPI.updatewdjz_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // A successful save replaces this form with the detail screen instead of returning
                // a result to the caller.
                startActivity(new Intent(MineDrivingAddActivity.this,MineDrivingDetailActivity.class));
                finish();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //城市
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The chooser returns the city under the "name" extra, which becomes the value
                    // submitted as jszfzcs.
                    jszfzcs = data.getStringExtra("name");
                    tvCity.setText(jszfzcs);
                    tvCity.setTextColor(getResources().getColor(R.color.word_color1));
                }
            }
        }

    }

    //初始化下时间，给驾驶证初领日期
    private void initCustomTimePickerStart() {
        Calendar selectedDate = Calendar.getInstance();// 当前日期
        // getInstance carries the current time of day; set changes only the year, month and day,
        // giving a lower bound of 1 January 1970.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);

        //时间选择器 ，自定义布局
        pvCustomTimeStart = new TimePickerView.Builder(MineDrivingAddActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                jszclrq = getTime(date);
                tvIssueDate.setText(jszclrq);
                tvIssueDate.setTextColor(getResources().getColor(R.color.word_color1));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current date
                                // before the dialog closes; the cancel button only closes it,
                                // leaving the field unchanged.
                                pvCustomTimeStart.returnData();
                                pvCustomTimeStart.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTimeStart.dismiss();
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

    //初始化下时间，给驾驶证结至日期
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();// 当前日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // The valid-until range runs from 1970 to the end of 2050, so expiry dates in the future
        // can be chosen.
        endDate.set(2050, Calendar.DECEMBER, 31);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(MineDrivingAddActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                jszjzrq = getTime(date);
                tvValidTill.setText(jszjzrq);
                tvValidTill.setTextColor(getResources().getColor(R.color.word_color1));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same confirm flow as the issue-date picker: the selection is
                                // applied first, then the dialog closes.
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

    private String getTime(Date date) {//可根据需要自行截取数据显示 自定义定制时间格式
        // Formats with the default locale and time zone into a zero-padded year-month-day string;
        // a new formatter is made per call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
