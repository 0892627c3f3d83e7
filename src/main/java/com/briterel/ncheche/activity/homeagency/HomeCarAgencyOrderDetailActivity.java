/*
 * Shows one order fetched by the "order_id" intent extra and lets the user cancel it or go on to
 * payment. onCreate builds an empty list and adapter and wires the two buttons, while onResume
 * runs mLoad, so the data is fetched again every time the screen returns to the front. mLoad fills
 * the item list shared with the adapter and stores the parsed bean and the getFkje amount. The pay
 * button reads that stored state. On any of the three requests, the onLogin callback opens
 * LoginActivity and closes this screen.
 */
package com.briterel.ncheche.activity.homeagency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.adapter.HomeCarAgencyOrderRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.OrderDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 订单详情
 */
public class HomeCarAgencyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    /**
     * Sent as "id" to both the detail and the cancel requests and forwarded unchanged to the pay
     * screen; it is null if the caller put no "order_id" extra.
     */
    private String order_id = "";
    /**
     * Refreshed from getFkje on each successful load and handed both to the adapter and to the pay
     * screen, so all three show the same amount.
     */
    private String payables = "";
    private String sjzh = "";
    /**
     * The adapter keeps this same list instance, so loads must change its contents in place rather
     * than assign a new list.
     */
    private List<OrderDetailBean.DataBean.DdxxsBean> list;
    private HomeCarAgencyOrderRecyclerAdapter homeCarAgencyOrderRecyclerAdapter;
    /**
     * Stays null until the first successful load, which is what the pay button checks before
     * building its intent.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_agency_order_detail_01;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    /**
     * 初始化
     */
    private void mInit() {
        order_id = getIntent().getStringExtra("order_id");
        list = new ArrayList<>();
        list = new ArrayList<>();
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        // Paging and pull-to-refresh are off because one request returns the whole item list.
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        tvEmpty.setVisibility(View.VISIBLE);
        homeCarAgencyOrderRecyclerAdapter = new HomeCarAgencyOrderRecyclerAdapter(this, list);
        rlv.setAdapter(homeCarAgencyOrderRecyclerAdapter);
    }

    /**
     * 请求
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(HomeCarAgencyOrderDetailActivity.this, URLAPI.details_order, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                orderDetailBean = JsonUtil.getInstance().jsonObj(result, OrderDetailBean.class);
                // When the response has no data, the previous list and amount are left as they
                // were.
                if (orderDetailBean.getData() != null) {
                    payables = orderDetailBean.getData().getFkje();
                    List<OrderDetailBean.DataBean.DdxxsBean> mList = orderDetailBean.getData().getDdxxs();
                    // A missing item list is replaced by an empty one, so the screen is cleared
                    // instead of addAll failing on null.
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<>();
                    }
                    list.clear();
                    list.addAll(mList);
                    // The amount is set before notifyDataSetChanged so the rows rebound by that
                    // call already see it.
                    homeCarAgencyOrderRecyclerAdapter.setPayables(payables);
                    homeCarAgencyOrderRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarAgencyOrderDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * 监听
     */
    private void mListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCancelOrder();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first successful load does nothing.
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    return;
                }
                Intent it = new Intent(HomeCarAgencyOrderDetailActivity.this, OrderPayActivity.class);
                it.putExtra("order_id", order_id);
                it.putExtra("orderSn", orderDetailBean.getData().getZddywbh());
                it.putExtra("payables", payables);
                startActivity(it);
                // This screen is closed after starting payment, so going back from the pay screen
                // does not return here.
                finish();
            }
        });
    }

    /**
     * 取消订单
     */
    public void doCancelOrder() {
        // Posts the same "id" as the detail request; on success the screen simply closes, while on
        // failure only the dialog is dismissed and no message is shown.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(HomeCarAgencyOrderDetailActivity.this, URLAPI.order_cancel, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                finish();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarAgencyOrderDetailActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because loading happens here and not in onCreate, it also runs on first display, and
        // again whenever the user comes back from another screen.
        mLoad();
    }
}
