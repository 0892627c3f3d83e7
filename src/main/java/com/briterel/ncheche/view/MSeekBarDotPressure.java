package com.briterel.ncheche.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 带小数的双向滑动条 (displacement): the same range bar on a scale of tenths. The setters take scale
 * units (50 stands for 5.0), while labels and the listener give the value itself, e.g. 1.6 for a
 * thumb at 16.
 */
public class MSeekBarDotPressure extends MSeekBarPressure {
    private OnSeekBarChangeListener mDotListener;

    public MSeekBarDotPressure(Context context) {
        super(context);
    }

    public MSeekBarDotPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MSeekBarDotPressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener mListener) {
        this.mDotListener = mListener;
    }

    @Override
    protected void notifyBefore() {
        if (mDotListener != null) {
            mDotListener.onProgressBefore();
        }
    }

    @Override
    protected void notifyChanged(double low, double high) {
        if (mDotListener != null) {
            mDotListener.onProgressChanged(this, low / 10, high / 10);
        }
    }

    @Override
    protected void notifyAfter() {
        if (mDotListener != null) {
            mDotListener.onProgressAfter();
        }
    }

    @Override
    protected String formatValue(double value) {
        return String.format(Locale.US, "%.1f", value / 10);
    }

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(MSeekBarDotPressure seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }
}
