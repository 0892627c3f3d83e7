/*
 * Shows a price filter popup that offers two ways to pick a range: a grid of preset ranges loaded
 * from DataCenter, and a two-thumb slider capped at 50 with a confirm button. Either path reports
 * back through DoActionInterface.doChoseItem and then dismisses. A preset sends its grid index,
 * and the slider sends -1. The caller supplies the starting min and max strings that seed the
 * slider, plus a side view that the popup shows shortly after construction and hides whenever it
 * closes. setDoActionInterface must be called before the user picks anything, since both paths
 * call the listener directly.
 */
package com.briterel.ncheche.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.adapter.PopUsedPriceGridViewAdapter;
import com.briterel.ncheche.db.DataCenter;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarUsedPriceBean;

import java.util.List;

/**
 * 二手车价格筛选
 */
public class CarUsedPricePopupWindow extends PopupWindow implements PopUsedPriceGridViewAdapter.ActionInterface {
    private Activity context;
    private View myView;
    private MGridView mgv;
    private PopUsedPriceGridViewAdapter popUsedPriceGridViewAdapter;
    private List<CarUsedPriceBean> list;
    private DoActionInterface doActionInterface;
    private Window window;
    private WindowManager.LayoutParams lp;
    private MSeekBarPressure mSeekBarPressure;
    /**
     * Passed through unchanged to the grid adapter.
     */
    private int type = 0;
    /**
     * The current range as strings; an empty max means the slider's high thumb sits at its top
     * value.
     */
    private String minjg = "", maxjg = "";
    private TextView tv_sure;
    /**
     * Becomes true when a slider drag starts and false when it ends, set by the listener below.
     */
    private boolean isScreen = true;
    private View view_side;

    /**
     * minjg and maxjg may be null or empty to leave the slider at its defaults; non-empty values
     * must parse as doubles.
     */
    public CarUsedPricePopupWindow(Activity context, Window window, int type, String minjg, String maxjg, View view_side) {
        super(context);
        this.context = context;
        this.window = window;
        this.type = type;
        this.minjg = minjg;
        this.maxjg = maxjg;
        this.view_side = view_side;
        initView();
    }

    private void initView() {
        myView = ((LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_layout_car_used_price_item, null);
        mgv = (MGridView) myView.findViewById(R.id.mgv);
        mSeekBarPressure = (MSeekBarPressure) myView.findViewById(R.id.seekbar);
        tv_sure = (TextView) myView.findViewById(R.id.tv_sure);
        // Both the range and the default high end are 50, the same top value that
        // onProgressChanged maps back to an empty max.
        mSeekBarPressure.setMaxValue(50);
        mSeekBarPressure.setDefaultScreenHigh(50);
        if (!SomeUtil.isStrNull(minjg)) {
            // A non-numeric string throws NumberFormatException here, from inside the constructor.
            mSeekBarPressure.setProgressLow(Double.valueOf(minjg));
        }
        if (!SomeUtil.isStrNull(maxjg)) {
            mSeekBarPressure.setProgressHigh(Double.valueOf(maxjg));
        }
        list = DataCenter.getCarUsedPrice();
        popUsedPriceGridViewAdapter = new PopUsedPriceGridViewAdapter(context, list, type);
        popUsedPriceGridViewAdapter.setActionInterface(CarUsedPricePopupWindow.this);
        mgv.setAdapter(popUsedPriceGridViewAdapter);

        // The Handler binds to the constructing thread's Looper, so view_side becomes visible 188
        // ms later on that thread.
        new Handler().postDelayed(
                new Runnable() {

                                      @Override
                                      public void run() {
                                          view_side.setVisibility(View.VISIBLE);
                                      }
                                  }
                , 188
        );

        mSeekBarPressure.setOnSeekBarChangeListener(new MSeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {
                isScreen = true;
            }

            @Override
            public void onProgressChanged(MSeekBarPressure seekBar, double progressLow, double progressHigh) {
                // Casting truncates toward zero, so a low of 12.7 and a high of 30.9 give "12" and
                // "30"; a high of 50.0 becomes "50" and is then cleared to "".
                minjg = (int) progressLow + "";
                maxjg = (int) progressHigh + "";

                if ("50".equals(maxjg)) {
                    maxjg = "";
                }
            }

            @Override
            public void onProgressAfter() {
                isScreen = false;
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells the listener that the range came from the slider rather than from a
                // grid entry.
                doActionInterface.doChoseItem(-1, minjg, maxjg);
                view_side.setVisibility(View.GONE);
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
        // lp is the window's attribute object, read once and reused by both dimming animations.
        lp = window.getAttributes();
        // 监听弹出窗体的消失
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside touches, so the side view is hidden
                // whichever way the popup closes.
                view_side.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Animates the host window's alpha from 0.4 back to 1.0 over 300 ms, writing each frame's
     * value into lp and reapplying it; changeLight2Show runs the same steps in reverse.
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

    @Override
    public void doChose(int i) {
        // i indexes the same list handed to the grid adapter, so the preset's own min and max
        // strings are forwarded.
        doActionInterface.doChoseItem(i, list.get(i).getMinjg(), list.get(i).getMaxjg());
        dismiss();
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }


    public interface DoActionInterface {
        void doChoseItem(int i, String minjg, String maxjg);
    }
}
