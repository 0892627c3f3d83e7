/*
 * Shows the outcome of a finished payment: the amount, a label for the payment channel, and
 * buttons to open the order detail or close. mInit reads orderType, payMoney and order_id from the
 * Intent built by the pay screen and maps orderType to a label. mListener wires the two buttons
 * and passes order_id on to the detail screen.
 */
package com.briterel.ncheche.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bugzhu.thirdpay.paymodule.PaywayType;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyOrderDetailActivity;

public class OrderPaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name_b)
    TextView tvNameB;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private String payables,order_id;
    /**
     * Falls back to 0 when the "orderType" extra is missing, which selects the first label below.
     */
    private int payType=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(getString(R.string.pay_success));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    private void mInit() {
        payType=getIntent().getIntExtra("orderType",0);
        payables = getIntent().getStringExtra("payMoney");
        order_id = getIntent().getStringExtra("order_id");
        // Each value from 0 to 5 picks a label. Any other value leaves tvType unchanged.
        switch (payType){
            case 0:
                tvType.setText("牛车车平台交易");
                break;
            case 1:
                tvType.setText(PaywayType.ALI_PAY.getDesc());
                break;
            case 2:
                tvType.setText(PaywayType.WECHAT_PAY.getDesc());
                break;
            case 3:
                tvType.setText(PaywayType.BALANCE_PAY.getDesc());
                break;
            case 4:
                tvType.setText(PaywayType.VISA_PAY.getDesc());
                break;
            case 5:
                tvType.setText("购物卡支付");
                break;
        }
        // Uses the same price format as the pay screen, with the amount string passed through
        // unchanged.
        tvPrice.setText(String.format(getString(R.string.price_format), payables));

    }

    private void mListener() {
        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order detail screen opens on top, and this screen stays underneath in the
                // back stack.
                startActivity(new Intent(OrderPaySuccessActivity.this, HomeCarAgencyOrderDetailActivity.class).putExtra("order_id", order_id));
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns to whatever lies beneath it.
                finish();
            }
        });
    }
}
