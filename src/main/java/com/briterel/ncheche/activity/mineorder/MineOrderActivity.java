/*
 * Lists the user's orders under six status tabs and handles the actions offered on each row. The
 * tab index comes from saved state or the launching intent. onResume, tab changes, pull-to-refresh
 * and completed actions all reload from page 1. mLoad sends the tab's status code with a page size
 * of 10: page 1 replaces the shared list, later pages append, and load-more stays on until the
 * last page. Cancel and confirm pass through a two-button dialog to postLoad, pay and comment open
 * other screens, and remind posts straight away.
 */
package com.briterel.ncheche.activity.mineorder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.adapter.MyOrderRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.HorizontalSlidingTabStrip;
import com.briterel.ncheche.vo.MineOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Content:我的订单界面
 */

public class MineOrderActivity extends BaseActivity implements MyOrderRecyclerAdapter.DoOrderInterface {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.tabs)
    HorizontalSlidingTabStrip tabs;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Tab titles in order; a tab's index in this list is the currentItem value passed to
     * getTypeStr.
     */
    private List<String> cateNames;
    private MineOrderBean mineOrderBean;

    /**
     * Page requested by mLoad. It is set to 1 by refresh, tab changes, onResume and finished
     * actions, and advanced by load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Shared with the adapter and changed in place; the row positions passed to the action
     * callbacks index into it.
     */
    private List<MineOrderBean.DataBean.RecordsBean> list;
    private MyOrderRecyclerAdapter orderRecyclerAdapter;
    /**
     * Selected tab index. It decides the status code sent with each request and is kept across
     * recreation.
     */
    private int currentItem = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(getString(R.string.mine_order));
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent, so a recreated screen keeps the tab last
        // chosen rather than the one it was opened with.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt("currentItem", 0);
        } else {
            mIntent();
        }
        mInit();
        mListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the tab so onCreate can restore it instead of rereading the intent.
        outState.putInt("currentItem", currentItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * 从Intent中读取初始标签页
     */
    private void mIntent() {
        currentItem = getIntent().getIntExtra("currentItem", 0);
    }

    /**
     * 初始化
     */
    private void mInit() {
        cateNames = new ArrayList<>();
        cateNames.add("全部");
        cateNames.add("待付款");
        cateNames.add("待处理");
        cateNames.add("处理中");
        cateNames.add("待确认");
        cateNames.add("已完成");


        tabs.setPhoneWidth(AppInfoHelper.getPhoneWidth(this));
        tabs.setIndicatorHeight(SomeUtil.convertToDp(this, 3));
        tabs.setUnderlineHeight(0);
        tabs.setParam(false);
        tabs.setDividerColor(getResources().getColor(R.color.transparent));
        tabs.setTextColor(getResources().getColor(R.color.word_color2));
        tabs.setIndicatorColor(getResources().getColor(R.color.main));
        tabs.setActionInterface(new HorizontalSlidingTabStrip.ActionInterface() {
            @Override
            public void doChosePosition(int position) {
                // Switching tabs restarts at page 1, so the response clears the list before adding
                // the new tab's orders.
                currentItem = position;
                page = 1;
                mLoad();
            }
        });
        tabs.setCurrentItem(currentItem);
        tabs.setNotifyDataSetChanged(cateNames);

        list = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        tvEmpty.setText("还没有相应的订单哦");
        tvEmpty.setVisibility(View.VISIBLE);
        // The adapter receives the tab index once, here; later tab changes update only this
        // activity's currentItem.
        orderRecyclerAdapter = new MyOrderRecyclerAdapter(this, list, currentItem);
        orderRecyclerAdapter.setDoOrderInterface(this);
        rlv.setAdapter(orderRecyclerAdapter);

        orderRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    private void mLoad() {
        getTypeStr(currentItem);
        dialogShow();
        Map<String, String> params = new HashMap<>();

        // Status code for the tab, e.g. tab 2 (待处理) sends ddzt=02, and tab 0 sends an empty string
        // for all orders.
        params.put("ddzt", getTypeStr(currentItem));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.order_list, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                llEmpty.setVisibility(View.GONE);
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                mineOrderBean = JsonUtil.getInstance().jsonObj(result, MineOrderBean.class);
                // The empty view is shown when data or records is null. In that case page 1
                // clears the list and later pages keep it.
                if (mineOrderBean.getData() == null || mineOrderBean.getData().getRecords() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        list.clear();
                        orderRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    List<MineOrderBean.DataBean.RecordsBean> mlist = mineOrderBean.getData().getRecords();
                    // An empty result shows the empty view only on page 1, so a load-more that
                    // returns nothing leaves the shown rows as they are.
                    if (null == mlist || mlist.size() == 0) {
                        //加载为空时怎么处理
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();

                    }
                    // Page 1 replaces the rows and later pages append, e.g. page 2 adds orders 11
                    // to 20 after the first 10.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    orderRecyclerAdapter.notifyDataSetChanged();

                    // Load-more stays on while the returned page differs from totalPage, e.g. page
                    // 2 of 5 keeps it on and page 5 of 5 turns it off. Without page info the
                    // setting is left unchanged.
                    if (mineOrderBean.getData().getPage() != null) {
                        if (mineOrderBean.getData().getPage().getPage() != mineOrderBean.getData().getPage().getTotalPage()) {
                            rlv.setLoadMore(true);
                        } else {
                            rlv.setLoadMore(false);
                        }
                    }


                }
            }

            @Override
            public void onLogin(String result) {
                // Unlike the order actions, a login response here does not open LoginActivity;
                // like onFailure, it only ends the refresh and load-more and undoes a load-more
                // page step.
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
                // Rolls back the load-more increment so the next attempt asks for the same page,
                // e.g. a failed page 3 leaves page at 2 and the retry requests 3 again.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    /**
     * 根据标签页获取状态
     */
    private String getTypeStr(int type) {
        // Tab 0 gives an empty string, tabs 1 to 5 give 01 to 05, 6 gives 10, and any other value
        // falls back to an empty string.
        String typeStr = "";
        switch (type) {
            case 0://全部
                typeStr = "";
                break;
            case 1://待付款
                typeStr = "01";
                break;
            case 2://待处理
                typeStr = "02";
                break;
            case 3://处理中
                typeStr = "03";
                break;
            case 4://待确认
                typeStr = "04";
                break;
            case 5://已完成
                typeStr = "05";
                break;
            case 6://取消
                typeStr = "10";
                break;
        }
        return typeStr;
    }

    /**
     * 监听控件
     */
    private void mListener() {
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mLoad();
            }

            @Override
            public void onLoadMore() {
                page = page + 1;
                mLoad();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not load, so the first request comes from here. Coming back from payment
        // or comment reloads from page 1.
        page = 1;
        mLoad();
    }

    @Override
    public void doCancelOrder(int position) {
        // Flag 1 makes the dialog ask about cancelling; on confirm it posts to the cancel
        // endpoint.
        disPlayTwoDialog(list.get(position).getDdid(), 1);
    }

    @Override
    public void doDeleteOrder(int position) {
    }

    @Override
    public void doPayOrder(int position) {
        // 接口回调，用户点击待付款，查看待处理
        Intent it = new Intent(this, OrderPayActivity.class);
        // Passes the order id, its business number and the amount payable to the payment screen;
        // onResume reloads the list when the user comes back.
        it.putExtra("order_id", list.get(position).getDdid());
        it.putExtra("orderSn", list.get(position).getDdywbh());
        it.putExtra("payables", list.get(position).getSfk());
        startActivity(it);
    }

    @Override
    public void doRemindOrder(int position) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // Sends only the order id; success shows a message and does not reload the list.
        params.put("id", list.get(position).getDdid());
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.order_business, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Reminder success leaves the page and list as they are.
                displayMessage("提醒商家成功");
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(MineOrderActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    @Override
    public void doSureOrder(int position) {
        // 用户点击确认完成
        disPlayTwoDialog(list.get(position).getDdid(), 0);
    }

    @Override
    public void doCommentOrder(int position) {
        //用户点击评价，跳转评价界面，进行评价


        Intent it = new Intent(this, MineOrderCommentActivity.class);
        // The comment screen receives the order id, the spid value as lyid, and the row's lylx and
        // sjid; onResume reloads on return.
        it.putExtra("ddid", list.get(position).getDdid());
        it.putExtra("lyid", list.get(position).getSpid());
        it.putExtra("lylx", list.get(position).getLylx());
        it.putExtra("pllx", "01");// 固定传01
        it.putExtra("sjid", list.get(position).getSjid());
        startActivity(it);
    }

    //定制的自定义的双按钮对话框
    private void disPlayTwoDialog(final String order_id, final int nflag) {
        // The message line depends on nflag: 0 asks to confirm completion, 1 to cancel, 2 to
        // delete.
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.mydialog_two);
        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        switch (nflag) {
            case 0://确认完成
                md_tv1.setText("亲!您是否确认完成?");
                break;
            case 1://取消该订单
                md_tv1.setText(getResources().getString(R.string.order_cancel_str));

                break;
            case 2://删除该订单
                md_tv1.setText(getResources().getString(R.string.order_delete_str));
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
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flags 0 and 1 send a request; the dialog closes after the confirm button is
                // pressed.
                switch (nflag) {
                    case 0://确认完成
                        postLoad(order_id, nflag);
                        break;
                    case 1://取消该订单
                        postLoad(order_id, nflag);
                        break;
                }
                myDialog.dismiss();
            }
        });
    }

    /**
     * 对话框提交方法
     */
    private void postLoad(String order_id, final int nflag) {
        dialogShow();
        String url = "";
        // Chooses the endpoint from the flag: 0 posts to order_confirm and 1 to order_cancel, both
        // with the order id as id.
        switch (nflag) {
            case 0://确认完成
                url = URLAPI.order_confirm;
                break;
            case 1://取消该订单
                url = URLAPI.order_cancel;
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpActionImpl.getInstance().post_ActionLogin(this, url, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                switch (nflag) {
                    case 0://确认完成
                        displayMessage("您已确认完成");
                        break;
                    case 1://取消该订单
                        displayMessage("您已成功取消订单");
                        break;
                }
                // Reloads from page 1 so the list shows the changed order status.
                page = 1;
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(MineOrderActivity.this, LoginActivity.class));
                // A login response here opens the login screen and closes the order list.
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                // Failure leaves the list unchanged and shows the message passed to onFailure.
                displayMessage(strMsg);
            }
        });
    }
}
