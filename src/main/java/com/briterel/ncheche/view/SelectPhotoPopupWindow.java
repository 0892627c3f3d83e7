/*
 * Presents a popup with three text options and dims the host window as soon as it is built. The
 * first two options report "1" or "2" through DoActionInterface and then dismiss, while the third
 * only dismisses. Every dismissal, including one from a touch outside, runs the fade back to full
 * window alpha through the dismiss listener.
 */
package com.briterel.ncheche.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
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

/**
 * 选择图片
 */
public class SelectPhotoPopupWindow extends PopupWindow {
    private Activity context;
    private View myView;
    private DoActionInterface doActionInterface;
    private Window window;
    private WindowManager.LayoutParams lp;
    /**
     * The three option rows, in the order of their codes, with the third used for cancel.
     */
    private TextView mdTv1, mdTv2, mdTv3;
    private ImageView ivClose;

    public SelectPhotoPopupWindow(Activity context, Window window) {
        super(context);
        this.context = context;
        this.window = window;
        initView();
    }

    private void initView() {
        myView = ((LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_layout_select_photo, null);
        mdTv1 = (TextView) myView.findViewById(R.id.md_tv1);
        mdTv2 = (TextView) myView.findViewById(R.id.md_tv2);
        mdTv3 = (TextView) myView.findViewById(R.id.md_tv3);

        mdTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setDoActionInterface must have been called first; the listener receives the
                // string code, and then the popup closes.
                doActionInterface.doChoseAction("1");
                dismiss();
            }
        });

        mdTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doActionInterface.doChoseAction("2");
                dismiss();
            }
        });

        mdTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel path closes without notifying the listener.
                dismiss();
            }
        });

        setContentView(myView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置弹出窗体的背景
        ColorDrawable cd = new ColorDrawable(0x0000000);
        setBackgroundDrawable(cd);
        setAnimationStyle(R.style.popwindow_anim_style);
        lp = window.getAttributes();
        // Dims immediately at construction, before the caller shows the popup.
        changeLight2Show();
        // 监听弹出窗体的消失，并将背景恢复为透明度100%
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeLight2close();
            }
        });
    }


    /**
     * Fades the window alpha from 0.4 to 1.0 over 300 ms, reapplying the shared lp each frame;
     * changeLight2Show is its mirror.
     */
    public void changeLight2close() {
        ValueAnimator animation = ValueAnimator.ofFloat(0.4f, 1.0f);
        animation.setDuration(300);
        animation.start();
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (Float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }

    public void changeLight2Show() {
        ValueAnimator animation = ValueAnimator.ofFloat(1.0f, 0.4f);
        animation.setDuration(300);
        animation.start();
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (Float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
    }


    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseAction(String msg);
    }
}
