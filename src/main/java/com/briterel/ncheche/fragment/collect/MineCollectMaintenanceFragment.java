/*
 * Lists the signed-in user's saved entries of one category in a pull-to-refresh, page-by-page list
 * and lets the user remove an entry. onActivityCreated sets up the list and its listener, and
 * onResume then fetches page 1, so the adapter and list already exist when the first request runs.
 * The field page is shared by refresh, load-more, deletion and the response callbacks: each caller
 * sets it before calling mLoad, and the success callback replaces the list on page 1 or appends
 * otherwise. A successful removal resets to page 1 and reloads the whole list.
 */
package com.briterel.ncheche.fragment.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.MineCollects03RecyclerAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 保养界面
 */

public class MineCollectMaintenanceFragment extends BaseFragment implements MineCollects03RecyclerAdapter.DoActionInterface {
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Set in onAttach and used for the layout manager, the adapter, the HTTP calls and the login
     * intent.
     */
    private Activity context;
    private MineCollects03RecyclerAdapter mineCollectsRecyclerAdapter;//适配器
    private MineCollectBean mineCollectBean;//实体类
    /**
     * Same instance the adapter holds, so changing it in place and then calling
     * notifyDataSetChanged is what updates the rows; doDeleteAction also indexes into it.
     */
    private List<MineCollectBean.DataBean.RecordsBean> list;

    /**
     * Stays "02" when no arguments were supplied; otherwise onCreate replaces it with whatever
     * newInstance stored.
     */
    private String type = "02";

    public MineCollectMaintenanceFragment() {
    }

    public static MineCollectMaintenanceFragment newInstance(String type) {
        MineCollectMaintenanceFragment newFragment = new MineCollectMaintenanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * One-based page number of the next request; pageSize is sent unchanged with every request.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");//接收标记信息
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated view fields stay null until this binds them against the view returned by
        // the base class.
        ButterKnife.bind(this, root);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mInit must run before mListener and before onResume's first load, since both use rlv,
        // list and the adapter.
        mInit();
        mListener();
    }

    private void mInit() {
        //初始化recyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false);
        rlv.setRefresh(true);
        tvEmpty.setText("还没有该类别的收藏");
        tvEmpty.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        mineCollectsRecyclerAdapter = new MineCollects03RecyclerAdapter(context, list);
        mineCollectsRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(mineCollectsRecyclerAdapter);
    }


    /**
     * Shows the progress dialog, which each of the three callbacks closes, and merges the fetched
     * page into the list.
     */
    private void mLoad() {
        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("lylx", "02");
        params.put("yhid", LoginHelper.getUserInfo().getId());
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("userGps", Constants.gps);

        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.select_wd, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopRefresh(true);
                // The empty view is hidden first and shown again below only when page 1 returns no
                // records or the data is missing.
                llEmpty.setVisibility(View.GONE);
                mineCollectBean = JsonUtil.getInstance().jsonObj(result, MineCollectBean.class);

                if (mineCollectBean.getData() != null && mineCollectBean.getData().getRecords() != null) {
                    List<MineCollectBean.DataBean.RecordsBean> mlist = mineCollectBean.getData().getRecords();
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        // An empty list here still lets page 1 clear stale rows below.
                        mlist = new ArrayList<>();
                    }
                    if (page == 1)
                        list.clear();
                    list.addAll(mlist);
                    mineCollectsRecyclerAdapter.notifyDataSetChanged();
                    if (mineCollectBean.getData().getPage() != null) {
                        // Load-more stays on only while the returned page differs from totalPage;
                        // for example page 2 of 2 turns it off, page 1 of 3 turns it on.
                        if (mineCollectBean.getData().getPage().getPage() == mineCollectBean.getData().getPage().getTotalPage()) {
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
                rlv.stopRefresh(true);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again: page 3 becomes 2 and the next attempt raises it back to 3; page 1 is
                // left as it is.
                if (page > 1) page--;
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                if (page > 1) page--;
                dialogDismiss();
            }
        });
    }


    private void mListener() {
        rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the success handler clears the list; load-more
                // advances page first so the request asks for the next one.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including its first display, starting from
        // page 1.
        page = 1;
        mLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 删除按钮
     *
     * @param position
     */
    @Override
    public void doDeleteAction(int position) {
        // position indexes the shared list, so it must refer to a row the adapter is currently
        // showing.
        mCancelCollect(list.get(position).getId());
    }

    /**
     * Posts the entry id with sfsc set to "0" to remove it; on success the list is reloaded from
     * page 1 so the removed row disappears, and when the server asks for login the login screen is
     * opened instead.
     */
    private void mCancelCollect(String id) {
        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("lylx", "02");
        params.put("lyid", id);
        params.put("sfsc", "0");

        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.wdsc, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                page = 1;
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(context, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });

    }
}
