/*
 * Connects each bound view field of MineOrderDetailMaintenanceActivity to its view by resource id,
 * and disconnects them again. The constructor looks up every view under a root view and assigns it
 * to the matching field. unbind sets every one of those fields back to null. unbind can run only
 * once per binding, because the target reference itself is cleared.
 */
package com.briterel.ncheche.activity.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineOrderDetailMaintenanceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. Null marks a binding that has already been
     * cleared.
     */
    private MineOrderDetailMaintenanceActivity target;

    @UiThread
    public MineOrderDetailMaintenanceActivity_ViewBinding(MineOrderDetailMaintenanceActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // on the window, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderDetailMaintenanceActivity_ViewBinding(MineOrderDetailMaintenanceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view is not the expected
        // class. The quoted field name only feeds that error message.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.tvPriceGood = Utils.findRequiredViewAsType(source, R.id.tv_price_good, "field 'tvPriceGood'", TextView.class);
        target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderTimeCreat = Utils.findRequiredViewAsType(source, R.id.tv_order_time_creat, "field 'tvOrderTimeCreat'", TextView.class);
        target.llTimeCreat = Utils.findRequiredViewAsType(source, R.id.ll_time_creat, "field 'llTimeCreat'", LinearLayout.class);
        target.tvOrderTimePay = Utils.findRequiredViewAsType(source, R.id.tv_order_time_pay, "field 'tvOrderTimePay'", TextView.class);
        target.llTimePay = Utils.findRequiredViewAsType(source, R.id.ll_time_pay, "field 'llTimePay'", LinearLayout.class);
        target.tvOrderTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_time_finish, "field 'tvOrderTimeFinish'", TextView.class);
        target.llTimeFinish = Utils.findRequiredViewAsType(source, R.id.ll_time_finish, "field 'llTimeFinish'", LinearLayout.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action_1, "field 'btnAction1'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineOrderDetailMaintenanceActivity target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the instance is marked unbound even though
        // the field clearing runs afterwards.
        this.target = null;

        target.tvStoreName = null;
        target.tvGood = null;
        target.tvPriceGood = null;
        target.tvPricePay = null;
        target.tvCode = null;
        target.tvCustomer = null;
        target.tvPhone = null;
        target.tvOrderSn = null;
        target.tvOrderTimeCreat = null;
        target.llTimeCreat = null;
        target.tvOrderTimePay = null;
        target.llTimePay = null;
        target.tvOrderTimeFinish = null;
        target.llTimeFinish = null;
        target.btnAction = null;
        target.llAll = null;
        target.ll_code = null;
        target.llTime = null;
        target.btnAction1 = null;
    }
}
