/*
 * Shows a confirmation screen for one home car-maintenance item and turns it into an order.
 * onCreate reads the item id and dpId from the launching Intent, fetches the item through
 * getOneOrder to fill the store, item and price views, and then wires the buy button. Pressing buy
 * posts an order request; on success the screen passes the returned order id to
 * HomeCarMaintenanceOrderActivity and closes. In both requests, an onLogin callback opens
 * LoginActivity and closes this screen.
 */
package com.briterel.ncheche.activity.homemaintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.HomeCarMaintenanceMakeBean;
import com.briterel.ncheche.vo.OrderApplyBean;

import java.util.HashMap;
import java.util.Map;

public class HomeCarMaintenanceOrderMakeActivity extends BaseActivity {
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_price_good)
    TextView tvPriceGood;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;

    /**
     * Item id from the Intent extra "id"; it is the lookup key when loading and is sent as spid
     * when ordering.
     */
    private String id;
    /**
     * Read from the extra "dpId" and sent as dpid with the order; getStringExtra leaves it null if
     * the caller omitted the extra.
     */
    private String dpId;
    private HomeCarMaintenanceMakeBean homeCarMaintenanceMakeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_maintenance_make;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("确认订单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mInit must run first because both mLoad and the buy handler read the fields it sets.
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        id = getIntent().getStringExtra("id");
        dpId = getIntent().getStringExtra("dpId");
    }

    private void mLoad() {
        // Every callback path below dismisses this dialog, so it closes whether the request
        // succeeds, needs login or fails.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getOneOrder, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                homeCarMaintenanceMakeBean = JsonUtil.getInstance().jsonObj(result, HomeCarMaintenanceMakeBean.class);
                // With no data object the views keep their layout text. When data is present, both
                // price views are filled from the same sphdjg value through the price_format
                // string.
                if (homeCarMaintenanceMakeBean.getData() != null) {
                    tvStoreName.setText(homeCarMaintenanceMakeBean.getData().getDpmc());
                    tvGoodName.setText(homeCarMaintenanceMakeBean.getData().getSpflmc());
                    tvPriceGood.setText(String.format(getString(R.string.price_format), homeCarMaintenanceMakeBean.getData().getSphdjg()));
                    tvPricePay.setText(String.format(getString(R.string.price_format), homeCarMaintenanceMakeBean.getData().getSphdjg()));
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarMaintenanceOrderMakeActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // A load failure only closes the dialog; unlike the order request, it shows no
                // message.
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadOrder();
            }
        });
    }

    //生成订单
    private void mLoadOrder() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // spid carries the same item id that was used to load this screen.
        params.put("dpid", dpId);
        params.put("spid", id);
        params.put("lylx", "02");//来源类型
        params.put("kdlx", "");//快递类型
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.order_nogwc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                OrderApplyBean applyBean = JsonUtil.getInstance().jsonObj(result, OrderApplyBean.class);
                // Navigation happens only when the reply has data; otherwise the screen stays open
                // with the dialog closed.
                if (applyBean.getData() != null) {
                    String order_master_id = applyBean.getData().getId();
                    Intent it = new Intent(HomeCarMaintenanceOrderMakeActivity.this, HomeCarMaintenanceOrderActivity.class);
                    // The next screen gets the new order id under the key order_id. finish then
                    // removes this confirmation screen, so pressing back does not return to it.
                    it.putExtra("order_id", order_master_id);
                    startActivity(it);
                    finish();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarMaintenanceOrderMakeActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }
}
