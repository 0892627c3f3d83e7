/*
 * Robolectric tests of the mine tab and the screens it leads to: profile editing, the car list,
 * the add-car form with its violation query, and the driving licence. The assertions check both
 * views and the Store rows. user() always reads the users row with id 1, and the edits made after
 * logging in are expected to land in that row. nextClass and the ShadowActivity calls consume
 * recorded activity starts. Each test therefore reads a started intent once, in the order the
 * clicks happened. fillCar drives the whole add-car form, including a city wheel, a plate-type
 * popup and a series result handed back as if the brand screens had returned it.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.mine.MineInfoActivity;
import com.briterel.ncheche.activity.mine.MineInfoEditActivity;
import com.briterel.ncheche.activity.minecars.MineCarAddActivity;
import com.briterel.ncheche.activity.minecars.MineCarsActivity;
import com.briterel.ncheche.activity.minecars.MineCarsCheckedActivity;
import com.briterel.ncheche.activity.minecollect.MineCollectsActivity;
import com.briterel.ncheche.activity.minedriving.MineDrivingAddActivity;
import com.briterel.ncheche.activity.minedriving.MineDrivingDetailActivity;
import com.briterel.ncheche.activity.mineincome.MineIncomeDetailActivity;
import com.briterel.ncheche.activity.minerebate.MineRebatesActivity;
import com.briterel.ncheche.db.DataHelper;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, the profile, my cars with their violations, the driving licence. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest extends AppTest {

    /**
     * The users row with id 1, whose nc, tx and xb fields the tests read after editing the
     * profile.
     */
    private static JsonObject user() {
        return store().byId("users", "1");
    }

    /**
     * Content view of the most recent popup window the application showed. Callers click md_tv2,
     * md_tv3 or md_lv entries in it.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * getNextStartedActivity removes the intent it returns. Each call therefore consumes one
     * recorded start, and if nothing was started it returns null and this line throws.
     */
    private static String nextClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * Opens the mine tab and returns only once the stored nickname is on screen, which shows the
     * user data has loaded.
     */
    private static MainActivity mineTab(MainActivity main) {
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("玄武车务代办中心"));
        main.findViewById(R.id.rbtn_mine).performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(Store.str(user(), "nc")));
        return main;
    }

    @Test
    public void mineTabEntriesOpenTheirScreensOrTheLogin() {
        loginAs("13800000001", "123456");
        MainActivity main = mineTab(open(MainActivity.class, null));
        // entries and screens are paired by index, so both arrays must keep the same length and
        // order. Each click's intent is consumed by nextClass before the next click.
        int[] entries = {R.id.ll_cars, R.id.ll_collets, R.id.ll_share, R.id.ll_rebate, R.id.ll_drivers, R.id.iv_head};
        Class<?>[] screens = {MineCarsActivity.class, MineCollectsActivity.class, MineIncomeDetailActivity.class, MineRebatesActivity.class,
                MineDrivingDetailActivity.class, MineInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // endsWith is used because the short class name can keep a leading package part or
            // dot.
            assertTrue(nextClass(main).endsWith(screens[i].getSimpleName()));
        }
        // With an empty token the same entry must lead to the login screen instead.
        LoginHelper.setToken("");
        main.findViewById(R.id.ll_cars).performClick();
        assertTrue(nextClass(main).endsWith(LoginActivity.class.getSimpleName()));
    }

    @Test
    public void avatarNicknameAndSexAreSavedAndShownOnTheMineTab() throws Exception {
        loginAs("13800000001", "123456");
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class).setup();
        mineTab(mainC.get());
        mainC.get().findViewById(R.id.iv_head).performClick();
        MineInfoActivity info = next(mainC.get(), MineInfoActivity.class);

        // A 40 by 40 PNG is written to the public pictures folder, so the image picker below has
        // exactly one image to list at position 0.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.ll_head).performClick();
        popup().findViewById(R.id.md_tv2).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picker launch was also recorded as a plain start. Draining it here stops later
        // started-activity lookups from seeing it.
        shadowOf(info).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        ListView lv = findList(grid.getWindow().getDecorView());
        lv.performItemClick(null, 0, 0);
        // The picker's result code and intent are passed back to the profile screen, as the
        // framework would on return, which starts the avatar upload.
        shadowOf(info).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitFor(() -> !Store.str(user(), "tx").isEmpty());
        String url = user().getAsJsonObject("yhtx").get("picydz").getAsString();
        // The stored avatar URL must end with files/ plus the stored tx value. The download below
        // must return a non-empty body, so the uploaded image is really served back.
        assertTrue(url.endsWith("files/" + Store.str(user(), "tx")));
        assertTrue(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes().length > 0);
        // The cached user info in LoginHelper must pick up the same URL, not only the Store row.
        waitFor(() -> url.equals(LoginHelper.getUserInfo().getYhtx().getPicydz()));

        info.findViewById(R.id.ll_nick).performClick();
        MineInfoEditActivity edit = next(info, MineInfoEditActivity.class);
        assertEquals("修改昵称", ((TextView) edit.findViewById(R.id.titlebar_text_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_con)).setText(" 车友老王 ");
        edit.findViewById(R.id.titlebar_tv_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals("车友老王", Store.str(user(), "nc"));

        info.findViewById(R.id.ll_sex).performClick();
        // md_tv3 in the sex popup stores xb as 2 and shows 其他 on the profile.
        popup().findViewById(R.id.md_tv3).performClick();
        waitFor(() -> "2".equals(Store.str(user(), "xb")));
        waitFor(() -> "其他".contentEquals(((TextView) info.findViewById(R.id.tv_sex)).getText()));

        // The pause and resume cycle makes the main screen refresh, so the new nickname must
        // appear there.
        mainC.pause().resume().postResume();
        waitFor(() -> texts(mainC.get().getWindow().getDecorView()).contains("车友老王"));
    }

    /**
     * Depth-first search returning the first ListView met in child order, or null when the tree
     * has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup simply
        // runs zero iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView lv = findList(((ViewGroup) v).getChildAt(i));
            if (lv != null) {
                return lv;
            }
        }
        return null;
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        loginAs("13800000001", "123456");
        // type 0 opens the editor for the nickname, prefilled with the current value.
        MineInfoEditActivity edit = open(MineInfoEditActivity.class, new Intent().putExtra("type", 0).putExtra("content", "车友小王"));
        ((EditText) edit.findViewById(R.id.et_con)).setText("  ");
        edit.findViewById(R.id.titlebar_tv_right).performClick();
        settle(300);
        // A spaces-only name must set an error on the field and leave the stored nickname
        // unchanged.
        assertTrue(((EditText) edit.findViewById(R.id.et_con)).getError() != null);
        assertEquals("车友小王", Store.str(user(), "nc"));
    }

    /** Fills the add-car form: the city at this place of the picker's wheel, plate type from the popup, a series as the brand screens return it. */
    private static MineCarAddActivity fillCar(MineCarAddActivity add, String plate, int city) {
        add.findViewById(R.id.ll_city).performClick();
        // The city dialog loads before it can be used, so the wait lasts until it shows and holds
        // its 确定 button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        HomeActionsTest.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        // Wheels are collected in layout order, and index 1 is the city wheel. Position 0 gives
        // 南京市 and position 1 gives 无锡市, as the tests below check.
        wheels.get(1).setValue(city);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        add.findViewById(R.id.ll_type_plate).performClick();
        ListView types = popup().findViewById(R.id.md_lv);
        // The first entry of the plate-type popup is chosen. The saved car then has hplx 02.
        click(types.getAdapter().getView(0, null, types), "小型车");
        add.findViewById(R.id.ll_type_car).performClick();
        Intent brand = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).getNextStartedActivity();
        // Instead of running the brand screens, a finished result is delivered with series id 201
        // and an empty logo.
        shadowOf(add).receiveResult(brand, Activity.RESULT_OK, new Intent().putExtra("cxid", "201").putExtra("cxm", "奥迪A4L").putExtra("cxlogo", ""));
        ((EditText) add.findViewById(R.id.edit_plate_number)).setText(plate);
        // The frame number field must be visible for both cities used here, or the text set next
        // would not be part of the form.
        assertTrue(add.findViewById(R.id.edit_frame_number).isShown());
        ((TextView) add.findViewById(R.id.edit_frame_number)).setText("lsvab123");
        ((EditText) add.findViewById(R.id.edit_engine_number)).setText("e45678");
        return add;
    }

    @Test
    public void addedCarIsQueriedSavedAndCanBeDeleted() {
        loginAs("13800000001", "123456");
        MineCarsActivity cars = open(MineCarsActivity.class, null);
        waitFor(() -> texts(cars.getWindow().getDecorView()).contains("苏A12345"));
        cars.findViewById(R.id.btn_add).performClick();
        // The plate is typed in lower case. The saved plate is 苏 plus the upper-cased text, so
        // a66666 becomes 苏A66666, which is both the title and the key used below.
        MineCarAddActivity add = fillCar(next(cars, MineCarAddActivity.class), "a66666", 0);
        assertEquals("南京市", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        add.findViewById(R.id.btn_do).performClick();
        MineCarsCheckedActivity checked = next(add, MineCarsCheckedActivity.class);
        assertEquals("苏A66666", ((TextView) checked.findViewById(R.id.titlebar_text_title)).getText().toString());
        // The violation query runs once for the new plate. The checked screen then shows 2, 3 and
        // a fine starting with 200, while the stored violation row has num 1.
        waitFor(() -> store().where("violations", r -> "苏A66666".equals(Store.str(r, "cph"))).size() == 1);
        assertEquals("2", ((TextView) checked.findViewById(R.id.tv_illegal)).getText().toString());
        assertEquals("3", ((TextView) checked.findViewById(R.id.tv_points)).getText().toString());
        assertTrue(((TextView) checked.findViewById(R.id.tv_fines)).getText().toString().startsWith("200"));
        JsonObject wz = store().where("violations", r -> "苏A66666".equals(Store.str(r, "cph"))).get(0);
        assertEquals("1", Store.str(wz, "num"));
        waitFor(() -> store().where("cars", r -> "苏A66666".equals(Store.str(r, "cph"))).size() == 1);
        JsonObject car = store().where("cars", r -> "苏A66666".equals(Store.str(r, "cph"))).get(0);
        // The frame number lsvab123 is stored upper-cased as LSVAB123.
        assertEquals("LSVAB123", Store.str(car, "cjh"));
        assertEquals("02", Store.str(car, "hplx"));
        // The check is also kept in the local database, not only on the server.
        List<com.briterel.ncheche.vo.CarCheckDBBean> local = new DataHelper(checked).selectCarChecksAll();
        assertEquals("苏A66666", local.get(0).getCph());

        MineCarsActivity again = open(MineCarsActivity.class, null);
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("苏A66666"));
        assertTrue(texts(again.getWindow().getDecorView()).contains("奥迪A4L"));
        android.support.v7.widget.RecyclerView rv = findRecycler(again.getWindow().getDecorView());
        View row = null;
        // Each visible row is scanned and the last one showing the new plate is kept. If none
        // shows it, row stays null and the delete click throws.
        for (int i = 0; i < rv.getChildCount(); i++) {
            row = texts(rv.getChildAt(i)).contains("苏A66666") ? rv.getChildAt(i) : row;
        }
        row.findViewById(R.id.btn_delete).performClick();
        // Deleting must remove the row from the cars table and also drop the plate from the list
        // on screen.
        waitFor(() -> store().where("cars", r -> "苏A66666".equals(Store.str(r, "cph"))).isEmpty()
                && !texts(again.getWindow().getDecorView()).contains("苏A66666"));
    }

    @Test
    public void anExpiredSessionOnMyCarsOpensTheLogin() {
        loginAs("13800000001", "123456");
        // An expired token must make the car list finish and open the login screen.
        LoginHelper.setToken("expired");
        MineCarsActivity cars = open(MineCarsActivity.class, null);
        waitFor(cars::isFinishing);
        assertTrue(nextClass(cars).endsWith(LoginActivity.class.getSimpleName()));
    }

    /**
     * Same depth-first search as findList but for a RecyclerView, package-visible so other tests
     * can share it.
     */
    static android.support.v7.widget.RecyclerView findRecycler(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            return (android.support.v7.widget.RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.support.v7.widget.RecyclerView rv = findRecycler(((ViewGroup) v).getChildAt(i));
            if (rv != null) {
                return rv;
            }
        }
        return null;
    }

    @Test
    public void aCityThatAsksNoFrameNumberStillTakesTheFormAndTheRemarkIsSaved() {
        loginAs("13800000001", "123456");
        // City position 1 is used, and the remark must be saved as the car's bz field.
        MineCarAddActivity add = fillCar(open(MineCarAddActivity.class, null), "b12345", 1);
        assertEquals("无锡市", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        type(add, R.id.edit_car_remark, "家里的车");
        add.findViewById(R.id.btn_do).performClick();
        next(add, MineCarsCheckedActivity.class);
        waitFor(() -> store().where("cars", r -> "苏B12345".equals(Store.str(r, "cph")) && "家里的车".equals(Store.str(r, "bz"))).size() == 1);
    }

    @Test
    public void carFormChecksItsFieldsAndTheServerKeepsThreeCars() {
        loginAs("13800000001", "123456");
        MineCarAddActivity add = open(MineCarAddActivity.class, null);
        add.findViewById(R.id.btn_do).performClick();
        // Submitting an untouched form only shows a toast.
        assertEquals("请完善信息，再提交", ShadowToast.getTextOfLatestToast());
        fillCar(add, "B11111", 0);
        ((EditText) add.findViewById(R.id.edit_engine_number)).setText("");
        add.findViewById(R.id.btn_do).performClick();
        assertEquals("请填写发动机号", ShadowToast.getTextOfLatestToast());
        // A missing engine number stops the submission before any screen is started.
        assertEquals(null, shadowOf(add).getNextStartedActivity());

        // Two more cars are stored for user 1. With the car already in the fixture, which test 415
        // shows as 苏A12345, the list then hides its add button.
        for (String plate : new String[]{"苏B22222", "苏B33333"}) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", "1");
            c.addProperty("cph", plate);
            store().add("cars", c);
        }
        MineCarsActivity cars = open(MineCarsActivity.class, null);
        waitFor(() -> texts(cars.getWindow().getDecorView()).contains("苏B33333"));
        assertEquals(View.GONE, cars.findViewById(R.id.btn_add).getVisibility());
        ((EditText) add.findViewById(R.id.edit_engine_number)).setText("E45678");
        add.findViewById(R.id.btn_do).performClick();
        // The add screen only records the start, so the checked screen is opened with that same
        // intent to run the query.
        open(MineCarsCheckedActivity.class, shadowOf(add).getNextStartedActivity());
        waitFor(() -> !store().where("violations", r -> "苏B11111".equals(Store.str(r, "cph"))).isEmpty());
        // The violation query for the new plate ran, yet user 1 must still have exactly 3 cars:
        // the submitted car does not become a fourth row.
        assertEquals(3, store().where("cars", r -> "1".equals(Store.str(r, "userId"))).size());
    }

    @Test
    public void drivingLicenceIsAddedThenShownWithItsPoints() {
        loginAs("13800000001", "123456");
        MainActivity main = mineTab(open(MainActivity.class, null));
        main.findViewById(R.id.ll_drivers).performClick();
        MineDrivingDetailActivity none = next(main, MineDrivingDetailActivity.class);
        // With no licence stored, the detail screen shows a toast, finishes, and starts the add
        // screen that next picks up.
        waitFor(none::isFinishing);
        assertEquals("您还未添加驾驶证，请添加.", ShadowToast.getTextOfLatestToast());
        MineDrivingAddActivity add = next(none, MineDrivingAddActivity.class);
        add.findViewById(R.id.btn_do).performClick();
        assertEquals("请选择驾驶证发证城市", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.ll_city).performClick();
        Intent city = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).getNextStartedActivity();
        // The city screen is not run; its result is handed back directly with the name 南京市.
        shadowOf(add).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("name", "南京市"));
        ((EditText) add.findViewById(R.id.edit_driving_number)).setText("320102199001011234");
        ((EditText) add.findViewById(R.id.edit_serial_number)).setText("320100123456");
        ((EditText) add.findViewById(R.id.edit_card_name)).setText("王小明");
        add.findViewById(R.id.ll_issue_date).performClick();
        // Pressing 完成 accepts the picker's preset date. The test expects that to be today,
        // formatted as yyyy-MM-dd.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        add.findViewById(R.id.ll_valid_till).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, ((TextView) add.findViewById(R.id.tv_issue_date)).getText().toString());
        add.findViewById(R.id.btn_do).performClick();
        waitFor(add::isFinishing);
        JsonObject lic = store().where("licences", r -> "1".equals(Store.str(r, "userId"))).get(0);
        assertEquals("王小明", Store.str(lic, "jszxm"));
        assertEquals(today, Store.str(lic, "jszjzrq"));

        MineDrivingDetailActivity detail = next(add, MineDrivingDetailActivity.class);
        // After saving, the detail opened by the add screen must show 6 in tv_fen, together with
        // the file number and city that were entered.
        waitFor(() -> "6".contentEquals(((TextView) detail.findViewById(R.id.tv_fen)).getText()));
        assertEquals("320100123456", ((TextView) detail.findViewById(R.id.tv_jszdabh)).getText().toString());
        assertEquals("南京市", ((TextView) detail.findViewById(R.id.tv_area)).getText().toString());
    }
}
