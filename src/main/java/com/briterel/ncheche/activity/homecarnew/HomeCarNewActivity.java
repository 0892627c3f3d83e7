/*
 * Lists the cars of one series, whose id arrives as the intent extra "cxid". The list uses a
 * single-column grid with pull-to-refresh and load-more switched off. mLoad posts the series id
 * with region level "2" and the city from Constants. A successful reply replaces the list shared
 * with the adapter and shows or hides the empty view.
 */
package com.briterel.ncheche.activity.homecarnew;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.HomeCarNewsRecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.CarNewBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 类描述：车系下的车辆列表
 */

public class HomeCarNewActivity extends BaseActivity {


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;

    private CarNewBean carNewBean;
    private List<CarNewBean.DataBean.RecordsBean> list;
    private String cxid;

    private HomeCarNewsRecyclerAdapter homeCarNewsRecyclerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("车辆");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        // If the extra is missing this is null and is sent in the request as-is.
        cxid = getIntent().getStringExtra("cxid");
        list = new ArrayList<>();

        // A span count of 1 makes the grid lay out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(false);

        tvEmpty.setVisibility(View.VISIBLE);

        homeCarNewsRecyclerAdapter = new HomeCarNewsRecyclerAdapter(this, list);
        rlv.setAdapter(homeCarNewsRecyclerAdapter);

    }

    private void mLoad() {
        dialogShow();
        String url = URLAPI.new_car_findxclist;
        Map<String, String> params = new HashMap<>();
        params.put("cxid", cxid);
        params.put("dqlevel", "2");
        // The city is read from Constants.city when the request is built, so a later change to it
        // does not affect this load.
        params.put("dqname", Constants.city);

        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                carNewBean = JsonUtil.getInstance().jsonObj(result, CarNewBean.class);
                // A missing data or records object returns early after closing the dialog, leaving
                // the list and empty view unchanged.
                if (carNewBean.getData() == null || carNewBean.getData().getRecords() == null) {
                    return;
                }
                List<CarNewBean.DataBean.RecordsBean> mList = carNewBean.getData().getRecords();
                // Records are already known to be non-null here, so this branch handles an empty
                // reply. For example, zero records shows the empty view and clears the rows, while
                // any records hide it.
                if (mList == null || mList.size() == 0) {
                    mList = new ArrayList<>();
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
                // The list is refilled in place because the adapter holds this same object.
                list.clear();
                list.addAll(mList);
                homeCarNewsRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String strMsg) {
                // On failure only the dialog is closed; any rows already shown stay on screen.
                dialogDismiss();

            }
        });
    }

    private void mListener() {

    }

}
