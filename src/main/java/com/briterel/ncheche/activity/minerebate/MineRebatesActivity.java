/*
 * Shows the signed-in user's rebate records as a single-column list that is filled page by page
 * from the server, with pull-to-refresh and load-more. onCreate builds the list and adapter, asks
 * for page 1, then attaches the refresh and load-more listeners. Those listeners only change the
 * shared page field and call the same loader again. On success the loader replaces the rows for
 * page 1 or appends them for later pages, and the server's page info decides whether load-more
 * stays on. A failure steps page back, and a login-required reply opens the login screen and
 * closes this one.
 */
package com.briterel.ncheche.activity.minerebate;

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
import com.briterel.ncheche.adapter.MineRebatesRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.MineRebatesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class MineRebatesActivity extends BaseActivity {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    private MineRebatesRecyclerAdapter mineRebatesRecyclerAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance that mInit hands to the adapter.
     */
    private List<MineRebatesBean.DataBean.RecordsBean> list;
    private MineRebatesBean mineRebatesBean;
    /**
     * Page to request next, starting at 1. Refresh resets it to 1, load-more adds 1, and a failed
     * load above page 1 subtracts 1 again.
     */
    private int page=1;
    /**
     * Sent to the server as the "size" parameter.
     */
    private int pageSize=10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(R.string.mine_rebate);
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mInit must create the list and adapter before a response can fill them, and the
        // listeners are attached only after the first request is sent.
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);

        // Load-more stays off until a response reports that the current page is not the last.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        tvEmpty.setText("您还没有返利码");
        list = new ArrayList<>();
        mineRebatesRecyclerAdapter = new MineRebatesRecyclerAdapter(this,list);
        rlv.setAdapter(mineRebatesRecyclerAdapter);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.bd_list, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopRefresh(true);
                // The empty view is hidden first and shown again below if there is no data or the
                // list ends up empty.
                llEmpty.setVisibility(View.GONE);
                mineRebatesBean= JsonUtil.getInstance().jsonObj(result,MineRebatesBean.class);
                if(mineRebatesBean.getData()==null){
                    //添加空界面
                    llEmpty.setVisibility(View.VISIBLE);

                }else {
                    List<MineRebatesBean.DataBean.RecordsBean> mlist=mineRebatesBean.getData().getRecords();
                    // Missing or empty records become an empty list, so addAll is harmless. On
                    // page 1 the old rows are still cleared and the empty view appears.
                    if(mlist==null||mlist.size()==0){
                        mlist=new ArrayList<>();
                    }
                    // Page 1 means a first load or a refresh, so old rows are dropped; later pages
                    // are appended.
                    if(page==1){
                        list.clear();
                    }
                    list.addAll(mlist);
                    mineRebatesRecyclerAdapter.notifyDataSetChanged();
                    if(list.isEmpty()){
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                    if(mineRebatesBean.getData().getPage()!=null){
                        // Page 2 of totalPage 2 turns load-more off, and page 1 of 3 turns it on.
                        // When the page block is absent, the previous load-more setting is kept.
                        if(mineRebatesBean.getData().getPage().getPage()==mineRebatesBean.getData().getPage().getTotalPage()){
                            rlv.setLoadMore(false);
                        }else {
                            rlv.setLoadMore(true);
                        }
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopRefresh(false);
                startActivity(new Intent(MineRebatesActivity.this, LoginActivity.class));
                // The list screen is closed rather than left under the login screen.
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
                // Suppose load-more moved page from 2 to 3 and that request fails: page goes back
                // to 2, so the next load-more asks for 3 again. Page 1 stays 1.
                if(page>1){
                    page-=1;
                }
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void mListener() {
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, which makes the success path clear
                // the list.
                page=1;
                mLoad();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before loading, so mLoad requests the next page.
                page+=1;
                mLoad();
            }
        });
    }
}
