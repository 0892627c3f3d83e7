package com.briterel.ncheche.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

/**
 * Binds MainActivity's annotated view fields to the views with matching ids and clears them again.
 * Each required lookup throws an exception naming the field if its view is missing or has the
 * wrong type. unbind nulls every bound field and the stored target.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fragmentView = Utils.findRequiredViewAsType(source, R.id.fragmentView, "field 'fragmentView'", RelativeLayout.class);
    target.rbtnHome = Utils.findRequiredViewAsType(source, R.id.rbtn_home, "field 'rbtnHome'", RadioButton.class);
    target.rbtnDetection = Utils.findRequiredViewAsType(source, R.id.rbtn_detection, "field 'rbtnDetection'", RadioButton.class);
    target.rbtnInsurance = Utils.findRequiredViewAsType(source, R.id.rbtn_insurance, "field 'rbtnInsurance'", RadioButton.class);
    target.rbtnCart = Utils.findRequiredViewAsType(source, R.id.rbtn_cart, "field 'rbtnCart'", RadioButton.class);
    target.rbtnMine = Utils.findRequiredViewAsType(source, R.id.rbtn_mine, "field 'rbtnMine'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    // viewMine is looked up as a plain View, so no type cast is checked for it.
    target.viewMine = Utils.findRequiredView(source, R.id.view_mine, "field 'viewMine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentView = null;
    target.rbtnHome = null;
    target.rbtnDetection = null;
    target.rbtnInsurance = null;
    target.rbtnCart = null;
    target.rbtnMine = null;
    target.radioGroup = null;
    target.tvCartNum = null;
    target.viewMine = null;
  }
}
