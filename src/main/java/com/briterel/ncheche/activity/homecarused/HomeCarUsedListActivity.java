/*
 * Shows a paged, filterable list of used-car records fetched from the server. onCreate sets up the
 * list, sends the first request and then wires the controls. Each control (keyword search, default
 * sorting, price popup, brand screen, filter screen, city picker) rewrites some of the shared
 * filter fields, sets page back to 1 and calls mLoad again. mLoad posts every filter field
 * together with the city level and paging values. Its success callback replaces the rows on page 1
 * and appends them on later pages, then turns load-more on or off from the page counts the server
 * returns. The brand, filter and city screens report back through onActivityResult under request
 * codes 1001, 1003 and 1004.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.address.AddressSelect4Activity;
import com.briterel.ncheche.adapter.HomeCarUsedsRecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.CarUsedPricePopupWindow;
import com.briterel.ncheche.vo.CarUsedBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Implementing the popup's DoActionInterface lets showCarPricePopWindow register this activity, so
 * a picked price range arrives in doChoseItem.
 */
public class HomeCarUsedListActivity extends BaseActivity implements CarUsedPricePopupWindow.DoActionInterface {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.view_side)
    View view_side;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_chose)
    TextView tvChose;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.view_pop)
    View viewPop;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;


    private HomeCarUsedsRecyclerAdapter homeCarUsedsRecyclerAdapter;
    private CarUsedPricePopupWindow carUsedPricePopupWindow;
    private CarUsedBean carUsedBean;
    /**
     * Rows are changed in place here and the adapter is notified afterwards; mInit creates this
     * list once and passes this instance to the adapter.
     */
    private List<CarUsedBean.DataBean.RecordsBean> list;

    /**
     * The 1-based page sent with the next request. Every filter change and pull-to-refresh set it
     * back to 1, and onLoadMore adds one before loading.
     */
    private int page = 1;
    private int pageSize = 10;
    private String keyword = "";
    private String ppid = "";
    /**
     * The chosen price option, handed to the popup each time it opens; doChoseItem stores 0 when
     * it receives -1.
     */
    private int priceType = 0;

    /**
     * Unlike the other filters, the price bounds start as null, so the first request puts null
     * values into the map until the price popup or a reset assigns strings.
     */
    private String maxjg;
    private String minjg;
    private String bsx = "";
    private String zws = "";
    private String cpszd = "";
    private String cx = "";
    private String mincl = "";
    private String maxcl = "";
    private String mingls = "";
    private String maxgls = "";
    private String minpl = "";
    private String maxpl = "";
    /**
     * Also decides the region level in mLoad, and is changed only by the city picker result.
     */
    private String city = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mInit must run first because mLoad's callback writes into list and the adapter that
        // mInit creates.
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        city = Constants.city;
        list = new ArrayList<>();
        tvCity.setText(city);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(HomeCarUsedListActivity.this, 1);
        rlv.setLayoutManager(layoutManager);
        // Load-more stays off until a response reports that more pages exist.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        // Only the text is made visible here; the whole empty block is shown or hidden through
        // llEmpty in mLoad's callback.
        tvEmpty.setVisibility(View.VISIBLE);

        homeCarUsedsRecyclerAdapter = new HomeCarUsedsRecyclerAdapter(HomeCarUsedListActivity.this, list);
        rlv.setAdapter(homeCarUsedsRecyclerAdapter);
    }

    private void mLoad() {
        // Each of the three callbacks below dismisses this dialog again.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // Every filter field is sent on every request, so any value left over keeps filtering;
        // each handler clears the fields it does not own before calling mLoad.
        params.put("clmc", keyword);
        params.put("ppid", ppid);
        params.put("minjg", minjg);
        params.put("maxjg", maxjg);
        params.put("cx", cx);
        params.put("bsx", bsx);
        params.put("zws", zws);
        params.put("cpszd", cpszd);
        params.put("mincl", mincl);
        params.put("maxcl", maxcl);
        params.put("mingls", mingls);
        params.put("maxgls", maxgls);
        params.put("minpl", minpl);
        params.put("maxpl", maxpl);
        // the whole province is queried at level 1, a single city at level 2
        params.put("dqlevel", "\u6c5f\u82cf\u7701".equals(city) ? "1" : "2");
        params.put("dqname", city);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        new Gson().toJson(params);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.findesclist, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                // The empty block is hidden first and shown again only when there is nothing to
                // show.
                llEmpty.setVisibility(View.GONE);
                carUsedBean = JsonUtil.getInstance().jsonObj(result, CarUsedBean.class);
                // If data or records is missing, the empty block is shown and the existing rows
                // are left as they are.
                if (carUsedBean.getData() == null || carUsedBean.getData().getRecords() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<CarUsedBean.DataBean.RecordsBean> mlist = carUsedBean.getData().getRecords();
                    // An empty page shows the empty block only on page 1. It is swapped for an
                    // empty list so that the clear and append below still run, which empties the
                    // rows on page 1.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();
                    }
                    // Page 1 replaces the rows and later pages append. Example: page 1 with 10
                    // records leaves 10 rows, then page 2 with 4 records makes 14.
                    if (page == 1) list.clear();
                    list.addAll(mlist);
                    homeCarUsedsRecyclerAdapter.notifyDataSetChanged();

                    // stop offering more pages once the last one is loaded
                    if (carUsedBean.getData().getPage() != null) {
                        // Load-more is switched off when the current page equals the total.
                        // Example: page 3 of 3 turns it off, while page 2 of 3 keeps it on.
                        if (carUsedBean.getData().getPage().getPage() == carUsedBean.getData().getPage().getTotalPage()) {
                            rlv.setLoadMore(false);
                        } else {
                            rlv.setLoadMore(true);
                        }
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
                // After a failure load-more is turned off, so only a pull-to-refresh starts a new
                // request.
                rlv.setLoadMore(false);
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
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeCarUsedListActivity.this, HomeCarUsedSaleListActivity.class));
            }
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedListActivity.this, AddressSelect4Activity.class);
                intent.putExtra("isFrom", 1);
                // The chosen city comes back in onActivityResult under 1004.
                startActivityForResult(intent, 1004);
            }
        });
        // search when the enter key is pressed
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN runs one search per Enter press instead of one on the
                // press and another on the release. Returning false lets the key event go on to
                // other handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = etSearch.getText().toString().trim();
                    doSearch();
                }
                return false;
            }
        });
        // default sorting: clear all filters except the keyword
        tvSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the keyword and the city, clears every other filter and reloads. priceType
                // is not reset, so the price popup still opens with the last option.
                page = 1;
                ppid = "";
                minjg = "";
                maxjg = "";
                cx = "";
                bsx = "";
                zws = "";
                cpszd = "";
                mincl = "";
                maxcl = "";
                mingls = "";
                maxgls = "";
                minpl = "";
                maxpl = "";
                mLoad();
                tvSorting.setTextColor(getResources().getColor(R.color.word_color1));
                tvBrand.setTextColor(getResources().getColor(R.color.word_color4));
                tvPrice.setTextColor(getResources().getColor(R.color.word_color4));
                tvChose.setTextColor(getResources().getColor(R.color.word_color4));
                tvSorting.getPaint().setFakeBoldText(true);
                tvBrand.getPaint().setFakeBoldText(false);
                tvPrice.getPaint().setFakeBoldText(false);
                tvChose.getPaint().setFakeBoldText(false);
            }
        });
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCarPricePopWindow();
            }
        });
        tvChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filter values are passed on so the filter screen starts from them;
                // its result comes back under 1003.
                Intent intent = new Intent(HomeCarUsedListActivity.this, HomeCarUsedScreenChoseActivity.class);
                intent.putExtra("cx", cx);
                intent.putExtra("bsx", bsx);
                intent.putExtra("zws", zws);
                intent.putExtra("cpszd", cpszd);
                intent.putExtra("mincl", mincl);
                intent.putExtra("maxcl", maxcl);
                intent.putExtra("mingls", mingls);
                intent.putExtra("maxgls", maxgls);
                intent.putExtra("minpl", minpl);
                intent.putExtra("maxpl", maxpl);
                startActivityForResult(intent, 1003);
            }
        });
        tvBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedListActivity.this, HomeCarUsedBrandChoseActivity.class);
                // The brand screen gets no current value, and its ppid result comes back under
                // 1001.
                startActivityForResult(intent, 1001);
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
                // The page is advanced before the request, so mLoad sends the next page number.
                page++;
                mLoad();
            }
        });
    }

    /**
     * Hides the soft keyboard through the focused view's window token, then clears every filter
     * except the keyword and the city and loads page 1.
     */
    private void doSearch() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        page = 1;
        ppid = "";
        minjg = "";
        maxjg = "";
        cx = "";
        bsx = "";
        zws = "";
        cpszd = "";
        mincl = "";
        maxcl = "";
        mingls = "";
        maxgls = "";
        minpl = "";
        maxpl = "";
        mLoad();
    }

    private void showCarPricePopWindow() {
        // A new popup is built on every open from the current priceType and range, so it reflects
        // the last choice.
        carUsedPricePopupWindow = new CarUsedPricePopupWindow(HomeCarUsedListActivity.this, getWindow(), priceType, minjg, maxjg,view_side);
        carUsedPricePopupWindow.setDoActionInterface(this);
        carUsedPricePopupWindow.showAsDropDown(viewPop);
    }

    // a price range was picked in the popup
    @Override
    public void doChoseItem(int po, String minjg, String maxjg) {
        if (po != -1)
            priceType = po;
        else priceType = 0;
        // Price becomes the only active filter here: the keyword is also cleared, unlike in the
        // sorting and search resets.
        this.minjg = minjg;
        this.maxjg = maxjg;
        page = 1;
        keyword = "";
        ppid = "";
        cx = "";
        bsx = "";
        zws = "";
        cpszd = "";
        mincl = "";
        maxcl = "";
        mingls = "";
        maxgls = "";
        minpl = "";
        maxpl = "";
        tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
        tvBrand.setTextColor(getResources().getColor(R.color.word_color4));
        tvPrice.setTextColor(getResources().getColor(R.color.word_color1));
        tvChose.setTextColor(getResources().getColor(R.color.word_color4));
        tvSorting.getPaint().setFakeBoldText(false);
        tvBrand.getPaint().setFakeBoldText(false);
        tvPrice.getPaint().setFakeBoldText(true);
        tvChose.getPaint().setFakeBoldText(false);
        mLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so cancelling a screen keeps the current
        // filters and rows.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        // Only the brand is replaced; keyword, price and the other filters stay in
                        // place for the reload.
                        ppid = data.getStringExtra("ppid");
                        page = 1;
                        tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                        tvBrand.setTextColor(getResources().getColor(R.color.word_color1));
                        tvPrice.setTextColor(getResources().getColor(R.color.word_color4));
                        tvChose.setTextColor(getResources().getColor(R.color.word_color4));
                        tvSorting.getPaint().setFakeBoldText(false);
                        tvBrand.getPaint().setFakeBoldText(true);
                        tvPrice.getPaint().setFakeBoldText(false);
                        tvChose.getPaint().setFakeBoldText(false);
                        mLoad();
                    }

                    break;
                case 1003:
                    if (data != null) {
                        // All ten filter values are taken from the result, and the keyword, brand
                        // and price are then cleared.
                        cx = data.getStringExtra("cx");
                        bsx = data.getStringExtra("bsx");
                        zws = data.getStringExtra("zws");
                        cpszd = data.getStringExtra("cpszd");
                        mincl = data.getStringExtra("mincl");
                        maxcl = data.getStringExtra("maxcl");
                        mingls = data.getStringExtra("mingls");
                        maxgls = data.getStringExtra("maxgls");
                        minpl = data.getStringExtra("minpl");
                        maxpl = data.getStringExtra("maxpl");
                        page = 1;
                        keyword = "";
                        ppid = "";
                        minjg = "";
                        maxjg = "";
                        tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                        tvBrand.setTextColor(getResources().getColor(R.color.word_color4));
                        tvPrice.setTextColor(getResources().getColor(R.color.word_color4));
                        tvChose.setTextColor(getResources().getColor(R.color.word_color1));
                        tvSorting.getPaint().setFakeBoldText(false);
                        tvBrand.getPaint().setFakeBoldText(false);
                        tvPrice.getPaint().setFakeBoldText(false);
                        tvChose.getPaint().setFakeBoldText(true);
                        mLoad();
                    }
                    break;
                case 1004:
                    if (data != null) {
                        // The city field is assigned before the check below, so an empty name
                        // stays in the field even though no reload happens.
                        city = data.getStringExtra("name");
                        if (SomeUtil.isStrNull(city)) {
                            displayMessage("\u5f53\u524d\u4e0d\u652f\u6301\u5207\u6362\u57ce\u5e02");
                        } else {
                            // "all" maps to the whole province
                            if ("\u5168\u90e8".equals(city)) {
                                city = "\u6c5f\u82cf\u7701";
                            }
                            // The mapped name is both shown and sent, and mLoad compares it to
                            // choose region level 1. The other filters stay unchanged.
                            tvCity.setText(city);
                            tvCity.setTextColor(getResources().getColor(R.color.word_color1));
                            page = 1;
                            mLoad();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
