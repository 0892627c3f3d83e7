/*
 * Drives the news screens against the rows that store() holds. Tests add rows to the news table,
 * open the list, detail and reply activities, and then check both what the views show and which
 * rows the app's requests left behind. The private helpers build on each other: article opens the
 * detail screen for an id, page fetches the HTML its WebView last loaded, and follow takes a link
 * out of that HTML and hands it to the WebView's client the way a tap would. Most tests log in
 * first; one runs without a login to check where the screen sends the user.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.homenews.HomeNewsCommentChildActivity;
import com.briterel.ncheche.activity.homenews.HomeNewsDetailActivity;
import com.briterel.ncheche.activity.homenews.HomeNewsListActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News: the list with its pages, the article (like, comment, collect, share), a comment's replies. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTest {

    /** Clicks the view, or its nearest parent that listens for clicks. */
    static void tap(View v) {
        // Walks up the parent chain because the view holding a row's text may have no listener of
        // its own, so the view must have some ancestor inside its window that listens for clicks.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static HomeNewsDetailActivity article(String id) {
        // Sets the three extras the detail screen reads: the id, a fixed title, and the detail URL
        // with the id appended.
        Intent intent = new Intent().putExtra("id", id).putExtra("title", "新闻详情").putExtra("url", URLAPI.html_detail_news + id);
        HomeNewsDetailActivity a = open(HomeNewsDetailActivity.class, intent);
        // Calls answered() before handing the screen back, so callers can read counts such as the
        // praise figure right after opening.
        answered();
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends only an ENTER key-down with no key-up; the comment boxes in these tests submit on it.
     */
    private static void enter(EditText et, String text) {
        et.setText(text);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The page the article's WebView shows last, as the stand-in serves it. */
    private static String page(HomeNewsDetailActivity a) throws Exception {
        // getLastLoadedUrl gives the URL last passed to the WebView, and fetching it again returns
        // the HTML as the data stands now, so a comment posted a moment ago already appears in it.
        String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        return get(url);
    }

    /** Follows the page's link with this marker as the WebView would hand it to the screen. */
    private static void follow(HomeNewsDetailActivity a, String page, String marker) {
        // Matches the first href whose value starts with '?' and contains the marker, quoted so
        // any regex characters in it match literally; for href="?type=16&id=7" and marker
        // "type=16&id=", group(1) is ?type=16&id=7.
        Matcher m = Pattern.compile("href=\"(\\?[^\"]*" + Pattern.quote(marker) + "[^\"]*)\"").matcher(page);
        // The marker doubles as the failure message, so a missing link names what was looked for.
        assertTrue(marker, m.find());
        WebView web = a.findViewById(R.id.webview);
        // Joins the relative link to the part of html_detail_news before its '?'. Calling
        // shouldOverrideUrlLoading directly skips real navigation and lets the screen's client
        // decide what to start.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URLAPI.html_detail_news.split("\\?")[0] + m.group(1));
    }

    @Test
    public void theListPagesAndOpensAnArticle() {
        for (int i = 0; i < 10; i++) {
            // deepCopy keeps row 62 itself unchanged while the copy's title and createtime are
            // overwritten with values built from the index.
            JsonObject n = store().byId("news", "62").deepCopy();
            n.addProperty("bt", "旧闻" + i);
            n.addProperty("createtime", "2026-11-0" + i + " 08:00:00");
            store().add("news", n);
        }
        HomeNewsListActivity list = open(HomeNewsListActivity.class, null);
        View root = list.getWindow().getDecorView();
        // Waits for row 62's title before reading the line that joins its read count, comment
        // count and date with '·'.
        waitFor(() -> withText(root, "冬季用车保养小贴士") != null);
        assertTrue(texts(root).contains("1024阅读·2评论·2026-12-01"));
        me.leefeng.lfrecyclerview.LFRecyclerView rlv = list.findViewById(R.id.rlv);
        // Scrolls to the last item so the load-more footer is laid out and can be found by its
        // text.
        rlv.scrollToPosition(rlv.getAdapter().getItemCount() - 1);
        settle(100);
        // Records the count first, since the next page arrives later and the wait compares against
        // this number.
        int before = rlv.getAdapter().getItemCount();
        withText(root, "加载更多").performClick();
        waitFor(() -> rlv.getAdapter().getItemCount() > before);
        rlv.scrollToPosition(rlv.getAdapter().getItemCount() - 1);
        settle(100);
        // The oldest seeded title is shown and the footer text is gone, so the list has run out of
        // pages.
        assertTrue(withText(root, "旧闻0") != null && withText(root, "加载更多") == null);
        // Returns to the top so the row for news 62 is bound again before it is tapped.
        rlv.scrollToPosition(0);
        settle(100);
        tap(withText(root, "冬季用车保养小贴士"));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("62", open.getStringExtra("id"));
    }

    @Test
    public void everyPageOfTheListLoadsInTurn() {
        // Adds 23 copies of news 62. The counts then go 12, 22 and 26, so the final load adds only
        // four items.
        for (int i = 0; i < 23; i++) {
            store().add("news", store().byId("news", "62").deepCopy());
        }
        HomeNewsListActivity list = open(HomeNewsListActivity.class, null);
        View root = list.getWindow().getDecorView();
        me.leefeng.lfrecyclerview.LFRecyclerView rlv = list.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter().getItemCount() == 12);
        // Each iteration has its own items variable, which is what lets the lambda read it.
        for (int items : new int[]{22, 26}) {
            rlv.scrollToPosition(rlv.getAdapter().getItemCount() - 1);
            settle(100);
            click(root, "加载更多");
            waitFor(() -> rlv.getAdapter().getItemCount() == items);
        }
    }

    @Test
    public void theArticleIsLikedCommentedCollectedAndShared() throws Exception {
        loginAs("13800000001", "123456");
        HomeNewsDetailActivity a = article("61");
        assertEquals("15", text(a, R.id.tv_praise));
        assertEquals("1025", Store.str(store().byId("news", "61"), "yds"));
        // The first click raises praise from 15 to 16 and adds one likes row for lyid 61; the
        // click at the end brings it back to 15, so the same view undoes the like.
        a.findViewById(R.id.tv_praise).performClick();
        waitFor(() -> "16".equals(text(a, R.id.tv_praise)));
        assertEquals(1, store().where("likes", r -> "61".equals(Store.str(r, "lyid"))).size());
        a.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> "1".equals(text(a, R.id.tv_collect)));
        assertEquals(1, store().where("collects", r -> "61".equals(Store.str(r, "lyid")) && "1".equals(Store.str(r, "userId"))).size());
        EditText et = a.findViewById(R.id.et_content);
        enter(et, "写得真好");
        waitFor(() -> et.getText().length() == 0);
        // A comment posted on the article is stored with pllx 01; a reply on the comment screen
        // gets 02.
        assertEquals(1, store().where("comments", r -> "写得真好".equals(Store.str(r, "plnr")) && "01".equals(Store.str(r, "pllx"))).size());
        // The page fetched again shows the comment under the user's nickname.
        assertTrue(page(a).contains("车友小王: 写得真好"));
        a.findViewById(R.id.iv_share).performClick();
        settle(100);
        assertEquals("江苏机动车检测新规今起实施", ShareAction.getLastShare().getWeb().getTitle());
        // The shared link is the article's with share=1 added.
        assertTrue(ShareAction.getLastShare().getWeb().toUrl().endsWith("html_detail_news?id=61&share=1"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_praise).performClick();
        waitFor(() -> "15".equals(text(a, R.id.tv_praise)));
    }

    @Test
    public void withoutALoginTheArticleLeadsToTheLoginAndAnEmptyCommentIsRefused() throws Exception {
        HomeNewsDetailActivity a = article("61");
        // Text made only of spaces is refused like empty text.
        enter((EditText) a.findViewById(R.id.et_content), "   ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_praise).performClick();
        // Praise without a login starts the login screen, and the row's dzs stays at the 15 shown
        // before.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("15", Store.str(store().byId("news", "61"), "dzs"));
        // A page link carrying type=-1 also leads to login and finishes the article screen.
        follow(a, page(a), "type=-1");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCommentsRepliesAreShownRepliedToAndLiked() throws Exception {
        loginAs("13800000001", "123456");
        HomeNewsDetailActivity a = article("61");
        String page = page(a);
        // A type=02 link opens BrowserActivity on the advDetail page for id 603.
        follow(a, page, "type=02&id=");
        Intent ad = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("url").endsWith("html_detail_advDetail?id=603"));
        // A type=16 link opens the reply screen for a comment, whose text is shown in tv_content.
        follow(a, page, "type=16&id=");
        HomeNewsCommentChildActivity c = next(a, HomeNewsCommentChildActivity.class);
        View root = c.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("六年以上的还是要检"));
        assertEquals("终于不用每年跑检测站了", text(c, R.id.tv_content));
        EditText et = c.findViewById(R.id.et_content);
        enter(et, "同意");
        waitFor(() -> et.getText().length() == 0 && texts(root).contains("同意"));
        JsonObject reply = store().where("comments", r -> "同意".equals(Store.str(r, "plnr"))).get(0);
        // The reply's ssplid holds 601, and its pllx is 02 rather than the 01 of an article
        // comment.
        assertEquals("601", Store.str(reply, "ssplid"));
        assertEquals("02", Store.str(reply, "pllx"));
        // Liking the parent comment shows 3 on screen and sets comment 601's dzs to 3.
        c.findViewById(R.id.iv_fabulous).performClick();
        waitFor(() -> "3".equals(text(c, R.id.tv_fabulous)));
        assertEquals("3", Store.str(store().byId("comments", "601"), "dzs"));
    }
}
