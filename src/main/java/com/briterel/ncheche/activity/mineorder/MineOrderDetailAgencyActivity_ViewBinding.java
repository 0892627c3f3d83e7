/*
 * Connects MineOrderDetailAgencyActivity's 27 view fields to the views with matching ids and later
 * clears them. Either constructor fills every field at once: the one-argument form searches the
 * activity's decor view, and the two-argument form searches a supplied root. Binding fails on the
 * first id that is missing or has the wrong type, so the layout must contain all of these views.
 * unbind clears the same fields and works only once, because it nulls the stored target.
 */
package com.briterel.ncheche.activity.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineOrderDetailAgencyActivity_ViewBinding implements Unbinder {
  private MineOrderDetailAgencyActivity target;

  @UiThread
  public MineOrderDetailAgencyActivity_ViewBinding(MineOrderDetailAgencyActivity target) {
    // Uses the whole window decor view as the search root, so the activity's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetailAgencyActivity_ViewBinding(MineOrderDetailAgencyActivity target,
      View source) {
    // The target is kept only so unbind can reach the same activity later.
    this.target = target;

    // Each lookup passes a field description that is used in the error message when the id is not
    // found or the view's type does not match.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    // viewTake is looked up as a plain View with no type check, so any view with this id is
    // accepted.
    target.viewTake = Utils.findRequiredView(source, R.id.view_take, "field 'viewTake'");
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.tvPriceTake = Utils.findRequiredViewAsType(source, R.id.tv_price_take, "field 'tvPriceTake'", TextView.class);
    target.llTake = Utils.findRequiredViewAsType(source, R.id.ll_take, "field 'llTake'", LinearLayout.class);
    target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTimeCreat = Utils.findRequiredViewAsType(source, R.id.tv_order_time_creat, "field 'tvOrderTimeCreat'", TextView.class);
    target.llTimeCreat = Utils.findRequiredViewAsType(source, R.id.ll_time_creat, "field 'llTimeCreat'", LinearLayout.class);
    target.tvOrderTimePay = Utils.findRequiredViewAsType(source, R.id.tv_order_time_pay, "field 'tvOrderTimePay'", TextView.class);
    target.llTimePay = Utils.findRequiredViewAsType(source, R.id.ll_time_pay, "field 'llTimePay'", LinearLayout.class);
    target.tvOrderTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_time_finish, "field 'tvOrderTimeFinish'", TextView.class);
    target.llTimeFinish = Utils.findRequiredViewAsType(source, R.id.ll_time_finish, "field 'llTimeFinish'", LinearLayout.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    // The two action buttons and their bottom container are bound like the other views, under
    // underscore-style field names.
    target.btn_action_1 = Utils.findRequiredViewAsType(source, R.id.btn_action_1, "field 'btn_action_1'", Button.class);
    target.btn_action_0 = Utils.findRequiredViewAsType(source, R.id.btn_action_0, "field 'btn_action_0'", Button.class);
    target.ll_action_bottom = Utils.findRequiredViewAsType(source, R.id.ll_action_bottom, "field 'll_action_bottom'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The id is written with a capital letter, so the layout must spell ll_Refusal the same way
    // for the lookup to succeed.
    target.llRefusal = Utils.findRequiredViewAsType(source, R.id.ll_Refusal, "field 'llRefusal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetailAgencyActivity target = this.target;
    // Throws if unbind has already run, so a binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind call hit the check above.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity holds
    // no view references once unbind returns.
    target.ivHead = null;
    target.tvName = null;
    target.ivGood = null;
    target.tvGood = null;
    target.tvGoodPrice = null;
    target.viewTake = null;
    target.tvTake = null;
    target.tvPriceTake = null;
    target.llTake = null;
    target.tvPricePay = null;
    target.llReturn = null;
    target.tvCustomer = null;
    target.tvPhone = null;
    target.tvOrderSn = null;
    target.tvOrderTimeCreat = null;
    target.llTimeCreat = null;
    target.tvOrderTimePay = null;
    target.llTimePay = null;
    target.tvOrderTimeFinish = null;
    target.llTimeFinish = null;
    target.llBusiness = null;
    target.btn_action_1 = null;
    target.btn_action_0 = null;
    target.ll_action_bottom = null;
    target.llAll = null;
    target.tvReason = null;
    target.llRefusal = null;
  }
}
