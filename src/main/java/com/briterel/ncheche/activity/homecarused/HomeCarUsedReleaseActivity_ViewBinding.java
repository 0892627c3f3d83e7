/*
 * Connects the release screen's view fields to the views in its layout and disconnects them again.
 * The one-argument constructor uses the activity's window decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up each id, requires that the view
 * exists, casts it to the field's type and assigns it onto the activity. unbind drops the stored
 * activity first and then sets each bound field to null, so calling it a second time throws
 * IllegalStateException.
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

public class HomeCarUsedReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private HomeCarUsedReleaseActivity target;

  @UiThread
  public HomeCarUsedReleaseActivity_ViewBinding(HomeCarUsedReleaseActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCarUsedReleaseActivity_ViewBinding(HomeCarUsedReleaseActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type; the quoted text names the field in that message.
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", EditText.class);
    target.tvBoardPlace = Utils.findRequiredViewAsType(source, R.id.tv_board_place, "field 'tvBoardPlace'", TextView.class);
    target.tvBoardTime = Utils.findRequiredViewAsType(source, R.id.tv_board_time, "field 'tvBoardTime'", TextView.class);
    target.etDriveKm = Utils.findRequiredViewAsType(source, R.id.et_drive_km, "field 'etDriveKm'", EditText.class);
    target.llKm = Utils.findRequiredViewAsType(source, R.id.ll_km, "field 'llKm'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etPriceTax = Utils.findRequiredViewAsType(source, R.id.et_price_tax, "field 'etPriceTax'", EditText.class);
    target.rvCardImage = Utils.findRequiredViewAsType(source, R.id.rv_card_image, "field 'rvCardImage'", RecyclerView.class);
    target.tvAreaLook = Utils.findRequiredViewAsType(source, R.id.tv_area_look, "field 'tvAreaLook'", TextView.class);
    target.etSaleNum = Utils.findRequiredViewAsType(source, R.id.et_sale_num, "field 'etSaleNum'", EditText.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.etCarL = Utils.findRequiredViewAsType(source, R.id.et_car_l, "field 'etCarL'", EditText.class);
    target.tvCarBox = Utils.findRequiredViewAsType(source, R.id.tv_car_box, "field 'tvCarBox'", TextView.class);
    target.tvCarSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_seat, "field 'tvCarSeat'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.ivAccident = Utils.findRequiredViewAsType(source, R.id.iv_accident, "field 'ivAccident'", ImageView.class);
    target.etDescSgms = Utils.findRequiredViewAsType(source, R.id.et_desc_sgms, "field 'etDescSgms'", EditText.class);
    target.tvSgmsNum = Utils.findRequiredViewAsType(source, R.id.tv_sgms_num, "field 'tvSgmsNum'", TextView.class);
    target.etDescAcms = Utils.findRequiredViewAsType(source, R.id.et_desc_acms, "field 'etDescAcms'", EditText.class);
    target.tvAcmsNum = Utils.findRequiredViewAsType(source, R.id.tv_acms_num, "field 'tvAcmsNum'", TextView.class);
    target.rvCarImage = Utils.findRequiredViewAsType(source, R.id.rv_car_image, "field 'rvCarImage'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarUsedReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call reaches the guard above instead
    // of running twice.
    this.target = null;

    // Setting every field to null drops the activity's references to these views once unbind is
    // called.
    target.btnDo = null;
    target.tvBrand = null;
    target.etCarName = null;
    target.tvBoardPlace = null;
    target.tvBoardTime = null;
    target.etDriveKm = null;
    target.llKm = null;
    target.etPrice = null;
    target.etPriceTax = null;
    target.rvCardImage = null;
    target.tvAreaLook = null;
    target.etSaleNum = null;
    target.tvCarColor = null;
    target.etCarL = null;
    target.tvCarBox = null;
    target.tvCarSeat = null;
    target.tvCarType = null;
    target.ivAccident = null;
    target.etDescSgms = null;
    target.tvSgmsNum = null;
    target.etDescAcms = null;
    target.tvAcmsNum = null;
    target.rvCarImage = null;
    target.llAll = null;
  }
}
