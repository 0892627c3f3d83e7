/*
 * Connects EvaluateBrandsActivity's rlv and indexBar fields to their views by resource id, and
 * clears both fields again on unbind.
 */
package com.briterel.ncheche.activity.homecarused;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;
import com.briterel.ncheche.view.IndexNewBar;

public class EvaluateBrandsActivity_ViewBinding implements Unbinder {
  private EvaluateBrandsActivity target;

  @UiThread
  public EvaluateBrandsActivity_ViewBinding(EvaluateBrandsActivity target) {
    // Looks the views up under the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateBrandsActivity_ViewBinding(EvaluateBrandsActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given type. The quoted field name appears in that error.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexNewBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateBrandsActivity target = this.target;
    // Unbinding works once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.indexBar = null;
  }
}
