/*
 * Binds MineInfoEditActivity.etCon to the view R.id.et_con when constructed and sets it back to
 * null on unbind; findRequiredViewAsType fails if that view is missing or has the wrong type.
 */
package com.briterel.ncheche.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineInfoEditActivity_ViewBinding implements Unbinder {
  private MineInfoEditActivity target;

  @UiThread
  public MineInfoEditActivity_ViewBinding(MineInfoEditActivity target) {
    // The window's decor view serves as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoEditActivity_ViewBinding(MineInfoEditActivity target, View source) {
    this.target = target;

    target.etCon = Utils.findRequiredViewAsType(source, R.id.et_con, "field 'etCon'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoEditActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCon = null;
  }
}
