/*
 * Lists driving licences in a pull-to-refresh recycler view and opens MineDrivingDetailActivity
 * when a row is chosen. The rows come from a local list of three identical strings built in mInit.
 * mLoad, called on resume and on refresh, does not change that list. The activity registers itself
 * with the adapter as its DoActionInterface to receive row choices.
 */
package com.briterel.ncheche.activity.minedriving;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.MineDrivingsRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 我的驾照列表
 */
public class MineDrivingsActivity extends BaseActivity implements MineDrivingsRecyclerAdapter.DoActionInterface {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private List<String> list;
    private MineDrivingsRecyclerAdapter mineDrivingsRecyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("驾驶证查询");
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
        list = new ArrayList<>();
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        // Only pull-to-refresh is enabled; load-more stays off, matching the empty onLoadMore
        // handler.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);
        list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        mineDrivingsRecyclerAdapter = new MineDrivingsRecyclerAdapter(this, list);
        // Registers this activity as the receiver of the adapter's row actions, which are
        // delivered to doChoseAction.
        mineDrivingsRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(mineDrivingsRecyclerAdapter);
    }

    private void mLoad() {
    }

    private void mListener() {
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mLoad();
                // The refresh indicator is stopped as soon as mLoad returns, not from any network
                // callback.
                rlv.stopRefresh(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void doChoseAction(int position) {
        startActivity(new Intent(MineDrivingsActivity.this, MineDrivingDetailActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
