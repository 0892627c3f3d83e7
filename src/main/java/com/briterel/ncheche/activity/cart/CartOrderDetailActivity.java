/*
 * Shows an order detail screen as an expandable list with two fixed groups, 1 and 2, each holding
 * the same three placeholder strings. The groups are rebuilt on every resume. The buy button opens
 * OrderPayActivity with a payable amount of "0.00" and closes this screen.
 */
package com.briterel.ncheche.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.adapter.CartOrderDetailExpandableListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    /**
     * Group keys for the adapter; mLoad fills this same list in place instead of replacing it.
     */
    private List<Integer> goodsInfos;
    /**
     * Children per group key. Both keys map to one shared list instance.
     */
    private Map<Integer, List<String>> children = new HashMap<>();
    private CartOrderDetailExpandableListViewAdapter expandableListViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_order_detail;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("订单详情");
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
        goodsInfos = new ArrayList<>();
        expandableListViewAdapter = new CartOrderDetailExpandableListViewAdapter(goodsInfos, children, this);
        exListView.setAdapter(expandableListViewAdapter);
    }

    /**
     * Called from every onResume, and it clears the groups before adding groups 1 and 2 again
     * each time.
     */
    private void mLoad() {
        goodsInfos.clear();
        goodsInfos.add(1);
        goodsInfos.add(2);
        List<String> list = new ArrayList<>();
        list.add("测试员");
        list.add("测试员2");
        list.add("测试员3");
        children.put(1, list);
        children.put(2, list);
        // Expands every group the adapter reports, so both groups open with their children shown.
        for (int i = 0; i < expandableListViewAdapter.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }
        expandableListViewAdapter.refresh();
    }

    private void mListener() {
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(CartOrderDetailActivity.this, OrderPayActivity.class);
                // The amount passed on is fixed rather than computed from the list.
                it.putExtra("payables", "0.00");
                startActivity(it);
                finish();
            }
        });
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
