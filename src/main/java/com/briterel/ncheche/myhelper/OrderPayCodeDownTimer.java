/*
 * Counts down the remaining payment time in a TextView as hours, minutes and seconds. When time
 * runs out, it shows a cancelled message and asks the registered listener to refresh. The caller
 * starts it with start() and must register the listener before the countdown ends, because
 * onFinish calls it directly.
 */
package com.briterel.ncheche.myhelper;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.briterel.ncheche.R;

/**
 * 功能:支付倒计时
 */

public class OrderPayCodeDownTimer extends CountDownTimer {
    private TextView textView = null;
    private Context context;
    private DoActionInterface doActionInterface;

    //countDownInterval 利用handler回调的时间间隔
    public OrderPayCodeDownTimer(long millisInFuture, long countDownInterval, Context context, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        // The view becomes unclickable as soon as the timer is built, and nothing in this class
        // makes it clickable again.
        this.textView.setClickable(false);
    }

    /**
     * millisUntilFinished:剩余时间
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives h = 1, m = 62 % 60 = 2 and s = 3725 % 60 = 5. Hours are not
        // capped. Leading zero units are dropped: hours show only when h > 0, and minutes show
        // when h or m is non-zero.
        long h = millisUntilFinished / 1000 / 60 / 60;//小时数
        long m = millisUntilFinished / 1000 / 60 % 60;//分钟数
        long s = millisUntilFinished / 1000 % 60;//秒数
        if (h == 0) {
            if (m == 0) {
                textView.setText("剩余时间：" + s + " " + context.getString(R.string.time_second));
            } else {
                textView.setText("剩余时间：" + m + " " + context.getString(R.string.time_minute) + " " + s + " " + context.getString(R.string.time_second));
            }
        } else {
            textView.setText("剩余时间：" + h + " " + context.getString(R.string.time_hour) + " " + m + " " + context.getString(R.string.time_minute) + " " + s + " " + context.getString(R.string.time_second));
        }
    }

    @Override
    public void onFinish() {
        textView.setText("订单已取消");
        // Called after the cancelled text is set, so the listener's refresh sees the final label.
        doActionInterface.doRefreshAction();
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface{
        void doRefreshAction();
    }

}
