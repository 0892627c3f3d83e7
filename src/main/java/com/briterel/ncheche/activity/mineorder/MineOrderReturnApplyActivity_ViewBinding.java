/*
 * Connects the views of a MineOrderReturnApplyActivity to its fields and later clears them. The
 * constructor looks up each required view by id under a root view and assigns it to the matching
 * field of the activity. unbind drops both the activity reference and those fields, and works only
 * once per binding.
 */
package com.briterel.ncheche.activity.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineOrderReturnApplyActivity_ViewBinding implements Unbinder {
  private MineOrderReturnApplyActivity target;

  @UiThread
  public MineOrderReturnApplyActivity_ViewBinding(MineOrderReturnApplyActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the views are
    // found only if the activity's content has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderReturnApplyActivity_ViewBinding(MineOrderReturnApplyActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout that loses one of these ids fails here at construction.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvNameGood = Utils.findRequiredViewAsType(source, R.id.tv_name_good, "field 'tvNameGood'", TextView.class);
    target.tvPriceGood = Utils.findRequiredViewAsType(source, R.id.tv_price_good, "field 'tvPriceGood'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderReturnApplyActivity target = this.target;
    // A second unbind finds the reference already null and throws, so a double call is reported
    // rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivGood = null;
    target.tvNameGood = null;
    target.tvPriceGood = null;
    target.editContent = null;
    target.btnDo = null;
    target.llAll = null;
  }
}
