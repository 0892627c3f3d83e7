/*
 * Connects the six view fields of SettingFeedbackActivity to their views by resource id, and sets
 * them back to null on unbind. Bind only after the layout is set. unbind works once, because the
 * cleared target makes a second call throw.
 */
package com.briterel.ncheche.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class SettingFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Setting it to null in unbind marks the binding as released.
   */
  private SettingFeedbackActivity target;

  @UiThread
  public SettingFeedbackActivity_ViewBinding(SettingFeedbackActivity target) {
    // Searches from the window's decor view, which contains the activity's whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingFeedbackActivity_ViewBinding(SettingFeedbackActivity target, View source) {
    this.target = target;

    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type_1, "field 'ivType1'", ImageView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type_2, "field 'ivType2'", ImageView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.editContent = null;
    target.btnDo = null;
    target.ivType1 = null;
    target.llType1 = null;
    target.ivType2 = null;
    target.llType2 = null;
  }
}
