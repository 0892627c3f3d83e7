/*
 * Shows a full-width popup with three text options and a close icon, and reports the tapped option
 * to a caller-supplied callback as 0, 1 or 2. The constructor does all the setup, and it also
 * starts dimming the host activity window at that point, before the popup is shown. Dimming
 * animates the window's alpha from 1 to 0.4, and the dismiss listener animates it back to 1
 * however the popup is closed. The `lp` and `window` fields are shared by both animations. The
 * callback must be registered through setDoActionInterface before any option is tapped, because
 * the click handlers call it directly.
 */
package com.briterel.ncheche.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briterel.ncheche.R;

public class SelectSexPopupWindow extends PopupWindow {

    private View myView;
    private Activity context;
    private DoActionInterface doActionInterface;

    private TextView mdTv1;
    private TextView mdTv2;
    private ImageView ivClose;
    private TextView mdTv3;

    public interface DoActionInterface {
        void doChoseAction(int sex);
    }

    /**
     * Attributes of the host window, read once in initView. Both animations change this same
     * object's alpha and push it back with setAttributes, so the whole activity window fades, not
     * just the popup.
     */
    private WindowManager.LayoutParams lp;
    private Window window;

    /**
     * The window passed in is the one whose brightness is animated. initView runs here, so the
     * dimming begins as soon as the popup object is built.
     */
    public SelectSexPopupWindow(Activity context, Window window) {
        super(context);
        this.context = context;
        this.window = window;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = inflater.inflate(R.layout.popup_layout_select_sex, null);

        ivClose = (ImageView) myView.findViewById(R.id.iv_close);

        mdTv1 = (TextView) myView.findViewById(R.id.md_tv1);
        mdTv2 = (TextView) myView.findViewById(R.id.md_tv2);
        mdTv3 = (TextView) myView.findViewById(R.id.md_tv3);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the icon dismisses without calling the callback, so the caller
                // receives no value.
                dismiss();
            }
        });

        mdTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option reports a fixed index (first 0, second 1, third 2). The callback
                // runs before dismiss, so the caller receives the value while the popup is still
                // showing.
                doActionInterface.doChoseAction(0);
                dismiss();
            }
        });
        mdTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doActionInterface.doChoseAction(1);
                dismiss();
            }
        });
        mdTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doActionInterface.doChoseAction(2);
                dismiss();
            }
        });

        this.setContentView(myView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches close the popup. The background drawable below is set because
        // PopupWindow relies on a background to deliver those outside touches on some platform
        // versions.
        this.setOutsideTouchable(true);
        // Alpha zero makes the background fully transparent, so the inflated layout's own look is
        // unchanged.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popwindow_anim_style);
        // lp must be assigned before changeLight2Show runs, because its update listener writes
        // into lp on every frame.
        lp = window.getAttributes();
        changeLight2Show();

        // Every dismissal path runs this: the close icon, an option, an outside touch or back. So
        // brightness returns to full each time.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeLight2close();
            }
        });
    }

    /**
     * Animates window alpha from 0.4 back to 1 over 300 ms. Each frame stores the value in lp and
     * reapplies it. With the default accelerate-decelerate interpolator, the frame at 150 ms
     * writes 0.4 + 0.6 × 0.5 = 0.7.
     */
    public void changeLight2close() {
        ValueAnimator animation = ValueAnimator.ofFloat(0.4f, 1);
        animation.setDuration(300); // 设置动画时间
        animation.start();

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }

    /**
     * Mirror of changeLight2close. It goes from 1 to 0.4 over 300 ms, so at 150 ms the window
     * alpha is about 0.7.
     */
    public void changeLight2Show() {
        ValueAnimator animation = ValueAnimator.ofFloat(1, 0.4f);
        animation.setDuration(300); // 设置动画时间
        animation.start();

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }

    /**
     * Replaces any earlier callback. Only the latest one receives later taps.
     */
    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
