/*
 * Drives the agency screens under Robolectric against the stub server that AppTest starts,
 * checking both what the screens show and what rows the server's store holds afterwards. A test
 * logs in where it needs to, opens a screen with an intent built by intent(), and waits for the
 * HTTP answers with waitFor. It then moves on through next() or the last started intent. tapLink
 * reaches into the page a WebView loaded, and rows reads a table of the store, which is loaded
 * afresh before each test.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyGoodDetailActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyListActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyOrderDetailActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyOrderMakeActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyShopActivity;
import com.briterel.ncheche.activity.pay.OrderPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car-errand agencies: list and categories, a shop's page, a goods page, buy now. */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest extends AppTest {

    /** Follows the link of the given text on the page the WebView loaded, as a tap hands it to the screen. */
    static void tapLink(WebView web, String text) throws Exception {
        // The page is fetched again over HTTP to find the anchor. Its relative href is resolved
        // against the page URL and handed to the WebViewClient, as the WebView would do on a tap.
        // The assertion carries the link text as its message when no such anchor exists.
        String page = shadowOf(web).getLastLoadedUrl();
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + text + "</a>").matcher(get(page));
        assertTrue(text, m.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URI.create(page).resolve(m.group(1)).toString());
    }

    /**
     * Extras come in key and value pairs, so ("spId", "1301") puts one string extra; an odd count
     * throws ArrayIndexOutOfBoundsException on the missing value.
     */
    static Intent intent(Class<?> type, String... extras) {
        Intent it = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            it.putExtra(extras[i], extras[i + 1]);
        }
        return it;
    }

    /**
     * Returns the rows of the table whose key field equals value, in the store's order.
     */
    static List<JsonObject> rows(String table, String key, String value) {
        return store().where(table, r -> value.equals(Store.str(r, key)));
    }

    @Test
    public void listSortsShopsThenShowsTheGoodsOfAChosenCategory() {
        // The default order is checked first; the distance tab must then put 玄武车务代办中心 ahead of
        // 玄武快办车务.
        HomeCarAgencyListActivity list = open(HomeCarAgencyListActivity.class, null);
        View root = list.getWindow().getDecorView();
        waitFor(() -> shows(root, "玄武快办车务"));
        List<String> t = texts(root);
        assertTrue(t.indexOf("玄武快办车务") < t.indexOf("玄武车务代办中心") && t.indexOf("玄武车务代办中心") < t.indexOf("鼓楼车务服务社"));
        list.findViewById(R.id.tv_distance).performClick();
        waitFor(() -> texts(root).indexOf("玄武车务代办中心") < texts(root).indexOf("玄武快办车务"));

        // The right button opens the category popup. 驾驶证业务 swaps the second column from 过户代办 to
        // 驾驶证换证, and 车辆业务 then 年检代办 narrows the list to that category, retitling the screen and
        // dropping 鼓楼车务服务社.
        list.findViewById(R.id.tv_right).performClick();
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> shows(popup, "过户代办"));
        click(popup, "驾驶证业务");
        waitFor(() -> !shows(popup, "过户代办") && shows(popup, "驾驶证换证"));
        click(popup, "车辆业务");
        click(popup, "年检代办");
        waitFor(() -> shows(root, "100"));
        assertEquals("年检代办", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(shows(root, "鼓楼车务服务社"));
        // Two taps on the price tab, with the looper run between them, leave the higher price
        // first: 150 before 100.
        list.findViewById(R.id.tv_price).performClick();
        settle(300);
        list.findViewById(R.id.tv_price).performClick();
        waitFor(() -> texts(root).indexOf("150") < texts(root).indexOf("100"));
        click(root, "玄武车务代办中心");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("1101", detail.getStringExtra("spId"));
        assertEquals("11", detail.getStringExtra("dpId"));
    }

    @Test
    public void aCategoryAnswerWithoutDataShowsTheEmptyPanel() {
        // The flxxlist category request is answered by a handler that returns null, and the popup
        // must then show ll_empty instead of a list.
        server.on("flxxlist", req -> null);
        HomeCarAgencyListActivity list = open(HomeCarAgencyListActivity.class, null);
        waitFor(() -> shows(list.getWindow().getDecorView(), "玄武快办车务"));
        list.findViewById(R.id.tv_right).performClick();
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> popup.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shopPageShowsHeaderGoodsAndDetailAndCollects() {
        loginAs("13800000001", "123456");
        HomeCarAgencyShopActivity shop = open(HomeCarAgencyShopActivity.class, intent(HomeCarAgencyShopActivity.class, "dpid", "13", "dpname", "玄武快办车务"));
        View root = shop.getWindow().getDecorView();
        // Both 4.2 and the description line must be shown, so the wait covers the whole header.
        waitFor(() -> shows(root, "4.2") && shows(root, "快递取件，全程代办"));
        android.widget.ImageView collect = shop.findViewById(R.id.iv_collect);
        collect.performClick();
        // Success is read from the icon's resource turning into the selected mipmap, and from the
        // stored row naming the seeded user, userId 1.
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.icon_collect_shop_s);
        assertEquals("1", Store.str(rows("collects", "lyid", "13").get(0), "userId"));
        // rl_detail and rl_goods switch the shop page between its panels; settle gives the goods
        // list time to draw before a row is tapped.
        shop.findViewById(R.id.rl_detail).performClick();
        waitFor(() -> shows(root, "南京市玄武区珠江路66号") && shows(root, "店家太懒，暂无店铺描述"));
        shop.findViewById(R.id.rl_goods).performClick();
        settle(100);
        click(root, "年检代办");
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(HomeCarAgencyGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1301", detail.getStringExtra("spId"));
    }

    @Test
    public void goodsPageCollectsOpensCommentsAndItsShopAndAddsToTheCart() throws Exception {
        loginAs("13800000001", "123456");
        HomeCarAgencyGoodDetailActivity page = open(HomeCarAgencyGoodDetailActivity.class,
                intent(HomeCarAgencyGoodDetailActivity.class, "spId", "1301", "dpId", "13", "title", "玄武快办车务"));
        TextView collect = page.findViewById(R.id.tv_collect);
        // Lets every request made on opening come back before the collect tap.
        answered();
        collect.performClick();
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals(1, rows("collects", "lyid", "13").size());

        // The description is rendered in the WebView. Its comments link opens BrowserActivity with
        // a url whose page holds the review text.
        WebView web = page.findViewById(R.id.webview);
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("快递取件，全程代办"));
        tapLink(web, "查看评论");
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), comments.getComponent().getClassName());
        assertTrue(get(comments.getStringExtra("url")).contains("年检一次就过，很省心"));

        page.findViewById(R.id.tv_shop).performClick();
        HomeCarAgencyShopActivity shop = next(page, HomeCarAgencyShopActivity.class);
        waitFor(() -> shows(shop.getWindow().getDecorView(), "玄武快办车务"));

        page.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "添加成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("1301", Store.str(store().table("cart").get(0), "spid"));
    }

    @Test
    public void buyNowMakesTheOrderWithThePickUpTypeThenCancelsOrPays() {
        loginAs("13800000001", "123456");
        HomeCarAgencyGoodDetailActivity page = open(HomeCarAgencyGoodDetailActivity.class,
                intent(HomeCarAgencyGoodDetailActivity.class, "spId", "1101", "dpId", "11", "title", "玄武车务代办中心"));
        // Goods 1101 costs ¥120. The opening total ¥140.0 is 120 plus 20, and rl_take_1 drops it
        // to ¥130.0, 120 plus 10, without waiting for a request.
        page.findViewById(R.id.btn_buy).performClick();
        HomeCarAgencyOrderMakeActivity make = next(page, HomeCarAgencyOrderMakeActivity.class);
        View root = make.getWindow().getDecorView();
        waitFor(() -> shows(root, "¥140.0"));
        assertTrue(shows(root, "玄武车务代办中心") && shows(root, "年检代办") && shows(root, "¥120"));
        make.findViewById(R.id.rl_take_1).performClick();
        assertTrue(shows(root, "¥130.0"));
        // The order is stored with kdlx 02 for the chosen pick-up type and ddzt 01. The detail
        // screen is started as the make screen finishes.
        make.findViewById(R.id.btn_buy).performClick();
        waitFor(make::isFinishing);
        HomeCarAgencyOrderDetailActivity detail = next(make, HomeCarAgencyOrderDetailActivity.class);
        View droot = detail.getWindow().getDecorView();
        waitFor(() -> shows(droot, "预约地点取件"));
        assertTrue(shows(droot, "¥130.00"));

        JsonObject order = store().table("orders").get(0);
        assertEquals("1101", Store.str(order, "spid"));
        assertEquals("02", Store.str(order, "kdlx"));
        assertEquals("01", Store.str(order, "ddzt"));

        detail.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("130.00", pay.getStringExtra("payables"));

        // The pay intent's extras reopen the same order in a new detail screen. Cancelling sets
        // ddzt 07 on the row object the store holds, which order still refers to.
        HomeCarAgencyOrderDetailActivity again = open(HomeCarAgencyOrderDetailActivity.class, pay);
        waitFor(() -> shows(again.getWindow().getDecorView(), "预约地点取件"));
        again.findViewById(R.id.btn_cancel).performClick();
        waitFor(again::isFinishing);
        assertEquals("07", Store.str(order, "ddzt"));
    }

    @Test
    public void thePayableSumOfDecimalPricesShowsOneDecimal() {
        loginAs("13800000001", "123456");
        // The seeded rows are edited in place before the screen opens. 99.9 plus the rl_take_1 fee
        // of 10.2 must show as ¥110.1, with one decimal place.
        store().byId("goods", "1101").addProperty("sphdjg", "99.9");
        store().byId("shops", "11").addProperty("yyqjjg", "10.2");
        HomeCarAgencyOrderMakeActivity make = open(HomeCarAgencyOrderMakeActivity.class,
                intent(HomeCarAgencyOrderMakeActivity.class, "spId", "1101", "dpId", "11", "title", "玄武车务代办中心"));
        waitFor(() -> shows(make, "¥99.9"));
        make.findViewById(R.id.rl_take_1).performClick();
        assertEquals("¥110.1", ((TextView) make.findViewById(R.id.tv_price_pay)).getText().toString());
    }

    @Test
    public void buyingWithoutALoginAsksForOneFirst() {
        // Without a login the make screen finishes and starts LoginActivity, and no order reaches
        // the store.
        HomeCarAgencyOrderMakeActivity make = open(HomeCarAgencyOrderMakeActivity.class,
                intent(HomeCarAgencyOrderMakeActivity.class, "spId", "1101", "dpId", "11", "title", "玄武车务代办中心"));
        waitFor(make::isFinishing);
        next(make, LoginActivity.class);
        assertTrue(store().table("orders").isEmpty());
    }
}
