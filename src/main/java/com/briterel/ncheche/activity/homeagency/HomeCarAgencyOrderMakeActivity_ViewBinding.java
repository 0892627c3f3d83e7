/*
 * Attaches the views of the order-making screen to fields of HomeCarAgencyOrderMakeActivity and
 * detaches them again. The constructor finds each view by resource id under a root view and casts
 * it to the field's type. unbind clears those fields and the held activity, and it can succeed
 * only once per binding.
 */
package com.briterel.ncheche.activity.homeagency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class HomeCarAgencyOrderMakeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private HomeCarAgencyOrderMakeActivity target;

    @UiThread
    public HomeCarAgencyOrderMakeActivity_ViewBinding(HomeCarAgencyOrderMakeActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout. The content view must already be set, or the required views below are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeCarAgencyOrderMakeActivity_ViewBinding(HomeCarAgencyOrderMakeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the quoted description, if the id is
        // absent or the view has another class. A layout change that drops or retypes a view
        // therefore fails here instead of leaving a null field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
        // The three option rows, suffixed 0, 1 and 2, each bind a selection image, a name, a price
        // and a container. Each row's ids and fields share the same suffix.
        target.ivChose0 = Utils.findRequiredViewAsType(source, R.id.iv_chose_0, "field 'ivChose0'", ImageView.class);
        target.tvTakeName0 = Utils.findRequiredViewAsType(source, R.id.tv_take_name_0, "field 'tvTakeName0'", TextView.class);
        target.tvTakePrice0 = Utils.findRequiredViewAsType(source, R.id.tv_take_price_0, "field 'tvTakePrice0'", TextView.class);
        target.rlTake0 = Utils.findRequiredViewAsType(source, R.id.rl_take_0, "field 'rlTake0'", RelativeLayout.class);
        target.ivChose1 = Utils.findRequiredViewAsType(source, R.id.iv_chose_1, "field 'ivChose1'", ImageView.class);
        target.tvTakeName1 = Utils.findRequiredViewAsType(source, R.id.tv_take_name_1, "field 'tvTakeName1'", TextView.class);
        target.tvTakePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_take_price_1, "field 'tvTakePrice1'", TextView.class);
        target.rlTake1 = Utils.findRequiredViewAsType(source, R.id.rl_take_1, "field 'rlTake1'", RelativeLayout.class);
        target.ivChose2 = Utils.findRequiredViewAsType(source, R.id.iv_chose_2, "field 'ivChose2'", ImageView.class);
        target.tvTakeName2 = Utils.findRequiredViewAsType(source, R.id.tv_take_name_2, "field 'tvTakeName2'", TextView.class);
        target.tvTakePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_take_price_2, "field 'tvTakePrice2'", TextView.class);
        target.rlTake2 = Utils.findRequiredViewAsType(source, R.id.rl_take_2, "field 'rlTake2'", RelativeLayout.class);
        target.llTake = Utils.findRequiredViewAsType(source, R.id.ll_take, "field 'llTake'", LinearLayout.class);
        target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the fields below can still be nulled after
        // this.target is reset.
        HomeCarAgencyOrderMakeActivity target = this.target;
        // A second call finds null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // This list must match the fields set in the constructor. A field bound there but not
        // cleared here keeps its view referenced after unbind.
        target.ivHead = null;
        target.tvName = null;
        target.ivGood = null;
        target.tvGood = null;
        target.tvGoodPrice = null;
        target.ivChose0 = null;
        target.tvTakeName0 = null;
        target.tvTakePrice0 = null;
        target.rlTake0 = null;
        target.ivChose1 = null;
        target.tvTakeName1 = null;
        target.tvTakePrice1 = null;
        target.rlTake1 = null;
        target.ivChose2 = null;
        target.tvTakeName2 = null;
        target.tvTakePrice2 = null;
        target.rlTake2 = null;
        target.llTake = null;
        target.tvPricePay = null;
        target.btnBuy = null;
        target.rlBuy = null;
        target.llAll = null;

    }
}
