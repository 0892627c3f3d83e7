/*
 * Robolectric tests of the new-car flow: brand list with its letter index bar, series, cars, the
 * car's web page, the dealer page, and the brand and series picker used by the add-car form. tap
 * finds a view by its exact text and clicks the nearest clickable ancestor. back hands a finished
 * activity's result to the activity that started it, so chained for-result screens can be run one
 * after another by hand. Some tests log in first and some do not. The collect tests use this to
 * check both the stored collect row and the redirect to login.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.homecarnew.HomeCarBrandChoseActivity;
import com.briterel.ncheche.activity.homecarnew.HomeCarNewActivity;
import com.briterel.ncheche.activity.homecarnew.HomeCarNewAgencyDetailActivity;
import com.briterel.ncheche.activity.homecarnew.HomeCarNewGoodDetailActivity;
import com.briterel.ncheche.activity.homecarnew.HomeCarTypesActivity;
import com.briterel.ncheche.activity.minecars.HomeCarBrandComChoseActivity;
import com.briterel.ncheche.activity.minecars.HomeCarComTypesActivity;
import com.briterel.ncheche.activity.minecars.MineCarAddActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New cars: brands (index bar) -> series -> cars -> car page, the dealer page, the brand and series picker. */
@RunWith(RobolectricTestRunner.class)
public class NewCarTest extends AppTest {

