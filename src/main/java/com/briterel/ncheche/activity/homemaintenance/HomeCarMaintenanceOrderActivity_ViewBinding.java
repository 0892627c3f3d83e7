/*
 * Connects the order screen's fields to views in its layout and later releases them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * searches any root it is given, so the layout must already be in place before either runs. unbind
 * clears every field it set and works once per binding.
 */
package com.briterel.ncheche.activity.homemaintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

/**
 * Holds the activity only from construction until unbind; a null target marks the binding as
 * already released.
 */
public class HomeCarMaintenanceOrderActivity_ViewBinding implements Unbinder {
  private HomeCarMaintenanceOrderActivity target;

  @UiThread
  public HomeCarMaintenanceOrderActivity_ViewBinding(HomeCarMaintenanceOrderActivity target) {
    // Uses the whole window as the search root, which only finds these views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCarMaintenanceOrderActivity_ViewBinding(HomeCarMaintenanceOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup must find a view with this id and type; ButterKnife's Utils raises an error
    // naming the quoted field when it can't, so a layout lacking any of these ids fails at bind
    // time instead of later.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvPriceGood = Utils.findRequiredViewAsType(source, R.id.tv_price_good, "field 'tvPriceGood'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTimeCreat = Utils.findRequiredViewAsType(source, R.id.tv_order_time_creat, "field 'tvOrderTimeCreat'", TextView.class);
    // The LinearLayout rows are bound as well as the TextViews inside them, so both are reachable
    // from the activity.
    target.llTimeCreat = Utils.findRequiredViewAsType(source, R.id.ll_time_creat, "field 'llTimeCreat'", LinearLayout.class);
    target.tvOrderTimePay = Utils.findRequiredViewAsType(source, R.id.tv_order_time_pay, "field 'tvOrderTimePay'", TextView.class);
    target.llTimePay = Utils.findRequiredViewAsType(source, R.id.ll_time_pay, "field 'llTimePay'", LinearLayout.class);
    target.tvOrderTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_time_finish, "field 'tvOrderTimeFinish'", TextView.class);
    target.llTimeFinish = Utils.findRequiredViewAsType(source, R.id.ll_time_finish, "field 'llTimeFinish'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarMaintenanceOrderActivity target = this.target;
    // A second unbind call lands here and throws, so callers must release each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree, so the views can be
    // collected once the screen is gone.
    target.btnPay = null;
    target.tvStoreName = null;
    target.tvGood = null;
    target.tvPriceGood = null;
    target.tvPricePay = null;
    target.tvCustomer = null;
    target.tvPhone = null;
    target.tvOrderSn = null;
    target.tvOrderTimeCreat = null;
    target.llTimeCreat = null;
    target.tvOrderTimePay = null;
    target.llTimePay = null;
    target.tvOrderTimeFinish = null;
    target.llTimeFinish = null;
    target.llAll = null;
  }
}
