/*
 * Builds the order confirmation screen for the cart items whose ids arrive in the "ids" intent
 * extra. On every resume, mLoad posts those ids to URLAPI.order_gwc and refills the shared shop
 * list. It then calls doRefreshAction, which rebuilds spids, dpids and googs and the payable total
 * from that list. The adapter calls back into doRefreshAction and doTakeAction when the user acts
 * on a shop row. The buy button submits the rebuilt lists through mLoadOrder only when every shop
 * with goods is accounted for.
 */
package com.briterel.ncheche.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyOrderDetailActivity;
import com.briterel.ncheche.adapter.CartOrderRecyclerAdapter;
import com.briterel.ncheche.constant.AppConfig;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CartMakeBean;
import com.briterel.ncheche.vo.GoogsBean;
import com.briterel.ncheche.vo.OrderApplyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class CartOrderActivity extends BaseActivity implements CartOrderRecyclerAdapter.DoActionInterface {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    /**
     * Cart item ids read from the intent; sent unchanged with both requests.
     */
    private ArrayList<String> ids;
    /**
     * The same list instance is given to the adapter, so it is updated with clear and addAll,
     * never reassigned.
     */
    private List<CartMakeBean.DataBean.ShopsBean> list;
    private CartMakeBean cartMakeBean;
    private CartOrderRecyclerAdapter cartOrderRecyclerAdapter;

    /**
     * One GoogsBean per shop that has a non-empty getChoseKdlx; rebuilt in doRefreshAction.
     */
    private List<GoogsBean> googs;
    private ArrayList<String> spids;
    private ArrayList<String> dpids;
    /**
     * Shop ids reported through doTakeAction; it is cleared on every load and every refresh.
     */
    private ArrayList<String> untakes;

    /**
     * Running total recomputed from scratch in doRefreshAction.
     */
    private Double ablePay = 0.0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_order;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("确认订单");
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
        // May be null if the caller did not put the extra; it is still posted as is.
        ids = getIntent().getStringArrayListExtra("ids");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        ivEmpty.setImageResource(R.mipmap.icon_thing_no_com);
        tvEmpty.setText("未获取到业务信息");
        tvEmpty.setVisibility(View.VISIBLE);

        //列表初始化
        list = new ArrayList<>();
        googs = new ArrayList<>();
        spids = new ArrayList<>();
        dpids = new ArrayList<>();
        untakes = new ArrayList<>();
        cartOrderRecyclerAdapter = new CartOrderRecyclerAdapter(this, list);
        cartOrderRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(cartOrderRecyclerAdapter);
    }

    /**
     * Runs from onResume, so the list is reloaded each time the screen returns to the foreground.
     */
    private void mLoad() {
        dialogShow();
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        HttpActionImpl.getInstance()
                .post_ActionObject(this, URLAPI.order_gwc, params, false, new ResponseLoginListener() {
                    @Override
                    public void onSuccess(String sstrData) {
                        dialogDismiss();
                        cartMakeBean = JsonUtil.getInstance().jsonObj(sstrData, CartMakeBean.class);
                        // When data is null the previous list is kept and only the totals are
                        // recomputed.
                        if (cartMakeBean.getData() != null) {
                            List<CartMakeBean.DataBean.ShopsBean> mList = cartMakeBean.getData().getShops();
                            if (mList == null || mList.size() == 0) {
                                mList = new ArrayList<>();
                            }
                            list.clear();
                            list.addAll(mList);
                            untakes.clear();
                            cartOrderRecyclerAdapter.notifyDataSetChanged();
                        }
                        // Shows the old ablePay until doRefreshAction replaces it a line later
                        // with the recomputed, two-decimal value.
                        tvPricePay.setText(String.format(getString(R.string.price_format), String.valueOf(ablePay)));
                        doRefreshAction();
                    }

                    @Override
                    public void onLogin(String Msg) {
                        dialogDismiss();
                        startActivity(new Intent(CartOrderActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        dialogDismiss();
                    }
                });
    }

    private void mListener() {
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each shop with goods adds one dpid, so this needs every such shop to have either
                // a chosen kdlx (googs) or an untakes entry; e.g. 3 shops with 2 chosen and 1 in
                // untakes gives 2+1 == 3 and the order is sent.
                if (googs.size() + untakes.size() == dpids.size()) {
                    mLoadOrder();
                } else {
                    displayMessage("请选择店铺取件方式");
                }
            }
        });
    }

    private void mLoadOrder() {
        dialogShow();
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("dpids", dpids);
        params.put("spids", spids);
        params.put("googs", googs);
        // Logs the full request body at error level.
        Log.e("===========", new Gson().toJson(params));
        HttpActionImpl.getInstance()
                .post_ActionObject(this, URLAPI.order_cwdb, params, false, new ResponseLoginListener() {
                    @Override
                    public void onSuccess(String sstrData) {
                        dialogDismiss();
                        OrderApplyBean applyBean = JsonUtil.getInstance().jsonObj(sstrData, OrderApplyBean.class);
                        // On success with data, marks the cart as chosen in AppConfig and opens
                        // the order detail with the returned id; without data the screen stays as
                        // it is.
                        if (applyBean.getData() != null) {
                            AppConfig.setIsCartChosed(true);
                            String order_master_id = applyBean.getData().getId();
                            Intent it = new Intent(CartOrderActivity.this, HomeCarAgencyOrderDetailActivity.class);
                            it.putExtra("order_id", order_master_id);
                            startActivity(it);
                            finish();
                        }
                    }

                    @Override
                    public void onLogin(String Msg) {
                        dialogDismiss();
                        startActivity(new Intent(CartOrderActivity.this, LoginActivity.class));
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
        mLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doRefreshAction() {
        untakes.clear();
        cartOrderRecyclerAdapter.notifyDataSetChanged();
        ablePay = 0.0;
        spids.clear();
        dpids.clear();
        googs.clear();
        for (CartMakeBean.DataBean.ShopsBean shopsBean : list) {
            // Shops without getBuyGoogs add neither a dpid nor a googs entry, so they are left out
            // of the buy check.
            if (shopsBean.getBuyGoogs() != null) {
                for (CartMakeBean.DataBean.ShopsBean.BuyGoogsBean bean : shopsBean.getBuyGoogs()) {
                    // Unit price times quantity, both parsed from strings; e.g. sphdjg "12.5" and
                    // spsl "2" add 25.0.
                    ablePay += Double.valueOf(bean.getSphdjg()) * Integer.valueOf(bean.getSpsl());
                    spids.add(bean.getSpid());
                }
                dpids.add(shopsBean.getDpid());
                if (!SomeUtil.isStrNull(shopsBean.getChoseKdlx())) {
                    googs.add(new GoogsBean(shopsBean.getDpid(), shopsBean.getChoseKdlx()));
                    // Adds a shop-level charge by the chosen code: "01" adds getSmqjjg, "02" adds
                    // getYyqjjg, and "03" and any other value add nothing. E.g. the 25.0 above
                    // with "01" and smqjjg "5" gives 30.0.
                    switch (shopsBean.getChoseKdlx()) {
                        case "01":
                            ablePay += Double.valueOf(shopsBean.getSmqjjg());
                            break;
                        case "02":
                            ablePay += Double.valueOf(shopsBean.getYyqjjg());
                            break;
                        case "03":
                            break;
                    }
                }
            }
        }
        tvPricePay.setText(String.format(getString(R.string.price_format), SomeUtil.get2PointDoubleString(ablePay)));
    }

    @Override
    public void doTakeAction(String shopId) {
        untakes.add(shopId);
    }
}
