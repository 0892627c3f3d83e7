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

import com.briterel.ncheche.R;
import com.briterel.ncheche.imageloader.GlideImageLoader;

/**
 * 查看大图: shows one picture (address or file path) over the whole screen on a dark ground. A tap
 * anywhere, Back or an outside touch closes it. The host window is dimmed while it is open.
 */
public class ImagePopupWindow extends PopupWindow {
    private Activity context;
    private Window window;
    private WindowManager.LayoutParams lp;
    private String img;

    /**
     * Dimming starts here, so build the popup right before showing it.
     */
    public ImagePopupWindow(Activity context, Window window, String img) {
        super(context);
        this.context = context;
        this.window = window;
        this.img = img;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.popup_layout_image_show, null);
        ImageView ivImg = (ImageView) myView.findViewById(R.id.iv_img);
        GlideImageLoader.getInstance().displayImage(context, img, ivImg, false, 5, 0);
        myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(myView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A dark, mostly opaque ground behind the picture; a non-null background also lets Back
        // close the popup.
        setBackgroundDrawable(new ColorDrawable(0xE6000000));
        lp = window.getAttributes();
        changeLight(1.0f, 0.4f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeLight(0.4f, 1.0f);
            }
        });
    }

    /**
     * Animates the host window's alpha over 300 ms, writing lp back on every frame.
     */
    private void changeLight(float from, float to) {
        ValueAnimator animation = ValueAnimator.ofFloat(from, to);
        animation.setDuration(300);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = (Float) valueAnimator.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
        animation.start();
    }
}
