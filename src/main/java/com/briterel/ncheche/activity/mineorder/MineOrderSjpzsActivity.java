/*
 * Shows the proof images a merchant uploaded for an order, taken entirely from the launching
 * intent with no network request. mInit reads the serializable "pzList" extra and sets up a
 * single-column list without refresh or load-more. It then copies the entries into the list the
 * adapter holds before notifying the adapter.
 */
package com.briterel.ncheche.activity.mineorder;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.MineOrderSjpzsRecyclerAdapter;
import com.briterel.ncheche.vo.MineOrderDetailAgencyBean;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 商家---》商家上传凭证
 */

public class MineOrderSjpzsActivity extends BaseActivity {

  @BindView(R.id.rlv)
  LFRecyclerView rlv;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;

  /**
   * The adapter shares this list; it is filled once in mInit and never replaced.
   */
  private List<MineOrderDetailAgencyBean.DataBean.PicsscpzObjListBean> list;
  private MineOrderSjpzsRecyclerAdapter mineOrderSjpzsRecyclerAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_list;
  }

  @Override
  public void initTitle() {
    super.initTitle();
    mTvTitle.setText("商家上传凭证");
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

  /**
   * 初始化函数
   */
  private void mInit() {
    // The extra is cast to a list of PicsscpzObjListBean, and a missing extra yields null, which
    // is turned into an empty list below.
    List<MineOrderDetailAgencyBean.DataBean.PicsscpzObjListBean> mlist =
        (List<MineOrderDetailAgencyBean.DataBean.PicsscpzObjListBean>) getIntent().getSerializableExtra("pzList");

    GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
    rlv.setLayoutManager(layoutManager);
    rlv.setLoadMore(false);
    rlv.setRefresh(false);

    tvEmpty.setText("您还没有售后订单");

    list = new ArrayList<>();
    mineOrderSjpzsRecyclerAdapter = new MineOrderSjpzsRecyclerAdapter(this, list);
    rlv.setAdapter(mineOrderSjpzsRecyclerAdapter);

    // Normalising to an empty list keeps addAll from receiving null, so a missing extra just
    // leaves the list with no rows.
    if (mlist == null || mlist.size() == 0) {
      mlist = new ArrayList<>();
    }
    list.clear();
    list.addAll(mlist);
    mineOrderSjpzsRecyclerAdapter.notifyDataSetChanged();
  }

  /**
   * 监听函数
   */
  private void mListener() {

  }
}
