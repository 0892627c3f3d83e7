/*
 * Robolectric tests for the detection tab, which lists inspection stations. They cover paging and
 * re-sorting the station list, a station's web page with its collect, share, chat and link
 * actions, and booking a service item into an order that goes on to payment. Each test seeds rows
 * into store() tables, drives the screens, and then checks both the views and the rows the app
 * wrote. The steps run in a fixed order: login comes before guarded actions, and an item, a date
 * and a time are picked before buying. InsuranceTest reuses the static helpers tapLink and text.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.detection.DetectionBrowserDetailActivity;
import com.briterel.ncheche.activity.detection.DetectionMakeActivity;
import com.briterel.ncheche.activity.detection.DetectionOrderActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.fragment.DetectionFragment;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detection tab's stations, a station's page, booking an inspection as an order. */
@RunWith(RobolectricTestRunner.class)
public class DetectionTest extends AppTest {

    /** Follows the page's link of this type as a tap in the WebView would, through the activity's WebViewClient. */
    static void tapLink(WebView web, String type) throws Exception {
        // The page is fetched again over HTTP, because the test must read the HTML that the
        // WebView was given. This blocks on the network, so the server behind the loaded URL must
        // answer.
        String url = shadowOf(web).getLastLoadedUrl();
        String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        // The group captures the whole relative query up to the closing quote. For type "03", the
        // attribute href="?type=03&a=1" yields "?type=03&a=1".
        Matcher m = Pattern.compile("href=\"(\\?type=" + type + "[^\"]*)\"").matcher(html);
        assertTrue(type + " link in " + html, m.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url.substring(0, url.indexOf('?')) + m.group(1));
    }

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * activity has no such view.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View slot() {
        // Reads the first row of the most recent popup window, which is the time-slot list that
        // ll_time opens. Before any popup exists this throws a NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.md_tv1);
    }

