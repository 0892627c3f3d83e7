/*
 * Shows one category of the signed-in user's collected entries as a paged list with
 * pull-to-refresh, and removes an entry when its row asks to. mInit prepares the list view,
 * adapter and row storage, and mListener wires refresh and load-more to mLoad, which onResume also
 * calls from page one. mLoad posts the category, user id, page, page size and GPS to
 * URLAPI.select_wd and merges the parsed records into list2. doDeleteAction posts to URLAPI.wdsc
 * and, on success, reloads from page one. Every callback depends on the shared page field as it
 * stands when the response arrives.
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
import com.briterel.ncheche.adapter.MineCollects02RecyclerAdapter;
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
 * Acts as the delete callback of its adapter; a row's delete action reaches doDeleteAction with
 * that row's position.
 */
public class MineCollectDetectionFragment extends BaseFragment implements MineCollects02RecyclerAdapter.DoActionInterface {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    private Activity context;
    /**
     * Page number of the current request, starting at 1; load-more raises it, refresh, resume and
     * successful deletes reset it, and a failed request lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Rows backing the adapter: replaced on page 1, extended on later pages, and indexed by
     * position when a delete comes in.
     */
    private List<MineCollectBean.DataBean.RecordsBean> list2;
    private MineCollects02RecyclerAdapter mineCollectsRecyclerAdapter2;
    private MineCollectBean mineCollectBean;
    private ArrayList<String> ids;

    /**
     * Category code sent as lylx when loading; onCreate overwrites the "03" default with the
     * "type" argument, or with null if that key is absent.
     */
    private String type = "03";

    /**
     * Stores the category in the arguments bundle, which Android restores on re-creation, so
     * onCreate can always read it back.
     */
    public static MineCollectDetectionFragment newInstance(String type) {
        MineCollectDetectionFragment newFragment = new MineCollectDetectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity, needed by the layout manager, adapter, HTTP helper and the login
        // intent.
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup must come before any load, because the load callbacks fill list2 and refresh the
        // adapter that mInit creates; onResume, the first loader, runs later in the lifecycle.
        mInit();
        mListener();
    }

    private void mInit() {
        ids = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        rlv.setLayoutManager(layoutManager);
        // Load-more is off until a response shows that more pages exist.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        tvEmpty.setText("还没有该类别的收藏");
        tvEmpty.setVisibility(View.VISIBLE);

        list2 =new ArrayList<>();
        mineCollectsRecyclerAdapter2 =new MineCollects02RecyclerAdapter(context,list2 );
        mineCollectsRecyclerAdapter2.setDoActionInterface(this);
        rlv.setAdapter(mineCollectsRecyclerAdapter2);

    }

    /**
     * Posts a request for the current type and page; each callback dismisses the dialog shown
     * here.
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
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopRefresh(true);
                // Hidden before parsing and shown again only for an empty page 1 or a missing data
                // section, so an earlier empty view cannot hide fresh results.
                llEmpty.setVisibility(View.GONE);
                mineCollectBean = JsonUtil.getInstance().jsonObj(result, MineCollectBean.class);
                if (mineCollectBean.getData() != null && mineCollectBean.getData().getRecords() != null) {
                    List<MineCollectBean.DataBean.RecordsBean> mlist = mineCollectBean.getData().getRecords();
                    // A later page with no records leaves the existing rows untouched; the empty
                    // view is reserved for page 1.
                    if (mlist == null || mlist.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        mlist = new ArrayList<>();
                    }
                    // Page 1 rebuilds the rows from scratch; any other page adds to them.
                    if (page == 1) {
                        list2.clear();
                    }
                    list2.addAll(mlist);
                    mineCollectsRecyclerAdapter2.notifyDataSetChanged();
                    if (mineCollectBean.getData().getPage() != null) {
                        // Load-more is enabled until the reported page reaches the total page,
                        // e.g. page 1 of 2 enables it and page 2 of 2 disables it; if page info is
                        // absent, nothing changes.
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
                // When login is required, the load only stops its indicators and does not navigate
                // to the login screen.
                rlv.stopRefresh(true);
                dialogDismiss();
            }

            @Override
            public void onFailure(String strMsg) {
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                // Reverts the load-more increment so the failed page is requested again next time,
                // e.g. failing on page 4 returns to 3; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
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
     * Reloads on every resume, starting again from the first page.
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
        // The id comes from list2 at the given position, so the position has to match the current
        // rows.
        mCancelCollect(list2.get(position).getId());
    }

    private void mCancelCollect(String id) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // The category is always sent as "03" here, independent of type, with "sfsc" set to "0"
        // and the entry id as "lyid".
        params.put("lylx", "03");
        params.put("lyid", id);
        params.put("sfsc", "0");
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.wdsc, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // A successful removal triggers a fresh load from page 1, dropping the removed row
                // and restarting paging.
                page = 1;
                mLoad();
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                // Sends the user to the login screen when the server reports that login is
                // required.
                startActivity(new Intent(context, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
            }
        });
    }
}
