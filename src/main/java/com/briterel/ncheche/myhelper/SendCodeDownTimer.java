/*
 * Counts down in a TextView while its clicks are disabled. The constructor greys the text and
 * blocks clicks, each tick shows the whole seconds left, and finishing restores the
 * phone_re_code_btn text, the main color and clickability.
 */
package com.briterel.ncheche.myhelper;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.briterel.ncheche.R;

public class SendCodeDownTimer extends CountDownTimer{
    private TextView textView = null;
    private Context context;
    //countDownInterval 利用handler回调的时间间隔
    public SendCodeDownTimer(long millisInFuture, long countDownInterval, Context context, TextView textView){
        super(millisInFuture,countDownInterval);
        this.context=context;
        this.textView=textView;
        // Applied at construction, before start(), so the view is greyed and disabled even before
        // the countdown runs.
        this.textView.setTextColor(context.getResources().getColor(R.color.word_color3));
        this.textView.setClickable(false);
    }
    /**
     * millisUntilFinished:剩余时间
     *
     * */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms shows 59; the number goes into the
        // phone_re_code format as a String.
        long seconds = millisUntilFinished / 1000;

        textView.setText(String.format(context.getString(R.string.phone_re_code), String.valueOf(seconds)));

    }
    @Override
    public void onFinish() {
        textView.setText(context.getString(R.string.phone_re_code_btn));
        textView.setTextColor(context.getResources().getColor(R.color.main));
        textView.setClickable(true);
    }
}
