/*
 * Shows a list of shops in a recycler view, under an inflated header that holds a banner, a
 * description text and three sort tabs, and fetches the shops page by page from the shoppage
 * endpoint. onActivityCreated builds the views and adapter in mInit, asks once for the header text
 * through mLoadDesc, then wires the tab and list listeners; onResume then starts a fetch from page
 * 1. The fields page and pxfsType are shared state: tabs and the list listener change them before
 * calling mLoad, and each response checks them again so that replies for an outdated page or sort
 * are dropped. Results pile up in list, which the adapter displays.
 */
package com.briterel.ncheche.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.adapter.GoodsDetectionRecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.DetectionShopBean;
import com.briterel.ncheche.vo.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Description: 首页 - 车身检测
 */
public class DetectionFragment extends BaseFragment {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Set in onAttach and used to inflate the header, size views, build the adapter and make every
     * HTTP call, so all of these need the fragment to be attached first.
     */
    private Activity context;
    /**
     * 自定义头部
     */
    private View mheader;
    private RelativeLayout rl_banner;
    private TextView tv_desc;

    /**
     * 排序方式
     */
    private TextView tvSorting;
    private TextView tvDistance;
    private TextView tvScore;
    /**
     * Sort code sent as pxfs. It starts as "01", the same value the tvSorting tab sets, and each
     * tab click replaces it with that tab's own code.
     */
    private String pxfsType = "01";
    /**
     * 页码，每页大小
     */
    private int page = 1;
    /**
     * Sent unchanged on every request. page counts from 1 and goes back to 1 whenever the sort
     * changes or the list is reloaded.
     */
    private int pageSize = 10;

    /**
     * 请求返回数据集合
     */
    private DetectionShopBean detectionShopBean;
    /**
     * 数据源集合
     */
    private List<DetectionShopBean.DataBean.RecordsBean> list;
    private GoodsDetectionRecyclerAdapter goodsDetectionRecyclerAdapter;

