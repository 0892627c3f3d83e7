/*
 * Lists a shop's goods in an LFRecyclerView, loading pages from URLAPI.warepagebyfl by the shop id
 * given to newInstance. onActivityCreated sets up the view, the listeners and the first load in
 * that order. Pull-to-refresh resets page to 1 and load-more raises it before calling mLoad, whose
 * callback either merges the records into the shared list or steps page back. Tapping a row opens
 * HomeCarAgencyGoodDetailActivity with the goods id, the shop id and the shop name as its title.
 */
package com.briterel.ncheche.fragment.homeagency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyGoodDetailActivity;
import com.briterel.ncheche.adapter.HomeAgencyGoodsRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.HomeCarAgencyShopGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 到店——店铺商品: the shop's goods, a page of pageSize at a time; a tap opens the goods detail.
 */

public class HomeAgencyGoodsFragment extends BaseFragment implements HomeAgencyGoodsRecyclerAdapter.DoActionInterface {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Set in onAttach, so it is ready by onActivityCreated, where the list and the requests first
     * use it.
     */
    private Activity context;
    private String dpId;
    private String dpName;
    /**
     * One-based page number sent with each request; the listeners change it before mLoad, and a
     * failed later page steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<HomeCarAgencyShopGoodsBean.DataBean.RecordsBean> list;
    private HomeAgencyGoodsRecyclerAdapter homeAgencyGoodsRecyclerAdapter;

    public HomeAgencyGoodsFragment() {
    }

    /**
     * Arguments survive fragment re-creation, which is why the shop id and name travel in a
     * Bundle; the no-argument constructor above is what the system uses to re-create the fragment.
     */
    public static HomeAgencyGoodsFragment newInstance(String dpId, String dpName) {
        HomeAgencyGoodsFragment newFragment = new HomeAgencyGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dpId", dpId);
        bundle.putString("dpName", dpName);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            dpId = args.getString("dpId");
            dpName = args.getString("dpName");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mInit must run before mLoad, whose callback writes into the list and adapter that mInit
        // creates.
        mInit();
        mListener();
        mLoad();
    }

    private void mInit() {
        rlv.setLayoutManager(new LinearLayoutManager(context));
        // Load-more stays off until a response returns a full page.
        rlv.setLoadMore(false);
        rlv.setRefresh(true);

        ivEmpty.setImageResource(R.mipmap.icon_thing_no_com);
        tvEmpty.setText("暂无商品");
        tvEmpty.setVisibility(View.VISIBLE);

        list = new ArrayList<>();
        homeAgencyGoodsRecyclerAdapter = new HomeAgencyGoodsRecyclerAdapter(context, list);
        homeAgencyGoodsRecyclerAdapter.setDoActionInterface(this);
        rlv.setAdapter(homeAgencyGoodsRecyclerAdapter);
    }

    /**
     * Page 1 replaces the list and later pages append; a full page turns load-more on.
     */
    private void mLoad() {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // dpId is null if the fragment was made without newInstance arguments.
        params.put("dpid", dpId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.warepagebyfl, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                HomeCarAgencyShopGoodsBean bean = JsonUtil.getInstance().jsonObj(result, HomeCarAgencyShopGoodsBean.class);
                List<HomeCarAgencyShopGoodsBean.DataBean.RecordsBean> mlist = null;
                if (bean != null && bean.getData() != null) {
                    mlist = bean.getData().getRecords();
                }
                if (mlist == null) {
                    mlist = new ArrayList<>();
                }
                if (page == 1) {
                    list.clear();
                }
                list.addAll(mlist);
                homeAgencyGoodsRecyclerAdapter.notifyDataSetChanged();
                // With pageSize 10, a page of 10 records turns load-more on, while a page of 7
                // turns it off; so does an empty or unparsable response, which has become an empty
                // list above.
                rlv.setLoadMore(mlist.size() >= pageSize);
                // The empty view shows only when no records have loaded across all pages.
                llEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                // The onLogin callback also undoes the page step, without a message, so the same
                // page is requested again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                rlv.stopRefresh(true);
                rlv.stopLoadMore();
                // A failed next page is asked for again on the next load-more.
                if (page > 1) {
                    page--;
                }
                displayMessage(strMsg);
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
                // After page 1, load-more asks for page 2; if that request fails, page drops back
                // to 1, so the next load-more asks for 2 again.
                page++;
                mLoad();
            }
        });
    }

    @Override
    public void doChoseAction(int position) {
        Intent it = new Intent(context, HomeCarAgencyGoodDetailActivity.class);
        // position indexes list as the adapter last showed it, so the list must not change without
        // notifying the adapter.
        it.putExtra("spId", list.get(position).getId());
        it.putExtra("dpId", dpId);
        it.putExtra("title", dpName);
        startActivity(it);
    }
}
