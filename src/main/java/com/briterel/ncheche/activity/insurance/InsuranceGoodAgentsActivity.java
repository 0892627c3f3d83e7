/*
 * Shows a paged, pull-to-refresh list of insurance agents that the user can reorder with one of
 * three sort tabs. The filter value and the title come from the starting Intent. mInit builds an
 * empty list and an adapter on it. mLoad posts the filter, the sort code, the page and values read
 * from Constants, then merges the parsed records into that list. Refresh, the sort tabs and
 * onResume reset page to 1 and reload, while load-more raises page before loading, so page and
 * pxfsType must be set before mLoad is called.
 */
package com.briterel.ncheche.activity.insurance;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.InsuranceAgentsListRecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.InsuranceShopBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 保险模块--代理商
 */

public class InsuranceGoodAgentsActivity extends BaseActivity {
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.tv_sorting)
    TextView tvSorting;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Category filter sent as spfl. mInit replaces it with the Intent extra of the same name,
     * which is null when the caller leaves that extra out.
     */
    private String spfl = "";
    /**
     * Title shown in the bar. initTitle restores this default whenever the value is empty
     * according to SomeUtil.isStrNull.
     */
    private String title = "代理商";
    /**
     * Sort code sent as pxfs. The three tabs set it to "01", "06" or "02", and a tab reloads only
     * when the code changes, so tapping the active tab does nothing.
     */
    private String pxfsType = "01";
    /**
     * 1-based number of the page to request next. A failed request lowers it again when it is
     * above 1: a failed load-more from page 3 leaves it at 2, so the next load-more asks for page
     * 3 again.
     */
    private int page = 1;
    private int pageSize = 10;
    private InsuranceShopBean insuranceShopBean;
    /**
     * mLoad changes this list in place rather than replacing it, then notifies the adapter that
     * mInit built on it.
     */
    private List<InsuranceShopBean.DataBean.RecordsBean> list;
    private InsuranceAgentsListRecyclerAdapter insuranceAgentsListRecyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_good_agents;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // When title is empty or null, for example because the Intent had no title extra, the
        // default is put back before it is shown.
        if (SomeUtil.isStrNull(title)) {
            title = "代理商";
        }

        mTvTitle.setText(title);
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
        spfl = getIntent().getStringExtra("spfl");
        title = getIntent().getStringExtra("title");

        list = new ArrayList<>();

        // A grid with a span of 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rlv.setLayoutManager(layoutManager);
        // Load-more starts off and is switched on only by a response whose page is not the last
        // one; pull-to-refresh stays available.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        // The message text is set once here; mLoad shows or hides the whole llEmpty container
        // around it.
        tvEmpty.setText("未获取到代理商信息");
        tvEmpty.setVisibility(View.VISIBLE);

        insuranceAgentsListRecyclerAdapter = new InsuranceAgentsListRecyclerAdapter(this, list);
        rlv.setAdapter(insuranceAgentsListRecyclerAdapter);
    }

    private void mLoad() {
        // Shows the progress dialog; each of the three callbacks below dismisses it.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("spfl", spfl);
        params.put("pxfs", pxfsType);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Location and area values are read from Constants when the request is built, so each
        // request sends whatever is stored there at that moment.
        params.put("userGps", Constants.gps);
        params.put("dplevel", Constants.dqlevel);
        params.put("dpname", Constants.address);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.bxdlspage, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Ends whichever refresh or load-more gesture started this request, before the
                // result is parsed.
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                // Hidden first, then shown again below only when there is nothing to display.
                llEmpty.setVisibility(View.GONE);

                insuranceShopBean = JsonUtil.getInstance().jsonObj(result, InsuranceShopBean.class);
                // A response without data or without records shows the empty view and leaves the
                // current list as it is, whatever the page.
                if (insuranceShopBean.getData() != null && insuranceShopBean.getData().getRecords() != null) {
                    List<InsuranceShopBean.DataBean.RecordsBean> mlist = insuranceShopBean.getData().getRecords();
                    // An empty page shows the empty view only when it is page 1; on later pages it
                    // adds nothing, so the rows already listed stay.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();
                    }

                    // Page 1 (refresh, sort change or resume) replaces the list; later pages are
                    // appended to it.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    insuranceAgentsListRecyclerAdapter.notifyDataSetChanged();

                    if (insuranceShopBean.getData().getPage() != null) {
                        // Load-more stays on only while the returned page differs from totalPage:
                        // page 2 of 5 keeps it on, and page 5 of 5 turns it off. When the response
                        // has no page info, the previous setting is kept.
                        if (insuranceShopBean.getData().getPage().getPage() == insuranceShopBean.getData().getPage().getTotalPage()) {
                            rlv.setLoadMore(false);
                        } else {
                            rlv.setLoadMore(true);
                        }
                    }
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopRefresh(false);
                rlv.stopLoadMore();
                // Rolls back the page that onLoadMore raised, so the failed page is requested
                // again next time; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void mListener() {
        // Each tab colours itself with word_color1 in fake bold, greys the other two with
        // word_color4, and restarts from page 1 with its own sort code.
        tvSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"01".equals(pxfsType)) {
                    pxfsType = "01";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color1));
                    tvDiscount.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(true);
                    tvDiscount.getPaint().setFakeBoldText(false);
                    tvDistance.getPaint().setFakeBoldText(false);
                    page = 1;
                    mLoad();
                }
            }
        });

        tvDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"06".equals(pxfsType)) {
                    pxfsType = "06";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDiscount.setTextColor(getResources().getColor(R.color.word_color1));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(false);
                    tvDiscount.getPaint().setFakeBoldText(true);
                    tvDistance.getPaint().setFakeBoldText(false);
                    page = 1;
                    mLoad();
                }
            }
        });

        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"02".equals(pxfsType)) {
                    pxfsType = "02";
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDiscount.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color1));
                    tvSorting.getPaint().setFakeBoldText(false);
                    tvDiscount.getPaint().setFakeBoldText(false);
                    tvDistance.getPaint().setFakeBoldText(true);
                    page = 1;
                    mLoad();
                }
            }
        });

        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current sort and filter and reloads from the first
                // page.
                page = 1;
                mLoad();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onFailure lowers it again if the request fails.
                page++;
                mLoad();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first request is made here, after mInit has built the list and adapter. It repeats
        // from page 1 each time the screen returns to the foreground.
        page = 1;
        mLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
