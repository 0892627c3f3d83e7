/*
 * Shows one maintenance order's details and turns its status into actions: pay, buy again,
 * comment, chat with the seller or dial the seller. onCreate reads the order id from the intent
 * and wires the click handlers. Every onResume then reposts the detail request. The success
 * callback fills the views and stores the seller's chat id, phone, amount payable and the parsed
 * bean in fields. The click handlers read those fields, so they act on the most recent successful
 * response.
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
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceShopDetailActivity;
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

public class MineOrderDetailMaintenanceActivity extends BaseActivity {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_price_good)
    TextView tvPriceGood;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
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
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.btn_action_1)
    Button btnAction1;

    /**
     * Read from the "order_id" intent extra. It is sent as "id" in the detail request and
     * forwarded unchanged to the payment screen.
     */
    private String order_id = "";

    private String payables = "";
    /**
     * Set from getSjh on each successful load. Before that it stays empty, so a tap on the phone
     * view dials "tel:" with no number.
     */
    private String phone = "";
    /**
     * Empty until a load succeeds. The chat handler refuses to open a chat while it is still
     * empty.
     */
    private String jstxid = "";// 卖家的极速通讯id
    /**
     * Null until the first successful response, and replaced by each later one. The chat and
     * comment handlers dereference it without a check, so they assume a load has already
     * succeeded.
     */
    private MineOrderDetailDetectionBean orderDetailBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_detail_maintenance;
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
        // mInit runs before onResume triggers the first load, so order_id is already set when the
        // request is built.
        mInit();
        mListener();
    }

    private void mInit() {
        order_id = getIntent().getStringExtra("order_id");
    }

    private void mLoad() {

        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        // The listener has three outcomes: onSuccess parses and renders the order, onLogin sends
        // the user to the login screen and closes this one, and onFailure shows the message. Each
        // outcome dismisses the progress dialog first.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.details_order_info, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String json) {
                dialogDismiss();
                orderDetailBean = JsonUtil.getInstance().jsonObj(json, MineOrderDetailDetectionBean.class);
                // If the response has no data, nothing is updated and the views keep whatever the
                // previous load put there.
                if (null != orderDetailBean.getData()){

                    MineOrderDetailDetectionBean.DataBean dataBean = orderDetailBean.getData();
                    jstxid = dataBean.getJstxid();
                    tvStoreName.setText(dataBean.getDpmc());
                    tvGood.setText(dataBean.getSpflmc());
                    tvPriceGood.setText(String.format(getString(R.string.price_format), dataBean.getXghspjg()));
                    phone = dataBean.getSjh();
                    ll_code.setVisibility(View.GONE);
                    // Example: "01" hides the code row and the comment button and labels the main
                    // button for payment. "08" shows the code and the comment button and labels it
                    // for buying again. Any other value shows the code, hides the comment button
                    // and uses the buy-again label.
                    switch (dataBean.getDdzt()){
                        case "01":
                            ll_code.setVisibility(View.GONE);
                            btnAction1.setVisibility(View.GONE);
                            btnAction.setText("立即付款");
                            break;
                        case "08":
                            tvCode.setText(dataBean.getXfm());
                            ll_code.setVisibility(View.VISIBLE);
                            btnAction1.setVisibility(View.VISIBLE);
                            btnAction.setText("再次购买");
                            break;
                        default:
                            tvCode.setText(dataBean.getXfm());
                            ll_code.setVisibility(View.VISIBLE);
                            btnAction1.setVisibility(View.GONE);
                            btnAction.setText("再次购买");
                            break;
                    }

                    // Kept in a field because the pay click passes this same value on as
                    // "payables".
                    payables = dataBean.getSfk();
                    tvPricePay.setText(String.format(getString(R.string.price_format), payables));
                    tvOrderSn.setText(dataBean.getDdywbh());
                    // Each time field shows an empty string when isStrNull reports the value
                    // missing, rather than passing it through as is.
                    tvOrderTimeCreat.setText(SomeUtil.isStrNull(dataBean.getCreatetime()) ? "" : dataBean.getCreatetime());
                    tvOrderTimePay.setText(SomeUtil.isStrNull(dataBean.getFksj()) ? "" : dataBean.getFksj());
                    tvOrderTimeFinish.setText(SomeUtil.isStrNull(dataBean.getWcsj()) ? "" : dataBean.getWcsj());
                }


            }

            @Override
            public void onLogin(String strMsg) {
                dialogDismiss();
                startActivity(new Intent(MineOrderDetailMaintenanceActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });

    }

    private void mListener() {

        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks in order: the user's own IM id from LoginHelper, then the seller's
                // jstxid from the last load. Each check has its own message.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else {
                    if (SomeUtil.isStrNull(jstxid)){
                        displayMessage("当前商家不支持联系");
                    }else {
                        Intent intent = new Intent(MineOrderDetailMaintenanceActivity.this, ChatActivity.class);

                        intent.putExtra("userId", jstxid);
                        intent.putExtra("im_user_name", orderDetailBean.getData().getDpmc());
                        // The seller avatar falls back to an empty string when getSjtxObj is null.
                        intent.putExtra("im_user_head",orderDetailBean.getData().getSjtxObj()==null?"":orderDetailBean.getData().getSjtxObj().getPicydz());

                        startActivity(intent);
                    }
                }
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                // ACTION_DIAL only opens the dialer with the number filled in. The resolveActivity
                // check skips startActivity on devices with no dialer, which would otherwise
                // throw.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

            }
        });

        btnAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is visible only in the "08" branch of the load. The comment screen
                // gets the order, product, source type and seller ids, with pllx fixed to "01".
                Intent intent = new Intent(MineOrderDetailMaintenanceActivity.this, MineOrderCommentActivity.class);
                intent.putExtra("ddid", orderDetailBean.getData().getDdid());
                intent.putExtra("lyid", orderDetailBean.getData().getSpid());
                intent.putExtra("lylx",orderDetailBean.getData().getLylx());
                intent.putExtra("pllx", "01");
                intent.putExtra("sjid", orderDetailBean.getData().getSjid());
                startActivity(intent);
            }
        });

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps made before any load has succeeded or when the response had no data.
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    return;
                }
                // This uses the same status value as the label switch in mLoad. "01" opens payment
                // with the order id, order number and payables, and every other status opens the
                // shop detail for getDpid.
                switch (orderDetailBean.getData().getDdzt()){
                    case "01":
                        Intent intent = new Intent(MineOrderDetailMaintenanceActivity.this, OrderPayActivity.class);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("orderSn", orderDetailBean.getData().getDdywbh());
                        intent.putExtra("payables",payables);
                        startActivity(intent);
                        break;
                    default:
                        Intent intents = new Intent(MineOrderDetailMaintenanceActivity.this, HomeCarMaintenanceShopDetailActivity.class);
                        intents.putExtra("dpId",orderDetailBean.getData().getDpid());
                        startActivity(intents);
                        break;

                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once in onCreate, means that returning from payment
        // or commenting refreshes the status, the buttons and the stored fields.
        mLoad();
    }
}
