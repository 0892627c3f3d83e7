/*
 * Builds an order-confirmation screen for one product (spId) of one shop (dpId), both read from
 * the intent. Each time the screen resumes, mLoad fetches the product, fills the header and
 * product views, and decides which of three take rows to show. It preselects the first visible row
 * and computes the payable total. The row click handlers change the shared kdlx and ablePay state.
 * btnBuy sends kdlx to the order request, and on success this screen hands the new order id to
 * HomeCarAgencyOrderDetailActivity and closes.
 */
package com.briterel.ncheche.activity.homeagency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MakeOrderBean;
import com.briterel.ncheche.vo.OrderApplyBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 立即下单
 */
public class HomeCarAgencyOrderMakeActivity extends BaseActivity {

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.ll_take)
    LinearLayout llTake;
    @BindView(R.id.tv_take_name_0)
    TextView tvTakeName0;
    @BindView(R.id.tv_take_price_0)
    TextView tvTakePrice0;
    @BindView(R.id.iv_chose_0)
    ImageView ivChose0;
    @BindView(R.id.rl_take_0)
    RelativeLayout rlTake0;
    @BindView(R.id.tv_take_name_1)
    TextView tvTakeName1;
    @BindView(R.id.tv_take_price_1)
    TextView tvTakePrice1;
    @BindView(R.id.iv_chose_1)
    ImageView ivChose1;
    @BindView(R.id.rl_take_1)
    RelativeLayout rlTake1;
    @BindView(R.id.tv_take_name_2)
    TextView tvTakeName2;
    @BindView(R.id.tv_take_price_2)
    TextView tvTakePrice2;
    @BindView(R.id.iv_chose_2)
    ImageView ivChose2;
    @BindView(R.id.rl_take_2)
    RelativeLayout rlTake2;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.tv_price_pay)
    TextView tvPricePay;
    /**
     * Sent as "id" when loading the product and as "spid" when placing the order.
     */
    private String spId = "";
    /**
     * Sent only as "dpid" in the order request.
     */
    private String dpId = "";
    private String title = "";
    /**
     * Holds "01", "02" or "03" for take rows 0, 1 and 2, or "" when every row is hidden; it is
     * posted as the "kdlx" order parameter and drives the price switch.
     */
    private String kdlx = "";
    /**
     * Remains null until a load succeeds; every row click checks it before reading prices.
     */
    private MakeOrderBean makeOrderBean;
    /**
     * The goods price plus the price of the chosen row, recomputed on each load and each row
     * change, and shown in tvPricePay.
     */
    private Double ablePay = 0.00;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_agency_order_make;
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
        mInit();
        mListener();
    }

    /**
     * 初始化
     */
    private void mInit() {
        spId = getIntent().getStringExtra("spId");
        dpId = getIntent().getStringExtra("dpId");
        title = getIntent().getStringExtra("title");
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", spId);
        HttpActionImpl.getInstance().post_ActionLogin(HomeCarAgencyOrderMakeActivity.this, URLAPI.getOneOrder, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                makeOrderBean = JsonUtil.getInstance().jsonObj(result, MakeOrderBean.class);
                if (makeOrderBean.getData() != null) {
                    // When the picture object is missing, an empty path is passed to the loader
                    // instead of dereferencing null.
                    GlideImageLoader.getInstance().displayImage(HomeCarAgencyOrderMakeActivity.this, makeOrderBean.getData().getSjtxObj() == null ? "" : makeOrderBean.getData().getSjtxObj().getPicydz(), ivHead, true, 1, 1);
                    tvName.setText(makeOrderBean.getData().getDpmc());
                    GlideImageLoader.getInstance().displayImage(HomeCarAgencyOrderMakeActivity.this, makeOrderBean.getData().getSpfmObj() == null ? "" : makeOrderBean.getData().getSpfmObj().getPicydz(), ivGood, true, 1, 0);
                    tvGood.setText(makeOrderBean.getData().getSpflmc());
                    tvGoodPrice.setText("¥" + makeOrderBean.getData().getSphdjg());
                    // n counts hidden rows so far, so a visible row is preselected only when every
                    // earlier row was hidden; for example, with row 0 hidden and rows 1 and 2
                    // shown, n is 1 at row 1, which gets "02", and row 2 is not selected because n
                    // is not 2.
                    int n = 0;
                    // All three icons are reset first, because a reload after onResume must not
                    // keep a check mark from an earlier choice.
                    ivChose0.setImageResource(R.mipmap.icon_cart_choseno);
                    ivChose1.setImageResource(R.mipmap.icon_cart_choseno);
                    ivChose2.setImageResource(R.mipmap.icon_cart_choseno);
                    // A row is offered only when its flag is non-empty and not "0".
                    if (!SomeUtil.isStrNull(makeOrderBean.getData().getSfzcsmqj()) && !"0".equals(makeOrderBean.getData().getSfzcsmqj())) {
                        rlTake0.setVisibility(View.VISIBLE);
                        if (n == 0) {
                            kdlx = "01";
                            ivChose0.setImageResource(R.mipmap.icon_cart_chosed);
                        }
                        tvTakePrice0.setText("¥" + makeOrderBean.getData().getSmqjjg());
                    } else {
                        rlTake0.setVisibility(View.GONE);
                        n++;
                    }
                    if (!SomeUtil.isStrNull(makeOrderBean.getData().getSfzcyyqj()) && !"0".equals(makeOrderBean.getData().getSfzcyyqj())) {
                        rlTake1.setVisibility(View.VISIBLE);
                        if (n == 1) {
                            kdlx = "02";
                            ivChose1.setImageResource(R.mipmap.icon_cart_chosed);
                        }
                        tvTakePrice1.setText("¥" + makeOrderBean.getData().getYyqjjg());
                    } else {
                        rlTake1.setVisibility(View.GONE);
                        n++;
                    }
                    if (!SomeUtil.isStrNull(makeOrderBean.getData().getSfzckdfsqj()) && !"0".equals(makeOrderBean.getData().getSfzckdfsqj())) {
                        rlTake2.setVisibility(View.VISIBLE);
                        if (n == 2) {
                            kdlx = "03";
                            ivChose2.setImageResource(R.mipmap.icon_cart_chosed);
                        }
                        // Row 2 has no price of its own; it shows one of two fixed captions
                        // depending on whether getKdyfcdfs is "01".
                        if ("01".equals(makeOrderBean.getData().getKdyfcdfs())) {
                            tvTakePrice2.setText("卖家承担费用");
                        } else {
                            tvTakePrice2.setText("买家承担费用");
                        }
                    } else {
                        rlTake2.setVisibility(View.GONE);
                        n++;
                    }
                    // With all three rows hidden, the whole take section is hidden and kdlx is
                    // cleared, so the order is posted with an empty kdlx.
                    if (n == 3) {
                        llTake.setVisibility(View.GONE);
                        kdlx = "";
                    } else {
                        llTake.setVisibility(View.VISIBLE);
                    }
                    // The goods price alone is the base total; it stays unchanged for "03" and for
                    // "".
                    ablePay = Double.valueOf(makeOrderBean.getData().getSphdjg());
                    switch (kdlx) {
                        case "01":
                            // addPrice sums as decimals, so "0.10" plus "0.20" gives 0.3 rather
                            // than the double sum 0.30000000000000004.
                            ablePay = addPrice(makeOrderBean.getData().getSphdjg(), makeOrderBean.getData().getSmqjjg());
                            break;
                        case "02":
                            ablePay = addPrice(makeOrderBean.getData().getSphdjg(), makeOrderBean.getData().getYyqjjg());
                            break;
                        case "03":
                            break;
                    }
                    // price_format receives the total already turned into text by String.valueOf,
                    // so 12.5 is shown as "12.5".
                    tvPricePay.setText(String.format(getString(R.string.price_format), String.valueOf(ablePay)));
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarAgencyOrderMakeActivity.this, LoginActivity.class));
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
        rlTake0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row already chosen, or any tap before the product has loaded,
                // changes nothing.
                if (!"01".equals(kdlx) && makeOrderBean != null && makeOrderBean.getData() != null) {
                    kdlx = "01";
                    ivChose0.setImageResource(R.mipmap.icon_cart_chosed);
                    ivChose1.setImageResource(R.mipmap.icon_cart_choseno);
                    ivChose2.setImageResource(R.mipmap.icon_cart_choseno);
                    ablePay = addPrice(makeOrderBean.getData().getSphdjg(), makeOrderBean.getData().getSmqjjg());
                    tvPricePay.setText(String.format(getString(R.string.price_format), String.valueOf(ablePay)));
                }
            }
        });
        rlTake1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"02".equals(kdlx) && makeOrderBean != null && makeOrderBean.getData() != null) {
                    kdlx = "02";
                    ivChose0.setImageResource(R.mipmap.icon_cart_choseno);
                    ivChose1.setImageResource(R.mipmap.icon_cart_chosed);
                    ivChose2.setImageResource(R.mipmap.icon_cart_choseno);
                    ablePay = addPrice(makeOrderBean.getData().getSphdjg(), makeOrderBean.getData().getYyqjjg());
                    tvPricePay.setText(String.format(getString(R.string.price_format), String.valueOf(ablePay)));
                }
            }
        });
        rlTake2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"03".equals(kdlx) && makeOrderBean != null && makeOrderBean.getData() != null) {
                    kdlx = "03";
                    ivChose0.setImageResource(R.mipmap.icon_cart_choseno);
                    ivChose1.setImageResource(R.mipmap.icon_cart_choseno);
                    ivChose2.setImageResource(R.mipmap.icon_cart_chosed);
                    // Choosing row 2 removes any row price and returns the total to the goods
                    // price alone.
                    ablePay = Double.valueOf(makeOrderBean.getData().getSphdjg());
                    tvPricePay.setText(String.format(getString(R.string.price_format), String.valueOf(ablePay)));
                }
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadOrder();
            }
        });
    }

    /**
     * 下单
     */
    private void mLoadOrder() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("dpid", dpId);
        params.put("spid", spId);
        // The source type is fixed at "01" and both date/time fields are sent empty.
        params.put("lylx", "01");
        params.put("yyrq", "");
        params.put("yysj", "");
        // Whatever row is selected at the moment of the tap is sent; this is "" when no take row
        // was offered.
        params.put("kdlx", kdlx);

        HttpActionImpl.getInstance().post_ActionLogin(HomeCarAgencyOrderMakeActivity.this, URLAPI.order_nogwc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                OrderApplyBean applyBean = JsonUtil.getInstance().jsonObj(result, OrderApplyBean.class);
                if (applyBean.getData() != null) {
                    String order_master_id = applyBean.getData().getId();

                    // The new order's id becomes the detail screen's "order_id", and this screen
                    // closes so that going back skips the confirmation.
                    Intent it = new Intent(HomeCarAgencyOrderMakeActivity.this, HomeCarAgencyOrderDetailActivity.class);
                    it.putExtra("order_id", order_master_id);
                    startActivity(it);
                    finish();
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarAgencyOrderMakeActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // Unlike the load request, a failed order shows the server's message to the user.
                displayMessage(strMsg);
            }
        });
    }

    /**
     * Both strings are trimmed and added as BigDecimal before converting to double, keeping
     * decimal prices exact in the sum; a null or non-numeric price throws.
     */
    private static Double addPrice(String a, String b) {
        return new BigDecimal(a.trim()).add(new BigDecimal(b.trim())).doubleValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also resets the row choice to the first visible row and
        // recomputes the total.
        mLoad();
    }
}
