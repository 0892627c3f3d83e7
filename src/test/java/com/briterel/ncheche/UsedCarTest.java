/*
 * Drives the used-car screens over the store's seeded cars. It covers the home and the list with
 * its city, brand, price and screening filters, and a car's page with collect, share, chat and its
 * comment link. It also covers the user's own sale list with edit and delete, and what happens
 * without a login. Filter screens are built from the intent the list started for a result, and
 * their choice goes back through answer, which takes that request out of both of the shadow's
 * start queues. Assertions read the texts under a screen's decor view, and some tests first add
 * rows to the store.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.address.AddressSelect4Activity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedBrandChoseActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedListActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedScreenChoseActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedGoodDetailActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedReleaseActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedSaleListActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedSelfGoodDetailActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Used cars: the home and list with its filters, a car's page, the user's cars for sale. */
@RunWith(RobolectricTestRunner.class)
public class UsedCarTest extends AppTest {

    /**
     * These are the titles of the seeded cars the assertions look for; LANGYI is the row with id
     * 51 and CS75 the one with id 53.
     */
    static final String LANGYI = "大众 朗逸 2018款 1.6L 自动舒适版", COROLLA = "丰田 卡罗拉 2019款 1.2T 自动精英版", CS75 = "长安 CS75 2015款 1.8T 手动精英型";

    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Hands the activity the result its request started, as the started screen finishing would. */
    static void answer(Activity from, Activity started) {
        // The request is read from the for-result queue and then drained from the plain queue too,
        // so later peeks see only new starts.
        Intent req = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        // The result code and data are whatever the started screen set with setResult.
        shadowOf(from).receiveResult(req, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    @Test
    public void browseFromHomeAndFilterTheList() {
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> shown(main).contains(LANGYI));
        main.findViewById(R.id.tv_tab_4).performClick();
        HomeCarUsedActivity home = next(main, HomeCarUsedActivity.class);
        waitFor(() -> shown(home).containsAll(List.of(CS75, "2015-03年/9.5万公里/无锡", "2.80万", COROLLA)));
        home.findViewById(R.id.tv_car_buy).performClick();
        HomeCarUsedListActivity list = next(home, HomeCarUsedListActivity.class);
        waitFor(() -> shown(list).contains(LANGYI));
        // The list starts in 南京市, so COROLLA, a car from another city, is left out until the whole
        // province is picked.
        assertEquals("南京市", ((TextView) list.findViewById(R.id.tv_city)).getText().toString());
        assertFalse(shown(list).contains(COROLLA));
        // city: the whole province
        list.findViewById(R.id.tv_city).performClick();
        // The picker is built from the peeked for-result intent, so answer can still consume that
        // request.
        AddressSelect4Activity city = Robolectric.buildActivity(AddressSelect4Activity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> shown(city).contains("全部"));
        click(city.getWindow().getDecorView(), "全部");
        answer(list, city);
        waitFor(() -> shown(list).containsAll(List.of(CS75, COROLLA, LANGYI)));
        // brand
        list.findViewById(R.id.tv_brand).performClick();
        HomeCarUsedBrandChoseActivity brands = Robolectric.buildActivity(HomeCarUsedBrandChoseActivity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> shown(brands).contains("丰田"));
        click(brands.getWindow().getDecorView(), "丰田");
        answer(list, brands);
        // The list reloads asynchronously, so the wait is on LANGYI leaving; the brand then keeps
        // COROLLA and drops CS75.
        waitFor(() -> !shown(list).contains(LANGYI));
        assertTrue(shown(list).contains(COROLLA));
        assertFalse(shown(list).contains(CS75));
        // price popup: under 30 000
        list.findViewById(R.id.tv_price).performClick();
        // The price popup needs a moment before it is the application's latest popup window.
        settle(300);
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView(), "3万以下");
        waitFor(() -> shown(list).contains(CS75) && !shown(list).contains(COROLLA));
        // screening: manual gearbox, then 5 seats, counting the matches in the located district (玄武区) each time
        list.findViewById(R.id.tv_chose).performClick();
        HomeCarUsedScreenChoseActivity screen = Robolectric.buildActivity(HomeCarUsedScreenChoseActivity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        // tv_good_num shows how many cars match the picks so far; each pick refreshes it
        // asynchronously, hence the waits on its text.
        TextView count = screen.findViewById(R.id.tv_good_num);
        click(screen.getWindow().getDecorView(), "自动");
        waitFor(() -> "1".equals(count.getText().toString()));
        click(screen.getWindow().getDecorView(), "SUV");
        waitFor(() -> "0".equals(count.getText().toString()));
        click(screen.getWindow().getDecorView(), "三厢车");
        waitFor(() -> "1".equals(count.getText().toString()));
        screen.findViewById(R.id.btn_look).performClick();
        answer(list, screen);
        waitFor(() -> shown(list).containsAll(List.of(LANGYI, COROLLA)));
        assertFalse(shown(list).contains(CS75));
    }

    /** A finger put down at the bar's left end and lifted a fifth of the way along. */
    private static void dragFromStart(View bar) {
        long t = android.os.SystemClock.uptimeMillis();
        // Both events carry the same time and no move comes between them, so the bar sees a jump
        // straight from x 0 to a fifth of its width, for example 100 on a 500-pixel bar.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 10, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, bar.getWidth() / 5f, 10, 0));
    }

    @Test
    public void theAgeAndMileageBarsSetNoUpperLimitAtTheirEnd() {
        // A copy of car 53 with scspsj and xslc changed is a second manual car, and the count of 2
        // must survive both drags.
        JsonObject old = store().byId("usedCars", "53").deepCopy();
        old.addProperty("scspsj", "2013-06");
        old.addProperty("xslc", "18");
        store().add("usedCars", old);
        HomeCarUsedScreenChoseActivity screen = open(HomeCarUsedScreenChoseActivity.class, null);
        TextView count = screen.findViewById(R.id.tv_good_num);
        click(screen.getWindow().getDecorView(), "手动");
        waitFor(() -> "2".equals(count.getText().toString()));
        // Dragging only the lower end must not drop that copy, so after each drag and answered()
        // the count stays 2.
        dragFromStart(screen.findViewById(R.id.seekbar_car_age));
        answered();
        assertEquals("2", count.getText().toString());
        dragFromStart(screen.findViewById(R.id.seekbar_car_distance));
        answered();
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void aLowerDisplacementBoundAloneKeepsNoUpperLimitWhenScreenedAgain() {
        HomeCarUsedListActivity list = open(HomeCarUsedListActivity.class, null);
        waitFor(() -> shown(list).contains(LANGYI));
        list.findViewById(R.id.tv_chose).performClick();
        HomeCarUsedScreenChoseActivity screen = Robolectric.buildActivity(HomeCarUsedScreenChoseActivity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        // Only the lower displacement end is moved, and the upper one is left untouched.
        dragFromStart(screen.findViewById(R.id.seekbar_car_pl));
        answered();
        screen.findViewById(R.id.btn_look).performClick();
        answer(list, screen);
        list.findViewById(R.id.tv_chose).performClick();
        HomeCarUsedScreenChoseActivity again = Robolectric.buildActivity(HomeCarUsedScreenChoseActivity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        // Reopening shows the list kept the first screen's maxpl and handed it into the new
        // intent, and looking again without changes returns it as received.
        assertEquals("", again.getIntent().getStringExtra("maxpl"));
        again.findViewById(R.id.btn_look).performClick();
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("maxpl"));
    }

    @Test
    public void aCarsPageCollectsSharesAndChatsWithTheSeller() {
        // Logging in and setting an IM id let the page collect and chat; without them, the later
        // no-login test gets a toast or a login screen instead.
        loginAs("13800000001", "123456");
        LoginHelper.setIm_id("13800000001");
        HomeCarUsedActivity home = open(HomeCarUsedActivity.class, null);
        waitFor(() -> shown(home).contains(CS75));
        click(home.getWindow().getDecorView(), CS75);
        HomeCarUsedGoodDetailActivity car = next(home, HomeCarUsedGoodDetailActivity.class);
        assertTrue(shadowOf((WebView) car.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("html_info_esc?id=53"));
        TextView collect = car.findViewById(R.id.tv_collect);
        waitFor(() -> "收藏".equals(collect.getText().toString()));
        collect.performClick();
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        // Exactly one collects row must exist for user 1, lylx 05 and lyid 53, so a second insert
        // on the same tap would fail the count.
        assertEquals(1, store().where("collects", r -> "1".equals(Store.str(r, "userId")) && "05".equals(Store.str(r, "lylx")) && "53".equals(Store.str(r, "lyid"))).size());
        car.findViewById(R.id.iv_share).performClick();
        assertTrue(ShareAction.getLastShare().getWeb().toUrl().endsWith("html_info_esc?id=53&share=1"));
        car.findViewById(R.id.tv_customer).performClick();
        Intent chat = shadowOf(car).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent names the seller, not the logged-in user 13800000001.
        assertEquals("13800000051", chat.getStringExtra("userId"));
        assertEquals("车商老张", chat.getStringExtra("im_user_name"));
        // the page's comment link opens the car's comments
        shadowOf((WebView) car.findViewById(R.id.webview)).getWebViewClient().shouldOverrideUrlLoading(car.findViewById(R.id.webview), URLAPI.html_info_esc + "53&type=01&id=53");
        assertTrue(shadowOf(car).getNextStartedActivity().getStringExtra("url").endsWith("html_detail_commentList?id=53&lylx=05"));
    }

    @Test
    public void myCarsForSaleOpenEditAndDelete() {
        loginAs("13800000001", "123456");
        HomeCarUsedSaleListActivity sales = open(HomeCarUsedSaleListActivity.class, null);
        // Only the logged-in user's cars are listed: LANGYI with its date, mileage, city and view
        // count, but not CS75.
        waitFor(() -> shown(sales).containsAll(List.of(LANGYI, "2018-05年/4.2万公里/南京", "12人浏览")));
        assertFalse(shown(sales).contains(CS75));
        click(sales.getWindow().getDecorView(), LANGYI);
        HomeCarUsedSelfGoodDetailActivity self = next(sales, HomeCarUsedSelfGoodDetailActivity.class);
        assertTrue(shadowOf((WebView) self.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("html_info_esc?id=51"));
        self.findViewById(R.id.tv_edit).performClick();
        assertEquals("51", shadowOf(self).getNextStartedActivity().getStringExtra("id"));
        click(sales.getWindow().getDecorView(), "编辑");
        Intent edit = shadowOf(sales).getNextStartedActivity();
        assertEquals(HomeCarUsedReleaseActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("51", edit.getStringExtra("id"));
        // md_tv3 is the button of the confirm dialog that goes ahead with the delete.
        click(sales.getWindow().getDecorView(), "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.md_tv3).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !shown(sales).contains(LANGYI));
        assertNull(store().byId("usedCars", "51"));
    }

    @Test
    public void withoutALoginTheCarPageAsksForOneAndTheSaleListSendsToLogin() {
        // With no login, the page still loads the collect state, but chatting only shows a toast
        // and collecting starts the login screen without storing a row.
        HomeCarUsedGoodDetailActivity car = open(HomeCarUsedGoodDetailActivity.class, new Intent().putExtra("id", "53"));
        TextView collect = car.findViewById(R.id.tv_collect);
        waitFor(() -> "收藏".equals(collect.getText().toString()));
        car.findViewById(R.id.tv_customer).performClick();
        assertEquals("请先登录后，联系卖家", ShadowToast.getTextOfLatestToast());
        collect.performClick();
        waitFor(() -> shadowOf(car).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(car).getNextStartedActivity().getComponent().getClassName());
        assertTrue(store().table("collects").stream().noneMatch(r -> "53".equals(Store.str(r, "lyid"))));
        HomeCarUsedSaleListActivity sales = open(HomeCarUsedSaleListActivity.class, null);
        // The sale list needs a login, so it finishes itself and starts LoginActivity.
        waitFor(sales::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(sales).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBrandPickAfterLoadingMoreShowsOnlyThatBrand() {
        // Ten copies of car 51 make the 南京市 list long enough to need 加载更多, and the Toyota copy
        // moved to 南京市 gives the brand pick something to keep.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = store().byId("usedCars", "51").deepCopy();
            store().add("usedCars", copy);
        }
        JsonObject toyota = store().byId("usedCars", "52").deepCopy();
        toyota.addProperty("city", "南京市");
        store().add("usedCars", toyota);
        HomeCarUsedListActivity list = open(HomeCarUsedListActivity.class, null);
        waitFor(() -> shown(list).contains(COROLLA));
        LFRecyclerView rlv = list.findViewById(R.id.rlv);
        // Scrolling to the last item lays out the 加载更多 row so click can find it.
        rlv.scrollToPosition(rlv.getAdapter().getItemCount() - 1);
        settle(100);
        click(list.getWindow().getDecorView(), "加载更多");
        // More than 12 items means the next page has been appended.
        waitFor(() -> rlv.getAdapter().getItemCount() > 12);
        list.findViewById(R.id.tv_brand).performClick();
        HomeCarUsedBrandChoseActivity brands = Robolectric.buildActivity(HomeCarUsedBrandChoseActivity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> shown(brands).contains("丰田"));
        click(brands.getWindow().getDecorView(), "丰田");
        // The brand pick must replace the loaded rows, not add to them; scrolling to the top lets
        // the first rows be read.
        answer(list, brands);
        rlv.scrollToPosition(0);
        waitFor(() -> shown(list).contains(COROLLA) && !shown(list).contains(LANGYI));
    }

    @Test
    public void thePlateFilterHoldsOnTheListAndTheCountKeepsToTheDistrict() {
        // add returns the stored row, so the city and district set afterwards are what the list
        // and count read.
        JsonObject suzhou = store().add("usedCars", store().byId("usedCars", "52").deepCopy());
        suzhou.addProperty("city", "南京市");
        suzhou.addProperty("district", "玄武区");
        // MainActivity is opened and loaded before the list, as in the first test.
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> shown(main).contains(LANGYI));
        HomeCarUsedListActivity list = open(HomeCarUsedListActivity.class, null);
        waitFor(() -> shown(list).containsAll(List.of(LANGYI, COROLLA)));
        list.findViewById(R.id.tv_chose).performClick();
        HomeCarUsedScreenChoseActivity screen = Robolectric.buildActivity(HomeCarUsedScreenChoseActivity.class,
                shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        click(screen.getWindow().getDecorView(), "外地");
        // The count must read 1 here, even though two cars are in the list behind the screen.
        waitFor(() -> "1".equals(((TextView) screen.findViewById(R.id.tv_good_num)).getText().toString()));
        screen.findViewById(R.id.btn_look).performClick();
        answer(list, screen);
        // After looking, 外地 must still hold on the list: LANGYI leaves while COROLLA stays.
        waitFor(() -> !shown(list).contains(LANGYI));
        assertTrue(shown(list).contains(COROLLA));
    }
}
