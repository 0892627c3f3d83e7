/*
 * Drives MainActivity against the data that AppTest exposes through store(). It checks that the
 * home tab fills from the located district, that tabs closed by location or by a feature switch
 * fall back to home, and what the detection, insurance, cart and mine tabs first show. Tests open
 * the activity, wait for visible text, then switch tabs through tab(), which settles before
 * returning the whole window. The province override is a system property, so it is cleared after
 * every test and later tests start without it.
 */
package com.briterel.ncheche;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: home data at the located district, tab switching, the other tabs' first screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainTabsTest extends AppTest {

    /**
     * Runs after every test, including those that never set the property. Without it, the 浙江省
     * province set by the out-of-area test would still be in place for any later test run in the
     * same JVM.
     */
    @After
    public void backToJiangsu() {
        System.clearProperty("ncheche.location.province");
    }

    /**
     * Clicks the tab's radio button, then settles so the tab's content can attach. It returns the
     * decor view rather than a tab view, so callers search the whole window, including the newly
     * shown fragment.
     */
    private static View tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        settle(100);
        return main.getWindow().getDecorView();
    }

    @Test
    public void homeTabShowsTheLocatedDistrictsData() {
        MainActivity main = open(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        // The shop name appearing marks the district's data as loaded; the assertions below only
        // read the screen after that.
        waitFor(() -> shows(root, "玄武车务代办中心"));
        assertEquals("玄武区", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertTrue(shows(root, "江苏机动车检测新规今起实施"));
        assertTrue(shows(root, "大众 朗逸 2018款 1.6L 自动舒适版"));
        // The other district's shop must be absent, so the home list is limited to the located
        // 玄武区.
        assertTrue(!shows(root, "鼓楼车务服务社"));
    }

    @Test
    public void aRefusedPermissionIsNotAskedAgainWhenTheScreenResumes() {
        // Built directly rather than through open(), so the controller stays available for the
        // pause and resume below.
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
        // Answers every requested permission with PERMISSION_DENIED, one entry per name: two
        // requested permissions give an array of two denials, matching the lengths
        // onRequestPermissionsResult is given.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        c.pause().resume();
        // assertSame, not equals: any new request on resume would replace the last-request object,
        // so only the original instance proves nothing was asked again.
        assertSame(asked, shadowOf(c.get()).getLastRequestedPermission());
    }

    @Test
    public void outsideJiangsuTheOtherTabsStayClosed() {
        System.setProperty("ncheche.location.province", "浙江省");
        MainActivity main = open(MainActivity.class, null);
        // The empty-location panel becoming visible is the signal that the out-of-area province
        // has been handled.
        waitFor(() -> main.findViewById(R.id.ll_location_nothing).getVisibility() == View.VISIBLE);
        tab(main, R.id.rbtn_mine);
        // Home is still checked after clicking mine, so the switch to that tab was refused.
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_home)).isChecked());
    }

    @Test
    public void aClosedFeatureKeepsItsTabShut() {
        // Changed before open() so that the screen's first load already sees jczzt as 02 on the
        // first switches row.
        store().table("switches").get(0).addProperty("jczzt", "02");
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> shows(main.getWindow().getDecorView(), "玄武车务代办中心"));
        tab(main, R.id.rbtn_detection);
        // A refused tab shows this toast and leaves home checked.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_home)).isChecked());
        // Insurance is not closed by that switch, so it still opens and lists both rebate offers.
        View root = tab(main, R.id.rbtn_insurance);
        waitFor(() -> shows(root, "最高返点15%") && shows(root, "最高返点20%"));
    }

    @Test
    public void detectionTabListsStationsAndTheArticle() {
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> shows(main.getWindow().getDecorView(), "玄武车务代办中心"));
        View root = tab(main, R.id.rbtn_detection);
        waitFor(() -> shows(root, "南京机动车检测站") && shows(root, "预约检测：选择检测站，预约时间，到站检测。"));
    }

    @Test
    public void cartAndMineAskForALoginThenShowTheUser() {
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> shows(main.getWindow().getDecorView(), "玄武车务代办中心"));
        View root = tab(main, R.id.rbtn_cart);
        waitFor(() -> shows(root, "请登录"));
        main.findViewById(R.id.tv_see).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a signed-out answer of the first screen's mine tab clears the token: it lands before the login
        answered();
        loginAs("13800000001", "123456");
        // An order for user 1 with ddzt 01 is the row the waiting-payment badge is expected to
        // count below.
        store().table("orders").add(order("1", "01"));
        // A cart line reuses order() for its userId, with ddzt blank, then adds goods, shop and a
        // quantity of 2. The expected cart badge of 1 therefore counts lines, not items.
        com.google.gson.JsonObject line = order("1", "");
        line.addProperty("spid", "1301");
        line.addProperty("dpid", "13");
        line.addProperty("spsl", "2");
        store().table("cart").add(line);
        // A new MainActivity is opened so the tabs load with the logged-in token from the start.
        MainActivity again = open(MainActivity.class, null);
        waitFor(() -> shows(again.getWindow().getDecorView(), "玄武车务代办中心"));
        waitFor(() -> "1".equals(((TextView) again.findViewById(R.id.tv_cart_num)).getText().toString()));
        TextView mine = AccountTest.mineTab(again);
        // The mine tab is expected to show the logged-in user's nickname once its data arrives.
        waitFor(() -> "车友小王".equals(mine.getText().toString()));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_waitpay_num)).getText().toString());
    }

    /**
     * Builds a store row holding only the owner id and ddzt; callers add any other fields they
     * need.
     */
    private static com.google.gson.JsonObject order(String userId, String ddzt) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("ddzt", ddzt);
        return o;
    }
}
