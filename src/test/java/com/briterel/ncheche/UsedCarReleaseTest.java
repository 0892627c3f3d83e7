/*
 * Drives the two-step used-car publishing form and the edit form against the store, filling fields
 * through the same pickers, popups, dialogs and photo grids a user would tap. The helpers chain
 * these steps: a tap queues a start in the shadow activity, the test builds or answers that
 * screen, and the result is fed back with receiveResult. Each helper therefore consumes the starts
 * it causes before the next tap. Photos go through the image picker's result and a real upload,
 * and the tests then read the saved row from the store to check which fields and files ended up
 * where.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.ncheche.activity.address.AddressSelect2Activity;
import com.briterel.ncheche.activity.address.AddressSelect3Activity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedReleaseActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedReleaseStep01Activity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedReleaseStep02Activity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedSaleListActivity;
import com.briterel.ncheche.activity.minecars.HomeCarBrandComChoseActivity;
import com.briterel.ncheche.activity.minecars.HomeCarComTypesActivity;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

import static com.briterel.ncheche.UsedCarTest.answer;
import static com.briterel.ncheche.UsedCarTest.click;
import static com.briterel.ncheche.UsedCarTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a used car in two steps, and editing one's own car. */
@RunWith(RobolectricTestRunner.class)
public class UsedCarReleaseTest extends AppTest {

    /**
     * Builds the screen from the latest for-result start without removing it, so answer or reply
     * can still take that request afterwards.
     */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Picks a region through the picker the view opens, tapping the names level by level. */
    static void region(Activity form, int view, Class<? extends Activity> picker, String... names) {
        form.findViewById(view).performClick();
        Activity p = started(form, picker);
        for (String name : names) {
            // Each level's names load asynchronously, so the tap waits until the name is among the
            // texts shown.
            waitFor(() -> shown(p).contains(name));
            click(p.getWindow().getDecorView(), name);
        }
        // Passes the picker's own result back to the form, as if the picker had finished.
        answer(form, p);
    }

    /** Taps the view and answers the screen it opens with the data. */
    static void reply(Activity form, int view, Intent data) {
        form.findViewById(view).performClick();
        // The tap is recorded in both the plain and the for-result start queues; draining the
        // plain one keeps a later peekNextStartedActivity from seeing this start again.
        shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /** Picks the popup list's entry that the view opens. */
    static void choose(Activity form, int view, String entry) {
        form.findViewById(view).performClick();
        settle(100);
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
    }

    /** Taps the photo slot and answers the picker with a fresh image file, then waits for its upload. */
    static void photo(Activity form, int grid, int slot) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name carries the grid id and the slot, so every slot gets its own file and a
        // repeated slot overwrites it.
        File png = new File(dir, "car" + grid + "-" + slot + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        RecyclerView rv = form.findViewById(grid);
        // The slot must be bound, since findViewHolderForAdapterPosition returns null for a
        // position the RecyclerView has not laid out.
        rv.findViewHolderForAdapterPosition(slot).itemView.performClick();
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>(List.of(item));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // The picker reports through RESULT_CODE_ITEMS with a list of one ImageItem pointing at
        // the file written above.
        shadowOf(form).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // Waiting for the slot's delete icon keeps one photo's handling from overlapping the next
        // slot's tap.
        waitFor(() -> rv.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.iv_delete).getVisibility() == android.view.View.VISIBLE);

    }


