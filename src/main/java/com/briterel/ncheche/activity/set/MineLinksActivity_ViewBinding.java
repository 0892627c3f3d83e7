/*
 * Connects the view fields of MineLinksActivity to the views in its layout, and later releases
 * them. Construction looks up each of the ten views by resource id and stores it in the matching
 * activity field. unbind reverses this by setting every one of those fields to null. Bind only
 * after the activity's content view is set. unbind works once: the cleared target makes a second
 * call throw.
 */
package com.briterel.ncheche.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineLinksActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is also the sign
   * that unbinding has already happened.
   */
  private MineLinksActivity target;

  @UiThread
  public MineLinksActivity_ViewBinding(MineLinksActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLinksActivity_ViewBinding(MineLinksActivity target, View source) {
    this.target = target;

    // The quoted text names the field, so a failed lookup reports which binding was missing.
    target.tvNickWx = Utils.findRequiredViewAsType(source, R.id.tv_nick_wx, "field 'tvNickWx'", TextView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    // Bound as a plain View with no class argument, so only its presence is required.
    target.viewOauth = Utils.findRequiredView(source, R.id.view_oauth, "field 'viewOauth'");
    target.tvNickQq = Utils.findRequiredViewAsType(source, R.id.tv_nick_qq, "field 'tvNickQq'", TextView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvBtnWx = Utils.findRequiredViewAsType(source, R.id.tv_btn_wx, "field 'tvBtnWx'", TextView.class);
    target.tvBtnQq = Utils.findRequiredViewAsType(source, R.id.tv_btn_qq, "field 'tvBtnQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLinksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above and touches
    // nothing.
    this.target = null;

    target.tvNickWx = null;
    target.llWx = null;
    target.viewOauth = null;
    target.tvNickQq = null;
    target.llQq = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.tvBtnWx = null;
    target.tvBtnQq = null;
  }
}
