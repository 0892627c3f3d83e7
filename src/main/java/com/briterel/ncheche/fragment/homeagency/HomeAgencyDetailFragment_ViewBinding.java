/*
 * Connects HomeAgencyDetailFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks each id up in source and assigns it to the matching
 * field; unbind sets every one of those fields back to null.
 */
package com.briterel.ncheche.fragment.homeagency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class HomeAgencyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private HomeAgencyDetailFragment target;

  @UiThread
  public HomeAgencyDetailFragment_ViewBinding(HomeAgencyDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all eleven views.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTake0 = Utils.findRequiredViewAsType(source, R.id.tv_take_0, "field 'tvTake0'", TextView.class);
    target.tvTake1 = Utils.findRequiredViewAsType(source, R.id.tv_take_1, "field 'tvTake1'", TextView.class);
    target.tvTake2 = Utils.findRequiredViewAsType(source, R.id.tv_take_2, "field 'tvTake2'", TextView.class);
    target.llTake0 = Utils.findRequiredViewAsType(source, R.id.ll_take_0, "field 'llTake0'", LinearLayout.class);
    target.llTake1 = Utils.findRequiredViewAsType(source, R.id.ll_take_1, "field 'llTake1'", LinearLayout.class);
    target.llTake2 = Utils.findRequiredViewAsType(source, R.id.ll_take_2, "field 'llTake2'", LinearLayout.class);
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    target.llTake = Utils.findRequiredViewAsType(source, R.id.ll_take, "field 'llTake'", LinearLayout.class);
    // viewTake is a plain View, so it needs no type check.
    target.viewTake = Utils.findRequiredView(source, R.id.view_take, "field 'viewTake'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAgencyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above instead of
    // running again.
    this.target = null;

    target.tvOrderNum = null;
    target.tvAddress = null;
    target.tvTake0 = null;
    target.tvTake1 = null;
    target.tvTake2 = null;
    target.llTake0 = null;
    target.llTake1 = null;
    target.llTake2 = null;
    target.tvShopDesc = null;
    target.llTake = null;
    target.viewTake = null;
  }
}