    @Test
    public void publishACarInTwoSteps() throws Exception {
        loginAs("13800000001", "123456");
        HomeCarUsedActivity home = open(HomeCarUsedActivity.class, null);
        home.findViewById(R.id.tv_car_sale).performClick();
        HomeCarUsedReleaseStep01Activity one = next(home, HomeCarUsedReleaseStep01Activity.class);
        // brand and series
        one.findViewById(R.id.tv_brand).performClick();
        HomeCarBrandComChoseActivity brands = started(one, HomeCarBrandComChoseActivity.class);
        // Waiting for the first brand shows the list has loaded. Scrolling to position 9 then lays
        // out the row of the brand tapped below, which click can find only while it is shown.
        waitFor(() -> shown(brands).contains("奥迪"));
        ((RecyclerView) brands.findViewById(R.id.rlv)).scrollToPosition(9);
        waitFor(() -> shown(brands).contains("大众"));
        click(brands.getWindow().getDecorView(), "大众");
        HomeCarComTypesActivity series = started(brands, HomeCarComTypesActivity.class);
        waitFor(() -> shown(series).contains("帕萨特"));
        click(series.getWindow().getDecorView(), "帕萨特");
        // Results are handed back innermost first: the series to the brand list, then the brand
        // list to step one.
        answer(brands, series);
        answer(one, brands);
        type(one, R.id.et_car_name, "大众 帕萨特 2017款 1.8T 自动尊荣版");
        one.findViewById(R.id.tv_board_time).performClick();
        // Finishing the date dialog without changes keeps its default, which the saved row later
        // shows as today's date.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        region(one, R.id.tv_board_place, AddressSelect2Activity.class, "江苏省", "南京市");
        type(one, R.id.et_drive_km, "6.5");
        type(one, R.id.et_price, "12.80");
        type(one, R.id.et_price_tax, "22.00");
        type(one, R.id.et_code_phone, "13800000001");
        one.findViewById(R.id.tv_code_btn).performClick();
        waitFor(() -> !store().where("smsCodes", r -> "13800000001".equals(Store.str(r, "mobile"))).isEmpty());
        // The code typed is the one the store recorded for this number, read from its smsCodes
        // row.
        type(one, R.id.et_code, Store.str(store().where("smsCodes", r -> "13800000001".equals(Store.str(r, "mobile"))).get(0), "code"));
        one.findViewById(R.id.btn_do).performClick();
        // The next screen starts only after an asynchronous reply, so the test waits for it.
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        HomeCarUsedReleaseStep02Activity two = next(one, HomeCarUsedReleaseStep02Activity.class);
        // step two
        region(two, R.id.tv_area_look, AddressSelect3Activity.class, "江苏省", "南京市", "鼓楼区");
        type(two, R.id.et_sale_num, "1");
        choose(two, R.id.tv_car_color, "黑色");
        type(two, R.id.et_car_l, "1.8");
        choose(two, R.id.tv_car_box, "自动");
        choose(two, R.id.tv_car_seat, "5座");
        choose(two, R.id.tv_car_type, "三厢车");
        type(two, R.id.et_desc_acms, "家用代步，无事故。");
        photo(two, R.id.rv_card_image, 1);
        // Eleven car photos fill slots 0 to 10, and the submit must then be refused with the
        // photos toast. Only the twelfth photo, in slot 11, lets it through.
        for (int i = 0; i < 11; i++) {
            photo(two, R.id.rv_car_image, i);
        }
        two.findViewById(R.id.btn_do).performClick();
        assertEquals("请完善图片上传", ShadowToast.getTextOfLatestToast());
        photo(two, R.id.rv_car_image, 11);
        two.findViewById(R.id.btn_do).performClick();
        waitFor(() -> shadowOf(two).peekNextStartedActivity() != null);
        HomeCarUsedSaleListActivity sales = next(two, HomeCarUsedSaleListActivity.class);
        waitFor(() -> shown(sales).contains("大众 帕萨特 2017款 1.8T 自动尊荣版"));
        JsonObject car = store().where("usedCars", r -> "大众 帕萨特 2017款 1.8T 自动尊荣版".equals(Store.str(r, "clmc"))).get(0);
        assertEquals("1", Store.str(car, "userId"));
        assertEquals("108", Store.str(car, "ppid"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Store.str(car, "scspsj"));
        // Six fields are joined into one string so that a single assertion shows every value that
        // differs.
        assertEquals("南京市 鼓楼区 03 02 5 02", String.join(" ", Store.str(car, "kcshidd"), Store.str(car, "kcqdd"), Store.str(car, "csys"), Store.str(car, "bsx"), Store.str(car, "zws"), Store.str(car, "cx")));
        assertEquals("鼓楼区", Store.str(car, "district"));
        String front = car.getAsJsonObject("clzpzq").get("picydz").getAsString();
        // Downloading the front photo's picydz URL proves the upload stored a file that can be
        // fetched again.
        assertTrue(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(front).build()).execute().body().bytes().length > 0);
        // Only slot 1 of the card grid got a photo, so picdjz keeps an empty fileId while picxsz
        // has one.
        assertEquals("", car.getAsJsonObject("picdjz").get("fileId").getAsString());
        assertTrue(!car.getAsJsonObject("picxsz").get("fileId").getAsString().isEmpty());
        // and it is listed for buyers in its city
        HomeCarUsedActivity again = open(HomeCarUsedActivity.class, null);
        waitFor(() -> shown(again).contains("大众 帕萨特 2017款 1.8T 自动尊荣版"));
    }

