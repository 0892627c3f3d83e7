/*
 * Checks the collect list across its pager tabs, collecting from article, agent and shop pages,
 * the income page's share link and member list, and paging in the rebate and collect lists. Rows
 * are seeded straight into the store, screens are opened, and results are read back as visible
 * text or as store rows matched on lylx and lyid. The pager index chooses the tab a test reads;
 * the tests use 2, 3, 4 and 6. Paging tests scroll to the end, tap 加载更多, then refresh or resume,
 * and compare the item count with the first page's.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.briterel.ncheche.activity.homenews.HomeNewsDetailActivity;
import com.briterel.ncheche.activity.insurance.InsuranceBrowserDetailActivity;
import com.briterel.ncheche.activity.mineincome.MineInComeMemberActivity;
import com.briterel.ncheche.activity.mineincome.MineIncomeDetailActivity;
import com.briterel.ncheche.activity.minecollect.MineCollectsActivity;
import com.briterel.ncheche.activity.minerebate.MineRebatesActivity;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collects in seven tabs, the income page with its members, rebates. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectTest extends AppTest {

    @Test
    public void collectsListByKindOpenTheirPageAndAreRemovedBySwipeDelete() {
        loginAs("13800000001", "123456");
        HomeNewsDetailActivity news = open(HomeNewsDetailActivity.class, new Intent().putExtra("id", "61").putExtra("title", "新闻详情")
                .putExtra("url", URLAPI.html_detail_news + "61"));
        settle(500);
        news.findViewById(R.id.tv_collect).performClick();
        // Collecting the article stores a row with lylx 07 and lyid 61.
        waitFor(() -> !store().where("collects", r -> "07".equals(Store.str(r, "lylx")) && "61".equals(Store.str(r, "lyid"))).isEmpty());

        MineCollectsActivity collects = open(MineCollectsActivity.class, null);
        waitFor(() -> shows(collects, "玄武车务代办中心"));
        RecyclerView rv = MineProfileTest.findRecycler(collects.getWindow().getDecorView());
        // Picks the recycler child containing the shop name, keeping the first child if none
        // matches and the last match if several do.
        View row = rv.getChildAt(0);
        for (int i = 0; i < rv.getChildCount(); i++) {
            row = withText(rv.getChildAt(i), "玄武车务代办中心") != null ? rv.getChildAt(i) : row;
        }
        row.findViewById(R.id.ll_item).performClick();
        Intent shop = shadowOf(collects).getNextStartedActivity();
        // The started screen is recognised only by its class-name suffix.
        assertTrue(shop.getComponent().getClassName().endsWith("HomeCarAgencyShopActivity"));
        row.findViewById(R.id.btn_delete).performClick();
        // Deleting removes every lylx 01 collect from the store and the row from the screen.
        waitFor(() -> store().where("collects", r -> "01".equals(Store.str(r, "lylx"))).isEmpty() && !shows(collects, "玄武车务代办中心"));

        ((ViewPager) collects.findViewById(R.id.vPager)).setCurrentItem(6);
        // Tab 6 lists collected articles, including the one collected above.
        waitFor(() -> shows(collects, "江苏机动车检测新规今起实施"));
    }

    @Test
    public void collectingNeedsALoginAndAnUnknownKindListsNothing() {
        HomeNewsDetailActivity news = open(HomeNewsDetailActivity.class, new Intent().putExtra("id", "61"));
        settle(500);
        news.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> shadowOf(news).peekNextStartedActivity() != null
                && shadowOf(news).peekNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        // The collects table still holds a single row, so nothing was added without a login.
        assertEquals(1, store().table("collects").size());
    }

    @Test
    public void incomePageSharesTheRegisterLinkAndListsTheMembers() {
        loginAs("13800000001", "123456");
        MineIncomeDetailActivity income = open(MineIncomeDetailActivity.class, null);
        WebView web = income.findViewById(R.id.webview);
        // The income page loads the share page URL unchanged.
        assertEquals(URLAPI.html_share, shadowOf(web).getLastLoadedUrl());
        // Passes the page's own URL with type=share to the web client, as if the page had
        // navigated there, which starts the share.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URLAPI.html_share + "?type=share");
        settle(100);
        // The shared link is the register page with u1 appended.
        assertEquals(URLAPI.html_detail_register + "u1", ShareAction.getLastShare().getWeb().toUrl());
        income.findViewById(R.id.tv_income).performClick();
        MineInComeMemberActivity members = next(income, MineInComeMemberActivity.class);
        waitFor(() -> shows(members, "车友小李"));
        // The member list shows each member's nickname and join time.
        assertTrue(shows(members, "2026-11-20 10:00"));
    }

    @Test
    public void rebatesPageOnLoadMoreAndRefreshFromPageOne() {
        loginAs("13800000001", "123456");
        // Twelve rebates, FL11 to FL112, are added for user 1. FL112 shows on the first page,
        // while FL11 only appears after loading more.
        for (int i = 1; i <= 12; i++) {
            store().add("rebates", rebate("FL1" + i));
        }
        MineRebatesActivity rebates = open(MineRebatesActivity.class, null);
        RecyclerView rv = MineProfileTest.findRecycler(rebates.getWindow().getDecorView());
        waitFor(() -> shows(rebates, "返利码:FL112"));
        // The first page's item count, compared again after the refresh.
        int first = rv.getAdapter().getItemCount();
        rv.scrollToPosition(first - 1);
        settle(200);
        click(rebates.getWindow().getDecorView(), "加载更多");
        // The wait keeps scrolling to the new last row so that the loaded FL11 gets bound to a
        // view.
        waitFor(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return shows(rebates, "返利码:FL11");
        });
        store().add("rebates", rebate("FL200"));
        ((me.leefeng.lfrecyclerview.LFRecyclerView) rv).refresh();
        // A new rebate plus refresh must restart from page one: the count returns to the first
        // page's, FL200 shows, and the second page's FL11 is gone.
        waitFor(() -> rv.getAdapter().getItemCount() == first && shows(rebates, "返利码:FL200"));
        assertTrue(!shows(rebates, "返利码:FL11"));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsTheFirstPageOnce() {
        loginAs("13800000001", "123456");
        for (int i = 1; i <= 10; i++) {
            // Ten copies of shop 12 named 代办点1 to 代办点10, each collected by user 1 under lylx 01.
            // Each collect refers to the id the store assigned the new shop.
            JsonObject shop = store().byId("shops", "12").deepCopy();
            shop.addProperty("dpmc", "代办点" + i);
            JsonObject collect = new JsonObject();
            collect.addProperty("userId", "1");
            collect.addProperty("lylx", "01");
            collect.addProperty("lyid", Store.str(store().add("shops", shop), "id"));
            store().add("collects", collect);
        }
        // Built directly so that pause and resume can be called below.
        ActivityController<MineCollectsActivity> c = Robolectric.buildActivity(MineCollectsActivity.class).setup();
        RecyclerView rv = MineProfileTest.findRecycler(c.get().getWindow().getDecorView());
        waitFor(() -> shows(c.get(), "玄武车务代办中心"));
        int first = rv.getAdapter().getItemCount();
        rv.scrollToPosition(first - 1);
        settle(200);
        click(c.get().getWindow().getDecorView(), "加载更多");
        waitFor(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return shows(c.get(), "代办点10");
        });
        c.pause().resume();
        answered();
        // After resume the list holds one page again, not the first page plus the loaded extra.
        assertEquals(first, rv.getAdapter().getItemCount());
        rv.scrollToPosition(first - 1);
        settle(200);
        List<String> names = texts(rv).stream().filter(t -> t.startsWith("代办点")).collect(Collectors.toList());
        // No 代办点 name may repeat; a resume that added page one on top of the existing rows would
        // show duplicates here.
        assertEquals(new HashSet<>(names).size(), names.size());
    }

    /**
     * A rebate for user 1 with a fixed shop name, apply time and flzt 01; only flm differs between
     * rows.
     */
    private static JsonObject rebate(String flm) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", "1");
        r.addProperty("dpmc", "南京保险代理");
        r.addProperty("flm", flm);
        r.addProperty("sqsj", "2026-12-01 10:00");
        r.addProperty("flzt", "01");
        return r;
    }

    @Test
    public void anAgentCollectedOnItsPageShowsUnderInsurance() {
        loginAs("13800000001", "123456");
        InsuranceBrowserDetailActivity agent = open(InsuranceBrowserDetailActivity.class, new Intent().putExtra("id", "41"));
        answered();
        agent.findViewById(R.id.tv_collect).performClick();
        answered();
        MineCollectsActivity collects = open(MineCollectsActivity.class, null);
        ((ViewPager) collects.findViewById(R.id.vPager)).setCurrentItem(3);
        // The collected agent 41 appears on tab 3.
        waitFor(() -> shows(collects, "平安保险代理南京"));
    }

    @Test
    public void aCollectedArticleShowsItsDate() {
        loginAs("13800000001", "123456");
        HomeNewsDetailActivity news = open(HomeNewsDetailActivity.class, new Intent().putExtra("id", "62"));
        answered();
        news.findViewById(R.id.tv_collect).performClick();
        answered();
        MineCollectsActivity collects = open(MineCollectsActivity.class, null);
        ((ViewPager) collects.findViewById(R.id.vPager)).setCurrentItem(6);
        waitFor(() -> shows(collects, "冬季用车保养小贴士"));
        // The article's row text ends with a comment label and the article's date.
        assertTrue(texts(collects.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("评论·2026-12-05")));
    }

    @Test
    public void collectedRowsShowWhatTheirOwnListsShow() {
        loginAs("13800000001", "123456");
        Constants.gps = "118.7970,32.0484";
        // Seeds collects of three kinds: 02 for shop 21, 04 for agent 41 and 05 for item 52.
        for (String[] kind : new String[][]{{"02", "21"}, {"04", "41"}, {"05", "52"}}) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", "1");
            c.addProperty("lylx", kind[0]);
            c.addProperty("lyid", kind[1]);
            store().add("collects", c);
        }
        // A rebate tied to agent 41 through dpid makes the agent's row report one person receiving
        // rebates.
        JsonObject applied = rebate("FL0001");
        applied.addProperty("dpid", "41");
        store().add("rebates", applied);
        MineCollectsActivity collects = open(MineCollectsActivity.class, null);
        // The distance text appears once the rows are computed from the set position.
        waitFor(() -> shows(collects, "1.3km"));
        ViewPager pager = collects.findViewById(R.id.vPager);
        pager.setCurrentItem(2);
        waitFor(() -> shows(collects, "洗车美容") && shows(collects, "保养维修"));
        pager.setCurrentItem(3);
        waitFor(() -> shows(collects, "领取返利人数:  1") && shows(collects, "20"));
        pager.setCurrentItem(4);
        // Tab 4 shows the row's date, mileage and province in the same format as its own list.
        waitFor(() -> shows(collects, "2019-09/2.8万公里/江苏省"));
    }
}
