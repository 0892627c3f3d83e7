// Stand-in for the thirdpay module's WechatPayActivity (BILLING): no WeChat pay here; it records the "wechat"
// order and answers unpaid (824) at once, or paid (802) only when a test sets paid.
package com.bugzhu.thirdpay.paymodule;

import android.app.Activity;
import android.os.Bundle;

public class WechatPayActivity extends Activity {
    public static final int RESULT_PAID = 802;
    public static final int RESULT_UNPAID = 824;

    /** Only tests set this; the app never pays for real. */
    public static boolean paid = false;
    /** The last order this screen was asked to pay. */
    public static Wechat lastOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastOrder = (Wechat) getIntent().getSerializableExtra("wechat");
        setResult(paid ? RESULT_PAID : RESULT_UNPAID);
        finish();
    }
}
