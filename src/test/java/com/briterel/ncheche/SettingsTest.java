/*
 * Drives the settings screen and the screens it leads to, checking both the views and what store()
 * rows or local files hold afterwards. Dialogs appear only after a request answers, so the tests
 * reach them through dialogWith, which waits for the latest one to be showing and to contain a
 * given view. The version tests edit the first appVersions row in place, and each SettingActivity
 * opened afterwards sees the row as it then stands. AccountTest.logIn returns an activity whose
 * isFinishing tells whether that login went through.
 */
package com.briterel.ncheche;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.set.ChangePasswordActivity;
import com.briterel.ncheche.activity.set.ChangePasswordSetActivity;
import com.briterel.ncheche.activity.set.ChangeSuccessActivity;
import com.briterel.ncheche.activity.set.MineLinksActivity;
import com.briterel.ncheche.activity.set.SettingActivity;
import com.briterel.ncheche.activity.set.SettingFeedbackActivity;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

import static com.briterel.ncheche.AccountTest.lastCode;
import static com.briterel.ncheche.AccountTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings — cache, version and update download, about page, log out, password change, linked accounts, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /** The shown dialog that holds the view, once it is there. */
    private static Dialog dialogWith(int id) {
        // All three conditions are needed: a dialog that is not showing, or an earlier one that
        // lacks this view, must not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Takes Object so a findViewById result can be passed without a cast at the call site.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theCacheSizeShowsAndClearingItSaysDone() throws Exception {
        // Writes a file of 1024*1024 bytes into image_manager_disk_cache, so the size reads
        // exactly 1.00M. setLength makes the file that long without writing any data.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(cache, "img.0"), "rw")) {
            f.setLength(1024 * 1024);
        }
        SettingActivity set = open(SettingActivity.class, null);
        assertEquals("1.00M", text(set.findViewById(R.id.tv_cache)));
        click(set, R.id.ll_clear);
        // md_tv3 is the confirm button in these dialogs.
        dialogWith(R.id.md_tv3).findViewById(R.id.md_tv3).performClick();
        assertEquals("正在清理中...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !new File(cache, "img.0").exists());
        // The done toast comes only after the file is gone and a further 1800 ms of idling.
        idleFor(1800);
        assertEquals("清理完毕", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00M", text(set.findViewById(R.id.tv_cache)));
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServerWithItsProgress() throws Exception {
        SettingActivity set = open(SettingActivity.class, null);
        // The check finds a newer version, so the update dialog offers cancel or update.
        click(set, R.id.ll_version);
        Dialog update = dialogWith(R.id.md_tv3);
        assertEquals("发现新版本，是否立即更新？", text(update.findViewById(R.id.tv_content)));
        assertEquals("取消", text(update.findViewById(R.id.md_tv2)));
        update.findViewById(R.id.md_tv3).performClick();
        // The settings screen finishes once the download completes, and by then the progress bar
        // reads 100.
        waitFor(set::isFinishing);
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.progress)).getProgress());
        assertTrue(text(update.findViewById(R.id.tv_file_pro)).startsWith("已下载:"));
        File apk = new File(AppInfoHelper.getDiskCacheDir(set), "Ncheche_2131559155.apk");
        // The downloaded file is checked by its content, which starts with the served text for
        // version 105.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("ncheche 105"));
    }

    @Test
    public void theVersionCheckSaysLatestForcesTheUpdateOrReportsAFailedDownload() {
        // v105 is changed three times in a row, and each later opening works with all the changes
        // made so far.
        JsonObject v105 = store().table("appVersions").get(0);
        // With sfqzgx at 1, the second button reads exit app instead of cancel, and pressing it
        // finishes the screen.
        v105.addProperty("sfqzgx", "1");
        SettingActivity forced = open(SettingActivity.class, null);
        click(forced, R.id.ll_version);
        Dialog update = dialogWith(R.id.md_tv2);
        assertEquals("退出应用", text(update.findViewById(R.id.md_tv2)));
        update.findViewById(R.id.md_tv2).performClick();
        assertTrue(forced.isFinishing());

        // gjdz now names a file the server lacks, so the download fails with a toast and the
        // screen finishes.
        v105.addProperty("gjdz", "missing.apk");
        SettingActivity failed = open(SettingActivity.class, null);
        click(failed, R.id.ll_version);
        dialogWith(R.id.md_tv3).findViewById(R.id.md_tv3).performClick();
        waitFor(() -> "更新失败，稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(failed.isFinishing());

        // With bbh at 104 there is no newer version, so only the latest-version toast appears.
        v105.addProperty("bbh", "104");
        SettingActivity latest = open(SettingActivity.class, null);
        click(latest, R.id.ll_version);
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAboutPageOpensTheServersArticle() throws Exception {
        SettingActivity set = open(SettingActivity.class, null);
        click(set, R.id.ll_about);
        String url = shadowOf(set).getNextStartedActivity().getStringExtra("url");
        assertTrue(url.endsWith("html_detail_article_lm?id=04"));
        // Fetches the about URL directly with OkHttp to check that the served page holds the
        // about-us text.
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("关于我们"));
    }

    @Test
    public void loggingOutClearsTheUserAndTheMineTabAsksToLogIn() {
        logIn("13800000001", "123456");
        // setup() runs MainActivity through create, start and resume, so the mine tab shows the
        // logged-in nickname.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = AccountTest.mineTab(c.get());
        waitFor(() -> "车友小王".equals(text(name)));
        click(c.get(), R.id.iv_set);
        assertTrue(AccountTest.started(c.get(), SettingActivity.class));
        // The settings screen is opened here, because iv_set only records the started intent.
        SettingActivity set = open(SettingActivity.class, null);
        assertEquals("退出登录", text(set.findViewById(R.id.btn_do)));
        click(set, R.id.btn_do);
        // Logging out starts the login screen, which is finished so the test can go back.
        next(set, LoginActivity.class).finish();
        // Logging out clears the token, the stored user, the JPush alias and the EMClient user.
        assertTrue(LoginHelper.getToken().isEmpty());
        assertNull(LoginHelper.getUserInfo());
        assertNull(JPushInterface.getAlias(set));
        assertNull(EMClient.getInstance().getCurrentUser());
        // Pausing and resuming makes MainActivity refresh the mine tab, which then shows the login
        // prompt.
        c.pause().resume();
        waitFor(() -> "登录/注册".equals(text(name)));
        name.performClick();
        assertTrue(AccountTest.started(c.get(), LoginActivity.class));
    }

    @Test
    public void thePasswordIsChangedWithAnSmsCodeSoOnlyTheNewOneLogsIn() {
        logIn("13800000001", "123456");
        SettingActivity set = open(SettingActivity.class, null);
        click(set, R.id.ll_password);
        ChangePasswordActivity code = next(set, ChangePasswordActivity.class);
        TextView send = code.findViewById(R.id.tv_code);
        click(code, R.id.tv_code);
        // The send button stops being clickable while its countdown runs.
        waitFor(() -> !send.isClickable());
        idleFor(1000);
        // After one second of idling the label must show a number from 50 to 59.
        assertTrue(text(send).matches("5\\d秒后重新获取"));
        type(code, R.id.et_code, lastCode("13800000001"));
        click(code, R.id.btn_do);
        waitFor(code::isFinishing);
        ChangePasswordSetActivity pass = next(code, ChangePasswordSetActivity.class);
        type(pass, R.id.et_password, "newpass99");
        // The confirmation has a trailing space and is still accepted, and the later login with
        // newpass99 shows the new password was stored without it.
        type(pass, R.id.edit_password_confirm, "newpass99 ");
        click(pass, R.id.btn_do);
        waitFor(pass::isFinishing);
        ChangeSuccessActivity done = next(pass, ChangeSuccessActivity.class);
        click(done, R.id.btn_do);
        next(done, LoginActivity.class);
        // The old password no longer logs in and the new one does.
        assertFalse(logIn("13800000001", "123456").isFinishing());
        assertTrue(logIn("13800000001", "newpass99").isFinishing());
    }

    @Test
    public void thePasswordChangeRefusesAMissingOrWrongCodeAndUnequalPasswords() {
        logIn("13800000001", "123456");
        ChangePasswordActivity code = open(ChangePasswordActivity.class, null);
        click(code, R.id.btn_do);
        // Submitting before any code is entered is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(code, R.id.tv_code);
        waitFor(() -> !store().table("smsCodes").isEmpty());
        // Picks a code that must differ from the one sent: 0000, or 1111 if 0000 was sent.
        type(code, R.id.et_code, "0000".equals(lastCode("13800000001")) ? "1111" : "0000");
        click(code, R.id.btn_do);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        // Opening the second step directly skips a verified code.
        ChangePasswordSetActivity pass = open(ChangePasswordSetActivity.class, null);
        type(pass, R.id.et_password, "newpass99");
        type(pass, R.id.edit_password_confirm, "newpass98");
        click(pass, R.id.btn_do);
        // Unequal passwords set an error on the confirmation field instead of a toast.
        assertEquals("两次密码不一样", String.valueOf(((TextView) pass.findViewById(R.id.edit_password_confirm)).getError()));
        type(pass, R.id.edit_password_confirm, "newpass99");
        click(pass, R.id.btn_do);
        // Equal passwords are then refused because no phone check was done, and the old password
        // still logs in.
        waitFor(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logIn("13800000001", "123456").isFinishing());
    }

    @Test
    public void aLinkedWeChatAccountIsUnboundAfterTheConfirmDialog() {
        JsonObject user = store().byId("users", "1");
        // Both links are set so the test can show that unbinding WeChat leaves QQ alone.
        user.addProperty("wechat", "wx-9");
        user.addProperty("qq", "qq-9");
        logIn("13800000001", "123456");
        SettingActivity set = open(SettingActivity.class, null);
        click(set, R.id.ll_oauth);
        MineLinksActivity links = next(set, MineLinksActivity.class);
        assertEquals(View.VISIBLE, links.findViewById(R.id.ll_wx).getVisibility());
        click(links, R.id.tv_btn_wx);
        Dialog confirm = dialogWith(R.id.md_tv3);
        assertEquals("确定要解除微信的绑定吗？", text(confirm.findViewById(R.id.md_tv1)));
        confirm.findViewById(R.id.md_tv3).performClick();
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, links.findViewById(R.id.ll_wx).getVisibility());
        assertEquals(View.VISIBLE, links.findViewById(R.id.ll_qq).getVisibility());
        // After unbinding, wechat holds an empty string, ll_wx is hidden and qq keeps its value.
        assertEquals("", Store.str(user, "wechat"));
        assertEquals("qq-9", Store.str(user, "qq"));
    }

    @Test
    public void feedbackIsKeptAndAnEmptyTextIsRefused() {
        logIn("13800000001", "123456");
        SettingActivity set = open(SettingActivity.class, null);
        click(set, R.id.ll_feedback);
        SettingFeedbackActivity feedback = next(set, SettingFeedbackActivity.class);
        click(feedback, R.id.btn_do);
        // Empty text is refused and no feedback row is written.
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store().table("feedback").isEmpty());
        // ll_type_1 selects the type later stored as lx 01.
        click(feedback, R.id.ll_type_1);
        type(feedback, R.id.edit_content, "希望增加夜间模式");
        click(feedback, R.id.btn_do);
        waitFor(feedback::isFinishing);
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = store().table("feedback").get(0);
        assertEquals("希望增加夜间模式", Store.str(row, "nr"));
        assertEquals("01", Store.str(row, "lx"));
        // The row keeps the text, the chosen type and the logged-in user's id, 1.
        assertEquals("1", Store.str(row, "userId"));
    }
}
