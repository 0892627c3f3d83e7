/*
 * Shows the user's collected news articles as a paged, pull-to-refresh list and lets the user
 * remove a row from the collection. The collection type defaults to "07" and is replaced by the
 * "type" argument in onCreate. mInit hands one shared list to the adapter. mLoad posts the user
 * id, type, page and GPS string, then on success either replaces that list (page 1) or appends to
 * it. The refresh and load-more callbacks and onResume set page before calling mLoad. The adapter
 * calls doDeleteAction, which posts an un-collect request and then reloads from page 1.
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

import com.google.gson.Gson;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.MineCollects07RecyclerAdapter;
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
 * 文章
 */
public class MineCollectHeadlinesFragment extends BaseFragment implements MineCollects07RecyclerAdapter.DoActionInterface {
    /**
     * Set in onAttach and used as the Context for the layout manager, adapter, HTTP calls and
     * login Intent.
     */
    private Activity context;
    /**
     * Sent as "lylx" when loading; onCreate overwrites it whenever arguments exist, so the value
     * passed to newInstance wins.
     */
    private String type = "07";//资讯文章
    /**
     * One-based page index: reset to 1 by refresh, resume and a successful delete, incremented by
     * load-more, and stepped back when a load fails.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    private MineCollects07RecyclerAdapter mineCollectsRecyclerAdapter;
    /**
     * The same instance is given to the adapter in mInit, so it is changed in place and followed
     * by notifyDataSetChanged rather than reassigned.
     */
    private List<MineCollectBean.DataBean.RecordsBean> list;
    private MineCollectBean mineCollectBean;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Storing type in the arguments Bundle lets it be read back in onCreate, including when the
     * fragment is recreated.
     */
    public static MineCollectHeadlinesFragment newInstance(String type) {
        MineCollectHeadlinesFragment newFragment = new MineCollectHeadlinesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields before onActivityCreated runs mInit, which needs rlv, tvEmpty
        // and llEmpty.
        ButterKnife.bind(this, v);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mInit must run before mListener, so list and adapter exist before any refresh or
        // load-more callback can call mLoad.
        mInit();
        mListener();
    }

    private void mInit() {
        GridLayoutManager glayoutManager = new GridLayoutManager(context, 1);
        rlv.setLayoutManager(glayoutManager);
        // Load-more starts off and is only enabled once a response reports that further pages
        // remain.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);
        tvEmpty.setText("还没有该类别的收藏");
        // The text is set here but only appears when llEmpty is made visible after an empty
        // result.
        tvEmpty.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        mineCollectsRecyclerAdapter = new MineCollects07RecyclerAdapter(context, list);
        mineCollectsRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(mineCollectsRecyclerAdapter);
    }

    private void mLoad() {
        dialogShow();
        Map<String, String> map = new HashMap<>();
        map.put("lylx", type);//收藏类型
        map.put("yhid", LoginHelper.getUserInfo().getId());//用户id
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("userGps", Constants.gps);
        String mapJsonStr = new Gson().toJson(map);
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.select_wd, map, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopRefresh(true);
                // The empty view is hidden first and shown again only for an empty first page or a
                // response without data or records.
                llEmpty.setVisibility(View.GONE);
                mineCollectBean = JsonUtil.getInstance().jsonObj(result, MineCollectBean.class);
                if (mineCollectBean.getData() != null && mineCollectBean.getData().getRecords() != null) {
                    List<MineCollectBean.DataBean.RecordsBean> mlist = mineCollectBean.getData().getRecords();
                    // For example, page 1 with 0 records clears the list and shows the empty view,
                    // while page 3 with 0 records keeps the existing rows and appends nothing.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();
                    }
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    mineCollectsRecyclerAdapter.notifyDataSetChanged();
                    // Load-more stays on while the reported page differs from totalPage: page 1 of
                    // 3 enables it, page 2 of 2 disables it. A missing page block leaves the
                    // previous setting.
                    if (mineCollectBean.getData().getPage() != null) {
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
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                // Undoes the increment from onLoadMore so the next scroll asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                dialogDismiss();
            }
        });
    }

    private void mListener() {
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from the first page.
        page = 1;
        mLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 删除
     *
     * @param position
     */
    @Override
    public void doDeleteAction(int position) {
        // position indexes the shared list, so it must match the adapter's current rows; that
        // row's id is sent as "lyid".
        mCancelCollect(list.get(position).getId());
    }

    private void mCancelCollect(String collectionKey) {
        dialogShow();
        Map<String, String> map = new HashMap<>();
        // The request is sent with type "07", not the type field, and "sfsc" "0". On success the
        // list is reloaded from page 1, so the removed row drops out.
        map.put("lylx", "07");//类型
        map.put("lyid", collectionKey);
        map.put("sfsc", "0");//是否收藏
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.wdsc, map, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                page = 1;
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Here a login response opens LoginActivity, whereas the login callback in mLoad
                // only stops the refresh and dismisses the dialog.
                startActivity(new Intent(context, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }

}
