/*
 * Shows a two-slot time picker: a morning option prefixed "上午" and an afternoon option prefixed
 * "下午", each followed by a caller-supplied time text. Tapping a slot sends one combined string to
 * the callback and dismisses. The close icon only dismisses. The constructor stores both time
 * texts before initView, because initView uses them for the labels and the click handlers read
 * them later. Building the popup starts dimming the host window's alpha from 1 to 0.4, and
 * dismissing restores it. setDoActionInterface must be called before a slot is tapped.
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
import com.briterel.ncheche.util.SomeUtil;

public class SelectTimesPopupWindow extends PopupWindow {

    private View myView;
    private Activity context;
    private DoActionInterface doActionInterface;

    private TextView mdTv1;
    private TextView mdTv2;
    private ImageView ivClose;
    private TextView mdTv3;
    /**
     * Time text shown after the morning prefix. The constructor overwrites the empty default with
     * its argument.
     */
    private String timeChose1 = "";
    private String timeChose2 = "";

    public interface DoActionInterface {
        void doChoseAction(String time);
    }

    /**
     * Shared by both brightness animations. Read from the host window in initView.
     */
    private WindowManager.LayoutParams lp;
    private Window window;

    /**
     * Both time strings must be assigned before initView, since the labels are built from them
     * there.
     */
    public SelectTimesPopupWindow(Activity context, Window window, String timeChose1, String timeChose2) {
        super(context);
        this.context = context;
        this.window = window;
        this.timeChose1 = timeChose1;
        this.timeChose2 = timeChose2;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = inflater.inflate(R.layout.popup_layout_select_times, null);

        ivClose = (ImageView) myView.findViewById(R.id.iv_close);

        mdTv1 = (TextView) myView.findViewById(R.id.md_tv1);
        mdTv2 = (TextView) myView.findViewById(R.id.md_tv2);
        mdTv3 = (TextView) myView.findViewById(R.id.md_tv3);

        // The label is the prefix plus the time. For example, a timeChose1 of "9:00" shows
        // "上午9:00".
        mdTv1.setText("上午" + timeChose1);
        mdTv2.setText("下午" + timeChose2);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mdTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When SomeUtil.isStrNull judges timeChose1 empty, only the prefix "上午" is
                // reported. Otherwise prefix and time are joined, as in "上午9:00". The callback
                // runs before dismiss.
                doActionInterface.doChoseAction(SomeUtil.isStrNull(timeChose1) ? "上午" : "上午" + timeChose1);
                dismiss();
            }
        });
        mdTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule for the afternoon slot, with "下午" as the prefix. For example, "14:30"
                // is reported as "下午14:30".
                doActionInterface.doChoseAction(SomeUtil.isStrNull(timeChose2) ? "下午" : "下午" + timeChose2);
                dismiss();
            }
        });

        this.setContentView(myView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches close the popup. The transparent background below allows PopupWindow to
        // detect them on platforms that need a background.
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popwindow_anim_style);
        // lp is assigned before changeLight2Show so that every animation frame has attributes to
        // write into.
        lp = window.getAttributes();
        // The host window starts dimming as soon as the object is constructed.
        changeLight2Show();

        // Every way of closing the popup goes through here, so the window's alpha always animates
        // back to 1.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeLight2close();
            }
        });
    }

    /**
     * Animates alpha 0.4 → 1 over 300 ms. At the 150 ms mark the default interpolator yields 0.7.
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
     * Animates alpha 1 → 0.4 over 300 ms, applying each frame to the host window.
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

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
