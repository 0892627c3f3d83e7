/*
 * Connects the views of a MineOrderReturnDetailActivity to its fields and later clears them. The
 * constructor resolves each required view by id under a root view and stores it in the activity.
 * unbind nulls the reference and every bound field, and may run only once.
 */
package com.briterel.ncheche.activity.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineOrderReturnDetailActivity_ViewBinding implements Unbinder {
  private MineOrderReturnDetailActivity target;

  @UiThread
  public MineOrderReturnDetailActivity_ViewBinding(MineOrderReturnDetailActivity target) {
    // With no root given, the window decor view is searched, so the activity's content must
    // already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderReturnDetailActivity_ViewBinding(MineOrderReturnDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the field name in the
    // message, stopping construction.
    target.tvPriceReturn = Utils.findRequiredViewAsType(source, R.id.tv_price_return, "field 'tvPriceReturn'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvNameGood = Utils.findRequiredViewAsType(source, R.id.tv_name_good, "field 'tvNameGood'", TextView.class);
    target.tvTksf = Utils.findRequiredViewAsType(source, R.id.tv_tksf, "field 'tvTksf'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvOrderTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_order_time_create, "field 'tvOrderTimeCreate'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderReturnDetailActivity target = this.target;
    // Clearing the reference before the fields means a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceReturn = null;
    target.ivGood = null;
    target.tvNameGood = null;
    target.tvTksf = null;
    target.tvReturnReason = null;
    target.tvOrderTimeCreate = null;
    target.llAll = null;
  }
}
