/*
 * Shows the details of one order whose id arrives in the "order_id" intent extra. onCreate reads
 * the id, requests the order details, then wires chat, dial and pay handlers. A successful
 * response fills the views from the first order entry and stores the amount due, merchant chat id
 * and phone, which the handlers later read; before that they are empty, so the handlers only show
 * messages. The login callback opens LoginActivity and closes this screen. Pay forwards the id,
 * order number and amount to OrderPayActivity and also closes this screen.
 */
package com.briterel.ncheche.activity.homemaintenance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.OrderDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCarMaintenanceOrderActivity extends BaseActivity {

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_price_good)
    TextView tvPriceGood;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time_creat)
    TextView tvOrderTimeCreat;
    @BindView(R.id.tv_order_time_pay)
    TextView tvOrderTimePay;
    @BindView(R.id.tv_order_time_finish)
    TextView tvOrderTimeFinish;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_time_creat)
    LinearLayout llTimeCreat;
    @BindView(R.id.ll_time_pay)
    LinearLayout llTimePay;
    @BindView(R.id.ll_time_finish)
    LinearLayout llTimeFinish;

    /**
     * Order id from the launching intent, sent as the "id" request parameter.
     */
    private String order_id = "";
    /**
     * Amount due, merchant chat id and phone are set by mLoad's response; the empty defaults make
     * the handlers refuse until then.
     */
    private String payables = "";
    private String phone = "";
    private String jstxid = "";
    private OrderDetailBean orderDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_maintenance_order;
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
        mLoad();
        mListener();
    }

    private void mInit() {
        // getStringExtra returns null when the launching intent has no "order_id".
        order_id = getIntent().getStringExtra("order_id");
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.details_order, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                orderDetailBean = JsonUtil.getInstance().jsonObj(result, OrderDetailBean.class);
                if (orderDetailBean.getData() != null) {
                    // Set from the order itself, so it is kept even when the entry list below is
                    // empty.
                    payables = orderDetailBean.getData().getFkje();
                    List<OrderDetailBean.DataBean.DdxxsBean> mList = orderDetailBean.getData().getDdxxs();
                    if (mList == null || mList.size() == 0) {
                        displayMessage("订单数据加载中，请稍后");
                    } else {
                        // Only the first order entry is shown; any further entries are ignored.
                        OrderDetailBean.DataBean.DdxxsBean bean = mList.get(0);
                        jstxid = bean.getJstxid();
                        tvStoreName.setText(bean.getDpmc());
                        tvGood.setText(bean.getSpflmc());
                        // Both prices go through the same price_format string resource.
                        tvPriceGood.setText(String.format(getString(R.string.price_format), bean.getXghspjg()));
                        tvPricePay.setText(String.format(getString(R.string.price_format), payables));
                        tvOrderSn.setText(bean.getDdywbh());
                        tvOrderTimeCreat.setText(bean.getCreatetime());
                        phone = bean.getSjh();
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // The server asked for a login, so the user is sent to the login screen and this
                // screen is closed instead of staying empty.
                startActivity(new Intent(HomeCarMaintenanceOrderActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks in order: the user needs an IM login id, then the merchant needs a
                // chat id.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else {
                    if (SomeUtil.isStrNull(jstxid)) {
                        displayMessage("当前商家不支持联系");
                    } else {
                        Intent it = new Intent(HomeCarMaintenanceOrderActivity.this, ChatActivity.class);
                        it.putExtra("userId", jstxid);
                        // Safe to index entry 0 here: jstxid is only non-empty after mLoad found
                        // at least one entry.
                        it.putExtra("im_user_name", orderDetailBean.getData().getDdxxs().get(0).getDpmc());
                        // A missing avatar object becomes an empty string instead of a null extra.
                        it.putExtra("im_user_head", orderDetailBean.getData().getDdxxs().get(0).getSjtxObj() == null ? "" : orderDetailBean.getData().getDdxxs().get(0).getSjtxObj().getPicydz());
                        startActivity(it);
                    }
                }
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(phone)) {
                    displayMessage("当前商家不支持联系");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    intent.setData(Uri.parse("tel:" + phone));
                    // 如果意图不为空 则跳转
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps made before the detail response has arrived.
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    displayMessage("订单数据加载中，请稍后");
                    return;
                }
                Intent it = new Intent(HomeCarMaintenanceOrderActivity.this, OrderPayActivity.class);
                it.putExtra("order_id", order_id);
                // The order number for payment comes from the order-level field zddywbh, not from
                // the entry shown on screen.
                it.putExtra("orderSn", orderDetailBean.getData().getZddywbh());
                it.putExtra("payables", payables);
                startActivity(it);
                // Closing after starting payment means going back from the payment screen does not
                // return to this order view.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
