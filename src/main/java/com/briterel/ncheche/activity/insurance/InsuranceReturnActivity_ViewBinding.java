/*
 * Binds the four form views of InsuranceReturnActivity by id and clears them again. The
 * one-argument constructor searches from the window's decor view. Each lookup fails if the id is
 * missing or the view has a different type. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.briterel.ncheche.activity.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class InsuranceReturnActivity_ViewBinding implements Unbinder {
  private InsuranceReturnActivity target;

  @UiThread
  public InsuranceReturnActivity_ViewBinding(InsuranceReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceReturnActivity_ViewBinding(InsuranceReturnActivity target, View source) {
    this.target = target;

    target.etReturnCode = Utils.findRequiredViewAsType(source, R.id.et_return_code, "field 'etReturnCode'", EditText.class);
    target.etReturnName = Utils.findRequiredViewAsType(source, R.id.et_return_name, "field 'etReturnName'", EditText.class);
    target.etReturnCar = Utils.findRequiredViewAsType(source, R.id.et_return_car, "field 'etReturnCar'", EditText.class);
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.etReturnCode = null;
    target.etReturnName = null;
    target.etReturnCar = null;
    target.btnDo = null;
  }
}
