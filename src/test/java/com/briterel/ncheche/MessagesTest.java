/*
 * Covers the notice list, IM chat and clicked push notifications. Notices are opened, read and
 * deleted through MineMessagesActivity, with the home screen's unread badge checked before and
 * after. A notice belonging to another user is refused at the API. Messages fed into EMClient show
 * up as conversations with unread counts, and a reply is sent from an order chat. Clicked JPush
 * notifications route to a detail or browser screen. Steps share state through store tables and
 * the EMClient singleton's conversations, so within a test each step depends on those before it.
 */
package com.briterel.ncheche;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.activity.im.MessageDetailActivity;
import com.briterel.ncheche.activity.im.MineMessagesActivity;
import com.briterel.ncheche.jpush.NotificationClickReceiver;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, chat through the IM stand-in, a clicked push notification. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {

    /**
     * Waits for the home data, then settles a further 500 so any later badge update is in before
     * the caller reads its visibility.
     */
    private static View homeBadge(MainActivity main) {
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("玄武车务代办中心"));
        settle(500);
        return main.findViewById(R.id.tv_news_unread);
    }

    /** The notice row with this title, as the list's adapter binds it. */
    private static View row(ListView lv, String title) {
        // Binds each row fresh through getView with no convertView, so rows outside the visible
        // area are found too. The test relies on clicks on these detached rows reaching the
        // adapter's listeners.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (withText(row, title) != null) {
                return row;
            }
        }
        // Naming the title makes a missing row identify itself in the failure message.
        throw new AssertionError("no notice " + title);
    }

    @Test
    public void noticesOpenAsReadAreDeletedAndTheHomeBadgeFollows() {
        loginAs("13800000001", "123456");
        // User 1 starts with unread notices, so the home badge is visible.
        assertEquals(View.VISIBLE, homeBadge(open(MainActivity.class, null)).getVisibility());
        MineMessagesActivity messages = open(MineMessagesActivity.class, null);
        ListView lv = messages.findViewById(R.id.lv);
        // Three notices are expected for this user.
        waitFor(() -> lv.getAdapter().getCount() == 3);
        assertEquals("通知", ((TextView) messages.findViewById(R.id.tv_notice)).getText().toString());
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) messages.findViewById(R.id.vPager)).getAdapter()).getItem(0)
                instanceof com.briterel.ncheche.fragment.im.MineNoticeFragment);

        View notice = row(lv, "系统通知");
        assertTrue(withText(notice, "2026-12-02 10:00") != null);
        notice.findViewById(R.id.ll_item).performClick();
        // Opening notice 82 marks it read in the store, with sfyd set to 1.
        waitFor(() -> "1".equals(Store.str(store().byId("notices", "82"), "sfyd")));
        MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
        assertEquals("系统通知", ((TextView) detail.findViewById(R.id.titlebar_text_title)).getText().toString());
        assertEquals("您的车辆年检即将到期，请及时预约检测。", ((TextView) detail.findViewById(R.id.tv_message)).getText().toString());

        // This notice opens a screen with the linked article id 61 rather than the message detail.
        row(lv, "资讯推荐").findViewById(R.id.ll_item).performClick();
        Intent news = shadowOf(messages).getNextStartedActivity();
        assertEquals("61", news.getStringExtra("id"));

        row(lv, "订单提醒").findViewById(R.id.btn_delete).performClick();
        // Deleting removes 81 from the store and drops the adapter count from 3 to 2.
        waitFor(() -> store().byId("notices", "81") == null && lv.getAdapter().getCount() == 2);
        // A freshly opened home screen now hides the badge, so no unread notices remain for this
        // user.
        assertEquals(View.GONE, homeBadge(open(MainActivity.class, null)).getVisibility());
    }

    @Test
    public void anotherUsersNoticeCannotBeReadOrDeleted() throws Exception {
        loginAs("13800000002", "123456");
        // Calls the delete endpoint directly as user 2 for notice 81, which user 1 holds, sending
        // the token in the x-auth-token header and the id as JSON.
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(com.briterel.ncheche.constant.URLAPI.del_tz)
                .header("x-auth-token", com.briterel.ncheche.myhelper.LoginHelper.getToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"id\":\"81\"}")).build()).execute();
        // The reply reports 通知不存在, and the row is still in the store afterwards.
        assertTrue(r.body().string().contains("通知不存在"));
        MineMessagesActivity messages = open(MineMessagesActivity.class, null);
        settle(500);
        // User 2 has no notices, so the empty view is shown.
        assertTrue(messages.findViewById(R.id.ll_empty).isShown());
        assertTrue(store().byId("notices", "81") != null);
    }

    @Test
    public void chatListsConversationsWithUnreadAndSendsFromTheOrderChat() {
        loginAs("13800000001", "123456");
        JsonObject order = new JsonObject();
        // Builds an order row for user 1 from key/value pairs; the ChatActivity extras below
        // repeat its ddid, ddywbh and amount.
        for (String[] kv : new String[][]{{"userId", "1"}, {"ddid", "9001"}, {"lylx", "01"}, {"ddzt", "01"}, {"ddywbh", "DD9001"}, {"xghspjg", "120.00"}, {"createtime", "2026-12-01 10:00"}}) {
            order.addProperty(kv[0], kv[1]);
        }
        store().table("orders").add(order);
        EMClient.getInstance().login("13800000001", "111111", null);
        settle(100);
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("您好，订单已受理", "shop41"));
        settle(100);
        // An incoming message from shop41 must send the app's CHANGE broadcast, looked for among
        // every broadcast sent so far.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.briterel.ncheche.CHANGE".equals(i.getAction())));

        MineMessagesActivity messages = open(MineMessagesActivity.class, null);
        ((ViewPager) messages.findViewById(R.id.vPager)).setCurrentItem(1);
        waitFor(() -> texts(messages.getWindow().getDecorView()).contains("您好，订单已受理"));
        // A second message arrives while the list is open and must appear without reopening it.
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("请问何时到店？", "shop41"));
        waitFor(() -> texts(messages.getWindow().getDecorView()).contains("请问何时到店？"));
        // The unread number on screen must equal the conversation's own unread count.
        assertTrue(texts(messages.getWindow().getDecorView()).contains(
                String.valueOf(EMClient.getInstance().chatManager().getConversation("shop41").getUnreadMsgCount())));
        TextView badge = messages.findViewById(R.id.tv_news_unread);
        // Two received messages give a message badge of 2.
        assertTrue(badge.isShown() && "2".equals(badge.getText().toString()));

        // The order extras make the chat show its order card with the order number DD9001.
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userId", "shop41").putExtra("im_user_name", "玄武车务代办中心")
                .putExtra("lylx", "01").putExtra("ddid", "9001").putExtra("ddbh", "DD9001").putExtra("ddje", "120.00"));
        waitFor(() -> chat.findViewById(R.id.ll_order).getVisibility() == View.VISIBLE);
        assertEquals("DD9001", ((TextView) chat.findViewById(R.id.tv_order_sn)).getText().toString());
        EditText input = findEdit(chat.getWindow().getDecorView());
        input.setText("明天上午");
        click(chat.getWindow().getDecorView(), "发送");
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("明天上午"));
        // The sent text becomes the conversation's last message, and having the chat open has
        // brought its unread count to 0.
        assertEquals("明天上午", ((com.hyphenate.chat.EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("shop41").getLastMessage().getBody()).getMessage());
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("shop41").getUnreadMsgCount());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none. The loop condition also ends at once for views that are not groups.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void aClickedPushOpensTheScreenItNames() {
        // Simulates a click on a notification with no URL; with these arguments the receiver is
        // expected to start MessageDetailActivity.
        JPushInterface.clickNotification(RuntimeEnvironment.getApplication(), NotificationClickReceiver.class, "系统通知", "车辆年检提醒", "1100", "", "82");
        settle(100);
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), shown.getComponent().getClassName());
        // The captured intent is replayed to open the detail, which shows the notification's text.
        MessageDetailActivity detail = open(MessageDetailActivity.class, shown);
        assertEquals("车辆年检提醒", ((TextView) detail.findViewById(R.id.tv_message)).getText().toString());

        // With a URL among the arguments, the receiver instead opens BrowserActivity on that exact
        // URL.
        JPushInterface.clickNotification(RuntimeEnvironment.getApplication(), NotificationClickReceiver.class, "公告", "", "0000", com.briterel.ncheche.constant.URLAPI.html_detail_inform + "83", "83");
        settle(100);
        shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(com.briterel.ncheche.constant.URLAPI.html_detail_inform + "83", shown.getStringExtra("url"));
    }
}