    /**
     * 动态设置高度
     */
    private LinearLayout.LayoutParams layoutParams;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detection;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // mInit has to run first, because mLoadDesc writes into tv_desc and mListener attaches
        // listeners to the tab views, and both exist only in the header that mInit inflates.
        mInit();
        mLoadDesc();
        mListener();
        super.onActivityCreated(savedInstanceState);
    }

    private void mInit() {
        list = new ArrayList<>();
        // Single-column grid with load-more and pull-to-refresh both off. The header is attached
        // to the list, and the still-empty list is handed to the adapter so that later loads fill
        // it in place.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false); // 设置LoadMore功能是否开启
        rlv.setRefresh(false); // 设置Refresh功能是否开启
        mheader = context.getLayoutInflater().inflate(R.layout.header_detection_item, null);
        rl_banner = (RelativeLayout) mheader.findViewById(R.id.rl_banner);
        tv_desc = (TextView) mheader.findViewById(R.id.tv_desc);
        tvSorting = (TextView) mheader.findViewById(R.id.tv_sorting);
        tvDistance = (TextView) mheader.findViewById(R.id.tv_distance);
        tvScore = (TextView) mheader.findViewById(R.id.tv_score);
        // The banner is full screen width and keeps a 375:225 ratio in integer arithmetic; a width
        // of 1080 gives a height of 1080 * 225 / 375 = 648.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AppInfoHelper.getPhoneWidth(context),
                AppInfoHelper.getPhoneWidth(context) * 225 / 375);
        rl_banner.setLayoutParams(params);

        rlv.setHeaderView(mheader);

        goodsDetectionRecyclerAdapter = new GoodsDetectionRecyclerAdapter(context, list);
        rlv.setAdapter(goodsDetectionRecyclerAdapter);
    }

    /**
     * 加载数据
     */
    private void mLoad() {
        // Each of the three callbacks below dismisses the dialog, so every request that shows it
        // also closes it.
        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("lylx", "03"); // 来源类型
        params.put("pxfs", pxfsType); // 排序方式
        params.put("page", String.valueOf(page)); // 页码
        params.put("pageSize", String.valueOf(pageSize)); // 每页大小
        params.put("userGps", Constants.gps); // 用户定位
        params.put("dplevel", Constants.dqlevel); // 行政区域
        params.put("dpname", Constants.address); // 地址
        // Snapshot of the page and sort this request is for. The callbacks compare them with the
        // live fields, because a tab click or a further scroll can change page or pxfsType before
        // the reply arrives.
        final int reqPage = page;
        final String reqPxfs = pxfsType;
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.shoppage, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopLoadMore();
                // Drops an outdated reply. If the user switches to sort "02" while page 1 of "01"
                // is still loading, the "01" result is ignored so it can't mix into the new list;
                // the dialog and the load-more spinner are still stopped above.
                if (reqPage != page || !reqPxfs.equals(pxfsType)) {
                    return;
                }
                llEmpty.setVisibility(View.GONE);
                detectionShopBean = JsonUtil.getInstance().jsonObj(result, DetectionShopBean.class);
                if (detectionShopBean.getData() != null && detectionShopBean.getData().getRecords() != null) {
                    List<DetectionShopBean.DataBean.RecordsBean> mlist = detectionShopBean.getData().getRecords();
                    // An empty first page still reaches the clear below, so a sort that returns no
                    // records empties the list instead of leaving the old shops on screen.
                    if ((mlist == null ||
                            mlist.size() == 0) && reqPage == 1) {
                        mlist = new ArrayList<>();
                    }
                    // Page 1 replaces the contents and later pages append; page 2 adds its up to
                    // pageSize records after the first ten.
                    if (reqPage == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    goodsDetectionRecyclerAdapter.notifyDataSetChanged();

                    if (detectionShopBean.getData().getPage() != null) {
                        // Load-more stays on unless the server reports its current page equal to
                        // the total page count; for page 3 of 3 it is turned off, so onLoadMore
                        // stops firing. If the page info is missing, the earlier setting stays.
                        if (detectionShopBean.getData().getPage().getPage() == detectionShopBean.getData().getPage().getTotalPage()) {
                            rlv.setLoadMore(false); // 设置LoadMore功能是否开启
                        } else {
                            // 加载更多
                            rlv.setLoadMore(true); // 设置LoadMore功能是否开启
                        }
                    }
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopLoadMore();
                // A failed load-more gives back its page number. If page 2 fails, page goes back
                // to 1, so the next onLoadMore asks for page 2 again; page 1 and outdated requests
                // leave page as it is.
                if (reqPage > 1 && reqPage == page && reqPxfs.equals(pxfsType)) {
                    page--;
                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopLoadMore();
                // Same rollback as in onLogin, applied when the request fails.
                if (reqPage > 1 && reqPage == page && reqPxfs.equals(pxfsType)) {
                    page--;
                }
            }
        });
    }

    /**
     * 加载数据说明
     */
    private void mLoadDesc() {
        // Runs once per view creation, not on resume. The returned data is read as a String,
        // wrapped in html tags and rendered by Html.fromHtml into tv_desc; when data is null, the
        // text view keeps whatever text it already had.
        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("lm", "05"); // 栏目
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.getWzBylm, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                ResultBean resultBean = JsonUtil.getInstance().jsonObj(result, ResultBean.class);
                if (resultBean.getData() != null) {
                    String text = (String) resultBean.getData();
                    tv_desc.setText(Html.fromHtml("<html>" + text + "</html>"));
                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

    private void mListener() {
        // All three tabs follow one pattern. Clicking the tab that is already active does nothing;
        // otherwise the tab stores its sort code, resets page to 1, takes word_color1 and fake
        // bold while the other two get word_color4 and normal weight, and reloads.
        tvSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 综合排序
                if (!"01".equals(pxfsType)) {
                    pxfsType = "01";
                    page = 1;
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color1));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                    tvScore.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(true);
                    tvDistance.getPaint().setFakeBoldText(false);
                    tvScore.getPaint().setFakeBoldText(false);
                    mLoad();
                }

            }
        });
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"02".equals(pxfsType)) {
                    pxfsType = "02";
                    page = 1;
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color1));
                    tvScore.setTextColor(getResources().getColor(R.color.word_color4));
                    tvSorting.getPaint().setFakeBoldText(false);
                    tvDistance.getPaint().setFakeBoldText(true);
                    tvScore.getPaint().setFakeBoldText(false);
                    mLoad();
                }

            }
        });

        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 评价最高
                if (!"03".equals(pxfsType)) {
                    pxfsType = "03";
                    page = 1;
                    tvSorting.setTextColor(getResources().getColor(R.color.word_color4));
                    tvDistance.setTextColor(getResources().getColor(R.color.word_color4));
                    tvScore.setTextColor(getResources().getColor(R.color.word_color1));
                    tvSorting.getPaint().setFakeBoldText(false);
                    tvDistance.getPaint().setFakeBoldText(false);
                    tvScore.getPaint().setFakeBoldText(true);
                    mLoad();
                }

            }
        });
        // onRefresh restarts at page 1, though refresh is switched off in mInit. onLoadMore raises
        // page before mLoad takes its snapshot, so the request asks for the next page.
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mLoad();
            }

            @Override
            public void onLoadMore() {
                page++;
                mLoad();
            }
        });
    }

    public void onShow() {
        // Starting again from the first page with the current sort means the reply clears list and
        // replaces it rather than appending.
        page = 1;
        mLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched from page 1 every time the fragment resumes, with the current sort.
        onShow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
