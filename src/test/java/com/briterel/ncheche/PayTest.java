/*
 * Drives order payment through its chain of screens. Each test creates an order through the same
 * HTTP endpoint the app posts to, then goes from OrderPayActivity into PaymentActivity and, for
 * WeChat, on into WechatPayActivity. Each finished step's result code is handed back to the screen
 * that started it, because the test has to pass results along itself. In these tests 802 is the
 * result when a payment goes through and 824 when it does not. Checks on ddzt and ye confirm that
 * only the successful case changes the rows.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.briterel.ncheche.activity.homeagency.HomeCarAgencyOrderDetailActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.activity.pay.OrderPaySuccessActivity;
import com.briterel.ncheche.activity.pay.PaymentActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.bugzhu.thirdpay.paymodule.WechatPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order with the balance (SMS code) or through WeChat (answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {

    /** An order of the logged-in user made by order_nogwc as the buy-now screens make it, then put in the state. */
    static JsonObject order(String spid, String kdlx, String ddzt) {
        try {
            // Posts the JSON body with the token as x-auth-token and closes the response unread,
            // since only the row it leaves matters. The body is built by string concatenation, so
            // spid and kdlx must not contain quotes.
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(URLAPI.order_nogwc).header("x-auth-token", LoginHelper.getToken())
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"spid\":\"" + spid + "\",\"kdlx\":\"" + kdlx + "\"}"))
                    .build()).execute().close();
        } catch (java.io.IOException e) {
            // Wraps the checked IOException so the tests need no throws clause.
            throw new RuntimeException(e);
        }
        // Takes the last orders row as the one just created, so nothing else may add an order in
        // between.
        List<JsonObject> rows = store().table("orders");
        rows.get(rows.size() - 1).addProperty("ddzt", ddzt);
        // Returns the same row object that was just set, so later changes such as ddzt going to 02
        // can be read from it.
        return rows.get(rows.size() - 1);
    }

    /** The pay screen as the order list opens it for the order. */
    private static OrderPayActivity payScreen(JsonObject o) {
        return open(OrderPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("order_id", Store.str(o, "ddid")).putExtra("orderSn", Store.str(o, "ddywbh")).putExtra("payables", Store.str(o, "sfk")));
    }

    /** Balance: asks for the code, types the sent one (or a wrong one) digit by digit; the PaymentActivity answers. */
    private static int payWithBalance(OrderPayActivity pay, boolean right) {
        // Selects balance before pressing pay. The wait looks for edit_code because an earlier
        // dialog without it may still be the latest.
        pay.findViewById(R.id.ll_balance).performClick();
        pay.findViewById(R.id.btn_do).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_code) != null);
        // Reads only the first smsCodes row, so only one code should be pending. A wrong code
        // changes just the first digit and keeps its length, so 1234 becomes 9234 and 9876 becomes
        // 0876.
        String sent = Store.str(store().table("smsCodes").get(0), "code");
        TextView edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit_code);
        for (char c : (right ? sent : (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1)).toCharArray()) {
            // Appends one character at a time, as typing would, so anything watching the text sees
            // each digit.
            edit.append(String.valueOf(c));
        }
        // The pay screen starts PaymentActivity once the code is in; its result is passed back
        // before this returns.
        return result(pay, next(pay, PaymentActivity.class));
    }

    /** Waits for the step to finish and hands its result back to the screen that started it. */
    private static int result(Activity from, Activity step) {
        // Waits for the step to finish, reads the code it set, and delivers it with the step's own
        // starting intent, so the request is matched, and with no data.
        waitFor(step::isFinishing);
        int code = shadowOf(step).getResultCode();
        shadowOf(from).receiveResult(step.getIntent(), code, null);
        return code;
    }

    @Test
    public void theBalancePaysWithTheSmsCodeAndTheOrderIsPaid() {
        loginAs("13800000001", "123456");
        LoginHelper.setMobile("13800000001");
        // ddzt 01 is the state these tests treat as unpaid; after a balance payment it reads 02.
        JsonObject o = order("1101", "01", "01");
        // Tab 1 of the order list shows the unpaid order with its pay-now button, tv_btn_0.
        MineOrderActivity list = open(MineOrderActivity.class, new Intent().putExtra("currentItem", 1));
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("立即付款"));
        list.findViewById(R.id.tv_btn_0).performClick();
        OrderPayActivity pay = next(list, OrderPayActivity.class);

        assertEquals(802, payWithBalance(pay, true));
        OrderPaySuccessActivity done = next(pay, OrderPaySuccessActivity.class);
        assertEquals("¥140.00", ((TextView) done.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("余额支付", ((TextView) done.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("02", Store.str(o, "ddzt"));
        assertEquals("360.00", Store.str(store().byId("users", "1"), "ye"));
        // The SMS code is used up once the payment succeeds.
        assertTrue(store().table("smsCodes").isEmpty());

        done.findViewById(R.id.tv_order).performClick();
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeCarAgencyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Store.str(o, "ddid"), detail.getStringExtra("order_id"));
        // Tab 2 now lists the paid order with the remind-seller action.
        MineOrderActivity paid = open(MineOrderActivity.class, new Intent().putExtra("currentItem", 2));
        waitFor(() -> texts(paid.getWindow().getDecorView()).contains("提醒商家"));
    }

    @Test
    public void aWrongCodeOrTooSmallABalanceFailsAndTheOrderStaysUnpaid() {
        loginAs("13800000001", "123456");
        LoginHelper.setMobile("13800000001");
        JsonObject o = order("1101", "01", "01");
        OrderPayActivity pay = payScreen(o);
        assertEquals(824, payWithBalance(pay, false));
        // A wrong code shows its own toast first, and the general failure toast comes last.
        assertTrue(ShadowToast.showedToast("短信验证码错误"));
        assertEquals("支付失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        // Setting ye below the 140.00 price makes even the right code fail; the order and the
        // balance stay as they were.
        store().byId("users", "1").addProperty("ye", "100.00");
        assertEquals(824, payWithBalance(payScreen(o), true));
        assertTrue(ShadowToast.showedToast("余额不足"));
        assertEquals("01", Store.str(o, "ddzt"));
        assertEquals("100.00", Store.str(store().byId("users", "1"), "ye"));
    }

    @Test
    public void weChatPayAnswersUnpaidAndTheOrderStaysUnpaid() {
        loginAs("13800000001", "123456");
        // No setMobile here, since the WeChat path asks for no SMS code.
        JsonObject o = order("1101", "01", "01");
        OrderPayActivity pay = payScreen(o);
        pay.findViewById(R.id.btn_do).performClick();
        PaymentActivity payment = next(pay, PaymentActivity.class);
        // peekNextStartedActivity leaves the intent in place for next() to read.
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        // Results go back two levels: WechatPayActivity to PaymentActivity, then PaymentActivity
        // to the pay screen.
        assertEquals(824, result(payment, next(payment, WechatPayActivity.class)));
        // The prepayid is "wx" followed by the order's ddywbh, so orderSn reaches the WeChat step.
        assertEquals("wx" + Store.str(o, "ddywbh"), WechatPayActivity.lastOrder.getPrepayid());
        assertEquals(824, result(pay, payment));
        assertEquals("支付失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals("01", Store.str(o, "ddzt"));
    }

    @Test
    public void aPaidOrdersZeroAmountDoesNotReadAsPaidForItsUnpaidSibling() {
        loginAs("13800000001", "123456");
        LoginHelper.setMobile("13800000001");
        JsonObject o = order("1101", "01", "01");
        // The copy gets its own id as ddid and "DD" plus that id as ddywbh, so id 12 gives DD12.
        // In every other field, sfk included, it matches the first order.
        JsonObject sibling = store().add("orders", o.deepCopy());
        sibling.addProperty("ddid", Store.str(sibling, "id"));
        sibling.addProperty("ddywbh", "DD" + Store.str(sibling, "id"));
        OrderPayActivity pay = payScreen(o);
        assertEquals(802, payWithBalance(pay, true));
        OrderPaySuccessActivity done = next(pay, OrderPaySuccessActivity.class);
        done.findViewById(R.id.tv_order).performClick();
        HomeCarAgencyOrderDetailActivity detail = next(done, HomeCarAgencyOrderDetailActivity.class);
        // Lets the detail screen finish loading before its pay button is pressed.
        answered();
        detail.findViewById(R.id.btn_pay).performClick();
        OrderPayActivity zero = next(detail, OrderPayActivity.class);
        assertEquals("¥0.00", ((TextView) zero.findViewById(R.id.tv_price)).getText().toString());
        zero.findViewById(R.id.btn_do).performClick();
        // The paid order's pay screen shows ¥0.00, yet paying still answers 824. The sibling stays
        // at 01 and ye stays at 360.00, so one order's zero amount is not taken as payment for
        // another.
        assertEquals(824, result(zero, next(zero, PaymentActivity.class)));
        assertEquals("01", Store.str(sibling, "ddzt"));
        assertEquals("360.00", Store.str(store().byId("users", "1"), "ye"));
    }

    @Test
    public void aZeroAmountOrderIsPaidFromTheBalanceAndTheSuccessScreenSaysSo() {
        loginAs("13800000001", "123456");
        // Setting sphdjg to 0 before the order is made gives an order with a zero amount.
        store().byId("goods", "1101").addProperty("sphdjg", "0");
        OrderPayActivity pay = payScreen(order("1101", "", "01"));
        assertEquals("¥0.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // At a zero amount, pay goes straight to PaymentActivity with no code dialog, and the
        // success screen still names the balance.
        pay.findViewById(R.id.btn_do).performClick();
        assertEquals(802, result(pay, next(pay, PaymentActivity.class)));
        OrderPaySuccessActivity done = next(pay, OrderPaySuccessActivity.class);
        assertEquals("余额支付", ((TextView) done.findViewById(R.id.tv_type)).getText().toString());
    }
}
