/*
 * Runs a filter screen for used-car listings and keeps every filter value as a string field. It
 * has three range seekbars (age, distance, displacement), type and seat grids, and two pairs of
 * toggle labels, one for cpszd and one for bsx. mInit seeds the fields from the launching Intent
 * and lays out the views. Later listener and adapter callbacks change a field and then call mLoad,
 * which posts every field to findesclist and shows how many records came back. The title-bar reset
 * clears all fields, and btnLook returns them as result extras.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.HomeCarUsedScreenChoseTypeGridViewAdapter;
import com.briterel.ncheche.adapter.HomeCarUsedSeatGridViewAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.db.DataCenter;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MGridView;
import com.briterel.ncheche.view.MSeekBarDotPressure;
import com.briterel.ncheche.view.MSeekBarPressure;
import com.briterel.ncheche.vo.CarUsedBean;
import com.briterel.ncheche.vo.CarUsedSeatBean;
import com.briterel.ncheche.vo.CarUsedTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the action callback for both grid adapters, so a tap on a grid cell reaches doChose
 * or doSeatChose with the tapped position.
 */
public class HomeCarUsedScreenChoseActivity extends BaseActivity
        implements HomeCarUsedScreenChoseTypeGridViewAdapter.ActionInterface, HomeCarUsedSeatGridViewAdapter.ActionInterface {
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.seekbar_car_age)
    MSeekBarPressure seekbarCarAge;
    @BindView(R.id.seekbar_car_distance)
    MSeekBarPressure seekbarCarDistance;
    @BindView(R.id.seekbar_car_pl)
    MSeekBarDotPressure seekbarCarPl;
    @BindView(R.id.btn_look)
    Button btnLook;
    @BindView(R.id.mgv_type)
    MGridView mgvType;
    @BindView(R.id.mgv_seat)
    MGridView mgvSeat;
    @BindView(R.id.tv_card_1)
    TextView tvCard1;
    @BindView(R.id.tv_card_2)
    TextView tvCard2;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_box_1)
    TextView tvBox1;
    @BindView(R.id.tv_box_2)
    TextView tvBox2;

    /**
     * Toggle and seat selections. They start as "" but mInit overwrites them with getStringExtra,
     * which yields null when the launching Intent lacks that extra, and mLoad sends them as they
     * are.
     */
    private String bsx = "";
    private String zws = "";
    private String cpszd = "";

    /**
     * Selected type plus the min/max pairs for the three seekbars. Age and distance hold whole
     * numbers as text; displacement holds one-decimal text on a scale one tenth of its seekbar's.
     */
    private String cx = "";
    private String mincl = "";
    private String maxcl = "";
    private String mingls = "";
    private String maxgls = "";
    private String minpl = "";
    private String maxpl = "";


    /**
     * Backing list shared with the type adapter. It is refilled in place with clear and addAll, so
     * the adapter keeps seeing the same list, and doChose indexes into it by grid position.
     */
    private List<CarUsedTypeBean> listType;
    /**
     * Created in mInit; mReset calls it, so a reset before mInit has run would hit a null adapter.
     */
    private HomeCarUsedScreenChoseTypeGridViewAdapter homeCarUsedScreenChoseTypeGridViewAdapter;
    private List<CarUsedSeatBean> listSeat;
    private HomeCarUsedSeatGridViewAdapter homeCarUsedSeatGridViewAdapter;
    /**
     * Number of records in the latest response, mirrored in tvGoodNum; it is set to 0 on failure,
     * on a response without data, and on reset.
     */
    private int goodNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_screen_chose;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("筛选");
        mTvRight.setText("重置");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTvRClick() {
        super.onTvRClick();
        mReset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    /**
     * Moves every thumb back to its full range (age 0–8, distance 0–15, displacement 0–50) and
     * clears every selection and the shown count. It does not call mLoad, so the count stays 0
     * until the next change.
     */
    private void mReset() {
        seekbarCarAge.setProgressLow(0.0);
        seekbarCarAge.setProgressHigh(8.0);
        seekbarCarDistance.setProgressLow(0.0);
        seekbarCarDistance.setProgressHigh(15.0);
        seekbarCarPl.setProgressLow(0.0);
        seekbarCarPl.setProgressHigh(50.0);

        bsx = "";
        zws = "";
        cpszd = "";

        cx = "";
        mincl = "";
        maxcl = "";
        mingls = "";
        maxgls = "";
        minpl = "";
        maxpl = "";

        // All fields were just set to "", so none of these branches runs. The seekbars were moved
        // back to their full ranges above.
        if (!SomeUtil.isStrNull(mincl)) {
            seekbarCarAge.setProgressLow(Double.valueOf(mincl));
        }
        if (!SomeUtil.isStrNull(maxcl)) {
            seekbarCarAge.setProgressHigh(Double.valueOf(maxcl));
        }
        if (!SomeUtil.isStrNull(mingls)) {
            seekbarCarDistance.setProgressLow(Double.valueOf(mingls));
        }
        if (!SomeUtil.isStrNull(maxgls)) {
            seekbarCarDistance.setProgressHigh(Double.valueOf(maxgls));
        }
        if (!SomeUtil.isStrNull(minpl)) {
            seekbarCarPl.setProgressLow(Double.valueOf(minpl) * 10);
            if ("".equals(maxpl)) {
                maxpl = "5.0";
            }
        }
        if (!SomeUtil.isStrNull(maxpl)) {
            seekbarCarPl.setProgressHigh(Double.valueOf(maxpl) * 10);
        }
        // Passing "" as the selected type and seat clears the grid choice the adapters were given
        // before.
        homeCarUsedScreenChoseTypeGridViewAdapter.setType(cx);
        homeCarUsedScreenChoseTypeGridViewAdapter.notifyDataSetChanged();
        homeCarUsedSeatGridViewAdapter.setType(zws);
        homeCarUsedSeatGridViewAdapter.notifyDataSetChanged();

        // cpszd is "" at this point, so only the last branch runs and both card labels lose their
        // highlight; the same holds for the box labels below.
        if ("1".equals(cpszd)) {
            tvCard1.setTextColor(getResources().getColor(R.color.main));
            tvCard1.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvCard2.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else if ("0".equals(cpszd)) {
            tvCard2.setTextColor(getResources().getColor(R.color.main));
            tvCard2.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvCard1.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else {
            tvCard1.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
            tvCard2.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        }
        if ("01".equals(bsx)) {
            tvBox1.setTextColor(getResources().getColor(R.color.main));
            tvBox1.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvBox2.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else if ("02".equals(bsx)) {
            tvBox2.setTextColor(getResources().getColor(R.color.main));
            tvBox2.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvBox1.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else {
            tvBox1.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
            tvBox2.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        }

        // The count is only zeroed locally; no request is made for the reset filters.
        goodNum = 0;
        tvGoodNum.setText(String.valueOf(goodNum));

    }

    private void mInit() {
        // Each extra may be null if the caller did not put it; the toggle checks below treat null
        // like "" and highlight nothing.
        bsx = getIntent().getStringExtra("bsx");
        cx = getIntent().getStringExtra("cx");
        zws = getIntent().getStringExtra("zws");
        cpszd = getIntent().getStringExtra("cpszd");
        mincl = getIntent().getStringExtra("mincl");
        maxcl = getIntent().getStringExtra("maxcl");
        mingls = getIntent().getStringExtra("mingls");
        maxgls = getIntent().getStringExtra("maxgls");
        minpl = getIntent().getStringExtra("minpl");
        maxpl = getIntent().getStringExtra("maxpl");


        listType = new ArrayList<>();
        listSeat = new ArrayList<>();

        // Scale ends: age up to 8, distance up to 15, displacement up to 50, where 50 stands for a
        // stored displacement of 5.0.
        seekbarCarAge.setMaxValue(8);
        seekbarCarAge.setDefaultScreenHigh(8);
        seekbarCarDistance.setMaxValue(15);
        seekbarCarDistance.setDefaultScreenHigh(15);
        seekbarCarPl.setMaxValue(50);
        seekbarCarPl.setDefaultScreenHigh(50);
        // Double.valueOf throws NumberFormatException if the extra holds non-numeric text, so
        // callers must pass numbers or empty strings.
        if (!SomeUtil.isStrNull(mincl)) {
            seekbarCarAge.setProgressLow(Double.valueOf(mincl));
        }
        if (!SomeUtil.isStrNull(maxcl)) {
            seekbarCarAge.setProgressHigh(Double.valueOf(maxcl));
        }
        if (!SomeUtil.isStrNull(mingls)) {
            seekbarCarDistance.setProgressLow(Double.valueOf(mingls));
        }
        if (!SomeUtil.isStrNull(maxgls)) {
            seekbarCarDistance.setProgressHigh(Double.valueOf(maxgls));
        }
        // When only a lower bound was passed in, the high thumb is placed at the end of the scale
        // (50) and maxpl stays "". A null maxpl from a missing extra fails the "" check and
        // stays null.
        if (!SomeUtil.isStrNull(minpl)) {
            // Stored displacement is multiplied by 10 to match the 0–50 scale, e.g. minpl "1.5"
            // places the low thumb at 15.0.
            seekbarCarPl.setProgressLow(Double.valueOf(minpl) * 10);
            if ("".equals(maxpl)) {
                seekbarCarPl.setProgressHigh(50.0);
            }
        }
        // Runs after the block above, so an explicit maxpl wins, e.g. "3.0" puts the high thumb at
        // 30.0.
        if (!SomeUtil.isStrNull(maxpl)) {
            seekbarCarPl.setProgressHigh(Double.valueOf(maxpl) * 10);
        }


        // The adapter is given the empty list and the selected cx first; the data is copied in
        // afterwards and the adapter is then notified.
        homeCarUsedScreenChoseTypeGridViewAdapter = new HomeCarUsedScreenChoseTypeGridViewAdapter(this, listType);
        homeCarUsedScreenChoseTypeGridViewAdapter.setType(cx);
        homeCarUsedScreenChoseTypeGridViewAdapter.setActionInterface(this);
        mgvType.setAdapter(homeCarUsedScreenChoseTypeGridViewAdapter);

        // A null list from DataCenter leaves the type grid empty instead of failing.
        List<CarUsedTypeBean> mlistType = DataCenter.getCarUsedType();
        if (mlistType == null) {
            mlistType = new ArrayList<>();
        }
        listType.clear();
        listType.addAll(mlistType);
        homeCarUsedScreenChoseTypeGridViewAdapter.notifyDataSetChanged();

        homeCarUsedSeatGridViewAdapter = new HomeCarUsedSeatGridViewAdapter(this, listSeat);
        homeCarUsedSeatGridViewAdapter.setType(zws);
        homeCarUsedSeatGridViewAdapter.setActionInterface(this);
        mgvSeat.setAdapter(homeCarUsedSeatGridViewAdapter);

        List<CarUsedSeatBean> mlistSeat = DataCenter.getCarUsedSeat();
        if (mlistSeat == null) {
            mlistSeat = new ArrayList<>();
        }
        listSeat.clear();
        listSeat.addAll(mlistSeat);
        homeCarUsedSeatGridViewAdapter.notifyDataSetChanged();

        // "1" highlights tvCard1 and "0" highlights tvCard2, matching their click handlers; any
        // other value, including null or "", leaves both plain.
        if ("1".equals(cpszd)) {
            tvCard1.setTextColor(getResources().getColor(R.color.main));
            tvCard1.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvCard2.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else if ("0".equals(cpszd)) {
            tvCard2.setTextColor(getResources().getColor(R.color.main));
            tvCard2.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvCard1.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else {
            tvCard1.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
            tvCard2.setTextColor(getResources().getColor(R.color.word_color1));
            tvCard2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        }

        // Same scheme for the box labels: "01" highlights tvBox1, "02" highlights tvBox2, anything
        // else highlights neither.
        if ("01".equals(bsx)) {
            tvBox1.setTextColor(getResources().getColor(R.color.main));
            tvBox1.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvBox2.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else if ("02".equals(bsx)) {
            tvBox2.setTextColor(getResources().getColor(R.color.main));
            tvBox2.setBackgroundResource(R.drawable.flowlayout_cate_item);
            tvBox1.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        } else {
            tvBox1.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
            tvBox2.setTextColor(getResources().getColor(R.color.word_color1));
            tvBox2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
        }


    }

    /**
     * Sends the current filter fields as a live count request. Every control change calls it, so a
     * quick series of changes sends several requests, each updating the same count view when it
     * returns.
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("cx", cx);
        params.put("bsx", bsx);
        params.put("zws", zws);
        params.put("cpszd", cpszd);
        // The city code is sent only when a cpszd choice has been made.
        if (!SomeUtil.isStrNull(cpszd)) {
            params.put("nowCityCode", Constants.city);
        }
        params.put("mincl", mincl);
        params.put("maxcl", maxcl);
        params.put("mingls", mingls);
        params.put("maxgls", maxgls);
        params.put("minpl", minpl);
        params.put("maxpl", maxpl);
        params.put("dqlevel", Constants.dqlevel);
        params.put("dqname", Constants.address);
        // Only page 1 is asked for, with up to 1000 records per page. The shown count is the
        // length of that returned list, not a separate total from the response.
        params.put("page", String.valueOf(1));
        params.put("pageSize", "1000");
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.findesclist, params,
                false, new ResponseLoginListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Each callback dismisses the progress dialog opened at the start of this
                        // method.
                        dialogDismiss();
                        CarUsedBean carUsedBean = JsonUtil.getInstance().jsonObj(result, CarUsedBean.class);
                        // A response with no data or no records counts as zero matches. Note that
                        // the parse result itself is dereferenced without a null check.
                        if (carUsedBean.getData() != null && carUsedBean.getData().getRecords() != null) {
                            List<CarUsedBean.DataBean.RecordsBean> mlist = carUsedBean.getData().getRecords();
                            if (mlist == null || mlist.size() == 0) {
                                mlist = new ArrayList<>();
                            }
                            goodNum = mlist.size();
                            tvGoodNum.setText(String.valueOf(goodNum));
                        } else {
                            goodNum = 0;
                            tvGoodNum.setText(String.valueOf(goodNum));
                        }
                    }

                    @Override
                    public void onLogin(String result) {
                        dialogDismiss();
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        // Any failed request shows a count of 0, the same as a search with no
                        // matches.
                        dialogDismiss();
                        goodNum = 0;
                        tvGoodNum.setText(String.valueOf(goodNum));
                    }
                });
    }

    private void mListener() {

        // Tapping sets cpszd and restyles both labels at once. Apart from reset, the only way out
        // of a choice is the other label.
        tvCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpszd = "1";
                tvCard1.setTextColor(getResources().getColor(R.color.main));
                tvCard1.setBackgroundResource(R.drawable.flowlayout_cate_item);
                tvCard2.setTextColor(getResources().getColor(R.color.word_color1));
                tvCard2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
                mLoad();
            }
        });

        tvCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpszd = "0";
                tvCard2.setTextColor(getResources().getColor(R.color.main));
                tvCard2.setBackgroundResource(R.drawable.flowlayout_cate_item);
                tvCard1.setTextColor(getResources().getColor(R.color.word_color1));
                tvCard1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
                mLoad();
            }
        });

        //车龄
        seekbarCarAge.setOnSeekBarChangeListener(new MSeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(MSeekBarPressure seekBar, double progressLow, double progressHigh) {
                // The cast truncates, e.g. a low thumb at 3.7 is stored as "3", so age bounds are
                // always whole numbers.
                mincl = (int) progressLow + "";
                maxcl = (int) progressHigh + "";
            }

            @Override
            public void onProgressAfter() {
                // The reload happens once, when the drag ends, not on every progress change; the
                // fields above hold the latest values until then.
                mLoad();
            }
        });

        //公里数
        seekbarCarDistance.setOnSeekBarChangeListener(new MSeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(MSeekBarPressure seekBar, double progressLow, double progressHigh) {
                // Same truncation as for age, e.g. 12.9 becomes "12".
                mingls = (int) progressLow + "";
                maxgls = (int) progressHigh + "";
            }

            @Override
            public void onProgressAfter() {
                mLoad();
            }
        });

        //排量
        seekbarCarPl.setOnSeekBarChangeListener(new MSeekBarDotPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(MSeekBarDotPressure seekBar, double progressLow, double progressHigh) {
                // A high end of "5.0" is the far right of the bar and is stored as "" so that no
                // upper displacement limit is sent. mInit places the high thumb back at 5.0 for ""
                // when a lower bound exists.
                minpl = SomeUtil.get1PointDoubleString(progressLow);
                maxpl = SomeUtil.get1PointDoubleString(progressHigh);
                if ("5.0".equals(maxpl)) {
                    maxpl = "";
                }
            }

            @Override
            public void onProgressAfter() {
                // By this point minpl and maxpl already hold the last values from
                // onProgressChanged, so the request sees the final drag position.
                mLoad();
            }
        });

        // The box pair works like the card pair, storing "01" or "02" in bsx and reloading.
        tvBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bsx = "01";
                tvBox1.setTextColor(getResources().getColor(R.color.main));
                tvBox1.setBackgroundResource(R.drawable.flowlayout_cate_item);
                tvBox2.setTextColor(getResources().getColor(R.color.word_color1));
                tvBox2.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
                mLoad();
            }
        });
        tvBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bsx = "02";
                tvBox2.setTextColor(getResources().getColor(R.color.main));
                tvBox2.setBackgroundResource(R.drawable.flowlayout_cate_item);
                tvBox1.setTextColor(getResources().getColor(R.color.word_color1));
                tvBox1.setBackgroundResource(R.drawable.shape_coners_line_bg_transparent_small);
                mLoad();
            }
        });

        // Hands all ten filter fields back to the caller as extras with RESULT_OK. They use the
        // same keys mInit reads, so passing this result back in as the launch extras restores the
        // screen. Values may be "", and null ones pass through unchanged.
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("cx", cx);
                intent.putExtra("bsx", bsx);
                intent.putExtra("zws", zws);
                intent.putExtra("cpszd", cpszd);
                intent.putExtra("mincl", mincl);
                intent.putExtra("maxcl", maxcl);
                intent.putExtra("mingls", mingls);
                intent.putExtra("maxgls", maxgls);
                intent.putExtra("minpl", minpl);
                intent.putExtra("maxpl", maxpl);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void doChose(int position) {
        cx = listType.get(position).getTypeId();
        mLoad();
    }

    @Override
    public void doSeatChose(int position) {
        // Works like doChose, but for the seat grid and listSeat, storing the chosen id in zws
        // before reloading.
        zws = listSeat.get(position).getTypeId();
        mLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
