/*
 * Connects the brand activity's list and index-bar fields to the views with ids rlv and indexBar,
 * and clears them again on unbind. The lookup throws if a view is missing or has another type.
 * unbind nulls the stored activity first, so a second call throws IllegalStateException.
 */
package com.briterel.ncheche.activity.homecarused;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;
import com.briterel.ncheche.view.IndexNewBar;

/**
 * 品牌选择
 */
public class HomeCarUsedBrandChoseActivity_ViewBinding implements Unbinder {
    private HomeCarUsedBrandChoseActivity target;

    @UiThread
    public HomeCarUsedBrandChoseActivity_ViewBinding(HomeCarUsedBrandChoseActivity target) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeCarUsedBrandChoseActivity_ViewBinding(HomeCarUsedBrandChoseActivity target, View source) {
        this.target = target;

        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexNewBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCarUsedBrandChoseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.indexBar = null;
    }
}
