/*
 * Finds the six views of the violation result screen inside a root view and stores them in
 * MineCarsCheckedActivity's fields, then clears them on unbind. The one-argument constructor uses
 * the window's decor view as the root. Unbind works once; a second call throws.
 */
package com.briterel.ncheche.activity.minecars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineCarsCheckedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is null after unbind, which marks a repeated call.
   */
  private MineCarsCheckedActivity target;

  @UiThread
  public MineCarsCheckedActivity_ViewBinding(MineCarsCheckedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCarsCheckedActivity_ViewBinding(MineCarsCheckedActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class.
    target.tvIllegal = Utils.findRequiredViewAsType(source, R.id.tv_illegal, "field 'tvIllegal'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvFines = Utils.findRequiredViewAsType(source, R.id.tv_fines, "field 'tvFines'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCarsCheckedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.tvIllegal = null;
    target.tvPoints = null;
    target.tvFines = null;
    target.lvList = null;
    target.btnAction = null;
    target.tvNothing = null;
  }
}
