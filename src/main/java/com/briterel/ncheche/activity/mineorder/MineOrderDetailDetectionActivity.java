/*
 * Shows the details of one order, fetched from the server by the id passed in the launching
 * intent, and offers actions that depend on the order status. onCreate reads the id and wires the
 * click listeners; onResume calls mLoad, which posts the id and on success fills the views and
 * stores the response in orderDetailBean, along with phone, jstxid and payables. The listeners
 * read that stored state when clicked, so they act on whatever the latest load returned. The two
 * action buttons do nothing until a response with data has arrived, and a login-required response
 * sends the user to LoginActivity and closes this screen.
 */
package com.briterel.ncheche.activity.mineorder;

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
import com.briterel.ncheche.activity.detection.DetectionBrowserDetailActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineOrderDetailDetectionBean;

import java.util.HashMap;
import java.util.Map;

public class MineOrderDetailDetectionActivity extends BaseActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_price_good)
    TextView tvPriceGood;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time_creat)
    TextView tvOrderTimeCreat;
    @BindView(R.id.ll_time_creat)
    LinearLayout llTimeCreat;
    @BindView(R.id.tv_order_time_pay)
    TextView tvOrderTimePay;
    @BindView(R.id.ll_time_pay)
    LinearLayout llTimePay;
    @BindView(R.id.tv_order_time_finish)
    TextView tvOrderTimeFinish;
    @BindView(R.id.ll_time_finish)
    LinearLayout llTimeFinish;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.btn_action_1)
    Button btnAction1;

    /**
     * Empty defaults let the dial and chat listeners run before any load. order_id is overwritten
     * in mInit and is null if the launching intent lacks the "order_id" extra.
     */
    private String order_id = "", payables = "", phone = "", jstxid = "";

    /**
     * Last parsed response, null until the first successful load. The action buttons check it and
     * its data before use.
     */
    private MineOrderDetailDetectionBean orderDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_detail_detection;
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
        // mInit runs here in onCreate, before onResume, so order_id is already set when mLoad
        // first posts it.
        mInit();
        mListener();
    }

    private void mInit() {
        order_id = getIntent().getStringExtra("order_id");
    }

    /**
     * Shows a progress dialog and posts the order id as "id" to details_order_info. Each of the
     * three callback branches dismisses the dialog itself before doing anything else.
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.details_order_info, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();

                // orderDetailBean is replaced on every success, even when data is null. In that
                // case the views and the phone, jstxid and payables fields keep the values from
                // the previous load.
                orderDetailBean = JsonUtil.getInstance().jsonObj(result, MineOrderDetailDetectionBean.class);

                if (orderDetailBean.getData() != null) {
                    MineOrderDetailDetectionBean.DataBean bean = orderDetailBean.getData();
                    // Kept for the customer-service click, which refuses to open chat while jstxid
                    // is empty.
                    jstxid = bean.getJstxid();
                    tvStoreName.setText(bean.getDpmc());
                    tvGood.setText(bean.getSpflmc());
                    tvPriceGood.setText(String.format(getString(R.string.price_format), bean.getXghspjg()));
                    // Joins the date and time with no separator, replacing any part
                    // SomeUtil.isStrNull flags with "". For example, yyrq "X" and a null yysj give
                    // "X".
                    tvTime.setText((SomeUtil.isStrNull(bean.getYyrq()) ? "" : bean.getYyrq())
                            + (SomeUtil.isStrNull(bean.getYysj()) ? "" : bean.getYysj()));
                    phone = bean.getSjh();

                    // The code row is hidden first, then each status branch sets it together with
                    // btnAction1 and the btnAction label. "01" hides both and shows the payment
                    // label. "08" shows the xfm code and the comment button. Any other status
                    // shows the code but hides the comment button.
                    ll_code.setVisibility(View.GONE);
                    switch (bean.getDdzt()) {
                        case "01":
                            ll_code.setVisibility(View.GONE);
                            btnAction1.setVisibility(View.GONE);
                            btnAction.setText("立即付款");
                            break;
                        case "08":
                            tvCode.setText(bean.getXfm());
                            ll_code.setVisibility(View.VISIBLE);
                            btnAction1.setVisibility(View.VISIBLE);
                            btnAction.setText("再次购买");
                            break;
                        default:
                            tvCode.setText(bean.getXfm());
                            ll_code.setVisibility(View.VISIBLE);
                            btnAction1.setVisibility(View.GONE);
                            btnAction.setText("再次购买");
                            break;
                    }
                    // Stored so the payment button passes on the same amount string shown in
                    // tvPricePay.
                    payables = bean.getSfk();
                    tvPricePay.setText(String.format(getString(R.string.price_format), payables));
                    tvOrderSn.setText(bean.getDdywbh());
                    tvOrderTimeCreat.setText(SomeUtil.isStrNull(bean.getCreatetime()) ? "" : bean.getCreatetime());
                    tvOrderTimePay.setText(SomeUtil.isStrNull(bean.getFksj()) ? "" : bean.getFksj());
                    tvOrderTimeFinish.setText(SomeUtil.isStrNull(bean.getWcsj()) ? "" : bean.getWcsj());
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // The login screen replaces this one, so the order is reloaded from scratch if the
                // user comes back through a new launch.
                startActivity(new Intent(MineOrderDetailDetectionActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // On failure, whatever a previous load displayed stays on screen.
                displayMessage(strMsg);
            }
        });
    }

    private void mListener() {
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the user's IM id and the store's jstxid are required, and they are checked
                // in that order. When both are missing, the login prompt is the message shown.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else if (SomeUtil.isStrNull(jstxid)) {
                    displayMessage("当前商家不支持联系");
                } else {
                    Intent it = new Intent(MineOrderDetailDetectionActivity.this, ChatActivity.class);
                    it.putExtra("userId", jstxid);
                    it.putExtra("im_user_name", orderDetailBean.getData().getDpmc());
                    // The head image falls back to "" when the response has no sjtxObj.
                    it.putExtra("im_user_head", orderDetailBean.getData().getSjtxObj() == null ? "" : orderDetailBean.getData().getSjtxObj().getPicydz());
                    startActivity(it);
                }
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dial intent only pre-fills the number. Before a load, phone is "", so the
                // URI is just "tel:".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                // With no app able to handle ACTION_DIAL, the click does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        btnAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks before a load has produced data.
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    return;
                }
                Intent it = new Intent(MineOrderDetailDetectionActivity.this, MineOrderCommentActivity.class);
                it.putExtra("ddid", orderDetailBean.getData().getDdid());
                it.putExtra("lyid", orderDetailBean.getData().getSpid());
                it.putExtra("lylx", orderDetailBean.getData().getLylx());
                it.putExtra("pllx", "01");
                it.putExtra("sjid", orderDetailBean.getData().getSjid());
                startActivity(it);
            }
        });
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    return;
                }
                // Branches on the same status the display switch used. "01" opens payment with the
                // order id, the ddywbh number and payables. Every other status opens the store's
                // detection detail page using dpid and dpmc.
                switch (orderDetailBean.getData().getDdzt()) {
                    case "01":
                        Intent it = new Intent(MineOrderDetailDetectionActivity.this, OrderPayActivity.class);
                        it.putExtra("order_id", order_id);
                        it.putExtra("orderSn", orderDetailBean.getData().getDdywbh());
                        it.putExtra("payables", payables);
                        startActivity(it);
                        break;
                    default:
                        Intent it2 = new Intent(MineOrderDetailDetectionActivity.this, DetectionBrowserDetailActivity.class);
                        it2.putExtra("dpid", orderDetailBean.getData().getDpid());
                        it2.putExtra("dpname", orderDetailBean.getData().getDpmc());
                        startActivity(it2);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status and buttons after returning from the
        // payment or comment screens. It also performs the first load right after onCreate.
        mLoad();
    }
}
