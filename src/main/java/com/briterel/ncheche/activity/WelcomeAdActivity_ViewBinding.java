/*
 * Binds the four views of WelcomeAdActivity by id and releases them again. The one-argument
 * constructor searches the window's decor view, and unbind clears the fields once, throwing on a
 * second call.
 */
package com.briterel.ncheche.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class WelcomeAdActivity_ViewBinding implements Unbinder {
  private WelcomeAdActivity target;

  @UiThread
  public WelcomeAdActivity_ViewBinding(WelcomeAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeAdActivity_ViewBinding(WelcomeAdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llAdTime = Utils.findRequiredViewAsType(source, R.id.ll_ad_time, "field 'llAdTime'", LinearLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.ivAd = null;
    target.tvTime = null;
    target.llAdTime = null;
    target.rlAd = null;
  }
}
