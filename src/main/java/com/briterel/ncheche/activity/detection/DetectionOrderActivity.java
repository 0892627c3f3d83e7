/*
 * Shows one order's details, loaded by the order_id from the launching Intent, and lets the user
 * chat with the shop, dial its phone or go on to payment. mLoad fills the views from the first
 * entry of the order's ddxxs list and keeps jstxid, phone and the payable amount in fields. The
 * contact and pay click handlers read these fields later, so they only work once the load has
 * succeeded.
 */
package com.briterel.ncheche.activity.detection;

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

/**
 * 订单付款
 */
public class DetectionOrderActivity extends BaseActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_price_good)
    TextView tvPriceGood;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time_creat)
    TextView tvOrderTimeCreat;
    @BindView(R.id.ll_time_creat)
    LinearLayout llTimeCreat;

    /**
     * Filled by mLoad; the contact and pay buttons read them, and jstxid and phone stay empty
     * until an order line has loaded.
     */
    private String order_id = "";
    private String payables = "";
    private OrderDetailBean orderDetailBean;
    private String jstxid ="";
    private String phone = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_detection_order;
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
        order_id = getIntent().getStringExtra("order_id");
    }

    private void mLoad() {
        dialogShow();
        Map<String,String> params = new HashMap<>();
        params.put("id",order_id);
        // A login-required response sends the user to LoginActivity and closes this screen; a
        // plain failure only hides the dialog.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.details_order, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();

                orderDetailBean = JsonUtil.getInstance().jsonObj(result,OrderDetailBean.class);
                if(orderDetailBean.getData()!=null){
                    // The amount to pay is taken from the order itself, not from the line's price,
                    // and later passed to payment unchanged.
                    payables = orderDetailBean.getData().getFkje();
                    List<OrderDetailBean.DataBean.DdxxsBean> mList = orderDetailBean.getData().getDdxxs();
                    if(mList!=null && mList.size()!=0){//判断是否为空
                        // Only the first order line is shown; an empty list shows the loading
                        // prompt instead.
                        OrderDetailBean.DataBean.DdxxsBean bean = mList.get(0);
                        jstxid = bean.getJstxid();
                        tvStoreName.setText(bean.getDpmc());
                        tvGood.setText(bean.getSpflmc());
                        tvPriceGood.setText(String.format(getString(R.string.price_format),bean.getXghspjg()));
                        // Date and slot are joined with no separator, and a missing part becomes
                        // empty, so "03月05日" and "08:00 - 12:00" show as "03月05日08:00 - 12:00".
                        tvTime.setText((SomeUtil.isStrNull(bean.getYyrq())?"":bean.getYyrq())+(SomeUtil.isStrNull(bean.getYysj())?"":bean.getYysj()));
                        tvPricePay.setText(String.format(getString(R.string.price_format),payables));
                        tvOrderSn.setText(bean.getDdywbh());
                        tvOrderTimeCreat.setText(bean.getCreatetime());
                        phone = bean.getSjh();
                    }else {
                        displayMessage("订单数据加载中，请稍后");
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(DetectionOrderActivity.this,LoginActivity.class));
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
            public void onClick(View view) {
                // Chat needs both the user's IM id from LoginHelper and the shop's jstxid; the
                // name and avatar come from the first order line again, with an empty avatar when
                // it has none.
                if(SomeUtil.isStrNull(LoginHelper.getIm_id())){
                    displayMessage("请先登录后，联系卖家");
                }else if(SomeUtil.isStrNull(jstxid)){
                    displayMessage("当前商家不支持联系");
                }else {
                    Intent it = new Intent(DetectionOrderActivity.this,ChatActivity.class);
                    it.putExtra("userId",jstxid);
                    it.putExtra("im_user_name",orderDetailBean.getData().getDdxxs().get(0).getDpmc());
                    it.putExtra("im_user_head",orderDetailBean.getData().getDdxxs().get(0).getSjtxObj()==null?"":orderDetailBean.getData().getDdxxs().get(0).getSjtxObj().getPicydz());
                    startActivity(it);
                }
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SomeUtil.isStrNull(phone)){
                    displayMessage("当前商家不支持联系");
                }else {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the
                    // resolveActivity check skips the launch when no app can handle it.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard lets a tap made before mLoad finishes show a prompt instead of
                // opening payment with no order data.
                if(orderDetailBean==null || orderDetailBean.getData()==null){
                    displayMessage("订单数据加载中，请稍后");
                    return;
                }
                Intent it = new Intent(DetectionOrderActivity.this,OrderPayActivity.class);
                it.putExtra("order_id",order_id);
                // Payment receives the order id, the order-level zddywbh as orderSn and the
                // payable amount; this screen then finishes, so going back from payment skips it.
                it.putExtra("orderSn",orderDetailBean.getData().getZddywbh());
                it.putExtra("payables",payables);
                startActivity(it);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
