/*
 * Finds each view of the add-car screen by resource id inside a root view and stores it in the
 * matching field of a MineCarAddActivity, then sets those same fields back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as the root and passes it to the
 * two-argument constructor. An instance can be unbound only once, because unbind drops its
 * activity reference and throws on a second call. The constructor sets eighteen fields and unbind
 * clears the same eighteen, so adding or removing a view means editing both lists.
 */
package com.briterel.ncheche.activity.minecars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineCarAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private MineCarAddActivity target;

  @UiThread
  public MineCarAddActivity_ViewBinding(MineCarAddActivity target) {
    // The decor view spans the whole window, so the lookups search all of the activity's content.
    // The activity's layout must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCarAddActivity_ViewBinding(MineCarAddActivity target, View source) {
    // The activity is stored before the lookups so that unbind can later find which object to
    // clear.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given class. A layout that lacks any of these ids therefore stops binding
    // here instead of leaving a null field.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvTypePlate = Utils.findRequiredViewAsType(source, R.id.tv_type_plate, "field 'tvTypePlate'", TextView.class);
    target.llTypePlate = Utils.findRequiredViewAsType(source, R.id.ll_type_plate, "field 'llTypePlate'", LinearLayout.class);
    target.tvTypeCar = Utils.findRequiredViewAsType(source, R.id.tv_type_car, "field 'tvTypeCar'", TextView.class);
    target.llTypeCar = Utils.findRequiredViewAsType(source, R.id.ll_type_car, "field 'llTypeCar'", LinearLayout.class);
    target.editPlateNumber = Utils.findRequiredViewAsType(source, R.id.edit_plate_number, "field 'editPlateNumber'", EditText.class);
    target.llPlateNumber = Utils.findRequiredViewAsType(source, R.id.ll_plate_number, "field 'llPlateNumber'", LinearLayout.class);
    target.editFrameNumber = Utils.findRequiredViewAsType(source, R.id.edit_frame_number, "field 'editFrameNumber'", TextView.class);
    target.llFrameNumber = Utils.findRequiredViewAsType(source, R.id.ll_frame_number, "field 'llFrameNumber'", LinearLayout.class);
    target.editCarRemark = Utils.findRequiredViewAsType(source, R.id.edit_car_remark, "field 'editCarRemark'", EditText.class);
    target.llCarRemark = Utils.findRequiredViewAsType(source, R.id.ll_car_remark, "field 'llCarRemark'", LinearLayout.class);
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    target.iv_frame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'iv_frame'", ImageView.class);
    target.editEngineNumber = Utils.findRequiredViewAsType(source, R.id.edit_engine_number, "field 'editEngineNumber'", EditText.class);
    target.llEngineNumber = Utils.findRequiredViewAsType(source, R.id.ll_engine_number, "field 'llEngineNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCarAddActivity target = this.target;
    // this.target is cleared right after this check, so a second call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its view hierarchy once the
    // bindings are released.
    target.tvCity = null;
    target.llCity = null;
    target.tvTypePlate = null;
    target.llTypePlate = null;
    target.tvTypeCar = null;
    target.llTypeCar = null;
    target.editPlateNumber = null;
    target.llPlateNumber = null;
    target.editFrameNumber = null;
    target.llFrameNumber = null;
    target.editCarRemark = null;
    target.llCarRemark = null;
    target.btnDo = null;
    target.llAll = null;
    target.rl_pic = null;
    target.iv_frame = null;
    target.editEngineNumber = null;
    target.llEngineNumber = null;
  }
}
