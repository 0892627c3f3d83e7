/*
 * Exercises the maintenance-shop screens against the store behind AppTest. It covers the shop list
 * with its category popup and distance sort, a shop page whose HTML links are tapped through
 * AgencyTest.tapLink, and the booking screen that creates an order and opens its detail and
 * payment. Constants.gps is a static that sets the user's position, so tests that depend on
 * distance order assign it before opening the list. Results are read back from the view tree, from
 * started intents or from store rows.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceListActivity;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceOrderActivity;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceOrderMakeActivity;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceShopDetailActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.briterel.ncheche.constant.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static com.briterel.ncheche.AgencyTest.intent;
import static com.briterel.ncheche.AgencyTest.tapLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Maintenance shops: the list by category and sort, a shop's page, booking an item. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest extends AppTest {

    @Test
    public void listFiltersByCategoryAndSortsByDistance() {
        // The position is assigned before open(), so the first load already has it.
        Constants.gps = "118.7970,32.0484";
        HomeCarMaintenanceListActivity list = open(HomeCarMaintenanceListActivity.class, null);
        View root = list.getWindow().getDecorView();
        waitFor(() -> shows(root, "车友保养中心"));
        List<String> t = texts(root);
        // In the list as first loaded, 快修养护玄武店 comes before 车友保养中心; the distance sort below
        // reverses this.
        assertTrue(t.indexOf("快修养护玄武店") < t.indexOf("车友保养中心"));
        answered();
        list.findViewById(R.id.tv_store).performClick();
        // The categories open in a PopupWindow, outside the activity's window, so its content is
        // taken from the application shadow rather than from root.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> shows(popup, "洗车美容"));
        click(popup, "洗车美容");
        // Choosing the category removes 车友保养中心 while 快修养护玄武店 stays, so only the latter is in that
        // category.
        waitFor(() -> !shows(root, "车友保养中心"));
        assertTrue(shows(root, "快修养护玄武店"));
        list.findViewById(R.id.tv_sorting).performClick();
        waitFor(() -> shows(root, "车友保养中心"));
        list.findViewById(R.id.tv_distance).performClick();
        // Also requires index >= 0, because indexOf returns -1 for a missing text, and -1 would
        // pass the less-than check before the list had reloaded.
        waitFor(() -> texts(root).indexOf("车友保养中心") >= 0 && texts(root).indexOf("车友保养中心") < texts(root).indexOf("快修养护玄武店"));
        click(root, "车友保养中心");
        // The clicked row passes its shop id as the dpId extra; the test expects 22 for 车友保养中心.
        assertEquals("22", shadowOf(list).getNextStartedActivity().getStringExtra("dpId"));
    }

    @Test
    public void theCategoriesMustHaveArrivedBeforeThePopupOpens() {
        // With the categories table empty, tapping the store filter gives this toast instead of a
        // popup.
        store().table("categories").clear();
        HomeCarMaintenanceListActivity list = open(HomeCarMaintenanceListActivity.class, null);
        waitFor(() -> shows(list.getWindow().getDecorView(), "车友保养中心"));
        list.findViewById(R.id.tv_store).performClick();
        assertEquals("暂无门店分类，请稍后", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopPageCollectsCallsMapsCommentsAndBooks() throws Exception {
        loginAs("13800000001", "123456");
        HomeCarMaintenanceShopDetailActivity shop = open(HomeCarMaintenanceShopDetailActivity.class, intent(HomeCarMaintenanceShopDetailActivity.class, "dpId", "21"));
        android.widget.ImageView collect = shop.findViewById(R.id.iv_collect);
        answered();
        collect.performClick();
        // Success is seen as the icon switching to the selected collection drawable, compared by
        // resource id.
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.icon_car_shop_collection_s);
        // Exactly one collect row for shop 21 with lylx 02, so one click stores one record.
        assertEquals(1, store().where("collects", r -> "02".equals(Store.str(r, "lylx")) && "21".equals(Store.str(r, "lyid"))).size());

        WebView web = shop.findViewById(R.id.webview);
        // The content that get() returns for the loaded page must contain the shop's address.
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("南京市玄武区北京东路5号"));
        tapLink(web, "导航");
        String geo = shadowOf(shop).getNextStartedActivity().getData().toString();
        // Navigation opens a geo: URI with latitude 32.06 before longitude 118.81, the reverse of
        // the longitude,latitude order used for Constants.gps, and the URI-encoded shop name as
        // the query.
        assertTrue(geo.startsWith("geo:32.06,118.81") && geo.endsWith("?q=" + android.net.Uri.encode("快修养护玄武店")));
        // Registers an activity that resolves the dial intent, so the phone link finds a dialer.
        // The intent must have the same action and data as the one the page starts.
        Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:02584000003"));
        android.content.pm.ResolveInfo dialer = new android.content.pm.ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        tapLink(web, "电话");
        assertEquals("tel:02584000003", shadowOf(shop).getNextStartedActivity().getData().toString());
        tapLink(web, "查看评论");
        Intent comments = shadowOf(shop).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), comments.getComponent().getClassName());
        // The comments page URL is fetched, and it must carry the stored review text.
        assertTrue(get(comments.getStringExtra("url")).contains("洗得很干净"));
        tapLink(web, "预约服务");
        HomeCarMaintenanceOrderMakeActivity make = next(shop, HomeCarMaintenanceOrderMakeActivity.class);
        waitFor(() -> shows(make.getWindow().getDecorView(), "精致洗车"));
    }

    @Test
    public void bookingAnItemMakesTheOrderAndLeadsToPay() {
        loginAs("13800000001", "123456");
        // Opens the booking screen for item 2102 at shop 21 with a user logged in.
        HomeCarMaintenanceOrderMakeActivity make = open(HomeCarMaintenanceOrderMakeActivity.class, intent(HomeCarMaintenanceOrderMakeActivity.class, "id", "2102", "dpId", "21"));
        View root = make.getWindow().getDecorView();
        waitFor(() -> shows(root, "小保养"));
        assertTrue(shows(root, "快修养护玄武店") && shows(root, "¥299"));
        make.findViewById(R.id.btn_buy).performClick();
        // The screen finishes once the order has been made.
        waitFor(make::isFinishing);
        // Row 0 is read as the new order, which holds only while the orders table has no earlier
        // rows.
        JsonObject order = store().table("orders").get(0);
        assertEquals("2102", Store.str(order, "spid"));
        assertEquals("02", Store.str(order, "lylx"));
        HomeCarMaintenanceOrderActivity detail = next(make, HomeCarMaintenanceOrderActivity.class);
        View droot = detail.getWindow().getDecorView();
        // The detail shows the 299 price with two decimals.
        waitFor(() -> shows(droot, "小保养") && shows(droot, "¥299.00"));
        // The order number that the store assigned must appear on the detail screen.
        assertTrue(shows(droot, Store.str(order, "ddywbh")));
        detail.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The amount reaches the payment screen as the two-decimal string.
        assertEquals("299.00", pay.getStringExtra("payables"));
    }

    @Test
    public void bookingWithoutALoginAsksForOneFirst() {
        HomeCarMaintenanceOrderMakeActivity make = open(HomeCarMaintenanceOrderMakeActivity.class, intent(HomeCarMaintenanceOrderMakeActivity.class, "id", "2102", "dpId", "21"));
        // Without a login, the screen finishes and starts login before the item loads, so 小保养
        // never appears.
        waitFor(make::isFinishing);
        next(make, LoginActivity.class);
        assertFalse(shows(make.getWindow().getDecorView(), "小保养"));
    }

    @Test
    public void distancesAreFromTheUsersPositionAndRowsShowTheShopsTags() {
        Constants.gps = "118.81,32.06"; // at 快修养护玄武店
        HomeCarMaintenanceListActivity list = open(HomeCarMaintenanceListActivity.class, null);
        View root = list.getWindow().getDecorView();
        answered();
        list.findViewById(R.id.tv_distance).performClick();
        // At the shop's exact position, its distance formats as 0.0km, and the distance sort puts
        // it first.
        waitFor(() -> shows(root, "0.0km") && texts(root).indexOf("快修养护玄武店") < texts(root).indexOf("车友保养中心"));
        // Each row shows its shop's category tags.
        assertTrue(shows(root, "洗车美容") && shows(root, "保养维修"));
    }
}
