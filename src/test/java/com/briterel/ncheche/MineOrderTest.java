/*
 * Robolectric tests of the order screens. They drive the order list and the detail, comment and
 * refund activities, then check both the on-screen text and the JSON rows in the Store. The helper
 * detail opens a detail screen for one order, confirm presses a list action and accepts its
 * dialog, and tab switches the list's state tab. The assertions read fields such as ddzt from the
 * JsonObjects that order(...) returned, after the screen has acted on them. They therefore rely on
 * those objects being the same rows the server side updates, and a test can also change a row
 * directly (as aStaleActionShowsTheServersMessage does) so the server disagrees with the screen.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderCommentActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailAgencyActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailDetectionActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailMaintenanceActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderReturnApplyActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderReturnDetailActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderReturnsActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderSjpzsActivity;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.briterel.ncheche.CartTest.text;
import static com.briterel.ncheche.PayTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by state and their actions, each kind's detail, deleting, comments, refunds. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest extends AppTest {

    /**
     * Starts the detail activity with the order's ddid as the order_id extra, then waits until the
     * order's ddywbh text appears. Callers may therefore read the detail views straight away,
     * since the load has already landed.
     */
    private static <T extends android.app.Activity> T detail(Class<T> type, JsonObject o) {
        T a = open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("order_id", Store.str(o, "ddid")));
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(Store.str(o, "ddywbh")));
        return a;
    }

    /**
     * Waits for the label to be shown, clicks every list button carrying it, accepts a confirm
     * dialog if one opened, and returns only after the expected toast text is the latest toast.
     */
    private static void confirm(MineOrderActivity list, String button, String toast) {
        waitFor(() -> texts(list.getWindow().getDecorView()).contains(button));
        // A label can sit in either button slot, so the tv_btn_0 and tv_btn_1 views are both
        // scanned. Every match is clicked, so two rows showing the same label would both be
        // pressed.
        for (View v : CartTest.all(list.getWindow().getDecorView(), R.id.tv_btn_0)) {
            if (button.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        for (View v : CartTest.all(list.getWindow().getDecorView(), R.id.tv_btn_1)) {
            if (button.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        // getLatestDialog can hand back a dialog from an earlier step that is already closed. The
        // isShowing check below keeps the test from clicking md_tv3 on such a dialog when this
        // action raised none.
        View sure = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.md_tv3);
        if (sure != null && ShadowDialog.getLatestDialog().isShowing()) {
            sure.performClick();
        }
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Collects the views under the tabs strip and clicks each TextView whose text equals the tab
     * name. Nothing is clicked if no tab matches.
     */
    private static void tab(MineOrderActivity list, String name) {
        for (View v : CartTest.all(list.findViewById(R.id.tabs), View.NO_ID)) {
            if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    @Test
    public void theListByStateCancelsConfirmsAndRemindsAndTheCountsFollow() {
        // Three orders are made in states 01, 04 and 02, one for each list action tried below.
        loginAs("13800000001", "123456");
        JsonObject unpaid = order("1101", "01", "01");
        JsonObject toConfirm = order("1201", "", "04");
        JsonObject paid = order("1101", "", "02");
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("玄武车务代办中心"));
        main.findViewById(R.id.rbtn_mine).performClick();
        // With one order in state 01 the wait-pay badge must read 1. The same badge must read 0 at
        // the end, after that order was cancelled.
        waitFor(() -> "1".equals(text(main.getWindow().getDecorView(), R.id.tv_waitpay_num)));
        main.findViewById(R.id.ll_waitpay).performClick();
        MineOrderActivity list = next(main, MineOrderActivity.class);

        confirm(list, "取消订单", "您已成功取消订单");
        assertEquals("07", Store.str(unpaid, "ddzt"));
        // The list has to drop the cancelled button before the tab is switched, or the next
        // confirm could find and press a stale row.
        waitFor(() -> !texts(list.getWindow().getDecorView()).contains("取消订单"));
        tab(list, "待确认");
        confirm(list, "确认", "您已确认完成");
        assertEquals("08", Store.str(toConfirm, "ddzt"));
        waitFor(() -> !texts(list.getWindow().getDecorView()).contains("确认"));
        tab(list, "待处理");
        confirm(list, "提醒商家", "提醒商家成功");
        assertFalse(Store.str(paid, "txsj").isEmpty());

        // A second MainActivity is opened so the badge is read from a fresh load of the mine tab
        // rather than from views the first instance filled earlier.
        MainActivity again = open(MainActivity.class, null);
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("玄武车务代办中心"));
        again.findViewById(R.id.rbtn_mine).performClick();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("车友小王"));
        assertEquals("0", text(again.getWindow().getDecorView(), R.id.tv_waitpay_num));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsEachOrderOnce() {
        loginAs("13800000001", "123456");
        // Twelve orders in state 01 give the list enough rows for a load-more step.
        for (int i = 0; i < 12; i++) {
            order("1101", "", "01");
        }
        ActivityController<MineOrderActivity> c = Robolectric.buildActivity(MineOrderActivity.class).setup();
        RecyclerView rlv = c.get().findViewById(R.id.rlv);
        answered();
        int first = rlv.getAdapter().getItemCount();
        // Scrolling to the last loaded row brings the 加载更多 footer into the laid-out children that
        // click searches.
        rlv.scrollToPosition(first - 1);
        settle(100);
        click(rlv, "加载更多");
        waitFor(() -> rlv.getAdapter().getItemCount() > first);
        // Pausing and resuming makes the list load again. For example, if the first page held 10
        // rows and load-more raised the count to 12, the count must go back to 10. A list that
        // appended the reload to the rows it already held would show 22, with repeats.
        c.pause().resume();
        answered();
        assertEquals(first, rlv.getAdapter().getItemCount());
    }

    @Test
    public void aStaleActionShowsTheServersMessage() {
        loginAs("13800000001", "123456");
        JsonObject o = order("1201", "", "04");
        // currentItem 4 opens the list on the tab where this order's 确认 button appears.
        MineOrderActivity list = open(MineOrderActivity.class, new Intent().putExtra("currentItem", 4));
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("确认"));
        // The stored order moves to 05 while the screen still shows it awaiting confirmation, so
        // the confirm request meets a changed state and its refusal text must surface as the
        // toast.
        o.addProperty("ddzt", "05");
        confirm(list, "确认", "订单状态已改变，不能确认");
    }

    @Test
    public void eachKindsDetailShowsItsStateTheSellersChatAndProofsAndAFinishedOrderIsDeleted() {
        loginAs("13800000001", "123456");
        JsonObject agency = order("1101", "01", "05");
        // The shop avatar set here must reach the chat screen unchanged as the im_user_head extra,
        // as checked after tv_customer is clicked.
        agency.getAsJsonObject("sjtxObj").addProperty("picydz", "shop11.png");
        LoginHelper.setIm_id("u1");
        JsonArray proofs = new JsonArray();
        // One empty proof object is enough for the proofs screen to show exactly one iv.
        proofs.add(new JsonObject());
        agency.add("picsscpzObjList", proofs);
        MineOrderDetailAgencyActivity a = detail(MineOrderDetailAgencyActivity.class, agency);
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("玄武车务代办中心", "年检代办", "同城上门取件", "¥140.00", "再次购买")));
        // An agency order in state 05 shows no first action button.
        assertEquals(View.GONE, a.findViewById(R.id.btn_action_0).getVisibility());
        a.findViewById(R.id.tv_customer).performClick();
        assertEquals("shop11.png", shadowOf(a).getNextStartedActivity().getStringExtra("im_user_head"));
        a.findViewById(R.id.ll_business).performClick();
        MineOrderSjpzsActivity proof = next(a, MineOrderSjpzsActivity.class);
        assertEquals(1, CartTest.all(proof.getWindow().getDecorView(), R.id.iv).size());

        JsonObject detection = order("3101", "", "02");
        // The xfm value is shown as-is in tv_code on the detection detail.
        detection.addProperty("xfm", "20261220");
        MineOrderDetailDetectionActivity d = detail(MineOrderDetailDetectionActivity.class, detection);
        assertEquals("20261220", text(d.getWindow().getDecorView(), R.id.tv_code));
        assertEquals("再次购买", text(d.getWindow().getDecorView(), R.id.btn_action));
        MineOrderDetailMaintenanceActivity m = detail(MineOrderDetailMaintenanceActivity.class, order("2102", "", "01"));
        assertEquals("立即付款", text(m.getWindow().getDecorView(), R.id.btn_action));
        // The maintenance order in state 01 offers payment and hides the code row.
        assertEquals(View.GONE, m.findViewById(R.id.ll_code).getVisibility());

        JsonObject cancelled = order("1201", "", "07");
        MineOrderDetailAgencyActivity c = detail(MineOrderDetailAgencyActivity.class, cancelled);
        assertEquals("删除订单", text(c.getWindow().getDecorView(), R.id.btn_action_0));
        assertEquals("再次购买", text(c.getWindow().getDecorView(), R.id.btn_action_1));
        // For state 07, the first action deletes: the activity must finish and the row must be
        // gone from the orders table, looked up by its id field rather than ddid.
        c.findViewById(R.id.btn_action_0).performClick();
        waitFor(c::isFinishing);
        assertNull(store().byId("orders", Store.str(cancelled, "id")));
    }

    @Test
    public void anOrderThatDidNotLoadHasNoActionToTap() {
        loginAs("13800000001", "123456");
        // Order id 999999 matches no stored order, so the detail shows the 订单不存在 toast. Its action
        // button must then start no screen, since there is no order behind it.
        MineOrderDetailDetectionActivity d = open(MineOrderDetailDetectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrderDetailDetectionActivity.class).putExtra("order_id", "999999"));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        d.findViewById(R.id.btn_action).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void aFinishedOrderIsCommentedButNotWithAnEmptyComment() {
        loginAs("13800000001", "123456");
        JsonObject o = order("1101", "01", "08");
        MineOrderDetailAgencyActivity a = detail(MineOrderDetailAgencyActivity.class, o);
        a.findViewById(R.id.btn_action_0).performClick();
        MineOrderCommentActivity comment = next(a, MineOrderCommentActivity.class);
        // Pressing submit on an empty comment must not post: after the pause the screen is still
        // open and the order keeps state 08.
        comment.findViewById(R.id.btn_do).performClick();
        settle(500);
        assertFalse(comment.isFinishing());
        assertEquals("08", Store.str(o, "ddzt"));

        ((EditText) comment.findViewById(R.id.edit_content)).setText("办事很快");
        ((RatingBar) comment.findViewById(R.id.rb_score)).setRating(4);
        comment.findViewById(R.id.btn_do).performClick();
        waitFor(comment::isFinishing);
        // The comment row is found by the order's ddid. The rating of 4 is stored as the string
        // "4", and lyid equals the first argument that was given to order.
        JsonObject row = store().where("comments", r -> Store.str(o, "ddid").equals(Store.str(r, "ddid"))).get(0);
        assertEquals("办事很快", Store.str(row, "plnr"));
        assertEquals("4", Store.str(row, "fz"));
        assertEquals("1101", Store.str(row, "lyid"));
        // Posting the comment moves the order from 08 to 05.
        assertEquals("05", Store.str(o, "ddzt"));
    }

    @Test
    public void aRefundNeedsAReasonThenShowsInTheAfterSalesList() {
        loginAs("13800000001", "123456");
        JsonObject o = order("1101", "01", "02");
        MineOrderDetailAgencyActivity a = detail(MineOrderDetailAgencyActivity.class, o);
        a.findViewById(R.id.ll_return).performClick();
        MineOrderReturnApplyActivity apply = next(a, MineOrderReturnApplyActivity.class);
        waitFor(() -> "年检代办".equals(text(apply.getWindow().getDecorView(), R.id.tv_name_good)));
        // An empty reason only sets an error on the reason field; no refunds row may be written.
        apply.findViewById(R.id.btn_do).performClick();
        assertEquals("请填写售后原因", ((EditText) apply.findViewById(R.id.edit_content)).getError().toString());
        assertTrue(store().table("refunds").isEmpty());

        ((EditText) apply.findViewById(R.id.edit_content)).setText("不需要代办了");
        apply.findViewById(R.id.btn_do).performClick();
        waitFor(apply::isFinishing);
        assertEquals("申请成功，等待商家处理", ShadowToast.getTextOfLatestToast());
        // A new refund request is stored with tkzt 01. The after-sales list then shows it as 待审核,
        // with the order's 140.00 price as the refund amount.
        assertEquals("01", Store.str(store().table("refunds").get(0), "tkzt"));

        MineOrderReturnsActivity returns = open(MineOrderReturnsActivity.class, null);
        waitFor(() -> texts(returns.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待审核", "年检代办", "¥140.00")));
        returns.findViewById(R.id.ll_item).performClick();
        MineOrderReturnDetailActivity detail = next(returns, MineOrderReturnDetailActivity.class);
        waitFor(() -> "不需要代办了".equals(text(detail.getWindow().getDecorView(), R.id.tv_return_reason)));
        assertEquals("¥140.00", text(detail.getWindow().getDecorView(), R.id.tv_price_return));
    }
}
