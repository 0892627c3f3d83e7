/*
 * Queries violation records for one car described by intent extras, lists them, and shows the
 * record count plus totals of points and fines. It then stores those totals locally through
 * DataHelper and on the server. onCreate runs mInit, which reads the extras and builds the
 * adapter, and then mLoadQuery. On success the query fills the list, adds up the totals, saves
 * them, posts the car through mLoadAdd when isAdd is 0, and posts the totals through mLoadWzjl.
 * The totals are fields filled by the query's loop and read by the later calls. The action button
 * opens HomeCarAgencyListActivity and closes this screen.
 */
package com.briterel.ncheche.activity.minecars;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyListActivity;
import com.briterel.ncheche.adapter.MineCarsCheckedListViewAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.db.DataHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarChecksBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCarsCheckedActivity extends BaseActivity {
    @BindView(R.id.tv_illegal)
    TextView tvIllegal;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_fines)
    TextView tvFines;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;

    /**
     * mInit overwrites these request values with intent extras; any extra that is absent becomes
     * null.
     */
    private String city = "";
    private String cph = "";
    private String hplx = "";
    private String cjh = "";
    private String fdjh = "";

    private String cxid = "";
    private String cxlogo = "";
    private String bz = "";
    /**
     * isAdd is 0 when the extra is absent, which makes a successful query also post the car
     * through mLoadAdd.
     */
    private int isAdd = 0;

    private List<CarChecksBean.DataBean.ListsBean> list;
    private MineCarsCheckedListViewAdapter mineCarsCheckedListViewAdapter;
    private CarChecksBean carChecksBean;
    private DataHelper dataHelper;

    /**
     * These running totals start at zero and are never reset. They are valid for the single query
     * that onCreate starts.
     */
    int undonum = 0;
    double fens = 0;
    double fines = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_cars_checked;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(cph);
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
        // mInit must run before the query, because the request reads the extras and the callback
        // fills the list and adapter created there.
        mLoadQuery();
        mListener();
    }

    private void mInit() {
        city = getIntent().getStringExtra("city");
        cph = getIntent().getStringExtra("cph");
        hplx = getIntent().getStringExtra("hplx");
        cjh = getIntent().getStringExtra("cjh");
        fdjh = getIntent().getStringExtra("fdjh");
        cxid = getIntent().getStringExtra("cxid");
        cxlogo = getIntent().getStringExtra("cxlogo");
        bz = getIntent().getStringExtra("bz");
        isAdd = getIntent().getIntExtra("isAdd", 0);

        dataHelper = new DataHelper(this);

        list = new ArrayList<>();
        mineCarsCheckedListViewAdapter = new MineCarsCheckedListViewAdapter(this, list);
        lvList.setAdapter(mineCarsCheckedListViewAdapter);
    }

    private void mLoadQuery() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("cph", cph);
        params.put("hplx", hplx);
        params.put("cjh", cjh);
        params.put("fdjh", fdjh);

        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.juhe_cxwz, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String strMsg) {
                dialogDismiss();
                // The empty-result text is hidden first and shown again only when the returned
                // list is empty.
                tvNothing.setVisibility(View.GONE);
                carChecksBean = JsonUtil.getInstance().jsonObj(strMsg, CarChecksBean.class);
                // If data or lists is null, everything below is skipped: the list, totals, local
                // save and both follow-up requests.
                if (carChecksBean.getData() != null && carChecksBean.getData().getLists() != null) {
                    List<CarChecksBean.DataBean.ListsBean> mList = carChecksBean.getData().getLists();
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                        tvNothing.setVisibility(View.VISIBLE);
                    }
                    list.clear();
                    list.addAll(mList);
                    mineCarsCheckedListViewAdapter.notifyDataSetChanged();
                    // The count shown includes every record, handled or not. undonum counts only
                    // the records whose handled value is "0".
                    tvIllegal.setText(String.valueOf(list.size()));

                    // sum up points, fines and unhandled violations
                    for (CarChecksBean.DataBean.ListsBean car : list) {
                        // A value that SomeUtil.isStrNull reports is counted as "0". For example,
                        // fen values "3", "6" and a reported one add up to 9.0.
                        fens = fens + Double.valueOf(SomeUtil.isStrNull(car.getFen()) ? "0" : car.getFen());
                        fines = fines + Double.valueOf(SomeUtil.isStrNull(car.getMoney()) ? "0" : car.getMoney());
                        if ("0".equals(car.getHandled())) {
                            undonum++;
                        }
                    }
                    // The int cast truncates the points, so 2.5 is shown as "2". Fines use the
                    // two-decimal string that the saves below also send.
                    tvPoints.setText(String.valueOf((int) fens));
                    tvFines.setText(SomeUtil.get2PointDoubleString(fines));

                    // The local save uses the same string forms as the screen and runs before the
                    // network requests.
                    dataHelper.inertCarChecksToo(String.valueOf((int) fens), SomeUtil.get2PointDoubleString(fines), String.valueOf(undonum), cxlogo, city, cph, hplx, cjh, fdjh);

                    // A nonzero isAdd extra skips posting the car. Whatever mLoadAdd returns has
                    // no effect on this screen.
                    if (isAdd == 0) {
                        mLoadAdd();
                    }

                    // This request starts right after mLoadAdd without waiting for it, and it runs
                    // whether or not mLoadAdd was called.
                    mLoadWzjl();
                }
            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /* 添加车辆 */
    private void mLoadAdd() {
        // The city is sent under the key "citycode" here but under "city" in the other two
        // requests. All three callbacks are empty and no dialog is shown, so this request never
        // changes the screen.
        Map<String, String> params = new HashMap<>();
        params.put("citycode", city);
        params.put("hplx", hplx);
        params.put("cxid", cxid);
        params.put("cph", cph);
        params.put("cjh", cjh);
        params.put("fdjh", fdjh);
        params.put("bz", bz);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.savewdcl_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String strMsg) {
            }

            @Override
            public void onLogin(String strMsg) {
            }

            @Override
            public void onFailure(String strMsg) {
            }
        });
    }

    /* 添加违章记录 */
    private void mLoadWzjl() {
        // Opens a progress dialog that each of the three callbacks dismisses. The query's own
        // dialog was already dismissed in its onSuccess.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("cph", cph);
        // Uses the same truncated-int and two-decimal forms as the screen and the local save, so
        // all three show matching values.
        params.put("fen", String.valueOf((int) fens));
        params.put("money", SomeUtil.get2PointDoubleString(fines));
        params.put("num", String.valueOf(undonum));
        params.put("logo", cxlogo);
        params.put("city", city);
        params.put("hplx", hplx);
        params.put("cjh", cjh);
        params.put("fdjh", fdjh);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.savewzjl_wd, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String strMsg) {
                dialogDismiss();
            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MineCarsCheckedActivity.this, HomeCarAgencyListActivity.class);
                startActivity(mIntent);
                // Closing here means Back from the agency list does not return to these results.
                finish();
            }
        });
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
