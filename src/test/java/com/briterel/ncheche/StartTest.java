/*
 * Checks the three ways out of the start screens. The welcome screen leads to the ad screen, whose
 * countdown ends it and opens MainActivity. A tap on the ad goes through MainActivity, which then
 * starts the browser on the ad's page. With no ad stored, the ad screen opens MainActivity at
 * once. Each step moves the virtual clock, so the waits set how long each screen may take.
 */
package com.briterel.ncheche;

import android.view.View;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.WelcomeActivity;
import com.briterel.ncheche.activity.WelcomeAdActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: welcome -> ad page (findggxxlist, countdown, skip, tap) -> MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void welcomeLeadsThroughTheAdCountdownToMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(1600);
        WelcomeAdActivity ad = next(welcome, WelcomeAdActivity.class);
        View countdown = ad.findViewById(R.id.ll_ad_time);
        waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        // Four seconds after the countdown shows, the ad screen must have finished itself.
        idleFor(4000);
        assertTrue(ad.isFinishing());
        next(ad, MainActivity.class);
    }

    @Test
    public void tappingTheAdOpensItsPageThroughMain() {
        WelcomeAdActivity ad = open(WelcomeAdActivity.class, null);
        waitFor(() -> ad.findViewById(R.id.ll_ad_time).getVisibility() == View.VISIBLE);
        ad.findViewById(R.id.rl_ad).performClick();
        MainActivity main = next(ad, MainActivity.class);
        // The browser is started by MainActivity, not by the ad screen, so its intent is read from
        // main's queue.
        android.content.Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("开业大促", browser.getStringExtra("title"));
        assertTrue(browser.getStringExtra("url").endsWith("html_detail_advDetail?id=1"));
    }

    @Test
    public void withoutAnAdTheScreenGoesStraightToMain() {
        store().table("ads").clear();
        WelcomeAdActivity ad = open(WelcomeAdActivity.class, null);
        settle(300);
        idleFor(1000);
        next(ad, MainActivity.class);
    }
}
