/*
 * Counts down a splash screen, writing the remaining seconds into a TextView on each tick and
 * calling doGoMainAction when the shown value reaches 1 or the timer finishes. goMainDone is
 * shared by onTick and onFinish so that onFinish does not repeat a move already made on a tick.
 * setDoActionInterface must be called before start().
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 启动图自定义CountDownTimer
 */

public class WelcomeAdDownTimer extends CountDownTimer {
    private Context context;
    private TextView textView = null;
    private DoActionInterface doActionInterface;
    private boolean goMainDone = false;

    public WelcomeAdDownTimer(long millisInFuture, long countDownInterval, Context context, TextView textView) {
        super(millisInFuture, countDownInterval);    //参数依次为总时长,和计时的时间间隔
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onFinish() {    //计时结束
        if (!goMainDone) {
            goMainDone = true;
            doActionInterface.doGoMainAction();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {    //计时过程
        // For example, 2300 ms left gives 2300 / 1000 = 2, shown as "2"; 1400 ms gives 1, which
        // triggers the callback.
        long second = millisUntilFinished / 1000 % 60;
        textView.setText("" + second);

        if (second == 1) {
            //回调动作
            goMainDone = true;
            doActionInterface.doGoMainAction();
        }

    }

    public interface DoActionInterface {
        void doGoMainAction();
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