    @Test
    public void editOnesOwnCar() throws Exception {
        loginAs("13800000001", "123456");
        // Uploads three bytes as a PNG through the app's upload URL with the logged-in token. It
        // keeps the fjdz of the first entry in data as the file that every stored photo will point
        // at.
        String old = Store.str(com.google.gson.JsonParser.parseString(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(URLAPI.UPLOADIMG)
                .header("x-auth-token", LoginHelper.getToken()).post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                        .addFormDataPart("file", "a.png", okhttp3.RequestBody.create(okhttp3.MediaType.get("image/png"), new byte[]{1, 2, 3})).build())
                .build()).execute().body().string()).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject(), "fjdz");
        // The closing assertions read this object after the edit, so they rely on byId handing out
        // the stored row itself.
        JsonObject car = store().byId("usedCars", "51");
        for (String k : new String[]{"clzpzq", "clzpcq", "clzpzh", "clzpch", "clzpcm", "clzpfdjc", "clzpzcns", "clzpybp", "clzpqpzy", "clzphpzy", "clzphbx", "clzplt"}) {
            car.getAsJsonObject(k).addProperty("fileId", old);
            // The display URL is the upload URL with its UPLOADIMG part swapped for files/ and the
            // file id.
            car.getAsJsonObject(k).addProperty("picydz", URLAPI.UPLOADIMG.replace("UPLOADIMG", "files/" + old));
        }
        HomeCarUsedSaleListActivity sales = open(HomeCarUsedSaleListActivity.class, null);
        waitFor(() -> shown(sales).contains("编辑"));
        click(sales.getWindow().getDecorView(), "编辑");
        HomeCarUsedReleaseActivity edit = next(sales, HomeCarUsedReleaseActivity.class);
        EditText name = edit.findViewById(R.id.et_car_name);
        // The form fills itself asynchronously from the stored car, so the test waits for the name
        // before reading other fields.
        waitFor(() -> UsedCarTest.LANGYI.equals(name.getText().toString()));
        assertEquals("三厢车", ((TextView) edit.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals(R.mipmap.switch_btn_n, shadowOf(((ImageView) edit.findViewById(R.id.iv_accident)).getDrawable()).getCreatedFromResId());
        type(edit, R.id.et_price, "7.20");
        RecyclerView cars = edit.findViewById(R.id.rv_car_image);
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        settle(50);
        photo(edit, R.id.rv_car_image, 0);
        edit.findViewById(R.id.btn_do).performClick();
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        next(edit, HomeCarUsedSaleListActivity.class);
        // After the edit, qwsj holds the new price and clzpcq still points at the old upload. The
        // next line requires clzpzq, the photo replaced in slot 0, to point elsewhere.
        assertEquals("7.20 02 0 " + old, String.join(" ", Store.str(car, "qwsj"), Store.str(car, "cx"), Store.str(car, "sffsgsg"), car.getAsJsonObject("clzpcq").get("fileId").getAsString()));
        assertTrue(!old.equals(car.getAsJsonObject("clzpzq").get("fileId").getAsString()));
    }

    @Test
    public void stepOneRefusesMissingFieldsAndAWrongCode() {
        loginAs("13800000001", "123456");
        HomeCarUsedReleaseStep01Activity one = open(HomeCarUsedReleaseStep01Activity.class, null);
        one.findViewById(R.id.btn_do).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(one, R.id.et_code_phone, "13800000001");
        // With a phone typed but no price, even the code button is refused with the price message.
        one.findViewById(R.id.tv_code_btn).performClick();
        assertEquals("请填写期望售价", ShadowToast.getTextOfLatestToast());
        // reply answers the brand and place pickers directly with result intents, without building
        // those screens.
        reply(one, R.id.tv_brand, new Intent().putExtra("cxid", "206").putExtra("cxm", "卡罗拉"));
        reply(one, R.id.tv_board_place, new Intent().putExtra("id", "3201").putExtra("name", "南京市"));
        one.findViewById(R.id.tv_board_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        for (int id : new int[]{R.id.et_price, R.id.et_car_name, R.id.et_drive_km, R.id.et_price_tax}) {
            type(one, id, "9");
        }
        type(one, R.id.et_code, "000000");
        one.findViewById(R.id.btn_do).performClick();
        // The price toast from before stays the latest until the submit's reply arrives, so the
        // wait is on the toast changing.
        waitFor(() -> !"请填写期望售价".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("验证码"));
        // A wrong code keeps the form on step one, with nothing started.
        assertEquals(null, shadowOf(one).peekNextStartedActivity());
    }
}
