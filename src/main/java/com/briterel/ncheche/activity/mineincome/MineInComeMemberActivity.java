/*
 * Shows the signed-in user's invited members in a one-column pull-to-refresh list, with an empty
 * view when there are none. onCreate sets up the list and adapter, sends the first request, then
 * attaches the refresh listeners. Each request posts the current page and page size. A successful
 * response refills the list that the adapter reads, while a login response opens LoginActivity and
 * closes this screen. Every callback dismisses the loading dialog that mLoad shows.
 */
package com.briterel.ncheche.activity.mineincome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.MineMembersRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.MineInComeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Content:佣金成员界面
 */

public class MineInComeMemberActivity extends BaseActivity {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;


    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Last parsed response; it is only read inside onSuccess, right after it is set.
     */
    private MineInComeBean mineInComeBean;

    /**
     * Page number sent with each request; refresh resets it to 1 and load-more adds 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Same list instance the adapter was built with, so it is changed in place and then
     * notifyDataSetChanged is called, never reassigned.
     */
    private List<MineInComeBean.DataBean> list;
    private MineMembersRecyclerAdapter membersRecyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("我的邀请人");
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

    /**
     * 初始化
     */
    private void mInit() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);

        // Load-more starts off and nothing in this activity turns it on, so pull-to-refresh is the
        // path that calls mLoad again.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);
        tvEmpty.setText("您还没有邀请成员");

        list = new ArrayList<>();
        membersRecyclerAdapter = new MineMembersRecyclerAdapter(this, list);
        rlv.setAdapter(membersRecyclerAdapter);
    }

    /**
     * 加载数据
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();

        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        // Posts page and size to the invited-members endpoint, e.g. page=1 and size=10 on the
        // first load.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.select_tjyl, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopRefresh(true);
                // The empty view is hidden on every success. It is shown again only when data is
                // null or empty, or the request fails.
                llEmpty.setVisibility(View.GONE);
                mineInComeBean = JsonUtil.getInstance().jsonObj(result, MineInComeBean.class);
                // When data is null the empty view is shown but the list is not cleared, so rows
                // from an earlier load stay in the adapter.
                if (mineInComeBean.getData() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<MineInComeBean.DataBean> mlist = mineInComeBean.getData();
                    // A null or empty result still clears the list below and shows the empty view.
                    if (null == mlist || mlist.size() == 0) {
                        //加载为空时怎么处理
                        mlist = new ArrayList<>();
                        llEmpty.setVisibility(View.VISIBLE);
                    }

                    // Each successful load replaces the whole list with this page's rows rather
                    // than appending them.
                    list.clear();
                    list.addAll(mlist);
                    membersRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopRefresh(false);
                // A login response stops the refresh, opens the login screen and finishes this
                // activity.
                startActivity(new Intent(MineInComeMemberActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopRefresh(false);
                // On failure the list keeps its current rows and the empty view is made visible.
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 监听控件
     */
    private void mListener() {
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mLoad();
            }

            @Override
            public void onLoadMore() {
                // Advances the page before loading; mLoad then replaces the list with that page's
                // rows.
                page = page + 1;
                mLoad();
            }
        });
    }
}