    /** Taps the row that shows the text. */
    static void tap(View root, String text) {
        // find returns null when no TextView carries the text, so tap then throws. The climb stops
        // at the first clickable ancestor, usually the list row holding the label. If none is
        // clickable, the topmost view reached is clicked.
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity from, Activity to, Intent started) {
        // The started intent is needed to match the request that to made. from's recorded result
        // code and intent are delivered as the framework would on return.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void brandsByLetterToSeriesToCarsToTheCarsPage() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> shows(main, "玄武车务代办中心"));
        main.findViewById(R.id.tv_tab_8).performClick();
        HomeCarBrandChoseActivity brands = next(main, HomeCarBrandChoseActivity.class);
        waitFor(() -> shows(brands, "奥迪"));
        assertFalse(shows(brands, "吉利"));
        View bar = brands.findViewById(R.id.indexBar);
        // Touching the index bar one pixel above its bottom jumps the list to the last letters. A
        // brand near the end must then show while the first brand has scrolled out; the move to y
        // = 1 brings the list back to the top.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        settle(50);
        assertTrue(shows(brands, "吉利") && !shows(brands, "奥迪"));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 1, 0));
        settle(50);
        tap(brands.findViewById(R.id.rlv), "奥迪");
        HomeCarTypesActivity series = next(brands, HomeCarTypesActivity.class);
        waitFor(() -> shows(series, "奥迪A4L"));
        assertFalse(shows(series, "奥迪Q5L"));
        tap(series.findViewById(R.id.rlv), "奥迪A4L");
        HomeCarNewActivity cars = next(series, HomeCarNewActivity.class);
        waitFor(() -> shows(cars, "奥迪A4L 2019款 40 TFSI 时尚型"));
        assertTrue(shows(cars, "30.18万"));
        assertFalse(shows(cars, "奥迪A4L 2019款 45 TFSI 运动型"));
        tap(cars.findViewById(R.id.rlv), "奥迪A4L 2019款 40 TFSI 时尚型");
        HomeCarNewGoodDetailActivity car = next(cars, HomeCarNewGoodDetailActivity.class);
        String url = shadowOf((WebView) car.findViewById(R.id.webview)).getLastLoadedUrl();
        // The car page is a web page loaded by id 401, and fetching that URL must return the car
        // name with its guide price.
        assertTrue(url.endsWith("html_info_xc?id=401"));
        assertTrue(get(url).contains("奥迪A4L 2019款 40 TFSI 时尚型</h3><p>厂商指导价：30.18万"));
        car.findViewById(R.id.iv_share).performClick();
        // Sharing uses the same page URL with share=1 appended.
        assertTrue(ShareAction.getLastShare().getWeb().toUrl().endsWith("html_info_xc?id=401&share=1"));
    }

    @Test
    public void theCarsPageLeadsToItsDealerWhoIsCollected() throws Exception {
        loginAs("13800000001", "123456");
        HomeCarNewGoodDetailActivity car = open(HomeCarNewGoodDetailActivity.class,
                new Intent().putExtra("id", "401").putExtra("shareDesc", "奥迪A4L 2019款 40 TFSI 时尚型").putExtra("shareImg", ""));
        WebView web = car.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The dealer link is pulled out of the page HTML as a relative ?type=10&id=N link.
        Matcher link = Pattern.compile("href=\"(\\?type=10&id=\\d+)\"").matcher(get(url));
        assertTrue(link.find());
        // The page base up to '?' plus the link forms the full URL. Passing it to the
        // WebViewClient opens the dealer screen, as a tap in the page would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url.substring(0, url.indexOf('?')) + link.group(1));
        HomeCarNewAgencyDetailActivity dealer = next(car, HomeCarNewAgencyDetailActivity.class);
        waitFor(() -> shows(dealer, "南京宁众汽车销售服务有限公司"));
        assertTrue(shows(dealer, "朗逸 2019款 1.5L 自动舒适版") && shows(dealer, "12.99万起") && !shows(dealer, "帝豪 2019款 1.5L CVT豪华型"));
        Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:02584000501"));
        // A resolver entry for the dial intent is registered, so the phone button finds an app to
        // handle tel: and the started intent can be compared.
        android.content.pm.ResolveInfo dialer = new android.content.pm.ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = dialer.activityInfo.name = "dialer";
        shadowOf(dealer.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        dealer.findViewById(R.id.btn_phone).performClick();
        assertEquals(dial.getData(), shadowOf(dealer).getNextStartedActivity().getData());
        dealer.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> "已收藏".equals(((TextView) dealer.findViewById(R.id.tv_collect)).getText().toString()));
        // Collecting a dealer stores exactly one collects row with lylx 06 and lyid 501.
        assertEquals(1, store().where("collects", r -> "06".equals(r.get("lylx").getAsString()) && "501".equals(r.get("lyid").getAsString())).size());
    }

    @Test
    public void collectingADealerAsksForALogin() {
        // No login here: collecting must start LoginActivity, keep the 收藏 label and write no
        // collects row.
        HomeCarNewAgencyDetailActivity dealer = open(HomeCarNewAgencyDetailActivity.class, new Intent().putExtra("id", "501"));
        waitFor(() -> shows(dealer, "南京宁众汽车销售服务有限公司"));
        dealer.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> shadowOf(dealer).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(dealer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("收藏", ((TextView) dealer.findViewById(R.id.tv_collect)).getText().toString());
        assertTrue(store().where("collects", r -> "501".equals(r.get("lyid").getAsString())).isEmpty());
    }

    @Test
    public void aBrandWithNothingOnSaleShowsTheEmptyView() {
        // Brand id 107 has nothing on sale, so the empty view shows and no series is listed.
        HomeCarTypesActivity series = open(HomeCarTypesActivity.class, new Intent().putExtra("id", "107"));
        waitFor(() -> series.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertFalse(shows(series, "长安CS75"));
    }

    @Test
    public void thePickerReturnsTheSeriesAndTheBrandsLogo() {
        MineCarAddActivity add = open(MineCarAddActivity.class, null);
        add.findViewById(R.id.ll_type_car).performClick();
        // The add form starts the brand picker for a result; the picker activities are built by
        // hand from the recorded intents.
        ShadowActivity.IntentForResult toBrands = shadowOf(add).getNextStartedActivityForResult();
        HomeCarBrandComChoseActivity brands = Robolectric.buildActivity(HomeCarBrandComChoseActivity.class, toBrands.intent).setup().get();
        waitFor(() -> shows(brands, "奥迪"));
        tap(brands.findViewById(R.id.rlv), "奥迪");
        ShadowActivity.IntentForResult toSeries = shadowOf(brands).getNextStartedActivityForResult();
        HomeCarComTypesActivity series = Robolectric.buildActivity(HomeCarComTypesActivity.class, toSeries.intent).setup().get();
        waitFor(() -> shows(series, "奥迪Q5L"));
        tap(series.findViewById(R.id.rlv), "奥迪Q5L");
        // Tapping a series finishes the series screen at once. Its result is forwarded to the
        // brand screen, which must finish too, passing on series id 202 and an empty logo.
        assertTrue(series.isFinishing());
        back(series, brands, toSeries.intent);
        assertTrue(brands.isFinishing());
        assertEquals("202", shadowOf(brands).getResultIntent().getStringExtra("cxid"));
        assertEquals("", shadowOf(brands).getResultIntent().getStringExtra("cxlogo"));
        back(brands, add, toBrands.intent);
        // The result that reaches the add form sets the chosen series name in tv_type_car.
        assertEquals("奥迪Q5L", ((TextView) add.findViewById(R.id.tv_type_car)).getText().toString());
    }
}