    private static View detectionList(MainActivity main) {
        // Clicking the tab's radio button first makes MainActivity show the DetectionFragment.
        // Only then is the fragment found among the manager's fragments.
        main.findViewById(R.id.rbtn_detection).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DetectionFragment) {
                return f.getView().findViewById(R.id.rlv);
            }
        }
        throw new AssertionError("no detection tab");
    }

    /**
     * Opens the page for station 31 directly with the extras the list row would pass, so booking
     * tests skip the list. settle(300) gives the page time to load.
     */
    private static DetectionBrowserDetailActivity station() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), DetectionBrowserDetailActivity.class);
        it.putExtra("dpid", "31");
        it.putExtra("dpname", "南京机动车检测站");
        DetectionBrowserDetailActivity page = open(DetectionBrowserDetailActivity.class, it);
        settle(300);
        return page;
    }

    @Test
    public void detectionTabPagesThroughTheNearbyStations() {
        // Ten stations of type 03 are added, at distances 3 through 12, so the list needs more
        // than one screen of scrolling.
        for (int i = 1; i <= 10; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("lylx", "03");
            s.addProperty("dpmc", "玄武检测站" + i);
            s.addProperty("district", "玄武区");
            s.addProperty("jl", String.valueOf(2 + i));
            s.addProperty("pf", "4.0");
            store().add("shops", s);
        }
        MainActivity main = open(MainActivity.class, null);
        settle(300);
        View rlv = detectionList(main);
        answered();
        waitFor(() -> String.join("", texts(rlv)).contains("预约检测：选择检测站，预约时间，到站检测。"));
        java.util.Set<String> seen = new java.util.HashSet<>();
        // RecyclerView binds only the rows on screen, so the loop gathers the visible texts and
        // scrolls 150px per pass. It stops once the last seeded station has been seen.
        waitFor(() -> {
            seen.addAll(texts(rlv));
            rlv.scrollBy(0, 150);
            return seen.contains("玄武检测站10");
        });
        // Besides the seeded stations, the list must show station 南京机动车检测站 and must leave out
        // 江宁机动车检测站.
        assertTrue(seen.contains("南京机动车检测站") && seen.contains("玄武检测站9") && !seen.contains("江宁机动车检测站"));
    }

    @Test
    public void aSortTapOrAReturnToTheTabStartsAgainFromPageOne() {
        // Fourteen copies of shop 31, each with a new name, give the list more rows than its first
        // load shows.
        for (int i = 1; i <= 14; i++) {
            JsonObject s = store().byId("shops", "31").deepCopy();
            s.addProperty("dpmc", "玄武检测站" + i);
            store().add("shops", s);
        }
        MainActivity main = open(MainActivity.class, null);
        settle(300);
        android.support.v7.widget.RecyclerView rlv = (android.support.v7.widget.RecyclerView) detectionList(main);
        answered();
        // The first load shows 13 adapter items, and 加载更多 raises the count to 17. The two resets
        // below are each checked against the first-load count of 13.
        waitFor(() -> rlv.getAdapter().getItemCount() == 13);
        // Scrolling to the last position binds the 加载更多 row, so click can find it by its text.
        rlv.scrollToPosition(12);
        settle(100);
        click(rlv, "加载更多");
        waitFor(() -> rlv.getAdapter().getItemCount() == 17);
        // Leaving for the home tab and coming back must drop the extra page rather than keep 17
        // items.
        main.findViewById(R.id.rbtn_home).performClick();
        detectionList(main);
        answered();
        assertEquals(13, rlv.getAdapter().getItemCount());
        rlv.scrollToPosition(12);
        settle(100);
        click(rlv, "加载更多");
        waitFor(() -> rlv.getAdapter().getItemCount() == 17);
        rlv.scrollToPosition(0);
        settle(100);
        // Tapping the 距离最近 sort option must also restart from page one, after the list has grown
        // to 17 again.
        click(rlv, "距离最近");
        answered();
        assertEquals(13, rlv.getAdapter().getItemCount());
    }

    @Test
    public void stationPageCollectsSharesChatsAndFollowsItsLinks() throws Exception {
        loginAs("13800000001", "123456");
        // With an IM id set, the chat button opens a conversation instead of asking for login.
        LoginHelper.setIm_id("13800000001");
        MainActivity main = open(MainActivity.class, null);
        settle(300);
        View rlv = detectionList(main);
        waitFor(() -> texts(rlv).contains("南京机动车检测站"));
        // findViewById returns the first ll_item, which is the row of station 31.
        rlv.findViewById(R.id.ll_item).performClick();
        DetectionBrowserDetailActivity page = next(main, DetectionBrowserDetailActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("html_info_jcz?id=31&gps="));

        answered();
        page.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> "已收藏".equals(text(page, R.id.tv_collect)));
        // Exactly one collect row of type 03 for station 31 and user 1 must exist, so a duplicate
        // insert would fail this check.
        assertEquals(1, store().where("collects", r -> "03".equals(Store.str(r, "lylx")) && "31".equals(Store.str(r, "lyid")) && "1".equals(Store.str(r, "userId"))).size());

        page.findViewById(R.id.iv_share).performClick();
        assertEquals("南京机动车检测站", ShareAction.getLastShare().getWeb().getTitle());
        assertTrue(ShareAction.getLastShare().getWeb().toUrl().contains("html_info_jcz?id=31&gps="));
        page.findViewById(R.id.tv_customer).performClick();
        // The chat target joins the prefix im_jcz to the station id, giving im_jcz31 for station
        // 31.
        assertEquals("im_jcz31", shadowOf(page).getNextStartedActivity().getStringExtra("userId"));

        tapLink(web, "02");
        Intent ad = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("url").endsWith("html_detail_advDetail?id=1"));
        tapLink(web, "03");
        // The type 03 link starts a geo intent with latitude first, then the encoded station name.
        assertEquals("geo:32.08,118.82?q=" + Uri.encode("南京机动车检测站"), shadowOf(page).getNextStartedActivity().getData().toString());
        // Registering a resolver for this dial intent gives the package manager an activity that
        // handles it. The type 04 link can then start ACTION_DIAL.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02584000004"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        tapLink(web, "04");
        assertEquals("tel:02584000004", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void bookingTheChosenItemMakesAnOrderToPay() throws Exception {
        loginAs("13800000001", "123456");
        DetectionBrowserDetailActivity page = station();
        // The type 09 link picks the service item. Without it, btn_buy only shows a toast, as the
        // last test checks.
        tapLink(page.findViewById(R.id.webview), "09");
        page.findViewById(R.id.btn_buy).performClick();
        DetectionMakeActivity make = next(page, DetectionMakeActivity.class);
        waitFor(() -> "小型汽车年检".equals(text(make, R.id.tv_good)));
        assertEquals("南京机动车检测站", text(make, R.id.tv_store_name));
        assertEquals("¥150.0", text(make, R.id.tv_price_pay));

        make.findViewById(R.id.ll_date).performClick();
        // tv_finish accepts the dialog's default date, which must be tomorrow written as a
        // two-digit month and day in the MM月dd日 pattern.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String date = new SimpleDateFormat("MM月dd日").format(tomorrow.getTime());
        assertEquals(date, text(make, R.id.tv_date));
        // The slots load asynchronously, so the popup is reopened until its first row shows the
        // morning slot.
        waitFor(() -> {
            make.findViewById(R.id.ll_time).performClick();
            return "上午08:30 - 11:30".equals(((TextView) slot()).getText().toString());
        });
        slot().performClick();
        assertEquals("上午08:30 - 11:30", text(make, R.id.tv_time));

        make.findViewById(R.id.btn_buy).performClick();
        // Making the order finishes DetectionMakeActivity and starts DetectionOrderActivity.
        waitFor(() -> make.isFinishing());
        DetectionOrderActivity order = next(make, DetectionOrderActivity.class);
        waitFor(() -> "南京机动车检测站".equals(text(order, R.id.tv_store_name)));
        assertEquals(date + "上午08:30 - 11:30", text(order, R.id.tv_time));
        assertEquals("小型汽车年检", text(order, R.id.tv_good));
        // The order is found by user 1 and the booked day. Exactly one must exist, with station
        // type 03 and station 31.
        List<JsonObject> orders = store().where("orders", r -> "1".equals(Store.str(r, "userId")) && date.equals(Store.str(r, "yyrq")));
        assertEquals(1, orders.size());
        assertEquals("03", Store.str(orders.get(0), "lylx"));
        assertEquals("31", Store.str(orders.get(0), "dpid"));
        assertEquals(date, Store.str(orders.get(0), "yyrq"));
        // The screen shows the order number from ddywbh, while payment receives zddid. These are
        // two different fields of the same row.
        assertEquals(Store.str(orders.get(0), "ddywbh"), text(order, R.id.tv_order_sn));

        order.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(Store.str(orders.get(0), "zddid"), pay.getStringExtra("order_id"));
    }

    @Test
    public void anOrderThatDidNotLoadIsNotSentToPayment() {
        loginAs("13800000001", "123456");
        // Order id 999999 is not among the store's orders, so the screen has nothing loaded when
        // pay is tapped.
        DetectionOrderActivity order = open(DetectionOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectionOrderActivity.class).putExtra("order_id", "999999"));
        answered();
        order.findViewById(R.id.btn_pay).performClick();
        assertEquals("订单数据加载中，请稍后", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void bookingAsksForLoginItemDateAndTimeInTurn() throws Exception {
        // The order count is recorded here so the end of the test can show that no rejected step
        // wrote an order.
        int orders = store().table("orders").size();
        DetectionBrowserDetailActivity page = station();
        // Before login, buying sends the user to LoginActivity.
        page.findViewById(R.id.btn_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000001", "123456");
        page.findViewById(R.id.btn_buy).performClick();
        // Once logged in, buying with no item chosen only shows a toast.
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        // No IM id is set in this test, and the chat button answers with the login toast.
        page.findViewById(R.id.tv_customer).performClick();
        assertEquals("请先登录后，联系卖家", ShadowToast.getTextOfLatestToast());

        tapLink(page.findViewById(R.id.webview), "09");
        page.findViewById(R.id.btn_buy).performClick();
        DetectionMakeActivity make = next(page, DetectionMakeActivity.class);
        waitFor(() -> "小型汽车年检".equals(text(make, R.id.tv_good)));
        make.findViewById(R.id.btn_buy).performClick();
        // The checks come in turn: after the item, a missing date is reported first, and after the
        // date, a missing time.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        make.findViewById(R.id.ll_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        make.findViewById(R.id.btn_buy).performClick();
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
        settle(200);
        // After settling, no screen was started and the orders table has the same size as at the
        // start.
        assertNull(shadowOf(make).getNextStartedActivity());
        assertEquals(orders, store().table("orders").size());
    }
}
