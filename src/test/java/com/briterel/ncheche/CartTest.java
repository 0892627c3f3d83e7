/*
 * Exercises the cart both as MainActivity's tab and as CartActivity, then the confirm screen
 * CartOrderActivity and the cart order detail. line() seeds cart lines straight into the store.
 * all() finds every copy of an id repeated across list rows, where findViewById stops at the
 * first. Totals are checked as the shown strings: goods 1101 costs 120 and goods 1201 costs 80,
 * and the sums below are traced from those.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.cart.CartActivity;
import com.briterel.ncheche.activity.cart.CartOrderActivity;
import com.briterel.ncheche.activity.cart.CartOrderDetailActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyOrderDetailActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.fragment.CartFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart (tab and screen), confirming the order, the cart order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartTest extends AppTest {

    /** A cart line of the seeded user, as goods_add keeps it. */
    static JsonObject line(String spid, String dpid, String spsl) {
        // The row carries the seeded user's id 1. The returned object is the one the store keeps,
        // so later cart requests show in it, as spsl turning 2 below relies on.
        JsonObject l = new JsonObject();
        l.addProperty("userId", "1");
        l.addProperty("spid", spid);
        l.addProperty("dpid", dpid);
        l.addProperty("spsl", spsl);
        return store().add("cart", l);
    }

    /** Every view with the id below root, shown or not, in order. */
    static List<View> all(View root, int id) {
        // Walks depth-first with the root before its children, so index 0 is the first match in
        // view-tree order.
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theCartTabGroupsByShopCountsTotalsAndDeletes() {
        loginAs("13800000001", "123456");
        JsonObject first = line("1101", "11", "1");
        line("1201", "12", "2");
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("玄武车务代办中心"));
        main.findViewById(R.id.rbtn_cart).performClick();
        View cart = null;
        // Keeps the view of the last CartFragment found, copied into root so the lambdas can use
        // it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            cart = f instanceof CartFragment ? f.getView() : cart;
        }
        View root = cart;
        waitFor(() -> texts(root).contains("鼓楼车务服务社") && texts(root).contains("驾驶证换证"));
        assertTrue(texts(root).contains("玄武车务代办中心"));

        all(root, R.id.tv_add).get(0).performClick();
        waitFor(() -> "2".equals(Store.str(first, "spsl")));
        all(root, R.id.check_btn_store).get(0).performClick();
        waitFor(() -> "¥240.0".equals(text(root, R.id.tv_total)));

        // tv_right enters edit mode, del_btn asks in a dialog and md_tv3 confirms; only the
        // checked 1101 line goes.
        root.findViewById(R.id.tv_right).performClick();
        root.findViewById(R.id.del_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.md_tv3).performClick();
        waitFor(() -> !texts(root).contains("玄武车务代办中心"));
        assertEquals(1, store().table("cart").size());
        assertEquals("1201", Store.str(store().table("cart").get(0), "spid"));

        all(root, R.id.check_btn_store).get(0).performClick();
        waitFor(() -> "¥160.0".equals(text(root, R.id.tv_total)));
        // The table is cleared behind the screen, and leaving and re-entering the tab must show
        // the empty basket. Buying then only toasts.
        store().table("cart").clear();
        main.findViewById(R.id.rbtn_home).performClick();
        main.findViewById(R.id.rbtn_cart).performClick();
        waitFor(() -> root.findViewById(R.id.ll_no_basket).isShown());
        root.findViewById(R.id.buy_btn).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountTest.started(main, CartOrderActivity.class));
    }

    @Test
    public void confirmingMakesAnOrderPerLineWithEachShopsPickUpFeeAndEmptiesTheCart() {
        loginAs("13800000001", "123456");
        line("1101", "11", "1");
        line("1201", "12", "2");
        CartActivity cart = open(CartActivity.class, null);
        waitFor(() -> texts(cart.getWindow().getDecorView()).contains("鼓楼车务服务社"));
        cart.findViewById(R.id.checkall_btn).performClick();
        waitFor(() -> "¥280.0".equals(text(cart.getWindow().getDecorView(), R.id.tv_total)));
        cart.findViewById(R.id.buy_btn).performClick();

        CartOrderActivity confirm = next(cart, CartOrderActivity.class);
        View root = confirm.getWindow().getDecorView();
        // Buying before each shop has a pick-up type is refused. rl_take_0 for shop 11 (fee 20)
        // and rl_take_1 for shop 12 (fee 10) give 280 + 30 = ¥310.00.
        waitFor(() -> all(root, R.id.rl_take_0).size() == 2);
        confirm.findViewById(R.id.btn_buy).performClick();
        assertEquals("请选择店铺取件方式", ShadowToast.getTextOfLatestToast());
        all(root, R.id.rl_take_0).get(0).performClick();
        all(root, R.id.rl_take_1).get(1).performClick();
        assertEquals("¥310.00", text(root, R.id.tv_price_pay));
        confirm.findViewById(R.id.btn_buy).performClick();
        waitFor(confirm::isFinishing);

        // Both orders share zddid with the detail's order_id, each with its own sfk: 140.00 = 120
        // + 20 and 170.00 = 160 + 10.
        Intent detail = shadowOf(confirm).getNextStartedActivity();
        assertEquals(HomeCarAgencyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        String id = detail.getStringExtra("order_id");
        List<JsonObject> orders = store().where("orders", r -> id.equals(Store.str(r, "zddid")));
        assertEquals(2, orders.size());
        assertEquals("140.00", Store.str(orders.get(0), "sfk"));
        assertEquals("170.00", Store.str(orders.get(1), "sfk"));
        assertEquals("01", Store.str(orders.get(1), "ddzt"));
        assertTrue(store().table("cart").isEmpty());
    }

    @Test
    public void theCartOrderDetailShowsItsGroupsAndOpensThePayScreen() {
        // idleFor advances the looper clock 100 ms without waiting on the network; the pay screen
        // then gets 0.00.
        CartOrderDetailActivity detail = open(CartOrderDetailActivity.class, null);
        idleFor(100);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("张师傅2"));
        detail.findViewById(R.id.btn_buy).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("0.00", pay.getStringExtra("payables"));
    }

    @Test
    public void withoutALoginTheCartAsksForOneAndBuyingNothingIsRefused() {
        CartActivity out = open(CartActivity.class, null);
        // Lets the logged-out cart's requests finish before the login.
        waitFor(() -> "请登录".equals(text(out.getWindow().getDecorView(), R.id.tv_see)));
        answered();

        loginAs("13800000001", "123456");
        line("1101", "11", "1");
        CartActivity cart = open(CartActivity.class, null);
        waitFor(() -> texts(cart.getWindow().getDecorView()).contains("年检代办"));
        cart.findViewById(R.id.buy_btn).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }
}
