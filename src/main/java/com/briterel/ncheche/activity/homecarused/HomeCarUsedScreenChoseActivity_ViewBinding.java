/*
 * Connects the valuation-screen activity's view fields to the views in its layout and releases
 * them again, through Butter Knife's Unbinder contract. A constructor looks up each view by
 * resource id under a root view and stores it in the matching field of the activity. unbind later
 * sets all those fields to null and drops the activity reference. The constructor must run after
 * the activity's content view is set, and unbind may run only once per binding instance.
 */
package com.briterel.ncheche.activity.homecarused;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;
import com.briterel.ncheche.view.MGridView;
import com.briterel.ncheche.view.MSeekBarDotPressure;
import com.briterel.ncheche.view.MSeekBarPressure;

public class HomeCarUsedScreenChoseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity only between construction and unbind; null marks the binding as
   * already released.
   */
  private HomeCarUsedScreenChoseActivity target;

  @UiThread
  public HomeCarUsedScreenChoseActivity_ViewBinding(HomeCarUsedScreenChoseActivity target) {
    // The window's decor view is the search root, so every id below is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCarUsedScreenChoseActivity_ViewBinding(HomeCarUsedScreenChoseActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent under the root or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mgvType = Utils.findRequiredViewAsType(source, R.id.mgv_type, "field 'mgvType'", MGridView.class);
    target.tvCard1 = Utils.findRequiredViewAsType(source, R.id.tv_card_1, "field 'tvCard1'", TextView.class);
    target.tvCard2 = Utils.findRequiredViewAsType(source, R.id.tv_card_2, "field 'tvCard2'", TextView.class);
    target.seekbarCarAge = Utils.findRequiredViewAsType(source, R.id.seekbar_car_age, "field 'seekbarCarAge'", MSeekBarPressure.class);
    target.seekbarCarDistance = Utils.findRequiredViewAsType(source, R.id.seekbar_car_distance, "field 'seekbarCarDistance'", MSeekBarPressure.class);
    target.seekbarCarPl = Utils.findRequiredViewAsType(source, R.id.seekbar_car_pl, "field 'seekbarCarPl'", MSeekBarDotPressure.class);
    target.tvBox1 = Utils.findRequiredViewAsType(source, R.id.tv_box_1, "field 'tvBox1'", TextView.class);
    target.tvBox2 = Utils.findRequiredViewAsType(source, R.id.tv_box_2, "field 'tvBox2'", TextView.class);
    target.mgvSeat = Utils.findRequiredViewAsType(source, R.id.mgv_seat, "field 'mgvSeat'", MGridView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.btnLook = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btnLook'", Button.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarUsedScreenChoseActivity target = this.target;
    // Clearing the reference right after this check makes any second unbind call fail here,
    // instead of nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgvType = null;
    target.tvCard1 = null;
    target.tvCard2 = null;
    target.seekbarCarAge = null;
    target.seekbarCarDistance = null;
    target.seekbarCarPl = null;
    target.tvBox1 = null;
    target.tvBox2 = null;
    target.mgvSeat = null;
    target.tvGoodNum = null;
    target.btnLook = null;
    target.llAll = null;
  }
}
