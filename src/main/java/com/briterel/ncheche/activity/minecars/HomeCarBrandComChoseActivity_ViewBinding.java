/*
 * Binds the brand chooser's RecyclerView and IndexNewBar fields to their layout views by id, and
 * clears them again on unbind.
 */
package com.briterel.ncheche.activity.minecars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;
import com.briterel.ncheche.view.IndexNewBar;

public class HomeCarBrandComChoseActivity_ViewBinding implements Unbinder {
  private HomeCarBrandComChoseActivity target;

  @UiThread
  public HomeCarBrandComChoseActivity_ViewBinding(HomeCarBrandComChoseActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCarBrandComChoseActivity_ViewBinding(HomeCarBrandComChoseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of the wrong
    // type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexNewBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarBrandComChoseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.indexBar = null;
  }
}
