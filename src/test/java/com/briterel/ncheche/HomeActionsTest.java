/*
 * Robolectric tests for the home tab. They check each entry, row and banner of the home screen,
 * region choice and locate-me, the address pickers and the car-add city wheels, the two in-app
 * browsers, and sharing a shop page and opening its map link. The click helper reduces each
 * started intent to a simple class name, so expected screens are compared as strings. pick walks a
 * picker's list one level at a time, waiting for each level to load before tapping.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.address.AddressSelect2Activity;
import com.briterel.ncheche.activity.address.AddressSelect3Activity;
import com.briterel.ncheche.activity.address.AddressSelect4Activity;
import com.briterel.ncheche.activity.address.AddressSelectActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.browser.BrowserNoTitleActivity;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceShopDetailActivity;
import com.briterel.ncheche.activity.minecars.MineCarAddActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's entries, the region pickers, the in-app browsers, sharing and the map. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest extends AppTest {

    /** Clicks the view (or its nearest clickable parent) and answers the class of the screen it started. */
    private static String click(Activity from, View v) {
        // NewsTest.tap performs the tap; settle(50) then lets the screen act before its started
        // intents are read.
        NewsTest.tap(v);
        settle(50);
        Intent started = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call sees only what this tap
        // started. The greedy regex keeps the text after the last dot, so
        // "com.briterel.ncheche.activity.MainActivity" becomes "MainActivity". A tap that starts
        // nothing gives null.
        return started == null ? null : started.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static View text(Activity a, String text) {
        // Searches the whole window. The tests treat a null result as "not shown yet".
        return withText(a.getWindow().getDecorView(), text);
    }

    private static MainActivity home() {
        MainActivity main = open(MainActivity.class, null);
        // The shop name marks that the home data has arrived, so callers can look for rows at
        // once.
        waitFor(() -> text(main, "玄武车务代办中心") != null);
        return main;
    }

    /** Taps the named entries of a picker's list, one level after another. */
    private static void pick(Activity picker, String... names) {
        for (String name : names) {
            waitFor(() -> text(picker, name) != null);
            View row = text(picker, name);
            android.widget.ListView lv = picker.findViewById(R.id.lv_list);
            // performItemClick calls the list's item listener just as a real tap would, with the
            // row's adapter position. If the row is not a child of lv_list, the position is
            // INVALID_POSITION.
            int pos = lv.getPositionForView(row);
            lv.performItemClick(row, pos, pos);
            // The settle gives the next level time to load, so the following name can be found.
            settle(50);
        }
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        loginAs("13800000001", "123456");
        MainActivity main = home();
        waitFor(() -> text(main, "苏A12345") != null);
        // ids and screens are parallel arrays: the id at index i must open the screen at index i.
        // Two pairs lead to HomeCarAgencyListActivity and two to HomeNewsListActivity.
        int[] ids = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5, R.id.tv_tab_6, R.id.tv_tab_7,
                R.id.tv_tab_8, R.id.iv_message, R.id.tv_more_agency, R.id.tv_more_car_used, R.id.tv_more_headlines, R.id.tv_detail};
        String[] screens = {"MineCarsActivity", "MineDrivingDetailActivity", "HomeCarAgencyListActivity", "HomeCarUsedActivity",
                "HomeCarUsedReleaseStep01Activity", "HomeNewsListActivity", "HomeCarMaintenanceListActivity", "HomeCarBrandChoseActivity",
                "MineMessagesActivity", "HomeCarAgencyListActivity", "HomeCarUsedListActivity", "HomeNewsListActivity", "MineCarsCheckedActivity"};
        for (int i = 0; i < ids.length; i++) {
            // A missing view fails with the expected screen's name instead of throwing
            // NullPointerException inside click.
            assertNotNull(screens[i], main.findViewById(ids[i]));
            assertEquals(screens[i], click(main, main.findViewById(ids[i])));
        }
        assertEquals("HomeCarAgencyShopActivity", click(main, text(main, "玄武车务代办中心")));
        assertEquals("HomeCarUsedGoodDetailActivity", click(main, text(main, "大众 朗逸 2018款 1.6L 自动舒适版")));
        // The banner's first child is its pager, and the pager's first child is the page that gets
        // clicked.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals("车务代办一站搞定", browser.getStringExtra("title"));
        assertTrue(browser.getStringExtra("url").endsWith("html_detail_advDetail?id=2"));
        android.support.v7.widget.RecyclerView rlv = main.findViewById(R.id.rlv);
        // The news row sits at the end of the list and is bound only after scrolling there.
        rlv.scrollToPosition(rlv.getAdapter().getItemCount() - 1);
        settle(100);
        assertEquals("HomeNewsDetailActivity", click(main, text(main, "冬季用车保养小贴士")));
    }

    @Test
    public void aChosenRegionReloadsTheHomeAndLocateMeReturnsToTheLocatedOne() {
        MainActivity main = home();
        // The first pass picks 南京市 and then 鼓楼区. The empty second pass uses the locate button,
        // which must bring back the located district 玄武区.
        for (String[] path : new String[][]{{"南京市", "鼓楼区"}, {}}) {
            main.findViewById(R.id.ll_location).performClick();
            Intent asked = shadowOf(main).getNextStartedActivity();
            AddressSelectActivity select = open(AddressSelectActivity.class, asked);
            waitFor(() -> text(select, "苏州市") != null);
            if (path.length == 0) {
                select.findViewById(R.id.tv_location).performClick();
            } else {
                select.findViewById(R.id.titlebar_tv_right).performClick();
                // Confirming before any region is picked only shows a toast and keeps the picker
                // open.
                assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
                pick(select, path);
            }
            assertTrue(select.isFinishing());
            // The picker's result is handed to MainActivity through receiveResult, so its
            // onActivityResult runs with the chosen place.
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            String shop = path.length == 0 ? "玄武车务代办中心" : "鼓楼车务服务社";
            String other = path.length == 0 ? "鼓楼车务服务社" : "玄武车务代办中心";
            // The home must show the new region's shop and no longer show the other region's shop.
            waitFor(() -> text(main, shop) != null && text(main, other) == null);
            assertEquals(path.length == 0 ? "玄武区" : "鼓楼区", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        }
    }

    @Test
    public void thePickersReturnThePlaceAndTheCityTreeFillsTheCarAddScreen() {
        // Adds a province-level region (jb 1) with an empty fjbh and no cities under it. Picking
        // it must leave the picker at the province level with no result.
        JsonObject empty = new JsonObject();
        empty.addProperty("bh", "71");
        empty.addProperty("fjbh", "");
        empty.addProperty("jb", "1");
        empty.addProperty("name", "台湾省");
        store().add("regions", empty);
        AddressSelect2Activity two = open(AddressSelect2Activity.class, null);
        pick(two, "台湾省", "江苏省");
        assertNull(shadowOf(two).getResultIntent());
        pick(two, "苏州市");
        Intent r2 = shadowOf(two).getResultIntent();
        // The result carries the codes and names from the region rows, for example 3205 for 苏州市
        // with parent 32 江苏省.
        assertEquals("3205|苏州市|32|江苏省", r2.getStringExtra("id") + "|" + r2.getStringExtra("name") + "|" + r2.getStringExtra("pid") + "|" + r2.getStringExtra("pname"));
        AddressSelect3Activity three = open(AddressSelect3Activity.class, null);
        pick(three, "江苏省", "南京市", "江宁区");
        Intent r3 = shadowOf(three).getResultIntent();
        assertEquals("江苏省|南京市|江宁区", r3.getStringExtra("pname") + "|" + r3.getStringExtra("cname") + "|" + r3.getStringExtra("name"));
        // With isFrom 1 the list adds a 全部 row. Picking a city there returns its name and the
        // level "2".
        AddressSelect4Activity four = open(AddressSelect4Activity.class, new Intent().putExtra("isFrom", 1));
        waitFor(() -> text(four, "全部") != null);
        pick(four, "无锡市");
        assertEquals("无锡市", shadowOf(four).getResultIntent().getStringExtra("name"));
        assertEquals("2", shadowOf(four).getResultIntent().getStringExtra("dqlevel"));

        MineCarAddActivity add = open(MineCarAddActivity.class, null);
        add.findViewById(R.id.ll_city).performClick();
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        // The wheels appear only after the dialog loads, so the tree is searched again until some
        // are found.
        waitFor(() -> {
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
            return !wheels.isEmpty();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // wheels.get(1) is the second wheel in tree order, the city wheel. Its first value is 南京市,
        // and setValue(1) picks the next entry, 无锡市.
        assertEquals("南京市", wheels.get(1).getDisplayedValues()[0]);
        wheels.get(1).setValue(1);
        withText(picker, "确定").performClick();
        assertEquals("无锡市", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        // Choosing this city shows the engine and frame number fields, asks for the last 6 digits
        // of the engine number, and stores the city under "City".
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_engine_number).getVisibility());
        assertEquals("请输入后6位发动机号", ((EditText) add.findViewById(R.id.edit_engine_number)).getHint().toString());
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_frame_number).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(add).getString("City", "").contains("无锡市"));
    }

    /**
     * A depth-first walk adds pickers in view-tree order. NumberPicker is itself a ViewGroup, so
     * it is checked first, and the walk never adds the views inside a picker.
     */
    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theBrowsersShowTheirPageAndGoBack() {
        // With "main" set, the back button starts MainActivity and finishes the browser.
        Intent intent = new Intent().putExtra("title", "开业大促").putExtra("url", URLAPI.html_detail_advDetail + "1").putExtra("main", 1);
        BrowserActivity browser = open(BrowserActivity.class, intent);
        assertEquals("开业大促", ((TextView) browser.findViewById(R.id.titlebar_text_title)).getText().toString());
        assertEquals(URLAPI.html_detail_advDetail + "1", shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
        browser.findViewById(R.id.titlebar_img_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(browser.isFinishing());
        // An empty url leaves the title at the default 牛车车.
        assertEquals("牛车车", ((TextView) open(BrowserActivity.class, new Intent().putExtra("url", "")).findViewById(R.id.titlebar_text_title)).getText().toString());

        BrowserNoTitleActivity plain = open(BrowserNoTitleActivity.class, new Intent().putExtra("url", URLAPI.html_detail_advDetail + "2"));
        WebView web = plain.findViewById(R.id.webview);
        // A detail URL of the same kind loads in the same WebView and starts no activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URLAPI.html_detail_advDetail + "3");
        assertEquals(URLAPI.html_detail_advDetail + "3", shadowOf(web).getLastLoadedUrl());
        // The article link instead starts a screen, titled from the store's article 26.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/article.html?id=26");
        Intent article = shadowOf(plain).getNextStartedActivity();
        assertEquals("如何获得经验", article.getStringExtra("title"));
        plain.findViewById(R.id.iv_back).performClick();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void aShopPageIsSharedAndItsPositionOpensAMapAppIfThereIsOne() {
        // With checkActivities on, startActivity throws for an intent that no activity resolves.
        // Here the geo intent fails, and the app shows its no-map toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeCarMaintenanceShopDetailActivity shop = open(HomeCarMaintenanceShopDetailActivity.class, new Intent().putExtra("dpId", "21"));
        shop.findViewById(R.id.iv_share).performClick();
        settle(100);
        assertTrue(ShareAction.getLastShare().getWeb().toUrl().startsWith(URLAPI.html_info_wxd + "21&gps="));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        WebView web = shop.findViewById(R.id.webview);
        // The gps parameter is longitude then latitude, so "118.80,32.06" leads to a geo URI that
        // starts "geo:32.06,118.80".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URLAPI.html_info_wxd + "21&type=03&gps=118.80,32.06");
        assertEquals("您未安装地图应用", ShadowToast.getTextOfLatestToast());
        // Registers an activity with a VIEW/DEFAULT filter for the geo scheme, so the same link
        // now resolves and starts it.
        ComponentName map = new ComponentName("com.example.map", "com.example.map.MapActivity");
        shadowOf(shop.getPackageManager()).addActivityIfNotPresent(map);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(shop.getPackageManager()).addIntentFilterForActivity(map, geo);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URLAPI.html_info_wxd + "21&type=03&gps=118.80,32.06");
        Intent started = shadowOf(shop).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getData().toString().startsWith("geo:32.06,118.80?q="));
    }
}
