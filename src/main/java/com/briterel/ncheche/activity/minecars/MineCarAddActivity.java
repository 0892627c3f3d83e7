/*
 * Collects the details needed to add a car and passes them to MineCarsCheckedActivity. Choosing a
 * city stores its code plus flags telling whether engine and frame numbers are needed and how many
 * trailing digits to enter; a "1" flag reveals the matching input row. The plate type comes from a
 * popup that maps each label to a code, and the series comes from the brand chooser through
 * onActivityResult with request code 1001. Text watchers keep trimmed upper-case copies of plate,
 * frame and engine numbers in fields. The submit button validates those fields and starts the next
 * screen with them as extras.
 */
package com.briterel.ncheche.activity.minecars;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.myinterfaces.SelecteCityCallBack;
import com.briterel.ncheche.util.A2bigA;
import com.briterel.ncheche.util.CityTreePickerUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.SelectStringListPopupWindow;

public class MineCarAddActivity extends BaseActivity {


    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_plate_number)
    LinearLayout llPlateNumber;
    @BindView(R.id.ll_type_plate)
    LinearLayout llTypePlate;
    @BindView(R.id.ll_type_car)
    LinearLayout llTypeCar;
    @BindView(R.id.ll_frame_number)
    LinearLayout llFrameNumber;
    @BindView(R.id.iv_frame)
    ImageView iv_frame;
    @BindView(R.id.ll_engine_number)
    LinearLayout llEngineNumber;
    @BindView(R.id.ll_car_remark)
    LinearLayout llCarRemark;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.edit_frame_number)
    TextView editFrameNumber;
    @BindView(R.id.edit_plate_number)
    EditText editPlateNumber;
    @BindView(R.id.tv_type_plate)
    TextView tvTypePlate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_type_car)
    TextView tvTypeCar;
    @BindView(R.id.edit_engine_number)
    EditText editEngineNumber;
    @BindView(R.id.edit_car_remark)
    EditText editCarRemark;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;

    /**
     * These city flags stay "0" until a city is picked; the picker callback overwrites all four
     * together.
     */
    private String isFdjh = "0";
    private String fdjhNo = "0";
    private String isCjh = "0";
    private String cjhNo = "0";

    /**
     * Plate type code set only by the popup: "01", "02", "51" or "52" for the four labels it
     * recognises.
     */
    private String hplx;
    private String cph;
    private String cjh;
    private String fdjh;
    private String bz;
    private String cityCode;
    private String cxid;
    private String cxlogo;
    private SelectStringListPopupWindow selectStringListPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_car_add;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("添加车辆");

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


        // The transformation changes only how the text is shown; the stored values are upper-cased
        // separately by the text watchers below.
        editEngineNumber.setTransformationMethod(new A2bigA());
        editFrameNumber.setTransformationMethod(new A2bigA());
        editPlateNumber.setTransformationMethod(new A2bigA());

    }

    private void mLoad() {


    }

    private void mListener() {

        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityTreePickerUtil.getInstance().selectCity(MineCarAddActivity.this, new SelecteCityCallBack() {
                    @Override
                    public void selected(int provinceint, String province, String provincecodedesc, int cityint, String cityname, String citycode, String engine, String engineno, String classa, String classno) {
                        // Example: a city whose callback gives engine "1" and engineno "6" shows
                        // the engine row with a hint asking for the last 6 digits.
                        cityCode = citycode;
                        tvCity.setText(cityname);
                        tvCity.setTextColor(getResources().getColor(R.color.word_color1));
                        isFdjh = engine;
                        fdjhNo = engineno;
                        isCjh = classa;
                        cjhNo = classno;


                        //是否输入发动机号0 否1是
                        if ("1".equals(isFdjh)) {
                            llEngineNumber.setVisibility(View.VISIBLE);
                            editEngineNumber.setHint("请输入后" + fdjhNo + "位发动机号");
                        }

                        //是否输入车辆识别码0 否1是
                        if ("1".equals(isCjh)) {
                            llFrameNumber.setVisibility(View.VISIBLE);
                            editFrameNumber.setHint("请输入后" + cjhNo + "位车架号");
                        }


                    }


                });


            }
        });
        llTypePlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap, so its chosen-item callback always refers to
                // this activity.
                selectStringListPopupWindow = new SelectStringListPopupWindow(MineCarAddActivity.this, getWindow(), 2);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String item) {
                        // A label outside these four leaves hplx as it was while the shown text
                        // still changes to that label.
                        switch (item) {
                            case "大型车":
                                hplx = "01";
                                break;
                            case "小型车":
                                hplx = "02";
                                break;
                            case "新能源大型车":
                                hplx = "51";
                                break;
                            case "新能源小型车":
                                hplx = "52";
                                break;
                        }

                        tvTypePlate.setText(item);
                        tvTypePlate.setTextColor(getResources().getColor(R.color.word_color1));

                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });

        llTypeCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineCarAddActivity.this, HomeCarBrandComChoseActivity.class);
                // Request code 1001 is matched in onActivityResult to receive series id, name and
                // logo.
                startActivityForResult(intent, 1001);
            }
        });

        editPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box leaves cph as an empty string rather than null.
                cph = editable.toString().trim().toUpperCase();
            }
        });
        editFrameNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cjh = editable.toString().trim().toUpperCase();
            }
        });
        editEngineNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                fdjh = editable.toString().trim().toUpperCase();
            }
        });

        iv_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the frame icon shows an overlay picture; tapping the overlay hides it
                // again.
                rl_pic.setVisibility(View.VISIBLE);
            }
        });
        rl_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_pic.setVisibility(View.GONE);

            }
        });

        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plate type, city, series, plate number and frame number are all required before
                // any city-specific rule is checked.
                if (SomeUtil.isStrNull(cityCode) || SomeUtil.isStrNull(hplx) || SomeUtil.isStrNull(cxid) || SomeUtil.isStrNull(cph) || SomeUtil.isStrNull(cjh)) {
                    displayMessage("请完善信息，再提交");
                } else {
                    // The engine number is only demanded when the chosen city's engine flag is
                    // "1".
                    if ("1".equals(isFdjh) && SomeUtil.isStrNull(fdjh)) {
                        displayMessage("请填写发动机号");
                    } else if ("1".equals(isCjh) && SomeUtil.isStrNull(cjh)) {
                        displayMessage("请填写车架号");
                    } else {

                        Intent it = new Intent(MineCarAddActivity.this, MineCarsCheckedActivity.class);
                        it.putExtra("city", cityCode);
                        // A fixed prefix character is placed before the typed plate number.
                        it.putExtra("cph", "苏" + cph);
                        it.putExtra("hplx", hplx);
                        it.putExtra("cjh", cjh);
                        it.putExtra("fdjh", fdjh);
                        it.putExtra("cxid", cxid);
                        it.putExtra("cxlogo", cxlogo);
                        // The remark has no watcher, so it is read here at submit time.
                        bz = editCarRemark.getText().toString().trim();
                        it.putExtra("bz", bz);
                        // isAdd is sent as the int 0 for this add flow.
                        it.putExtra("isAdd", 0);
                        startActivity(it);
                    }
                }


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer to request 1001 with data updates the series; cancelling keeps
        // the previous choice.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                cxid = data.getStringExtra("cxid");
                // The logo comes from the brand chooser, which adds it to the series screen's
                // answer.
                cxlogo = data.getStringExtra("cxlogo");

                tvTypeCar.setText(data.getStringExtra("cxm"));
                tvTypeCar.setTextColor(getResources().getColor(R.color.word_color1));

            }
        }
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
