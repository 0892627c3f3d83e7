/*
 * Shows the car series for one brand and reacts when the user taps one. The brand id and a mode
 * flag come from the starting intent; the id is posted once to load every series into a
 * single-column list with paging and pull-to-refresh turned off. The adapter calls doChoseAction
 * with the tapped position. In mode 1 the series id and name are returned as a result and the
 * screen closes, which is how the brand chooser receives the pick; in any other mode a detail
 * screen is opened for that series and this one stays.
 */
package com.briterel.ncheche.activity.minecars;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.homecarnew.HomeCarNewActivity;
import com.briterel.ncheche.adapter.HomeCarTypesRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.CarTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class HomeCarComTypesActivity extends BaseActivity implements HomeCarTypesRecyclerAdapter.DoActionInterface {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;


    private HomeCarTypesRecyclerAdapter homeCarTypesRecyclerAdapter;

    //是否选择车系
    private int type = 0;

    private String id;

    private List<CarTypeBean.DataBean> list;
    private CarTypeBean carTypeBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }


    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("选择车系");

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

        // The brand id is sent unchanged as the "id" parameter of the load request, so it must be
        // set by the caller.
        id = getIntent().getStringExtra("id");
        // Defaults to 0 when absent, which selects the browse branch of doChoseAction rather than
        // returning a result.
        type = getIntent().getIntExtra("type", 0);


        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);


        // The whole series list arrives in one response, so neither loading more nor refreshing is
        // offered.
        rlv.setLoadMore(false);
        rlv.setRefresh(false);

        list = new ArrayList<>();
        homeCarTypesRecyclerAdapter = new HomeCarTypesRecyclerAdapter(this, list);
        homeCarTypesRecyclerAdapter.setDoActionInterface(this);

        rlv.setAdapter(homeCarTypesRecyclerAdapter);


    }

    private void mLoad() {
        dialogShow();
        String url = URLAPI.new_car_getcxbypp;
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();

                carTypeBean = JsonUtil.getInstance().jsonObj(result, CarTypeBean.class);
                if (carTypeBean.getData() != null) {
                    List<CarTypeBean.DataBean> mList = carTypeBean.getData();
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                    }
                    // Refilling in place keeps the list the adapter was given, and position
                    // lookups in doChoseAction index into this same list.
                    list.clear();
                    list.addAll(mList);
                    homeCarTypesRecyclerAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });


    }

    private void mListener() {

    }


    @Override
    public void doChoseAction(int position) {

        if (type == 1) {

            //车型名，编号
            Intent data = new Intent();
            data.putExtra("cxid", list.get(position).getCxid());
            data.putExtra("cxm", list.get(position).getCxm());

            // The brand chooser reads "cxid" and "cxm" from this result under request code 1001.
            setResult(RESULT_OK, data);
            finish();
        } else {
            // In browse mode nothing is returned and this activity remains on the back stack under
            // the detail screen.
            Intent it = new Intent(this, HomeCarNewActivity.class);
            it.putExtra("cxid", list.get(position).getCxid());
            startActivity(it);
        }

    }
}
