/*
 * Lists the current user's after-sales orders in a single-column LFRecyclerView. mInit fixes the
 * layout, turns off pull refresh and load-more, and hands the adapter the list it keeps. mLoad
 * then posts an empty parameter map to the refund-list endpoint. On success it replaces that
 * list's contents in place and shows the empty view when nothing came back, and a login response
 * opens LoginActivity and closes this screen.
 */
package com.briterel.ncheche.activity.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.adapter.MineOrderReturnsRecyclerAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.MineOrderReturnsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 我的售后
 */

public class MineOrderReturnsActivity extends BaseActivity {

  @BindView(R.id.rlv)
  LFRecyclerView rlv;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;

  private MineOrderReturnsBean mineOrderReturnsBean;
  /**
   * The adapter holds this same list instance, so it is cleared and refilled rather than
   * reassigned; assigning a new list would leave the adapter showing stale rows.
   */
  private List<MineOrderReturnsBean.DataBean> list;
  private MineOrderReturnsRecyclerAdapter mineOrderReturnsRecyclerAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_list;
  }

  @Override
  public void initTitle() {
    super.initTitle();
    mTvTitle.setText("售后");
  }

  @Override
  protected void onBackClick() {
    super.onBackClick();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // mInit must precede mLoad because the success callback writes into the list and adapter that
    // mInit creates.
    mInit();
    mLoad();
    mListener();
  }

  /**
   * 初始化函数
   */
  private void mInit() {
    // A grid with a span count of 1 lays rows out as a plain vertical list.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
    rlv.setLayoutManager(layoutManager);
    rlv.setLoadMore(false);
    rlv.setRefresh(false);

    tvEmpty.setText("您还没有售后订单");

    list = new ArrayList<>();
    mineOrderReturnsRecyclerAdapter = new MineOrderReturnsRecyclerAdapter(this, list);
    rlv.setAdapter(mineOrderReturnsRecyclerAdapter);
  }

  /**
   * 加载数据
   */
  private void mLoad() {
    dialogShow();
    Map<String, String> params = new HashMap<>();
    HttpActionImpl.getInstance()
        .post_ActionLogin(this, URLAPI.order_refund_list, params, false, new ResponseLoginListener() {
          @Override
          public void onSuccess(String result) {
            dialogDismiss();
            mineOrderReturnsBean = JsonUtil.getInstance().jsonObj(result, MineOrderReturnsBean.class);
            // With no data in the response, the current rows and the empty view are left as they
            // were.
            if (mineOrderReturnsBean.getData() != null) {
              List<MineOrderReturnsBean.DataBean> mlist = mineOrderReturnsBean.getData();
              if (mlist == null || mlist.size() == 0) {
                mlist = new ArrayList<>();
              }
              list.clear();
              list.addAll(mlist);
              // Example: an empty data array leaves list with 0 entries, so llEmpty becomes
              // VISIBLE; 3 entries hide it.
              llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
              mineOrderReturnsRecyclerAdapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onLogin(String result) {
            dialogDismiss();
            startActivity(new Intent(MineOrderReturnsActivity.this, LoginActivity.class));
            finish();
          }

          @Override
          public void onFailure(String strMsg) {
            dialogDismiss();
          }
        });
  }

  /**
   * 监听函数
   */
  private void mListener() {
    // A refresh callback reruns mLoad, which shows the dialog again and refills the list;
    // load-more does nothing because the whole list comes from one request.
    rlv.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
      @Override
      public void onRefresh() {
        mLoad();
      }

      @Override
      public void onLoadMore() {

      }
    });
  }
}
