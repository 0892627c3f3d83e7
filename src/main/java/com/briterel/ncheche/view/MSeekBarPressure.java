package com.briterel.ncheche.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.briterel.ncheche.R;

/**
 * 双向滑动条：a range bar with a low and a high thumb on a whole-number scale from 0 to maxValue
 * (car age, mileage, price). The values sit above the thumbs; a high thumb at the end of the scale
 * reads "不限". A drag reports onProgressBefore, then onProgressChanged on every step, then
 * onProgressAfter when the finger lifts.
 */
public class MSeekBarPressure extends View {
    private static final int COLOR_TRACK = 0xFFDDDDDD;

    private int maxValue = 100;
    private double progressLow = 0;
    private double progressHigh = 100;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private final int colorMain;

    /**
     * 0 while no finger is down, 1 while the low thumb is dragged, 2 for the high thumb.
     */
    private int dragThumb = 0;

    private OnSeekBarChangeListener mBarChangeListener;

    public MSeekBarPressure(Context context) {
        this(context, null);
    }

    public MSeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSeekBarPressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 11 * density;
        colorMain = getResources().getColor(R.color.main);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(13 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.word_color1));
        thumbPaint.setStrokeWidth(2 * density);
    }

    /**
     * Sets the end of the scale. Thumbs beyond it are pulled back onto it.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(1, maxValue);
        progressHigh = Math.min(progressHigh, this.maxValue);
        progressLow = Math.min(progressLow, progressHigh);
        invalidate();
    }

    /**
     * The high thumb's starting place, e.g. the end of the scale so that no upper limit is set.
     */
    public void setDefaultScreenHigh(int defaultScreenHigh) {
        progressHigh = clamp(defaultScreenHigh, progressLow, maxValue);
        invalidate();
    }

    /**
     * Places the low thumb (scale units) without calling the listener. It never passes the high
     * thumb.
     */
    public void setProgressLow(double progressLow) {
        this.progressLow = clamp(progressLow, 0, progressHigh);
        invalidate();
    }

    /**
     * Places the high thumb (scale units) without calling the listener. It never passes below the
     * low thumb nor beyond the scale.
     */
    public void setProgressHigh(double progressHigh) {
        this.progressHigh = clamp(progressHigh, progressLow, maxValue);
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener mListener) {
        this.mBarChangeListener = mListener;
    }

    protected void notifyBefore() {
        if (mBarChangeListener != null) {
            mBarChangeListener.onProgressBefore();
        }
    }

    protected void notifyChanged(double low, double high) {
        if (mBarChangeListener != null) {
            mBarChangeListener.onProgressChanged(this, low, high);
        }
    }

    protected void notifyAfter() {
        if (mBarChangeListener != null) {
            mBarChangeListener.onProgressAfter();
        }
    }

    /**
     * The label drawn above a thumb at the given scale value.
     */
    protected String formatValue(double value) {
        return String.valueOf((int) value);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius + 2 * density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius - 2 * density;
    }

    private float valueToX(double value) {
        return (float) (trackLeft() + (trackRight() - trackLeft()) * value / maxValue);
    }

    private double xToValue(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return 0;
        }
        // Whole steps only: the thumb snaps to the nearest mark of the scale.
        return Math.round(clamp((x - trackLeft()) / width, 0, 1) * maxValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + textPaint.getTextSize() + 8 * density + 2 * thumbRadius + 4 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - thumbRadius - 2 * density;
        float xLow = valueToX(progressLow);
        float xHigh = valueToX(progressHigh);

        linePaint.setColor(COLOR_TRACK);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, linePaint);
        linePaint.setColor(colorMain);
        canvas.drawLine(xLow, cy, xHigh, cy, linePaint);

        drawThumb(canvas, xLow, cy);
        drawThumb(canvas, xHigh, cy);

        float textY = cy - thumbRadius - 6 * density;
        String low = formatValue(progressLow);
        String high = progressHigh >= maxValue ? "不限" : formatValue(progressHigh);
        if (xHigh - xLow < textPaint.measureText(low + " " + high)) {
            // Thumbs close together share one label between them.
            canvas.drawText(progressLow == progressHigh ? low : low + "-" + high, (xLow + xHigh) / 2, textY, textPaint);
        } else {
            canvas.drawText(low, xLow, textY, textPaint);
            canvas.drawText(high, xHigh, textY, textPaint);
        }
    }

    private void drawThumb(Canvas canvas, float cx, float cy) {
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(colorMain);
        canvas.drawCircle(cx, cy, thumbRadius - density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a surrounding ScrollView from taking the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                dragThumb = pickThumb(x);
                notifyBefore();
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragThumb != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragThumb != 0) {
                    moveThumb(x);
                    dragThumb = 0;
                    notifyAfter();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The thumb nearer to x. When both stand on the same place, the one that can still move toward
     * x is taken.
     */
    private int pickThumb(float x) {
        float dLow = Math.abs(x - valueToX(progressLow));
        float dHigh = Math.abs(x - valueToX(progressHigh));
        if (dLow == dHigh) {
            return x < valueToX(progressLow) ? 1 : 2;
        }
        return dLow < dHigh ? 1 : 2;
    }

    private void moveThumb(float x) {
        double value = xToValue(x);
        double oldLow = progressLow;
        double oldHigh = progressHigh;
        if (dragThumb == 1) {
            progressLow = clamp(value, 0, progressHigh);
        } else {
            progressHigh = clamp(value, progressLow, maxValue);
        }
        if (oldLow != progressLow || oldHigh != progressHigh) {
            invalidate();
            notifyChanged(progressLow, progressHigh);
        }
    }

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(MSeekBarPressure seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }
}
