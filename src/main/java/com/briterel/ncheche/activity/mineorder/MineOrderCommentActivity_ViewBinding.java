/*
 * Connects MineOrderCommentActivity's six view fields to views found by id and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches the given root and fails if an id is missing or has the wrong type. unbind
 * may run only once per binding.
 */
package com.briterel.ncheche.activity.mineorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briterel.ncheche.R;

public class MineOrderCommentActivity_ViewBinding implements Unbinder {
  private MineOrderCommentActivity target;

  @UiThread
  public MineOrderCommentActivity_ViewBinding(MineOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderCommentActivity_ViewBinding(MineOrderCommentActivity target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.ivAnonymous = Utils.findRequiredViewAsType(source, R.id.iv_anonymous, "field 'ivAnonymous'", ImageView.class);
    target.llAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'llAnonymous'", LinearLayout.class);
    target.btnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'btnDo'", Button.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderCommentActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.tvText = null;
    target.editContent = null;
    target.ivAnonymous = null;
    target.llAnonymous = null;
    target.btnDo = null;
    target.rbScore = null;
  }
}
