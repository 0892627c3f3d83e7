/*
 * Shows a paged list of maintenance shops from the shop-page endpoint, with tabs for two sort
 * modes and a store-category filter picked from a popup. onCreate builds the list view and adapter
 * around the shared `list`, requests the first page, loads categories in the background, then
 * wires the listeners. Every tab, search or category change sets `page` to 1 and calls mLoad,
 * which builds its request from the current `keyword`, `pxfsType`, `name` and `page` fields. A
 * page-1 response replaces the list and later pages append to it. Categories fill `cateList`
 * asynchronously, and the store tab will not open the popup until that list has entries.
 */
package com.briterel.ncheche.activity.homemaintenance;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.HomeCarMaintenanceRecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.view.ShopCateChosePopupWindow;
import com.briterel.ncheche.vo.HomeCarMaintenanceBean;
import com.briterel.ncheche.vo.MaintenanceCateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class HomeCarMaintenanceListActivity extends BaseActivity implements ShopCateChosePopupWindow.DoActionInterface {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.view_side)
    View view_side;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.view_chose_item)
    View view_chose_item;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private int type = 0;

    /**
     * Category entries from mLoadCate, handed to the popup; refilled in place with clear/addAll,
     * so the reference never changes.
     */
    private List<MaintenanceCateBean.DataBean> cateList;
    private MaintenanceCateBean maintenanceCateBean;
    /**
     * Backing list shared with the adapter; it is only mutated in place, so notifyDataSetChanged
     * shows each change.
     */
    private List<HomeCarMaintenanceBean.DataBean.RecordsBean> list;
    private HomeCarMaintenanceRecyclerAdapter homeCarMaintenanceRecyclerAdapter;
    private HomeCarMaintenanceBean homeCarMaintenanceBean;
    private ShopCateChosePopupWindow shopCateChosePopupWindow;

    private String keyword = "";
    private String id = "";
    private String name = "";
    /**
     * Selected tab: "01" sorting, "02" distance, "03" category. mLoad sends "02" only for "02", so
     * in category mode "03" the request goes out as pxfs "01" with spfl set to `name`.
     */
    private String pxfsType = "01";
    /**
     * One-based page number; load-more increments it before the request and a failed request rolls
     * it back.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_maintenance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mInit runs first because mLoad's callback writes into the list and adapter it creates.
        mInit();
        mLoad();
        mLoadCate();
        mListener();
    }

    private void mInit() {
        list = new ArrayList<>();
        cateList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        // Load-more stays off until a response reports that pages remain.
        rlv.setLoadMore(false);
        rlv.setRefresh(false);
        tvEmpty.setVisibility(View.VISIBLE);
        // The adapter holds the same `list` instance that mLoad fills.
        homeCarMaintenanceRecyclerAdapter = new HomeCarMaintenanceRecyclerAdapter(this, list);
        rlv.setAdapter(homeCarMaintenanceRecyclerAdapter);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lylx", "02");
        params.put("pxfs", "02".equals(pxfsType) ? "02" : "01");
        params.put("spfl", name);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyword", keyword);
        params.put("userGps", Constants.gps);
        params.put("dplevel", Constants.dqlevel);
        params.put("dpname", Constants.address);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.shoppage, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Hides the empty view first; the branches below show it again when there is
                // nothing to display.
                llEmpty.setVisibility(View.GONE);
                homeCarMaintenanceBean = JsonUtil.getInstance().jsonObj(result, HomeCarMaintenanceBean.class);
                if (homeCarMaintenanceBean.getData() != null && homeCarMaintenanceBean.getData().getRecords() != null) {
                    List<HomeCarMaintenanceBean.DataBean.RecordsBean> mlist = homeCarMaintenanceBean.getData().getRecords();
                    // An empty first page shows the empty view; an empty later page appends
                    // nothing, so earlier rows stay, e.g. an empty page 3 keeps pages 1 and 2.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<HomeCarMaintenanceBean.DataBean.RecordsBean>();
                    }

                    // Page 1 replaces the rows, later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    homeCarMaintenanceRecyclerAdapter.notifyDataSetChanged();
                    if (homeCarMaintenanceBean.getData().getPage() != null) {
                        // Load-more is turned off on the last page, e.g. page 2 of 2, and on
                        // otherwise, e.g. page 1 of 3; without page info the previous setting
                        // stays.
                        if (homeCarMaintenanceBean.getData().getPage().getPage() == homeCarMaintenanceBean.getData().getPage().getTotalPage()) {
                            rlv.setLoadMore(false);
                        } else {
                            rlv.setLoadMore(true);
                        }
                    }
                } else {
                    // Missing data or records shows the empty view but leaves `list` with its
                    // previous rows.
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopLoadMore();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again, e.g. a failed page 3 sets page back to 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of Enter so one press searches once; returning false
                // lets the event continue to other handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = etSearch.getText().toString().trim();
                    doSearch();
                }
                return false;
            }
        });

        tvSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when not already on this tab; it also clears keyword and category, so
                // it returns to the unfiltered list. Tapping it again after a search does nothing,
                // because doSearch already set "01".
                if (!"01".equals(pxfsType)) {
                    keyword = "";
                    name = "";
                    pxfsType = "01";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color1));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                    tvStore.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(true);
                    tvDistance.getPaint().setFakeBoldText(false);
                    tvStore.getPaint().setFakeBoldText(false);
                    page = 1;
                    mLoad();
                }
            }
        });

        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the current keyword and category name, so the request still carries them
                // and only the ordering changes.
                if (!"02".equals(pxfsType)) {
                    pxfsType = "02";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color1));
                    tvStore.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(false);
                    tvDistance.getPaint().setFakeBoldText(true);
                    tvStore.getPaint().setFakeBoldText(false);
                    page = 1;
                    mLoad();
                }
            }
        });

        tvStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories arrive asynchronously from mLoadCate, so the popup is refused until
                // at least one is loaded.
                if (cateList == null || cateList.size() == 0) {
                    displayMessage("暂无门店分类，请稍后");
                } else {
                    showChosePopWindow();
                }
            }
        });
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mLoad();
            }

            @Override
            public void onLoadMore() {
                // Increments before loading; onFailure decrements again if the request fails.
                page++;
                mLoad();
            }
        });
    }

    /**
     * 搜索操作
     */
    private void doSearch() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Resets to page 1, the default sort and no category, but keeps the keyword just read from
        // the field, so the search runs across all categories.
        page = 1;
        pxfsType = "01";
        name = "";
        tvSorting.setTextColor(getResources().getColor(R.color.word_color1));
        tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
        tvStore.setTextColor(getResources().getColor(R.color.word_color4));
        tvSorting.getPaint().setFakeBoldText(true);
        tvDistance.getPaint().setFakeBoldText(false);
        tvStore.getPaint().setFakeBoldText(false);
        mLoad();
    }

    private void showChosePopWindow() {
        // A new popup is built on each open with the current `name` and `cateList`; it reports the
        // choice back through doChoseItem.
        shopCateChosePopupWindow = new ShopCateChosePopupWindow(this, getWindow(), name, cateList, view_side);
        shopCateChosePopupWindow.setDoActionInterface(this);
        shopCateChosePopupWindow.showAsDropDown(view_chose_item);
    }

    /**
     * 选择分类的回调
     *
     * @param id   id
     * @param name 名字
     */
    @Override
    public void doChoseItem(String id, String name) {
        // Only the name is kept, the id argument is not stored; mLoad sends the name as spfl.
        this.name = name;
        pxfsType = "03";
        tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
        tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
        tvStore.setTextColor(getResources().getColor(R.color.word_color1));
        tvSorting.getPaint().setFakeBoldText(false);
        tvDistance.getPaint().setFakeBoldText(false);
        tvStore.getPaint().setFakeBoldText(true);
        page = 1;
        mLoad();
    }

    private void mLoadCate() {
        String url = URLAPI.flxxlist;
        Map<String, String> params = new HashMap<>();
        params.put("fflid", "02");
        params.put("sfbhzj", "0");
        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                maintenanceCateBean = JsonUtil.getInstance().jsonObj(result, MaintenanceCateBean.class);
                // A null or empty result clears `cateList`, so the store tab then reports that
                // there are no categories.
                if (maintenanceCateBean.getData() != null) {
                    List<MaintenanceCateBean.DataBean> mList = maintenanceCateBean.getData();
                    if (mList == null || mList.size() == 0) {
                        mList = new ArrayList<MaintenanceCateBean.DataBean>();
                    }
                    cateList.clear();
                    cateList.addAll(mList);
                }
            }

            // A failed request leaves `cateList` as it was, empty unless an earlier load filled
            // it.
            @Override
            public void onFailure(String strMsg) {

            }
        });
    }
}
