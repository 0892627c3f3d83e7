/*
 * Shows recommended insurance items in a list under a header that holds a sized banner, a message
 * ticker that flips upward, an image that opens a browser page and a link to the full goods
 * screen. mInit builds the header, adapter and ticker, mListener wires the two header clicks, and
 * each onResume reloads the items through mLoad. Each load posts an empty parameter map to
 * bxtjlist and replaces the whole list with the returned data. There is no paging, and load-more
 * stays off.
 */
package com.briterel.ncheche.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alley.flipper.AlleyFlipperView;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.insurance.InsuranceGoodsActivity;
import com.briterel.ncheche.adapter.GoodsInsuranceRecyclerAdapter;
import com.briterel.ncheche.adapter.InsuranceFlipperAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.InsuranceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Description: 首页 - 保险
 */
public class InsuranceFragment extends BaseFragment {

    @BindView(R.id.rlv)
    LFRecyclerView rlv;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Set in onAttach and used for inflation, sizing, the adapter, the ticker, the HTTP call and
     * the intents, so all of these need the fragment to be attached.
     */
    private Activity context;
    /**
     * 自定义头部
     */
    private View mheader;
    private RelativeLayout rl_banner;
    /**
     * 动态设置高度
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * 轮播消息
     */
    private AlleyFlipperView mFlipperView;
    private InsuranceFlipperAdapter insuranceFlipperAdapter;
    /**
     * 猜你购买
     */
    private GoodsInsuranceRecyclerAdapter goodsInsuranceRecyclerAdapter;
    /**
     * 请求返回数据集合
     */
    private InsuranceBean insuranceBean;
    /**
     * 数据源集合
     */
    private List<InsuranceBean.DataBean> list;
    private ImageView iv_insurance_action;
    private LinearLayout llInsuranceMore;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insurance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // mInit must run before mListener, because the two clickable views are found in the header
        // it inflates.
        mInit();
        mListener();
        super.onActivityCreated(savedInstanceState);
    }

    private void mInit() {
        list = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        rlv.setLayoutManager(layoutManager);
        rlv.setLoadMore(false); // 设置LoadMore功能是否开启
        rlv.setRefresh(false); // 设置Refresh功能是否开启
        mheader = context.getLayoutInflater().inflate(R.layout.header_insurance_item, null);
        mFlipperView = (AlleyFlipperView) mheader.findViewById(R.id.mFlipperView);
        rl_banner = (RelativeLayout) mheader.findViewById(R.id.rl_banner);
        iv_insurance_action = (ImageView) mheader.findViewById(R.id.iv_insurance_action);
        llInsuranceMore = (LinearLayout) mheader.findViewById(R.id.ll_insurance_more);
        // Full-width banner at a 375:225 ratio in integer steps; a 1080-wide screen gives 648.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                AppInfoHelper.getPhoneWidth(context),
                AppInfoHelper.getPhoneWidth(context) * 225 / 375);
        rl_banner.setLayoutParams(params);

        rlv.setHeaderView(mheader);

        // Item size handed to the adapter. Two columns share the screen width minus the converted
        // 30 margin, and the height keeps a 173:91 ratio; with a width of 1080 and a converted
        // margin of 90, each item is 495 wide and 495 * 91 / 173 = 260 high after integer
        // division.
        layoutParams = new LinearLayout.LayoutParams(
                (AppInfoHelper.getPhoneWidth(context) - SomeUtil.convertToDp(context, 30)) / 2, (AppInfoHelper.getPhoneWidth(context) - SomeUtil.convertToDp(context, 30)) / 2 * 91 / 173);
        goodsInsuranceRecyclerAdapter = new GoodsInsuranceRecyclerAdapter(context, list, layoutParams);
        rlv.setAdapter(goodsInsuranceRecyclerAdapter);
        setFlipperView();
    }

    /**
     * 加载数据
     */
    private void mLoad() {
        dialogShow();

        Map<String, String> params = new HashMap<>();
        HttpActionImpl.getInstance().post_ActionLogin(context, URLAPI.bxtjlist, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // The empty view is hidden first and shown again only when the response has no
                // data at all. An empty data list instead clears the list and leaves the empty
                // view hidden.
                llEmpty.setVisibility(View.GONE);
                insuranceBean = JsonUtil.getInstance().jsonObj(result, InsuranceBean.class);
                if (insuranceBean.getData() == null) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<InsuranceBean.DataBean> mlist = insuranceBean.getData();
                    if ((mlist == null ||
                            mlist.size() == 0)) {
                        mlist = new ArrayList<>();
                    }
                    // Every reply replaces the full contents, so reloading on each resume never
                    // duplicates items.
                    list.clear();
                    list.addAll(mlist);
                    goodsInsuranceRecyclerAdapter.notifyDataSetChanged();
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

    /**
     * Fills the ticker with fifteen fixed messages rather than server data. Each row is full width
     * and 32/375 of it high (92 for a 1080 screen), and rows change every 3600 ms, sliding in and
     * out from the bottom.
     */
    private void setFlipperView() {
        List<String> beans = new ArrayList<>();
        beans.add("恭喜130****0001的用户成功返利");
        beans.add("恭喜130****0002的用户成功返利");
        beans.add("恭喜130****0003的用户成功返利");
        beans.add("恭喜130****0004的用户成功返利");
        beans.add("恭喜130****0005的用户成功返利");
        beans.add("恭喜130****0006的用户成功返利");
        beans.add("恭喜130****0007的用户成功返利");
        beans.add("恭喜130****0008的用户成功返利");
        beans.add("恭喜130****0009的用户成功返利");
        beans.add("恭喜130****0010的用户成功返利");
        beans.add("恭喜130****0011的用户成功返利");
        beans.add("恭喜130****0012的用户成功返利");
        beans.add("恭喜130****0013的用户成功返利");
        beans.add("恭喜130****0014的用户成功返利");
        beans.add("恭喜130****0015的用户成功返利");
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                AppInfoHelper.getPhoneWidth(context),
                AppInfoHelper.getPhoneWidth(context) * 32 / 375);
        insuranceFlipperAdapter = new InsuranceFlipperAdapter(context, beans, params2);
        mFlipperView.setAdapter(insuranceFlipperAdapter);

        mFlipperView.setFlipInterval(3600);
        mFlipperView.setInAnimation(context, R.anim.push_bottom_in);
        mFlipperView.setOutAnimation(context, R.anim.push_bottom_out);
    }

    private void mListener() {
        // Opens BrowserActivity with a fixed title and an article URL made by appending "08" to
        // html_detail_article_lm.
        iv_insurance_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, BrowserActivity.class);
                it.putExtra("title", "返利详情");
                it.putExtra("url", URLAPI.html_detail_article_lm + "08");
                startActivity(it);
            }
        });
        // Opens InsuranceGoodsActivity with no extras.
        llInsuranceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InsuranceGoodsActivity.class);
                startActivity(intent);
            }
        });
    }

    public void onShow() {
        // Runs on every resume, so coming back from BrowserActivity or InsuranceGoodsActivity
        // fetches the list again.
        mLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
