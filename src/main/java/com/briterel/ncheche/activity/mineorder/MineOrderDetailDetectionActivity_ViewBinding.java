/*
 * Connects each @BindView field of MineOrderDetailDetectionActivity to its view by resource id,
 * and nulls those fields again when unbind is called. Construction must happen after the
 * activity's layout exists, and unbind may be called only once.
 */
package com.briterel.ncheche.activity.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineOrderDetailDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; this marks whether the binding is still live.
   */
  private MineOrderDetailDetectionActivity target;

  @UiThread
  public MineOrderDetailDetectionActivity_ViewBinding(MineOrderDetailDetectionActivity target) {
    // Looks the views up under the activity's decor view, so the content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetailDetectionActivity_ViewBinding(MineOrderDetailDetectionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type. The quoted field name is used in that exception's message.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvPriceGood = Utils.findRequiredViewAsType(source, R.id.tv_price_good, "field 'tvPriceGood'", TextView.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTimeCreat = Utils.findRequiredViewAsType(source, R.id.tv_order_time_creat, "field 'tvOrderTimeCreat'", TextView.class);
    target.llTimeCreat = Utils.findRequiredViewAsType(source, R.id.ll_time_creat, "field 'llTimeCreat'", LinearLayout.class);
    target.tvOrderTimePay = Utils.findRequiredViewAsType(source, R.id.tv_order_time_pay, "field 'tvOrderTimePay'", TextView.class);
    target.llTimePay = Utils.findRequiredViewAsType(source, R.id.ll_time_pay, "field 'llTimePay'", LinearLayout.class);
    target.tvOrderTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_time_finish, "field 'tvOrderTimeFinish'", TextView.class);
    target.llTimeFinish = Utils.findRequiredViewAsType(source, R.id.ll_time_finish, "field 'llTimeFinish'", LinearLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action_1, "field 'btnAction1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetailDetectionActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable while the binding drops its own reference before
    // nulling the fields.
    this.target = null;

    // After unbind, every bound field is null, so activity code that runs later must not touch
    // these views.
    target.tvStoreName = null;
    target.tvGood = null;
    target.tvPriceGood = null;
    target.tvPricePay = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvCustomer = null;
    target.tvPhone = null;
    target.tvOrderSn = null;
    target.tvOrderTimeCreat = null;
    target.llTimeCreat = null;
    target.tvOrderTimePay = null;
    target.llTimePay = null;
    target.tvOrderTimeFinish = null;
    target.llTimeFinish = null;
    target.btnAction = null;
    target.llAll = null;
    target.ll_code = null;
    target.btnAction1 = null;
  }
}
