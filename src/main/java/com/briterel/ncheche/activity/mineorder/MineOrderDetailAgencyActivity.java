/*
 * Shows the detail screen for one order. Each onResume posts the order id from the launching
 * intent to the order-details endpoint, and the success callback fills the views and stores
 * jstxid, payables, phone and pzList from the parsed MineOrderDetailAgencyBean. The ddzt status
 * code in that response decides which buttons and rows are visible, and the click handlers read
 * the same code again at tap time, so every handler acts on the last loaded bean. Confirm and
 * cancel first go through a two-button dialog and then postLoad, while delete and remind post
 * straight away. Every request shows the progress dialog and dismisses it in each callback, and
 * the login callback opens LoginActivity and closes this screen.
 */
package com.briterel.ncheche.activity.mineorder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyGoodDetailActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.constant.TakePartType;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineOrderDetailAgencyBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no order data of its own until mLoad succeeds; until then orderDetailBean is null and the
 * button handlers return early.
 */
public class MineOrderDetailAgencyActivity extends BaseActivity {


    /**
     * Primary action button; both its label and what its click does are chosen from ddzt, and the
     * two switches must stay in step.
     */
    @BindView(R.id.btn_action_0)
    Button btn_action_0;
    /**
     * Secondary action button: it cancels the order when ddzt is "01" and opens the goods detail
     * screen for every other code.
     */
    @BindView(R.id.btn_action_1)
    Button btn_action_1;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.iv_good)
    ImageView ivGood;

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @BindView(R.id.ll_take)
    LinearLayout llTake;
    @BindView(R.id.ll_time_creat)
    LinearLayout llTimeCreat;
    @BindView(R.id.ll_time_pay)
    LinearLayout llTimePay;
    @BindView(R.id.ll_time_finish)
    LinearLayout llTimeFinish;

    /**
     * Row that opens the return application screen for order_id; shown only for ddzt "02", "03",
     * "04", "05" and "08".
     */
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    /**
     * Row that opens MineOrderSjpzsActivity with pzList; made visible for ddzt "04", "05" and
     * "08".
     */
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    /**
     * Bar that holds both action buttons; it is hidden before the ddzt switch and shown again only
     * by the cases that use the buttons.
     */
    @BindView(R.id.ll_action_bottom)
    LinearLayout ll_action_bottom;
    /**
     * Refusal row holding tvReason; only ddzt "06" makes it visible.
     */
    @BindView(R.id.ll_Refusal)
    LinearLayout llRefusal;

    /**
     * Divider that is hidden together with llTake when kdlx is empty.
     */
    @BindView(R.id.view_take)
    View viewTake;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_take)
    TextView tvTake;
    @BindView(R.id.tv_price_take)
    TextView tvPriceTake;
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
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Replaced on every successful load; it stays null if no load has succeeded yet, which is why
     * most handlers check it first.
     */
    private MineOrderDetailAgencyBean orderDetailBean;
    /**
     * Comes from the "order_id" intent extra and is sent as the "id" parameter of every request;
     * it is also forwarded to the pay and return screens.
     */
    private String order_id = "";
    /**
     * Copied from getSfk() on each load and passed on as the amount to OrderPayActivity and
     * ChatActivity.
     */
    private String payables = "";
    /**
     * Number dialled by tvPhone, taken from getSjh() on each load.
     */
    private String phone = "";
    /**
     * Stays empty until a load supplies it; while it is empty the chat handler refuses to open
     * ChatActivity.
     */
    private String jstxid = "";

    /**
     * List handed to MineOrderSjpzsActivity as a Serializable extra; null until a load sets it.
     */
    private List<MineOrderDetailAgencyBean.DataBean.PicsscpzObjListBean> pzList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_detail_agency;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Sets the title text that the base class shows in its title bar.
        mTvTitle.setText("订单详情");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        // Closes the screen after the base class has handled the back press.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the order id and registers the listeners once; the data itself is fetched in
        // onResume, so the listeners exist before any response arrives.
        mInit();
        mListener();
    }

    private void mInit() {
        // getStringExtra returns null when the extra is absent, which replaces the "" default and
        // is then sent as the "id" value.
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the pay, comment, return or chat screens
        // shows the current order status.
        mLoad();
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        // Response handling below runs in three callbacks: onSuccess fills the screen, onLogin
        // leaves for the login screen and onFailure shows the message.
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.details_order_info,
                params, false, new ResponseLoginListener() {
                    @Override
                    public void onSuccess(String result) {
                        dialogDismiss();
                        // Parses the whole response; the views are touched only when its data part
                        // is present.
                        orderDetailBean = JsonUtil.getInstance().jsonObj(result, MineOrderDetailAgencyBean.class);
                        if (orderDetailBean.getData() != null) {
                            MineOrderDetailAgencyBean.DataBean bean = orderDetailBean.getData();

                            jstxid = bean.getJstxid();

                            // Uses an empty address when the shop image object is missing, so the
                            // loader is never given a null field read from a missing object.
                            GlideImageLoader.getInstance().displayImage(
                                    MineOrderDetailAgencyActivity.this,
                                    bean.getSjtxObj() == null ? "" : bean.getSjtxObj().getPicydz(),
                                    ivHead, true, 1, 1);

                            tvName.setText(bean.getDpmc());

                            GlideImageLoader.getInstance().displayImage(
                                    MineOrderDetailAgencyActivity.this,
                                    bean.getSpfmObj() == null ? "" : bean.getSpfmObj().getPicydz(),
                                    ivGood, true, 1, 0);

                            tvGood.setText(bean.getSpflmc());

                            tvGoodPrice.setText(String.format(getString(R.string.price_format), bean.getXghspjg()));


                            // Hides the delivery row and its divider when kdlx is empty. Otherwise
                            // "01" and "02" show the description and the kdjg price, and "03"
                            // shows the description with the price hidden; any other code leaves
                            // tvTake and tvPriceTake as they were.
                            if (SomeUtil.isStrNull(bean.getKdlx())) {
                                llTake.setVisibility(View.GONE);
                                viewTake.setVisibility(View.GONE);
                            } else {
                                switch (bean.getKdlx()) {
                                    case "01":
                                        tvTake.setText(TakePartType.KDLX_1.getDesc());
                                        tvPriceTake.setVisibility(View.VISIBLE);
                                        tvPriceTake.setText(String.format(getString(R.string.price_format), bean.getKdjg()));
                                        break;
                                    case "02":
                                        tvTake.setText(TakePartType.KDLX_2.getDesc());
                                        tvPriceTake.setVisibility(View.VISIBLE);
                                        tvPriceTake.setText(String.format(getString(R.string.price_format), bean.getKdjg()));
                                        break;
                                    case "03":
                                        tvTake.setText(TakePartType.KDLX_3.getDesc());
                                        tvPriceTake.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Kept in a field because the pay button and the chat extras need the
                            // same amount later.
                            payables = bean.getSfk();
                            tvPricePay.setText(String.format(getString(R.string.price_format), bean.getSfk()));

                            tvOrderSn.setText(bean.getDdywbh());
                            // Falls back to an empty string so a missing timestamp clears the text
                            // rather than keeping an older value.
                            tvOrderTimeCreat.setText(SomeUtil.isStrNull(bean.getCreatetime()) ? "" : bean.getCreatetime());
                            tvOrderTimePay.setText(SomeUtil.isStrNull(bean.getFksj()) ? "" : bean.getFksj());
                            tvOrderTimeFinish.setText(SomeUtil.isStrNull(bean.getWcsj()) ? "" : bean.getWcsj());

                            phone = bean.getSjh();
                            // Sets the default phone icon and colour; the "01" case below replaces
                            // both, matching the tvPhone handler that refuses to dial for "01".
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_phone_order);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvPhone.setCompoundDrawables(null, drawable, null, null);
                            tvPhone.setTextColor(getResources().getColor(R.color.word_color1));


                            // Resets the status-dependent views before the switch, because mLoad
                            // runs again on every resume and the previous status would otherwise
                            // leave rows or buttons visible.
                            ll_action_bottom.setVisibility(View.GONE);
                            llReturn.setVisibility(View.GONE);
                            llRefusal.setVisibility(View.GONE);
                            btn_action_0.setVisibility(View.VISIBLE);

                            // Worked cases: "03" shows only the return row, "05" shows the bar
                            // with btn_action_0 hidden so only the buy-again button remains, and
                            // "06" shows only the refusal reason. An unknown code keeps everything
                            // in its reset state.
                            switch (bean.getDdzt()) {
                                case "01"://立即付款
                                    // For an unpaid order the phone entry is drawn with a
                                    // different icon and colour while calling stays disabled.
                                    drawable = getResources().getDrawable(R.mipmap.icon_phone_order_n);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvPhone.setCompoundDrawables(null, drawable, null, null);
                                    tvPhone.setTextColor(getResources().getColor(R.color.word_color4));

                                    ll_action_bottom.setVisibility(View.VISIBLE);
                                    btn_action_0.setText("立即付款");
                                    btn_action_1.setText("取消订单");
                                    break;
                                case "08"://评价
                                    ll_action_bottom.setVisibility(View.VISIBLE);
                                    btn_action_0.setText("评价");
                                    btn_action_1.setText("再次购买");
                                    llReturn.setVisibility(View.VISIBLE);
                                    llBusiness.setVisibility(View.VISIBLE);
                                    break;
                                case "03":
                                    llReturn.setVisibility(View.VISIBLE);
                                    break;
                                case "02"://提醒商家
                                    btn_action_0.setText("提醒商家");
                                    btn_action_1.setText("再次购买");
                                    llReturn.setVisibility(View.VISIBLE);
                                    ll_action_bottom.setVisibility(View.VISIBLE);
                                    break;
                                case "04"://确认订单
                                    btn_action_0.setText("确认订单");
                                    btn_action_1.setText("再次购买");
                                    ll_action_bottom.setVisibility(View.VISIBLE);
                                    llReturn.setVisibility(View.VISIBLE);
                                    llBusiness.setVisibility(View.VISIBLE);
                                    break;
                                case "05":
                                    btn_action_1.setText("再次购买");
                                    btn_action_0.setVisibility(View.GONE);
                                    ll_action_bottom.setVisibility(View.VISIBLE);
                                    llReturn.setVisibility(View.VISIBLE);
                                    llBusiness.setVisibility(View.VISIBLE);
                                    break;
                                case "06"://拒绝原因
                                    ll_action_bottom.setVisibility(View.GONE);
                                    llReturn.setVisibility(View.GONE);
                                    llRefusal.setVisibility(View.VISIBLE);
                                    // Shows a fixed message when the refusal reason jdyy is empty.
                                    tvReason.setText(SomeUtil.isStrNull(bean.getJdyy())?"商家太懒，暂无填写原因，请联系商家咨询":bean.getJdyy());
                                    break;
                                case "07"://删除订单
                                    ll_action_bottom.setVisibility(View.VISIBLE);
                                    btn_action_0.setText("删除订单");
                                    btn_action_1.setText("再次购买");
                                    llReturn.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }

                            // Stored for the llBusiness handler, which ignores taps while this is
                            // null.
                            pzList = bean.getPicsscpzObjList();

                        }

                    }

                    @Override
                    public void onLogin(String result) {
                        dialogDismiss();
                        startActivity(new Intent(MineOrderDetailAgencyActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        dialogDismiss();
                        // Shows the error message; the views keep whatever a previous load had put
                        // in them.
                        displayMessage(strMsg);
                    }
                });
    }

    private void mListener() {
        // Opens chat only when LoginHelper holds an IM id and the loaded order has a jstxid. The
        // order name, image, lylx, ids, amount and creation time go along as extras for the chat
        // screen.
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    displayMessage("请先登录后，联系卖家");
                } else {
                    if (SomeUtil.isStrNull(jstxid)) {
                        displayMessage("当前商家不支持联系");
                        return;
                    }
                    Intent it = new Intent(MineOrderDetailAgencyActivity.this, ChatActivity.class);
                    it.putExtra("userId", jstxid);//卖家账户id
                    it.putExtra("im_user_name", orderDetailBean.getData().getDpmc());//卖家名称
                    it.putExtra("im_user_head", orderDetailBean.getData().getSjtxObj() == null ?
                            "" : orderDetailBean.getData().getSjtxObj().getPicydz());
                    it.putExtra("lylx", orderDetailBean.getData().getLylx());
                    it.putExtra("ddid", orderDetailBean.getData().getDdid());
                    it.putExtra("ddbh", orderDetailBean.getData().getDdywbh());
                    it.putExtra("ddje", payables);
                    it.putExtra("xdsj", orderDetailBean.getData().getCreatetime());
                    startActivity(it);
                }


            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only once an order is loaded and ddzt is neither "01" nor "07";
                // resolveActivity avoids starting the intent when no app can handle ACTION_DIAL.
                if (orderDetailBean == null || orderDetailBean.getData() == null) return;
                if (!"01".equals(orderDetailBean.getData().getDdzt())&&
                        !"07".equals(orderDetailBean.getData().getDdzt())) {

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });


        // Looks up ddzt at tap time and mirrors the labels set in mLoad: "01" pays, "02" reminds,
        // "04" asks to confirm, "08" opens the comment screen and "07" deletes. "05" does nothing,
        // since its button is hidden.
        btn_action_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getData() == null) return;
                switch (orderDetailBean.getData().getDdzt()) {
                    case "01"://立即付款
                        doPayOrder();
                        break;
                    case "02"://提醒商家
                        doRemindOrder();
                        break;
                    case "04"://确认完成
                        doSureOrder();
                        break;
                    case "08"://评价
                        Intent it8 = new Intent(MineOrderDetailAgencyActivity.this, MineOrderCommentActivity.class);
                        it8.putExtra("ddid", orderDetailBean.getData().getDdid());
                        it8.putExtra("lyid", orderDetailBean.getData().getSpid());
                        it8.putExtra("lylx", orderDetailBean.getData().getLylx());
                        it8.putExtra("sjid", orderDetailBean.getData().getSjid());
                        // Sends comment type "01" with the order, goods, lylx and shop ids to the
                        // comment screen.
                        it8.putExtra("pllx", "01");
                        startActivity(it8);
                        break;
                    case "07"://删除订单
                        doDeleteOrder();
                        break;
                    case "05":
                        break;
                    default:
                        break;
                }
            }
        });

        // Only ddzt "01" cancels; every other code, including ones that hide the bar, treats the
        // tap as buy again and opens the goods page for spid and dpid.
        btn_action_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getData() == null) return;
                switch (orderDetailBean.getData().getDdzt()) {
                    case "01"://取消订单
                        doCancelOrder();
                        break;
                    default://再次购买
                        Intent it = new Intent(MineOrderDetailAgencyActivity.this,
                                HomeCarAgencyGoodDetailActivity.class);
                        it.putExtra("spId", orderDetailBean.getData().getSpid());
                        it.putExtra("dpId", orderDetailBean.getData().getDpid());
                        startActivity(it);
                        break;
                }
            }
        });


        // Uses the field order_id, so this works even before a load finishes.
        llReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MineOrderDetailAgencyActivity.this, MineOrderReturnApplyActivity.class);
                it.putExtra("order_id", order_id);
                startActivity(it);
            }
        });

        // Does nothing until a load has set pzList.
        llBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pzList != null) {
                    Intent it = new Intent(MineOrderDetailAgencyActivity.this, MineOrderSjpzsActivity.class);
                    it.putExtra("pzList", (Serializable) pzList);
                    startActivity(it);
                }
            }
        });


    }


    /**
     * Goes through the confirmation dialog with flag 1, which posts to the cancel endpoint and
     * then closes the screen.
     */
    public void doCancelOrder() {
        disPlayTwoDialog(order_id, 1);
    }

    /**
     * Posts the delete request at once, without a confirmation dialog, and closes the screen when
     * it succeeds.
     */
    public void doDeleteOrder() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.order_deleteddjl,
                params, false, new ResponseLoginListener() {
                    @Override
                    public void onSuccess(String result) {
                        dialogDismiss();
                        finish();
                    }

                    @Override
                    public void onLogin(String result) {
                        dialogDismiss();
                        startActivity(new Intent(MineOrderDetailAgencyActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        dialogDismiss();
                        displayMessage(strMsg);
                    }
                });
    }

    /**
     * Reads orderDetailBean without a null check; it is reached only from the btn_action_0
     * handler, after that handler has checked that the bean and its data exist.
     */
    public void doPayOrder() {
        Intent it = new Intent(MineOrderDetailAgencyActivity.this, OrderPayActivity.class);
        it.putExtra("order_id", order_id);
        it.putExtra("orderSn", orderDetailBean.getData().getDdywbh());
        it.putExtra("payables", payables);
        startActivity(it);
    }

    /**
     * Posts the remind request for order_id and only shows a toast-style message on success; the
     * screen is not reloaded.
     */
    public void doRemindOrder() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.order_business,
                params, false, new ResponseLoginListener() {
                    @Override
                    public void onSuccess(String result) {
                        dialogDismiss();
                        displayMessage("提醒商家成功");
                    }

                    @Override
                    public void onLogin(String result) {
                        dialogDismiss();
                        startActivity(new Intent(MineOrderDetailAgencyActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        dialogDismiss();
                        displayMessage(strMsg);
                    }
                });
    }

    /**
     * Goes through the confirmation dialog with flag 0, which posts to the confirm endpoint and
     * then reloads.
     */
    public void doSureOrder() {
        disPlayTwoDialog(order_id, 0);
    }


    /**
     * Builds a two-button dialog whose prompt depends on nflag (0 confirm, 1 cancel, 2 delete).
     * The content view is set after show() and its text views are then found in that window. The
     * order_id parameter hides the field of the same name.
     */
    private void disPlayTwoDialog(final String order_id, int nflag) {
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.mydialog_two);

        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);

        switch (nflag) {
            case 0:
                md_tv1.setText("亲!您是否确认完成?");
                break;
            case 1:
                md_tv1.setText(getResources().getString(R.string.order_cancel_str));
                break;
            case 2:
                md_tv1.setText(getResources().getString(R.string.order_delete_str));
                break;
            default:
                break;
        }
        md_tv2.setText(getResources().getString(R.string.cancel));
        md_tv3.setText(getResources().getString(R.string.sure));

        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        // The confirm button posts only for flags 0 and 1; for any other flag it just closes the
        // dialog.
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (nflag) {
                    case 0:
                        postLoad(order_id, nflag);
                        break;
                    case 1:
                        postLoad(order_id, nflag);
                        break;
                    default:
                        break;
                }
                // Closes the dialog after the request has started; the progress dialog from
                // postLoad remains until a callback arrives.
                myDialog.dismiss();
            }
        });
    }

    /**
     * Chooses the endpoint from nflag, 0 for confirm and 1 for cancel, and posts order_id as "id";
     * the success branch uses the same flag to choose between reloading and closing.
     */
    private void postLoad(String order_id, int nflag) {
        dialogShow();
        String url = "";
        switch (nflag) {
            case 0:
                url = URLAPI.order_confirm;
                break;
            case 1:
                url = URLAPI.order_cancel;
                break;
            default:
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, url,
                params, false, new ResponseLoginListener() {
                    @Override
                    public void onSuccess(String result) {
                        dialogDismiss();
                        switch (nflag) {
                            case 0:
                                displayMessage("您已确认完成");
                                // Fetches the order again so that the status-driven buttons and
                                // rows change to match the confirmed order.
                                mLoad();
                                break;
                            case 1:
                                displayMessage("您已成功取消订单");
                                // Closes the screen after a cancel, because the order no longer
                                // has actions to show here.
                                finish();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onLogin(String result) {
                        dialogDismiss();
                        startActivity(new Intent(MineOrderDetailAgencyActivity.this, LoginActivity.class));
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
