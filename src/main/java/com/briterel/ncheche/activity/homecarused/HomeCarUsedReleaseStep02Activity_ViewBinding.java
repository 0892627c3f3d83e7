/*
 * Binds the widgets of the second release step's layout into the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root view it is given. Both look up the same sixteen views by id,
 * checking each one's type. unbind nulls those same fields so the activity stops holding views; it
 * works once per binding, and a second call throws.
 */
package com.briterel.ncheche.activity.homecarused;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class HomeCarUsedReleaseStep02Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private HomeCarUsedReleaseStep02Activity target;

  @UiThread
  public HomeCarUsedReleaseStep02Activity_ViewBinding(HomeCarUsedReleaseStep02Activity target) {
    // Searches the whole window content, so the activity's layout must already be set before this
    // constructor runs or the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCarUsedReleaseStep02Activity_ViewBinding(HomeCarUsedReleaseStep02Activity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // field name is used in the error if the view is absent or of another type.
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    target.tvAreaLook = Utils.findRequiredViewAsType(source, R.id.tv_area_look, "field 'tvAreaLook'", TextView.class);
    target.etSaleNum = Utils.findRequiredViewAsType(source, R.id.et_sale_num, "field 'etSaleNum'", EditText.class);
    target.etCarL = Utils.findRequiredViewAsType(source, R.id.et_car_l, "field 'etCarL'", EditText.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarBox = Utils.findRequiredViewAsType(source, R.id.tv_car_box, "field 'tvCarBox'", TextView.class);
    target.tvCarSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_seat, "field 'tvCarSeat'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.iv_accident = Utils.findRequiredViewAsType(source, R.id.iv_accident, "field 'iv_accident'", ImageView.class);
    target.etDescSgms = Utils.findRequiredViewAsType(source, R.id.et_desc_sgms, "field 'etDescSgms'", EditText.class);
    target.tvSgmsNum = Utils.findRequiredViewAsType(source, R.id.tv_sgms_num, "field 'tvSgmsNum'", TextView.class);
    target.etDescAcms = Utils.findRequiredViewAsType(source, R.id.et_desc_acms, "field 'etDescAcms'", EditText.class);
    target.tvAcmsNum = Utils.findRequiredViewAsType(source, R.id.tv_acms_num, "field 'tvAcmsNum'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rvCardImage = Utils.findRequiredViewAsType(source, R.id.rv_card_image, "field 'rvCardImage'", RecyclerView.class);
    target.rvCarImage = Utils.findRequiredViewAsType(source, R.id.rv_car_image, "field 'rvCarImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarUsedReleaseStep02Activity target = this.target;
    // Guards against a second unbind, or an unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call hits the guard above.
    this.target = null;

    target.btnDo = null;
    target.tvAreaLook = null;
    target.etSaleNum = null;
    target.etCarL = null;
    target.tvCarColor = null;
    target.tvCarBox = null;
    target.tvCarSeat = null;
    target.tvCarType = null;
    target.iv_accident = null;
    target.etDescSgms = null;
    target.tvSgmsNum = null;
    target.etDescAcms = null;
    target.tvAcmsNum = null;
    target.llAll = null;
    target.rvCardImage = null;
    target.rvCarImage = null;
  }
}
