/*
 * Connects MineFragment's @BindView fields to views in a given view tree, and later releases them.
 * The constructor looks up each id under source with ButterKnife's Utils.findRequiredViewAsType,
 * which throws when a view is missing or has the wrong type and names the field in its message
 * using the description string. It keeps the fragment as target. unbind nulls the same fields and
 * drops target, so a second call throws IllegalStateException.
 */
package com.briterel.ncheche.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Meant to run on the UI thread. Every one of the twenty-two lookups is required, so a tree
   * lacking any of the ids fails here rather than later on a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llWaitpay = Utils.findRequiredViewAsType(source, R.id.ll_waitpay, "field 'llWaitpay'", RelativeLayout.class);
    target.llWaitdo = Utils.findRequiredViewAsType(source, R.id.ll_waitdo, "field 'llWaitdo'", RelativeLayout.class);
    target.llWaitdoing = Utils.findRequiredViewAsType(source, R.id.ll_waitdoing, "field 'llWaitdoing'", RelativeLayout.class);
    target.llWaitsure = Utils.findRequiredViewAsType(source, R.id.ll_waitsure, "field 'llWaitsure'", RelativeLayout.class);
    target.llWaitfinish = Utils.findRequiredViewAsType(source, R.id.ll_waitfinish, "field 'llWaitfinish'", RelativeLayout.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", RelativeLayout.class);
    target.llCars = Utils.findRequiredViewAsType(source, R.id.ll_cars, "field 'llCars'", LinearLayout.class);
    target.llDrivers = Utils.findRequiredViewAsType(source, R.id.ll_drivers, "field 'llDrivers'", LinearLayout.class);
    target.llRebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'llRebate'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llCollets = Utils.findRequiredViewAsType(source, R.id.ll_collets, "field 'llCollets'", LinearLayout.class);
    target.tvWaitpayNum = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_num, "field 'tvWaitpayNum'", TextView.class);
    target.tvWaitdoNum = Utils.findRequiredViewAsType(source, R.id.tv_waitdo_num, "field 'tvWaitdoNum'", TextView.class);
    target.tvWaitdoingNum = Utils.findRequiredViewAsType(source, R.id.tv_waitdoing_num, "field 'tvWaitdoingNum'", TextView.class);
    target.tvWaitsureNum = Utils.findRequiredViewAsType(source, R.id.tv_waitsure_num, "field 'tvWaitsureNum'", TextView.class);
    target.tvWaitfinishNum = Utils.findRequiredViewAsType(source, R.id.tv_waitfinish_num, "field 'tvWaitfinishNum'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.ivSet = null;
    target.llOrder = null;
    target.llWaitpay = null;
    target.llWaitdo = null;
    target.llWaitdoing = null;
    target.llWaitsure = null;
    target.llWaitfinish = null;
    target.llReturn = null;
    target.llCars = null;
    target.llDrivers = null;
    target.llRebate = null;
    target.llShare = null;
    target.llCollets = null;
    target.tvWaitpayNum = null;
    target.tvWaitdoNum = null;
    target.tvWaitdoingNum = null;
    target.tvWaitsureNum = null;
    target.tvWaitfinishNum = null;
    target.tvReturnNum = null;
  }
}
