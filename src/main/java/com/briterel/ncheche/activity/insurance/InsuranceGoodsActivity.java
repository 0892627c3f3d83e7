/*
 * Lists insurance products in a paged, pull-to-refresh, single-column list with no filters or
 * sorting. mInit creates the shared list, works out a size to pass to the adapter and attaches the
 * adapter. mLoad posts only page and pageSize and merges the parsed records into the list.
 * onResume and pull-to-refresh reload from page 1, load-more raises page before loading, and a
 * failed or login-required reply lowers it again.
 */
package com.briterel.ncheche.activity.insurance;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.InsuranceGoodsListRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.InsuranceMoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 保险模块--商品列表
 */

public class InsuranceGoodsActivity extends BaseActivity {
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Page to request next, starting at 1. Both onLogin and onFailure lower it when it is above 1,
     * so the next load-more retries the same page.
     */
    private int page = 1;
    private int pageSize = 10;
    private InsuranceMoreBean insuranceBean;
    private InsuranceGoodsListRecyclerAdapter insuranceGoodsListRecyclerAdapter;
    /**
     * Filled in place by mLoad and shown through the adapter that mInit creates on it.
     */
    private List<InsuranceMoreBean.DataBean.RecordsBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("保险");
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
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        tvEmpty.setText("未获取到保险信息");
        tvEmpty.setVisibility(View.VISIBLE);

        list = new ArrayList<>();

        // Width is half of the phone width minus SomeUtil.convertToDp(this, 30), and height is
        // that width scaled by 91/173 in integer math. For example, with a width of 1080 and 90
        // returned for 30, the width is (1080 - 90) / 2 = 495 and the height is 495 * 91 / 173 =
        // 260. The params are passed to the adapter.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((AppInfoHelper.getPhoneWidth(this) - SomeUtil.convertToDp(this, 30)) / 2, (AppInfoHelper.getPhoneWidth(this) - SomeUtil.convertToDp(this, 30)) / 2 * 91 / 173);
        insuranceGoodsListRecyclerAdapter = new InsuranceGoodsListRecyclerAdapter(this, list, params);
        rlv.setAdapter(insuranceGoodsListRecyclerAdapter);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.findAllBx, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                llEmpty.setVisibility(View.GONE);
                rlv.stopRefresh(true);
                rlv.stopLoadMore();

                insuranceBean = JsonUtil.getInstance().jsonObj(result, InsuranceMoreBean.class);

                // A response with no data shows the empty view and leaves the list as it was, on
                // any page.
                if (insuranceBean.getData() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<InsuranceMoreBean.DataBean.RecordsBean> mlist = insuranceBean.getData().getRecords();
                    // An empty first page shows the empty view; an empty later page adds nothing
                    // and keeps the rows already listed.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();
                    }

                    // Page 1 replaces the contents; later pages are appended.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    insuranceGoodsListRecyclerAdapter.notifyDataSetChanged();

                    if (insuranceBean.getData().getPage() != null) {
                        // Load-more stays on until the returned page equals totalPage. Missing
                        // page info keeps the current setting.
                        if (insuranceBean.getData().getPage().getPage() == insuranceBean.getData().getPage().getTotalPage()) {
                            rlv.setLoadMore(false);
                        } else {
                            rlv.setLoadMore(true);
                        }
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
                // A login-required reply also rolls back the page that onLoadMore raised.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void mListener() {
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mLoad();
            }

            @Override
            public void onLoadMore() {
                page++;
                mLoad();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the first page, and because page 1 clears the
        // list, any extra pages loaded before are dropped.
        page = 1;
        mLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
