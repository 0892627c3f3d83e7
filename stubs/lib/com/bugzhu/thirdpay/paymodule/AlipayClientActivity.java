// Stand-in for the thirdpay module's AlipayClientActivity (BILLING): no Alipay here; it records the "alipay"
// order string and answers unpaid (824) at once, or paid (802) only when a test sets paid.
package com.bugzhu.thirdpay.paymodule;

import android.app.Activity;
import android.os.Bundle;

public class AlipayClientActivity extends Activity {
    public static final int RESULT_PAID = 802;
    public static final int RESULT_UNPAID = 824;

    /** Only tests set this; the app never pays for real. */
    public static boolean paid = false;
    /** The last order string this screen was asked to pay. */
    public static String lastOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastOrderInfo = getIntent().getStringExtra("alipay");
        setResult(paid ? RESULT_PAID : RESULT_UNPAID);
        finish();
    }
}
