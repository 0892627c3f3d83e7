/*
 * Binds the ten views of MineDrivingDetailActivity's layout into its fields through ButterKnife
 * and nulls them all again on unbind. The single-argument constructor roots the lookups at the
 * window's decor view, while the two-argument one accepts any root that contains every id. After
 * unbind the target is null, so a second call throws instead of touching the activity.
 */
package com.briterel.ncheche.activity.minedriving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineDrivingDetailActivity_ViewBinding implements Unbinder {
  private MineDrivingDetailActivity target;

  @UiThread public MineDrivingDetailActivity_ViewBinding(MineDrivingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDrivingDetailActivity_ViewBinding(MineDrivingDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // class under it, fails at bind time with the field description in the error.
    target.tvJszh = Utils.findRequiredViewAsType(source, R.id.tv_jszh, "field 'tvJszh'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvJszdabh = Utils.findRequiredViewAsType(source, R.id.tv_jszdabh, "field 'tvJszdabh'", TextView.class);
    target.tvJszclrq = Utils.findRequiredViewAsType(source, R.id.tv_jszclrq, "field 'tvJszclrq'", TextView.class);
    target.tvJszjzrq = Utils.findRequiredViewAsType(source, R.id.tv_jszjzrq, "field 'tvJszjzrq'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDrivingDetailActivity target = this.target;
    // Throws on a second call, once target has been nulled by the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJszh = null;
    target.tvName = null;
    target.tvArea = null;
    target.tvEdit = null;
    target.tvFen = null;
    target.tvJszdabh = null;
    target.tvJszclrq = null;
    target.tvJszjzrq = null;
    target.llAll = null;
    target.btnDo = null;
  }
}
