/*
 * Shows the news headline list in an LFRecyclerView, fetched page by page with page and pageSize.
 * Page 1 replaces the list and later pages append to it; the adapter holds the same list instance,
 * so notifyDataSetChanged shows each change. Load-more is turned on only while the server reports
 * the current page is not the last one, and a failed load-more rolls the page counter back.
 */
package com.briterel.ncheche.activity.homenews;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.HomeNewsListRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.NewsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 新闻头条页面
 */
public class HomeNewsListActivity extends BaseActivity {
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created once in mInit and handed to the adapter, then only cleared and appended in place so
     * the adapter keeps seeing it.
     */
    private List<NewsListBean.DataBean.RecordsBean> list;
    private HomeNewsListRecyclerAdapter homeNewsListRecyclerAdapter;

    /**
     * One-based page number; onLoadMore increments it before the request and onFailure undoes
     * that.
     */
    private int page = 1;
    private int pageSize = 10;
    private NewsListBean newsListBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        this.finish();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("新闻头条");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    private void mInit() {
        list = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(HomeNewsListActivity.this, 1);
        rlv.setLayoutManager(layoutManager);
        // Load-more stays off until the first response shows whether more pages exist.
        rlv.setLoadMore(false);
        rlv.setRefresh(false);//不要下拉刷新
        tvEmpty.setVisibility(View.VISIBLE);
        // Image height keeps a 375:230 ratio of screen width, e.g. 1080 px wide gives 1080*230/375
        // = 662 px after integer division.
        LinearLayout.LayoutParams paramsnew = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (AppInfoHelper.getPhoneWidth(HomeNewsListActivity.this) * 230 / 375));
        homeNewsListRecyclerAdapter = new HomeNewsListRecyclerAdapter(HomeNewsListActivity.this, list, paramsnew);
        rlv.setAdapter(homeNewsListRecyclerAdapter);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        HttpActionImpl.getInstance().post_ActionLogin(HomeNewsListActivity.this, URLAPI.news_list, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopLoadMore();
                llEmpty.setVisibility(View.GONE);
                newsListBean = JsonUtil.getInstance().jsonObj(result, NewsListBean.class);
                // With no data or no records the empty view is shown and the current list is left
                // untouched.
                if (newsListBean.getData() != null && newsListBean.getData().getRecords() != null) {
                    List<NewsListBean.DataBean.RecordsBean> mlist = newsListBean.getData().getRecords();
                    // An empty page shows the empty view only on page 1; on later pages nothing is
                    // added.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();
                    }
                    // Clearing on page 1 makes a refresh replace the rows instead of duplicating
                    // them.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    homeNewsListRecyclerAdapter.notifyDataSetChanged();

                    //判断是否最后一页  若是 则设置不可上拉加载
                    if (newsListBean.getData().getPage() != null) {
                        // Equal page and totalPage marks the last page, e.g. page 3 of 3 turns
                        // load-more off.
                        if (newsListBean.getData().getPage().getPage() == newsListBean.getData().getPage().getTotalPage()) {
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
                // A login response only closes the dialog here.
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopLoadMore();
                // Rolls back the increment so the next load-more retries the same page; page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void mListener() {
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {//刷新
                // Refresh restarts at page 1, which clears the list on success.
                page = 1;
                mLoad();
            }

            @Override
            public void onLoadMore() {//加载更多
                page++;
                mLoad();
            }
        });
    }
}
