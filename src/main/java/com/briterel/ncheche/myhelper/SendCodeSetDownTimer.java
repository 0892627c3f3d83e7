/*
 * Counts down in a TextView whose clicks are disabled. The constructor swaps in the send_code_wait
 * background and blocks clicks, and each tick shows the whole seconds left. Finishing restores the
 * phone_re_code_btn text, the send_code background and clickability.
 */
package com.briterel.ncheche.myhelper;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.briterel.ncheche.R;

/**
 * 功能:发送验证码倒计时
 */

public class SendCodeSetDownTimer extends CountDownTimer {
    private TextView textView = null;
    private Context context;
    //countDownInterval 利用handler回调的时间间隔
    public SendCodeSetDownTimer(long millisInFuture, long countDownInterval, Context context, TextView textView){
        super(millisInFuture,countDownInterval);
        this.context=context;
        this.textView=textView;
        this.textView.setBackgroundResource(R.drawable.send_code_wait);
        // The view is blocked at construction, so it stays unclickable until onFinish even if
        // start() is delayed.
        this.textView.setClickable(false);
    }
    /**
     * millisUntilFinished:剩余时间
     *
     * */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the milliseconds: 30,999 ms shows 30.
        long seconds = millisUntilFinished / 1000;

        textView.setText(String.format(context.getString(R.string.phone_re_code), String.valueOf(seconds)));

    }
    @Override
    public void onFinish() {
        textView.setText(context.getString(R.string.phone_re_code_btn));
        textView.setBackgroundResource(R.drawable.send_code);
        textView.setClickable(true);
    }
}
