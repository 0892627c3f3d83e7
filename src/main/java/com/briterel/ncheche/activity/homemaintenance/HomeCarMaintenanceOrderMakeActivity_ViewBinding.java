/*
 * Links the confirmation screen's buy button, store and item labels and both price labels to their
 * views, and releases them on unbind. The one-argument constructor searches the activity's decor
 * view, so the content view must be set before binding.
 */
package com.briterel.ncheche.activity.homemaintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class HomeCarMaintenanceOrderMakeActivity_ViewBinding implements Unbinder {
  private HomeCarMaintenanceOrderMakeActivity target;

  @UiThread
  public HomeCarMaintenanceOrderMakeActivity_ViewBinding(HomeCarMaintenanceOrderMakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCarMaintenanceOrderMakeActivity_ViewBinding(
      HomeCarMaintenanceOrderMakeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup fail with an error naming the quoted
    // field.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvPriceGood = Utils.findRequiredViewAsType(source, R.id.tv_price_good, "field 'tvPriceGood'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarMaintenanceOrderMakeActivity target = this.target;
    // Only the first unbind succeeds; after it the target is null and later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuy = null;
    target.tvStoreName = null;
    target.tvGoodName = null;
    target.tvPriceGood = null;
    target.tvPricePay = null;
  }
}
