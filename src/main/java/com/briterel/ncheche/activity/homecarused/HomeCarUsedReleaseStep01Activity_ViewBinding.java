/*
 * Connects the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Utils throws if a required id is missing or has the wrong type. unbind clears the
 * target reference first, so a second call throws IllegalStateException; it then nulls every bound
 * field.
 */
package com.briterel.ncheche.activity.homecarused;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class HomeCarUsedReleaseStep01Activity_ViewBinding implements Unbinder {
    private HomeCarUsedReleaseStep01Activity target;

    @UiThread
    public HomeCarUsedReleaseStep01Activity_ViewBinding(HomeCarUsedReleaseStep01Activity target) {
        // Searches the decor view so the lookup covers the whole window, which requires the
        // activity's layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeCarUsedReleaseStep01Activity_ViewBinding(HomeCarUsedReleaseStep01Activity target, View source) {
        this.target = target;

        // Each lookup passes the field name into its message, so a missing or mistyped view
        // reports which field failed.
        target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", EditText.class);
        target.tvBoardPlace = Utils.findRequiredViewAsType(source, R.id.tv_board_place, "field 'tvBoardPlace'", TextView.class);
        target.tvBoardTime = Utils.findRequiredViewAsType(source, R.id.tv_board_time, "field 'tvBoardTime'", TextView.class);
        target.etDriveKm = Utils.findRequiredViewAsType(source, R.id.et_drive_km, "field 'etDriveKm'", EditText.class);
        target.llKm = Utils.findRequiredViewAsType(source, R.id.ll_km, "field 'llKm'", LinearLayout.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etPriceTax = Utils.findRequiredViewAsType(source, R.id.et_price_tax, "field 'etPriceTax'", EditText.class);
        target.etCodePhone = Utils.findRequiredViewAsType(source, R.id.et_code_phone, "field 'etCodePhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCodeBtn = Utils.findRequiredViewAsType(source, R.id.tv_code_btn, "field 'tvCodeBtn'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCarUsedReleaseStep01Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind fail at the
        // check above instead of running twice.
        this.target = null;

        target.btnDo = null;
        target.tvBrand = null;
        target.etCarName = null;
        target.tvBoardPlace = null;
        target.tvBoardTime = null;
        target.etDriveKm = null;
        target.llKm = null;
        target.etPrice = null;
        target.etPriceTax = null;
        target.etCodePhone = null;
        target.etCode = null;
        target.tvCodeBtn = null;
        target.llAll = null;
    }
}
