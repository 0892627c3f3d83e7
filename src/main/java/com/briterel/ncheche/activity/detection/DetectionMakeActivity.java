/*
 * Books a vehicle-inspection appointment for one item at one shop, using the spId and dpId passed
 * in the launching Intent. On create it runs two independent requests: one fills the item, shop
 * and price views, and one builds the two time-slot labels later shown in SelectTimesPopupWindow.
 * The date comes from a month/day picker and the time slot comes back through doChoseAction. The
 * buy button submits the order only after both have been chosen, then replaces this screen with
 * DetectionOrderActivity.
 */
package com.briterel.ncheche.activity.detection;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.SelectTimesPopupWindow;
import com.briterel.ncheche.vo.DetectionTimeBean;
import com.briterel.ncheche.vo.MakeOrderBean;
import com.briterel.ncheche.vo.OrderApplyBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 预约时间选择
 */
public class DetectionMakeActivity extends BaseActivity implements SelectTimesPopupWindow.DoActionInterface {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_price_good)
    TextView tvPriceGood;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.ll_all)
    LinearLayout llAll;


    /**
     * Read from the Intent in mInit; spId is the id for the item lookup, dpId the id for the
     * time-slot lookup, and both are sent again when the order is placed.
     */
    private String spId ="";
    private String dpId ="";
    /**
     * Parsed from the item's sphdjg price in mLoad and shown as the amount to pay.
     */
    private Double ablePay = 0.0;
    private MakeOrderBean makeOrderBean;
    /**
     * Both stay null until the user picks a date and a slot; the buy button refuses to order while
     * either is empty, and both are sent as yyrq and yysj.
     */
    private String paramsDate;
    private String paramsTime;
    private DetectionTimeBean timeBean;
    /**
     * Slot labels built by mLoadTime; they stay empty when the server gives no start or end time,
     * or when the time popup opens before that request has returned.
     */
    private String timeChose1 ="";
    private String timeChose2 = "";



    @Override
    public int getLayoutId() {
        return R.layout.activity_detection_make;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("预约检车");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }



    /**
     * mInit must run first because mLoad and mLoadTime read spId and dpId and mListener shows the
     * picker that mInit builds; the two loads each show and dismiss the progress dialog on their
     * own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mLoadTime();
        mListener();
    }



    private void mInit() {
        spId = getIntent().getStringExtra("spId");
        dpId = getIntent().getStringExtra("dpId");
        initCustomTimePicker();
    }

    private void mLoad() {
        dialogShow();
        Map<String,String> params = new HashMap<>();
        params.put("id",spId);
        // A login-required response goes to onLogin, which opens LoginActivity and closes this
        // screen; a failure only hides the dialog and leaves the views empty.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getOneOrder, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                makeOrderBean = JsonUtil.getInstance().jsonObj(result,MakeOrderBean.class);
                // When data is null the screen keeps its layout defaults and ablePay stays 0.0.
                if(makeOrderBean.getData()!=null){
                    tvStoreName.setText(makeOrderBean.getData().getDpmc());
                    tvGood.setText(makeOrderBean.getData().getSpflmc());
                    tvPriceGood.setText("¥"+makeOrderBean.getData().getSphdjg());
                    ablePay = Double.valueOf(makeOrderBean.getData().getSphdjg());
                    // ablePay+"" prints the Double form, so a price string of "120" is shown as
                    // 120.0 inside the price_format pattern.
                    tvPricePay.setText(String.format(getString(R.string.price_format),ablePay+""));
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(DetectionMakeActivity.this,LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mLoadTime() {
        dialogShow();
        Map<String,String> params = new HashMap<>();
        params.put("id",dpId);
        // Loads the shop's booking hours so that each of the two slot labels can be built from a
        // start time and an end time.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.shop_getYysj, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();

                timeBean = JsonUtil.getInstance().jsonObj(result,DetectionTimeBean.class);
                if(timeBean.getData()!=null){
                    // Either half empty blanks the whole label; otherwise the two times are joined
                    // with " - ", so "08:00" and "12:00" become "08:00 - 12:00".
                    if(SomeUtil.isStrNull(timeBean.getData().getClyyswkssj()) || SomeUtil.isStrNull(timeBean.getData().getClyyswjssj()))
                        timeChose1 = "";
                    else
                        timeChose1 = timeBean.getData().getClyyswkssj()+" - "+timeBean.getData().getClyyswjssj();
                    if(SomeUtil.isStrNull(timeBean.getData().getClyyxwkssj()) || SomeUtil.isStrNull(timeBean.getData().getClyyxwjssj()))
                        timeChose2 = "";
                    else
                        timeChose2 = timeBean.getData().getClyyxwkssj()+" - "+timeBean.getData().getClyyxwjssj();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(DetectionMakeActivity.this,LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private TimePickerView pvCustomTime;
    /**
     * The picker starts on tomorrow and ends on the last day of tomorrow's year, so when tomorrow
     * falls in a new year the range covers that whole year.
     */
    private void initCustomTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        //从明天开始可选
        selectedDate.add(Calendar.DATE,1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 11 is December. The range ends on the last day
        // of the year that tomorrow falls in.
        endDate.set(selectedDate.get(Calendar.YEAR), 11, 31);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                paramsDate = getTime(date);
                tvDate.setText(paramsDate);
                tvDate.setTextColor(getResources().getColor(R.color.word_color1));
            }
        }).setDate(selectedDate)
                .setRangDate(selectedDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // pvCustomTime is assigned only after build returns, which is safe here
                        // because these click handlers run later, once the picker is showing.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .setType(new boolean[]{false, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .setDividerColor(0xFFE8E8E8)
                .build();
    }

    /**
     * Formats only month and day, so month 3 day 5 becomes "03月05日"; this exact text is what the
     * order request sends as yyrq.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }
    private SelectTimesPopupWindow selectTimesPopupWindow;
    private void mListener() {
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvCustomTime.show();
            }
        });
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap so it always gets the latest timeChose1 and
                // timeChose2; the activity registers itself to receive the chosen slot in
                // doChoseAction.
                selectTimesPopupWindow = new SelectTimesPopupWindow(DetectionMakeActivity.this,getWindow(),timeChose1,timeChose2);
                selectTimesPopupWindow.setDoActionInterface(DetectionMakeActivity.this);
                selectTimesPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is checked before the slot, so only one prompt shows per tap.
                if(SomeUtil.isStrNull(paramsDate)){
                    displayMessage("请选择日期");
                }else if(SomeUtil.isStrNull(paramsTime)){
                    displayMessage("请选择时间段");
                }else {
                    mLoadOrder();
                }
            }
        });
    }

    private void mLoadOrder() {
        dialogShow();
        // Besides the user's choices the order carries a fixed lylx of "03" and an empty kdlx.
        Map<String,String> params = new HashMap<>();
        params.put("dpid",dpId);
        params.put("spid",spId);
        params.put("lylx","03");
        params.put("yyrq",paramsDate);
        params.put("yysj",paramsTime);
        params.put("kdlx","");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.order_nogwc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                OrderApplyBean applyBean = JsonUtil.getInstance().jsonObj(result, OrderApplyBean.class);
                // On success the new order id is handed to DetectionOrderActivity and this screen
                // finishes, so going back does not return to the booking form.
                if (applyBean.getData() != null) {
                    String order_master_id = applyBean.getData().getId();//订单ID
                    Intent it = new Intent(DetectionMakeActivity.this, DetectionOrderActivity.class);
                    it.putExtra("order_id", order_master_id);
                    startActivity(it);
                    finish();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(DetectionMakeActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // Unlike the two loads, a failed order shows the server message to the user.
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Called by SelectTimesPopupWindow with the slot text the user tapped; the text is stored
     * unchanged and sent as yysj.
     */
    @Override
    public void doChoseAction(String timeString) {
        //时间选择结果
        paramsTime = timeString;
        tvTime.setText(paramsTime);
        tvTime.setTextColor(getResources().getColor(R.color.word_color1));
    }
}
