/*
 * Binds the views of MineDrivingAddActivity's layout into that activity's fields through
 * ButterKnife and clears them again. A constructor looks up each id under a source view, checks
 * its type and stores it in the matching field of the target. unbind later nulls every one of
 * those fields and drops the target. The binding supports one bind followed by at most one unbind,
 * because a second unbind throws.
 */
package com.briterel.ncheche.activity.minedriving;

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

public class MineDrivingAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private MineDrivingAddActivity target;

  @UiThread public MineDrivingAddActivity_ViewBinding(MineDrivingAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDrivingAddActivity_ViewBinding(MineDrivingAddActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source or the view is not the given
    // class, ButterKnife raises an error quoting the field description. A layout change that drops
    // one of these ids therefore fails here, at bind time, rather than later in the activity.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.editDrivingNumber = Utils.findRequiredViewAsType(source, R.id.edit_driving_number, "field 'editDrivingNumber'", EditText.class);
    target.llDrivingNumber = Utils.findRequiredViewAsType(source, R.id.ll_driving_number, "field 'llDrivingNumber'", LinearLayout.class);
    target.editSerialNumber = Utils.findRequiredViewAsType(source, R.id.edit_serial_number, "field 'editSerialNumber'", EditText.class);
    target.llSerialNumber = Utils.findRequiredViewAsType(source, R.id.ll_serial_number, "field 'llSerialNumber'", LinearLayout.class);
    target.editCardName = Utils.findRequiredViewAsType(source, R.id.edit_card_name, "field 'editCardName'", EditText.class);
    target.llCardName = Utils.findRequiredViewAsType(source, R.id.ll_card_name, "field 'llCardName'", LinearLayout.class);
    target.llFrameNumber = Utils.findRequiredViewAsType(source, R.id.ll_frame_number, "field 'llFrameNumber'", LinearLayout.class);
    target.tvValidTill = Utils.findRequiredViewAsType(source, R.id.tv_valid_till, "field 'tvValidTill'", TextView.class);
    target.llValidTill = Utils.findRequiredViewAsType(source, R.id.ll_valid_till, "field 'llValidTill'", LinearLayout.class);
    target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tvIssueDate'", TextView.class);
    target.llIssueDate = Utils.findRequiredViewAsType(source, R.id.ll_issue_date, "field 'llIssueDate'", LinearLayout.class);
    target.iv_jszsfcq = Utils.findRequiredViewAsType(source, R.id.iv_jszsfcq, "field 'iv_jszsfcq'", ImageView.class);
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDrivingAddActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding no longer references the activity
    // even if a later step fails.
    this.target = null;

    target.tvCity = null;
    target.llCity = null;
    target.editDrivingNumber = null;
    target.llDrivingNumber = null;
    target.editSerialNumber = null;
    target.llSerialNumber = null;
    target.editCardName = null;
    target.llCardName = null;
    target.llFrameNumber = null;
    target.tvValidTill = null;
    target.llValidTill = null;
    target.tvIssueDate = null;
    target.llIssueDate = null;
    target.iv_jszsfcq = null;
    target.btnDo = null;
    target.llAll = null;
  }
}
