/*
 * A shopping cart screen. It loads the cart from the server as groups of items (keyed by dpid),
 * lets the user select single items, whole groups or everything, change quantities, delete items
 * or go on to ordering, and shows a total computed by the server. Selection lives as "1"/"0" flags
 * on the item beans. After every change, mLoadRefId rebuilds the ids/spids/dpids lists from those
 * flags, and mLoadRef then requests the total for ids. Each resume runs onShow and then mLoad, and
 * spids outlives a reload so the previous selection can be reapplied to the fresh data.
 */
package com.briterel.ncheche.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.cart.CartOrderActivity;
import com.briterel.ncheche.adapter.CartExpandableListViewAdapter;
import com.briterel.ncheche.constant.AppConfig;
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
public class CartFragment extends BaseFragment implements CartExpandableListViewAdapter.CheckInterface, CartExpandableListViewAdapter.ModifyCountInterface {

    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.ll_no_basket)
    LinearLayout llNoBasket;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.checkall_btn)
    CheckBox checkallBtn;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.del_btn)
    Button delBtn;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set in onAttach by casting the host activity, so this fragment can only be attached to a
     * MainActivity; any other host throws ClassCastException.
     */
    private MainActivity context;
    private CartExpandableListViewAdapter expandableListViewAdapter;
    /**
     * Last total: either the server's answer or 0 when nothing is selected.
     */
    private double total_price;
    /**
     * Maps each group's dpid to that group's item list; the adapter is built with this same map,
     * so clearing and refilling it here changes what the adapter shows after refresh().
     */
    private Map<String, List<CartBean.DataBean.DpGoodsBean>> children = new HashMap<>();
    /**
     * Group list handed to the adapter in mInit; it is only cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current data.
     */
    private List<CartBean.DataBean> goodsInfos;
    private CartBean cartBean;
    /**
     * Cart entry ids of selected items; these are what the total, delete and order requests send.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Product ids of selected items; mLoad uses them to re-mark items after a reload.
     */
    private ArrayList<String> spids = new ArrayList<>();
    /**
     * Group dpids having at least one selected item, each added once.
     */
    private ArrayList<String> dpids = new ArrayList<>();
    private List<CartBean.DataBean.DpGoodsBean> intentGoodsInfos = new ArrayList<>();
    /**
     * True while the screen is in delete mode rather than buy mode.
     */
    private boolean isEdit = false;
    /**
     * Decides whether tvSee opens the login screen (false) or switches MainActivity's tab (true).
     */
    private boolean isLogin = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both calls need the views bound in onCreateView, and the adapter must exist before
        // onResume reaches mLoad.
        mInit();
        mListener();
        super.onActivityCreated(savedInstanceState);
    }

    private void mInit() {
        tvTitle.setText(getString(R.string.tab_item_cart));
        tvRight.setVisibility(View.VISIBLE);
        goodsInfos = new ArrayList<CartBean.DataBean>();
        expandableListViewAdapter = new CartExpandableListViewAdapter(goodsInfos, children, context);
        expandableListViewAdapter.setCheckInterface(this);// 关键步骤1,设置复选框接口
        expandableListViewAdapter.setModifyCountInterface(this); // 关键步骤2,设置数量增减接口
        exListView.setAdapter(expandableListViewAdapter);
    }

    /**
     * 加载购物车列表
     * <p>
     * 未登录，显示登录提示
     * <p>
     * 已登录，展示购物车商品并恢复已选状态
     */
    private void mLoad() {
        dialogShow();
        // Re-enabled on every load because onFailure makes tvSee unclickable.
        tvSee.setClickable(true);
        Map<String, String> params = new HashMap<>();
        // The empty parameter map means the request carries no cart-specific fields; the
        // listener's three callbacks cover data, a login-required answer and failure.
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.goods_list, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                llNoBasket.setVisibility(View.GONE);
                tvSee.setText("随便逛逛");
                isLogin = true;
                cartBean = JsonUtil.getInstance().jsonObj(result, CartBean.class);
                // With null data only the empty view is shown; goodsInfos and children are left as
                // they were.
                if (cartBean.getData() == null) {
                    llNoBasket.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                } else {
                    // Placeholder until mLoadRefId, via mLoadRef, writes the real total.
                    tvTotal.setText("0.00");
                    List<CartBean.DataBean> mList = cartBean.getData();
                    // An empty cart clears the shared list and map so the adapter shows no rows.
                    if (mList == null || mList.size() == 0) {
                        goodsInfos.clear();
                        children.clear();
                        ids.clear();
                        expandableListViewAdapter.refresh();
                        llNoBasket.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.GONE);
                    } else {
                        tvRight.setVisibility(View.VISIBLE);
                        goodsInfos.clear();
                        goodsInfos.addAll(mList);
                        children.clear();
                        // Stays true only if every item's spid was selected before. For example,
                        // with spids={A} and items A and B, A is marked "1" but B makes allCount
                        // false, so check-all ends up unchecked. Items not in spids keep whatever
                        // selected value the server sent.
                        boolean allCount = true;
                        for (int i = 0; i < goodsInfos.size(); i++) {
                            List<CartBean.DataBean.DpGoodsBean> infos = goodsInfos.get(i).getDpGoods();
                            if (infos != null) {
                                for (int j = 0; j < infos.size(); j++) {
                                    if (spids.contains(infos.get(j).getSpid()))
                                        infos.get(j).setSelected("1");
                                    else
                                        allCount = false;
                                }
                            }
                            // Keyed by dpid, so two groups with the same dpid would leave only the
                            // later list in the map.
                            children.put(goodsInfos.get(i).getDpid(), infos);
                        }
                        llNoBasket.setVisibility(View.GONE);
                        if (allCount)
                            checkallBtn.setChecked(true);
                        else
                            checkallBtn.setChecked(false);
                        // Every group is expanded so all items are visible without tapping.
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
                // The server asked for login: the empty view becomes a login prompt and tvSee will
                // open LoginActivity.
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvSee.setText("请登录");
                isLogin = false;
            }

            @Override
            public void onFailure(String strMsg) {
                // isLogin is set to true and tvSee is made unclickable, so the retry text triggers
                // neither login nor browsing.
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvSee.setText("稍后重试");
                isLogin = true;
                tvSee.setClickable(false);
            }
        });
    }

    private void mListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {// 编辑
            @Override
            public void onClick(View v) {
                // Edit mode swaps the buy button and total for the delete button; tapping again
                // restores buy mode.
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
        tvSee.setOnClickListener(new View.OnClickListener() {// 登录 || 随便逛逛
            @Override
            public void onClick(View view) {
                if (isLogin) {// 随便逛逛
                    // Switches MainActivity to its tab at index 0.
                    context.setShowFragment(0);
                } else {// 登录
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        checkallBtn.setOnClickListener(new View.OnClickListener() {// 按钮全选
            @Override
            public void onClick(View view) {
                // With no groups there is nothing to toggle, so the checkbox click is ignored.
                if (goodsInfos != null && goodsInfos.size() > 0) {
                    doCheckAll();
                }
            }
        });
        delBtn.setOnClickListener(new View.OnClickListener() {// 删除
            @Override
            public void onClick(View view) {
                // ids reflects the selection as of the last mLoadRefId, which every check and
                // count change runs.
                if (ids.size() == 0) {
                    displayMessage("请先选择商品");
                } else {
                    disPlayTwoDialog();
                }
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {// 购买
            @Override
            public void onClick(View view) {
                if (ids.size() == 0) {
                    displayMessage("请先选择商品");
                } else {
                    Intent it = new Intent(context, CartOrderActivity.class);
                    // The order screen receives the selected cart entry ids under the "ids" key.
                    it.putStringArrayListExtra("ids", ids);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Each time the cart is shown it goes back to buy mode. When AppConfig's flag is set, the
     * saved selection is dropped and the flag is reset, so mLoad restores nothing; then the cart
     * reloads.
     */
    public void onShow() {
        tvRight.setText("编辑");
        isEdit = false;
        delBtn.setVisibility(View.GONE);
        buyBtn.setVisibility(View.VISIBLE);
        llTotalPrice.setVisibility(View.VISIBLE);
        if (AppConfig.getIsCartChosed()) {
            AppConfig.setIsCartChosed(false);
            ids.clear();
            spids.clear();
            dpids.clear();
        }
        mLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart on every resume, so changes made on other screens appear here.
        onShow();
    }


    /**
     * dialog的显示
     */
    private void disPlayTwoDialog() {
        final Dialog myDialog = new Dialog(getActivity(), R.style.myDialogStyle);
        myDialog.show();
        // Not cancelable, so only the two buttons close the dialog.
        myDialog.setCancelable(false);
        myDialog.getWindow().setContentView(R.layout.mydialog_two);
        TextView md_tv1 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv1);
        TextView md_tv2 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv2);
        TextView md_tv3 = (TextView) myDialog.getWindow().findViewById(R.id.md_tv3);
        // With more than one selected entry the message is formatted with the spids count, e.g.
        // "3" for three items; a single entry uses the fixed text.
        if (ids.size() > 1) {
            md_tv1.setText(String.format(getResources().getString(R.string.dialog_delete_goods_format), String.valueOf(spids.size())));
        } else md_tv1.setText(getResources().getString(R.string.dialog_delete_goods_txt));
        md_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        md_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every entry in ids; the list is reloaded when the request succeeds.
                cartDelete();
                myDialog.dismiss();
            }
        });
    }

    // 全选和反选
    private void doCheckAll() {
        // Runs after the click has already toggled checkallBtn, so isChecked() is the new state;
        // every item in every group gets that flag.
        for (int i = 0; i < goodsInfos.size(); i++) {
            List<CartBean.DataBean.DpGoodsBean> childs = goodsInfos.get(i).getDpGoods();
            if (childs == null) {
                childs = new ArrayList<>();
            }
            for (int j = 0; j < childs.size(); j++) {
                // Loops up to the size of the group's own list but writes through the children
                // map, so the two must stay in step; mLoad fills both together.
                children.get(goodsInfos.get(i).getDpid()).get(j).setSelected(checkallBtn.isChecked() ? "1" : "0");
            }
        }
        expandableListViewAdapter.refresh();
        mLoadRefId();
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets every item of one group to the group checkbox's state; a group with no list changes
        // nothing.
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
        // Only this item's flag changes; mLoadRefId then recomputes the selection lists, the
        // check-all box and the total.
        children.get(goodsInfos.get(groupPosition).getDpid()).get(childPosition).setSelected(isChecked ? "1" : "0");
        expandableListViewAdapter.refresh();
        mLoadRefId();
    }

    @Override
    public void doModifyCount(int groupPosition, int childPosition, int count, boolean isChecked) {
        // The local count is updated first so the row shows it at once. The total is requested now
        // through mLoadRefId, and again by cartModifyCount when the server update succeeds.
        children.get(goodsInfos.get(groupPosition).getDpid()).get(childPosition).setSpsl(String.valueOf(count));
        expandableListViewAdapter.refresh();
        cartModifyCount(children.get(goodsInfos.get(groupPosition).getDpid()).get(childPosition).getId(), String.valueOf(count));
        mLoadRefId();
    }

    /**
     * Rebuilds all three selection lists from the flags. For example, a group S with items a="1",
     * b="1", c="0" gives ids=[a.id, b.id], two spids, dpids=[S] (added once through isDp), and
     * allCount becomes false.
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
                    if (isDp) {
                        isDp = false;
                        dpids.add(goodsInfos.get(i).getDpid());
                    }
                } else allCount = false;
            }
        }
        // The check-all box is checked only when every item in every group is selected; an empty
        // cart also leaves it checked.
        if (allCount) checkallBtn.setChecked(true);
        else checkallBtn.setChecked(false);
        mLoadRef();
    }

    /**
     * 结算价格ajax，商品删除和数量修改都需要刷新
     */
    private void mLoadRef() {
        // With nothing selected no request is made; the total becomes 0, and String.valueOf gives
        // "0.0" for the format.
        if (ids.size() == 0) {
            total_price = 0.00;
            tvTotal.setText(String.format(getString(R.string.price_format), String.valueOf(total_price)));
        } else {
            dialogShow();
            Map<String, Object> params = new HashMap<>();
            // The whole list is sent as a single "ids" value.
            params.put("ids", ids);
            HttpActionImpl.getInstance().post_ActionObject(getActivity(), URLAPI.goods_zjg, params, false, new ResponseLoginListener() {
                @Override
                public void onSuccess(String result) {
                    dialogDismiss();
                    isLogin = true;
                    ResultBean resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                    // The cast requires the parsed data to be a Double; any other type throws
                    // ClassCastException.
                    total_price = (Double) resultBean.getData();
                    tvTotal.setText(String.format(getString(R.string.price_format), String.valueOf(total_price)));
                }

                @Override
                public void onLogin(String result) {
                    dialogDismiss();
                    llNoBasket.setVisibility(View.VISIBLE);
                    tvSee.setText("请登录");
                    isLogin = false;
                }

                @Override
                public void onFailure(String strMsg) {
                    dialogDismiss();
                    displayMessage(strMsg);
                    // On failure the total is blanked instead of keeping a figure that may be
                    // stale.
                    tvTotal.setText("");
                }
            });
        }
    }

    /**
     * 商品数量增减
     */
    private void cartModifyCount(String id, String num) {
        // Sends one cart entry id with its new quantity as a string; on success the total is
        // fetched again for the current ids.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("spsl", num);
        HttpActionImpl.getInstance().post_ActionLogin(getActivity(), URLAPI.goods_update, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                isLogin = true;
                mLoadRef();
            }

            @Override
            public void onLogin(String result) {
                // A login-required answer turns the empty view into a login prompt, as in mLoad.
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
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
     * 商品删除
     */
    private void cartDelete() {
        // Deletes the selected entries in one request. On success the selection lists are emptied
        // before onShow reloads, so the removed items vanish and nothing is re-marked.
        dialogShow();
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        HttpActionImpl.getInstance().post_ActionObject(getActivity(), URLAPI.goods_delete, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                spids.clear();
                dpids.clear();
                ids.clear();
                isLogin = true;
                onShow();
            }

            @Override
            public void onLogin(String result) {
                // A login-required answer only switches to the login prompt; the cart and its
                // selection are left unchanged.
                dialogDismiss();
                llNoBasket.setVisibility(View.VISIBLE);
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
}
