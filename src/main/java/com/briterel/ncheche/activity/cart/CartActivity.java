/*
 * Shows the user's cart as an expandable list of shops (groups) and their goods (children), and
 * lets the user select, recount, delete or check out goods while a server-computed total is kept
 * up to date. Every load or selection change ends in mLoadRefId. That method rebuilds the selected
 * cart ids, product ids and shop ids from each good's "1"/"0" selected flag, then calls mLoadRef,
 * which asks the server to price those ids. The adapter is built on the same goodsInfos list and
 * children map, so changing goods in place and calling refresh is how the list is redrawn. Any
 * reply asking for login turns the empty-cart panel into a login prompt.
 */
package com.briterel.ncheche.activity.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.CartExpandableListViewAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.CartBean;
import com.briterel.ncheche.vo.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */

public class CartActivity extends BaseActivity implements CartExpandableListViewAdapter.CheckInterface, CartExpandableListViewAdapter.ModifyCountInterface {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.checkall_btn)
    CheckBox checkallBtn;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.del_btn)
    Button delBtn;
    /**
     * The empty-cart panel, which also serves as the login prompt and the retry notice depending
     * on which callback shows it.
     */
    @BindView(R.id.ll_no_basket)
    LinearLayout llNoBasket;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Last total shown. It comes from the server rather than being summed here, and is 0.0 when
     * nothing is selected.
     */
    private double total_price;
    private CartExpandableListViewAdapter expandableListViewAdapter;
    private List<CartBean.DataBean> goodsInfos;
    /**
     * Maps each shop's dpid to the very list object the shop bean holds, so a flag set through
     * this map also shows in goodsInfos. If two shops share a dpid, only the later shop's list is
     * kept.
     */
    private Map<String, List<CartBean.DataBean.DpGoodsBean>> children = new HashMap<String, List<CartBean.DataBean.DpGoodsBean>>();//一级目录/二级目录
    /**
     * Sent to the server for the total and for deletion, and passed to CartOrderActivity as the
     * "ids" extra. It is filled in step with spids, one entry per selected good.
     */
    private ArrayList<String> ids = new ArrayList<>();//选中的购物车的id
    /**
     * Survives a reload: mLoad marks goods whose spid is listed here as selected before mLoadRefId
     * rebuilds this list.
     */
    private ArrayList<String> spids = new ArrayList<>();//选中的商品id
    private ArrayList<String> dpids = new ArrayList<>();//选中的购物车的所有店铺id
    private List<CartBean.DataBean.DpGoodsBean> intentGoodsInfos = new ArrayList<>();
    /**
     * True while the delete button replaces the buy button and the total.
     */
    private boolean isEdit = false;
    /**
     * Set true by successful replies and false by login replies. The prompt view opens
     * LoginActivity only while it is false.
     */
    private boolean isLogin = false;
    private CartBean cartBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText(getString(R.string.tab_item_cart));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    /**
     * The adapter receives the same goodsInfos list and children map that later loads fill in
     * place, so they are cleared and refilled rather than reassigned.
     */
    private void mInit() {
        tvRight.setVisibility(View.VISIBLE);
        goodsInfos = new ArrayList<>();
        expandableListViewAdapter = new CartExpandableListViewAdapter(goodsInfos, children, this);
        expandableListViewAdapter.setCheckInterface(this);
        expandableListViewAdapter.setModifyCountInterface(this);
        exListView.setAdapter(expandableListViewAdapter);
    }

    /**
     * Fetches the cart with an empty parameter map and rebuilds groups and children from the
     * reply, keeping the earlier selection by product id.
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.goods_list, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                llNoBasket.setVisibility(View.GONE);
                tvSee.setVisibility(View.INVISIBLE);
                isLogin = true;
                cartBean = JsonUtil.getInstance().jsonObj(result, CartBean.class);
                // A null data field shows the empty panel and hides the edit button without
                // touching the current lists.
                if (cartBean.getData() == null) {
                    llNoBasket.setVisibility(View.VISIBLE);
                    tvSee.setVisibility(View.INVISIBLE);
                    tvRight.setVisibility(View.GONE);
                } else {
                    tvTotal.setText("0.00");
                    List<CartBean.DataBean> mList = cartBean.getData();
                    if (mList == null || 0 == mList.size()) {
                        llNoBasket.setVisibility(View.VISIBLE);
                        tvSee.setVisibility(View.INVISIBLE);
                        tvRight.setVisibility(View.GONE);
                        goodsInfos.clear();
                        children.clear();
                        ids.clear();
                        expandableListViewAdapter.refresh();
                    } else {
                        tvRight.setVisibility(View.VISIBLE);
                        goodsInfos.clear();
                        goodsInfos.addAll(mList);
                        children.clear();
                        boolean allCount = true;
                        for (int i = 0; i < goodsInfos.size(); i++) {
                            List<CartBean.DataBean.DpGoodsBean> infos = goodsInfos.get(i).getDpGoods();
                            if (infos != null) {
                                for (int j = 0; j < infos.size(); j++) {
                                    // Goods whose spid was selected before this load get "1"
                                    // again. Any good not found, e.g. only 2 of 3 matched, clears
                                    // allCount so select-all stays unchecked.
                                    if ((spids.contains(infos.get(j).getSpid()))) {
                                        infos.get(j).setSelected("1");
                                    } else {
                                        allCount = false;
                                    }
                                }
                            }
                            children.put(goodsInfos.get(i).getDpid(), infos);
                        }
                        llNoBasket.setVisibility(View.GONE);
                        if (allCount) {
                            checkallBtn.setChecked(true);
                        } else {
                            checkallBtn.setChecked(false);
                        }
                        // Expands every shop so all goods are visible without tapping a header.
                        for (int i = 0; i < expandableListViewAdapter.getGroupCount(); i++) {
                            exListView.expandGroup(i);
                        }
                        expandableListViewAdapter.refresh();
                        // The selected ids are rebuilt from the restored flags before the total is
                        // requested.
                        mLoadRefId();
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
                tvSee.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvSee.setText("请登录");
                tvSee.setClickable(true);
                isLogin = false;
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvSee.setVisibility(View.VISIBLE);
                tvSee.setText("稍后重试");
                tvSee.setClickable(false);
            }
        });
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Toggles edit mode. Its text names the action that leaves the current mode, and in edit
        // mode delete replaces buy while the total is hidden.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    tvRight.setText("编辑");
                    isEdit = false;
                    delBtn.setVisibility(View.GONE);
                    buyBtn.setVisibility(View.VISIBLE);
                    llTotalPrice.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("完成");
                    isEdit = true;
                    buyBtn.setVisibility(View.GONE);
                    delBtn.setVisibility(View.VISIBLE);
                    llTotalPrice.setVisibility(View.GONE);
                }
            }
        });
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin) {
                    startActivity(new Intent(CartActivity.this, LoginActivity.class));
                }
            }
        });
        // The CheckBox has already flipped its state when this runs, so doCheckAll applies the new
        // state. An empty cart skips it.
        checkallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsInfos != null && goodsInfos.size() > 0) {
                    doCheckAll();
                }
            }
        });
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ids.size() == 0) {
                    displayMessage("请先选择商品");
                } else {
                    disPlayTwoDialog();
                }
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checkout passes only the cart ids, and does nothing but warn when none are
                // selected.
                if (ids.size() == 0) {
                    displayMessage("请先选择商品");
                } else {
                    Intent it = new Intent(CartActivity.this, CartOrderActivity.class);
                    it.putStringArrayListExtra("ids", ids);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Leaves edit mode before reloading, so a reload never lands in the delete layout.
     */
    public void onShow() {
        tvRight.setText("编辑");
        isEdit = false;
        delBtn.setVisibility(View.GONE);
        buyBtn.setVisibility(View.VISIBLE);
        llTotalPrice.setVisibility(View.VISIBLE);
        mLoad();
    }

    /**
     * Reloads on every resume, so changes made on the login or order screens appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    /**
     * Builds the delete confirmation on the dialog's window after show(). Since it is not
     * cancelable, only md_tv2 (close) or md_tv3 (delete, then close) dismisses it.
     */
    private void disPlayTwoDialog() {
        final Dialog myDialog = new Dialog(this, R.style.myDialogStyle);
        myDialog.show();
        myDialog.setCancelable(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_two);
        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        final TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        // ids and spids grow together in mLoadRefId, so spids.size() equals the selected count;
        // e.g. 3 goods fills the format with "3". A single good uses the fixed text.
        if (ids.size() > 1) {
            md_tv1.setText(String.format(getResources().getString(R.string.dialog_delete_goods_format), String.valueOf(spids.size())));
        } else {
            md_tv1.setText(getResources().getString(R.string.dialog_delete_goods_txt));
        }
        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartDelete();
                myDialog.dismiss();
            }
        });
    }

    /**
     * 全选和反选
     */
    private void doCheckAll() {
        // Sets every good in every shop to the select-all box's state, treating a null shop list
        // as empty. The bean's list and the children entry are the same object, so index j lines
        // up in both.
        for (int i = 0; i < goodsInfos.size(); i++) {
            List<CartBean.DataBean.DpGoodsBean> childs = goodsInfos.get(i).getDpGoods();
            if (childs == null) {
                childs = new ArrayList<>();
            }
            for (int j = 0; j < childs.size(); j++) {
                children.get(goodsInfos.get(i).getDpid()).get(j).setSelected(checkallBtn.isChecked() ? "1" : "0");
            }
        }
        expandableListViewAdapter.refresh();
        mLoadRefId();
    }

    /**
     * 组选框状态改变触发事件
     *
     * @param groupPosition 组元素位置
     * @param isChecked     组元素选中与否
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Applies a shop checkbox to all of its goods. A shop without a goods list changes
        // nothing, but the list is still refreshed and the total reloaded.
        List<CartBean.DataBean.DpGoodsBean> childs = children.get(goodsInfos.get(groupPosition).getDpid());
        if (childs == null) {
            childs = new ArrayList<>();
        }
        for (int j = 0; j < childs.size(); j++) {
            children.get(goodsInfos.get(groupPosition).getDpid()).get(j).setSelected(isChecked ? "1" : "0");
        }
        expandableListViewAdapter.refresh();
        mLoadRefId();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // Only this one good's flag changes; select-all is then resynced inside mLoadRefId.
        children.get(goodsInfos.get(groupPosition).getDpid()).get(childPosition).setSelected(isChecked ? "1" : "0");
        expandableListViewAdapter.refresh();
        mLoadRefId();
    }

    /**
     * Stores the new quantity locally and sends it to the server. The total is requested once
     * right away through mLoadRefId and again by cartModifyCount after the server accepts the
     * change.
     */
    @Override
    public void doModifyCount(int groupPosition, int childPosition, int count, boolean isChecked) {
        children.get(goodsInfos.get(groupPosition).getDpid()).get(childPosition).setSpsl(String.valueOf(count));
        expandableListViewAdapter.refresh();
        cartModifyCount(children.get(goodsInfos.get(groupPosition).getDpid()).get(childPosition).getId(), String.valueOf(count));
        mLoadRefId();
    }

    /**
     * Rebuilds ids, spids and dpids by scanning every good's flag in display order, then syncs
     * select-all. The box ends checked only when no good is unselected, which also holds when no
     * shop has goods.
     */
    private void mLoadRefId() {
        ids.clear();
        spids.clear();
        dpids.clear();
        boolean allCount = true;
        for (int i = 0; i < goodsInfos.size(); i++) {
            List<CartBean.DataBean.DpGoodsBean> childs = goodsInfos.get(i).getDpGoods();
            boolean isDp = true;
            if (childs == null) {
                childs = new ArrayList<>();
            }
            for (int j = 0; j < childs.size(); j++) {
                if ("1".equals(children.get(goodsInfos.get(i).getDpid()).get(j).getSelected())) {
                    ids.add(children.get(goodsInfos.get(i).getDpid()).get(j).getId());
                    spids.add(children.get(goodsInfos.get(i).getDpid()).get(j).getSpid());
                    // isDp adds each shop's dpid once, on its first selected good. E.g. shop A
                    // with goods 1 and 3 selected gives ids [1, 3] and dpids [A].
                    if (isDp) {
                        isDp = false;
                        dpids.add(goodsInfos.get(i).getDpid());
                    }
                } else {
                    allCount = false;
                }
            }
        }
        if (allCount) {
            checkallBtn.setChecked(true);
        } else {
            checkallBtn.setChecked(false);
        }

        mLoadRef();
    }

    /**
     * With nothing selected the total is set locally to 0.0 and no request is made; otherwise the
     * server prices the selected ids.
     */
    private void mLoadRef() {
        if (ids.size() == 0) {
            total_price = 0.00;
            // String.valueOf on a double prints its shortest form, so 0.00 appears as "0.0" inside
            // the price format.
            tvTotal.setText(String.format(getString(R.string.price_format), String.valueOf(total_price)));
        } else {
            dialogShow();
            Map<String, Object> params = new HashMap<>();
            params.put("ids", ids);
            HttpActionImpl.getInstance().post_ActionObject(this, URLAPI.goods_zjg, params, false, new ResponseLoginListener() {
                @Override
                public void onSuccess(String result) {
                    dialogDismiss();
                    isLogin = true;
                    ResultBean resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    // The reply's data is cast straight to Double, so the parsed JSON number has
                    // to arrive as a Double.
                    total_price = (Double) resultBean.getData();
                    tvTotal.setText(String.format(getString(R.string.price_format), String.valueOf(total_price)));
                }

                @Override
                public void onLogin(String result) {
                    dialogDismiss();
                    llNoBasket.setVisibility(View.VISIBLE);
                    tvSee.setVisibility(View.VISIBLE);
                    tvSee.setClickable(true);
                    tvSee.setText("请登录");
                    isLogin = false;
                }

                @Override
                public void onFailure(String strMsg) {
                    dialogDismiss();
                    displayMessage(strMsg);
                    // A failed pricing blanks the total instead of leaving the old figure.
                    tvTotal.setText("");
                }
            });
        }
    }

    /**
     * 修改购物车
     */
    private void cartModifyCount(String id, String num) {
        // Sends one cart line's id and new quantity (spsl). On success it reprices the current
        // selection without reloading the cart.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("spsl", num);

        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.goods_update, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                isLogin = true;
                mLoadRef();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
                tvSee.setVisibility(View.VISIBLE);
                tvSee.setClickable(true);
                tvSee.setText("请登录");
                isLogin = false;
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    /**
     * 购物车删除
     */
    private void cartDelete() {
        // Deletes every selected cart id in one request.
        dialogShow();
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        HttpActionImpl.getInstance().post_ActionObject(this, URLAPI.goods_delete, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The selection lists are emptied before onShow reloads, so mLoad restores no
                // selection for the remaining goods.
                spids.clear();
                dpids.clear();
                ids.clear();
                isLogin = true;
                onShow();
            }

            @Override
            public void onLogin(String result) {
                // Same login handling as the other requests: the panel becomes a clickable login
                // prompt.
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
                tvSee.setVisibility(View.VISIBLE);
                tvSee.setClickable(true);
                tvSee.setText("请登录");
                isLogin = false;
            }

            @Override
            public void onFailure(String strMsg) {
                // A failed delete keeps the cart and the selection as they are, and only shows the
                // server's message.
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }
}
