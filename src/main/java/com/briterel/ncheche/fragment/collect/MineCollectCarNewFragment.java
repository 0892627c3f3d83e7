/*
 * Shows the signed-in user's saved entries of one kind as a paged, pull-to-refresh list and
 * removes an entry on request. mInit and mListener run from onActivityCreated, before the
 * lifecycle reaches onResume, so the list, adapter and listeners exist when mLoad first runs. The
 * page counter and one list instance are shared by every path: resume, refresh and a successful
 * removal reset page to 1, and load-more advances it, before calling mLoad against
 * URLAPI.select_wd. A row removal flows from the adapter through doDeleteAction and mCancelCollect
 * to URLAPI.wdsc.
 */
package com.briterel.ncheche.fragment.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.briterel.ncheche.adapter.MineCollects06RecyclerAdapter;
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
 * @description 我的收藏-车源
 */

public class MineCollectCarNewFragment extends BaseFragment implements MineCollects06RecyclerAdapter.DoActionInterface {

    /**
     * Stored in onAttach; serves as the Context for the grid manager, the adapter, both posts and
     * the LoginActivity Intent.
     */
    private Activity context;
    private MineCollects06RecyclerAdapter mineCollectsRecyclerAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private MineCollectBean mineCollectBean;
    /**
     * Built in mInit and given to the adapter; mLoad mutates this instance and then notifies the
     * adapter, and doDeleteAction indexes into it.
     */
    private List<MineCollectBean.DataBean.RecordsBean> list;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    /**
     * Default lylx filter for mLoad, replaced in onCreate by the type argument whenever arguments
     * are present.
     */
    private String type = "05";
    /**
     * Current one-based page: reset to 1 on resume, refresh and removal, incremented by load-more,
     * decremented after a failed later page.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    public static MineCollectCarNewFragment newInstance(String type) {
        MineCollectCarNewFragment newFragment = new MineCollectCarNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no type key in the bundle, getString yields null and that null is what mLoad
            // sends.
            type = bundle.getString("type");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mInit();
        mListener();
    }

    private void mInit() {

        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        rlv.setLayoutManager(layoutManager);

        // Only refresh is enabled at first; load-more is switched on later from the reply's page
        // info.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        tvEmpty.setText("还没有该类别的收藏");
        tvEmpty.setVisibility(View.VISIBLE);

        list = new ArrayList<>();
        mineCollectsRecyclerAdapter = new MineCollects06RecyclerAdapter(context, list);
        mineCollectsRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(mineCollectsRecyclerAdapter);


    }

    /**
     * Posts the user id, type, page, page size and Constants.gps; each callback closes the dialog
     * and stops the refresh spinner.
     */
    private void mLoad() {

        dialogShow();

        Map<String, String> params = new HashMap<>();
        params.put("lylx", type);
        params.put("yhid", LoginHelper.getUserInfo().getId());
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("userGps", Constants.gps);

        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.select_wd, params, false, new ResponseLoginListener() {

            @Override
            public void onSuccess(String string) {
                dialogDismiss();
                rlv.stopRefresh(true);
                // Cleared up front so the empty view appears only for an empty first page or a
                // reply lacking data or records.
                llEmpty.setVisibility(View.GONE);
                mineCollectBean = JsonUtil.getInstance().jsonObj(string, MineCollectBean.class);
                if (mineCollectBean.getData() != null && mineCollectBean.getData().getRecords() != null) {
                    List<MineCollectBean.DataBean.RecordsBean> mlist = mineCollectBean.getData().getRecords();
                    // A later empty page leaves the existing rows untouched: page 4 with no
                    // records keeps pages 1 to 3 and does not show the empty view.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();
                    }
                    // Page 1 clears before adding, so reloading from the start never doubles the
                    // rows.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(mlist);
                    mineCollectsRecyclerAdapter.notifyDataSetChanged();

                    // Compares the reply's page with totalPage: at 1 of 1 load-more is turned off,
                    // at 1 of 2 it is turned on; a null page object leaves it as it was.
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
            public void onLogin(String reason) {
                // Here a login response does not navigate anywhere; it only stops the spinner and
                // closes the dialog.
                rlv.stopRefresh(true);
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                // Rolls back the increment made by onLoadMore so a retry requests the failed page
                // again: a failed page 2 drops to 1 and the next load-more asks for 2.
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

    /**
     * Loads on every resume from the first page so the list is rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        mLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void doDeleteAction(int position) {

        mCancelCollect(list.get(position).getId());
    }

    /**
     * 我的收藏-取消收藏
     **/
    private void mCancelCollect(String ylid) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("lylx", "06");
        params.put("lyid", ylid);
        params.put("sfsc", "0");
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String string) {
                dialogDismiss();
                // A successful removal triggers a reload from the first page.
                page = 1;
                mLoad();
            }

            @Override
            public void onLogin(String reason) {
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
