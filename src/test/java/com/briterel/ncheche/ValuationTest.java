/*
 * Robolectric tests of the valuation screen and the screens it opens for a result, run against the
 * stub server that AppTest starts on the API address. picker clicks a view, or skips the click
 * when the caller already tapped a row. It then takes the next activity started for a result,
 * checks its class, hands its intent back through a one-element array and builds that screen; the
 * tests later pass each such intent to back along with the two screens. withModelAndCity instead
 * answers the screen's requests itself with receiveResult, and choose taps an entry of the latest
 * popup. The checks cover shown texts, result extras, toasts in order and rows of the store's
 * valuations table.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.briterel.ncheche.activity.homecarused.EvaluateBrandsActivity;
import com.briterel.ncheche.activity.homecarused.EvaluateCityActivity;
import com.briterel.ncheche.activity.homecarused.EvaluateProvinceActivity;
import com.briterel.ncheche.activity.homecarused.EvaluateSeriesActivity;
import com.briterel.ncheche.activity.homecarused.EvaluateTypesActivity;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedValueActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.YearMonth;

import static com.briterel.ncheche.NewCarTest.back;
import static com.briterel.ncheche.NewCarTest.shows;
import static com.briterel.ncheche.NewCarTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Used-car valuation: pick the model (brand, series, model) and the place (province, city), then value it. */
@RunWith(RobolectricTestRunner.class)
public class ValuationTest extends AppTest {

    /** Opens the screen that the clicked view starts for a result. */
    private static <T extends Activity> T picker(Activity from, int click, Class<T> type, Intent[] started) {
        // A zero id means the caller has already caused the start, for example by tapping a list
        // row with tap, so only the started intent is read.
        if (click != 0) {
            from.findViewById(click).performClick();
        }
        // Consumes the next start recorded for a result, so a later call on the same activity sees
        // the one after it.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        // The intent goes out through the caller's array because the method already returns the
        // activity; the tests give it to back afterwards.
        started[0] = next.intent;
        // setup runs the screen through create, start and resume, so its list request goes out at
        // once and the caller then waits for the rows.
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    private static HomeCarUsedValueActivity valueScreen() {
        // An empty Intent, so the screen starts with no extras and no preset model or city.
        return open(HomeCarUsedValueActivity.class, new Intent());
    }

    @Test
    public void brandSeriesAndModelReturnToTheValuation() {
        HomeCarUsedValueActivity value = valueScreen();
        // One holder per picker level, each filled by picker with the intent that opened that
        // level.
        Intent[] s1 = new Intent[1], s2 = new Intent[1], s3 = new Intent[1];
        EvaluateBrandsActivity brands = picker(value, R.id.tv_brand, EvaluateBrandsActivity.class, s1);
        // The brands arrive by HTTP on a worker thread, so the main looper is run until 奥迪 shows
        // before it is tapped.
        waitFor(() -> shows(brands, "奥迪"));
        tap(brands.findViewById(R.id.rlv), "奥迪");
        EvaluateTypesActivity series = picker(brands, 0, EvaluateTypesActivity.class, s2);
        waitFor(() -> shows(series, "奥迪Q5L"));
        // 奥迪Q5L only proves that the series list has loaded; 奥迪A4L is the series whose models are
        // checked next.
        tap(series.findViewById(R.id.rlv), "奥迪A4L");
        EvaluateSeriesActivity models = picker(series, 0, EvaluateSeriesActivity.class, s3);
        waitFor(() -> shows(models, "2018款 30周年版 30 TFSI 进取型"));
        // exListView is expandable, so 2019款 is a group and one of its model rows must show too;
        // 2018款 1.6L 自动舒适版, which withModelAndCity uses as cxid 303, must not be listed under this
        // series.
        assertTrue(shows(models, "2019款") && shows(models, "2019款 40 TFSI 时尚型") && !shows(models, "2018款 1.6L 自动舒适版"));
        tap(models.findViewById(R.id.exListView), "2018款 30周年版 30 TFSI 进取型");
        // Results go back innermost first, from models to series to brands to the valuation
        // screen, each paired with the intent that started that level.
        back(models, series, s3[0]);
        back(series, brands, s2[0]);
        back(brands, value, s1[0]);
        assertEquals("2018款 30周年版 30 TFSI 进取型", ((TextView) value.findViewById(R.id.tv_brand)).getText().toString());
        // Model id 302 is read from the brands screen's result, the one that the valuation screen
        // received last.
        assertEquals("302", shadowOf(brands).getResultIntent().getStringExtra("cxid"));
    }

    @Test
    public void provinceAndCityReturnToTheValuation() {
        HomeCarUsedValueActivity value = valueScreen();
        Intent[] s1 = new Intent[1], s2 = new Intent[1];
        EvaluateProvinceActivity provinces = picker(value, R.id.tv_city, EvaluateProvinceActivity.class, s1);
        waitFor(() -> shows(provinces, "江苏"));
        tap(provinces.findViewById(R.id.rlv), "江苏");
        EvaluateCityActivity cities = picker(provinces, 0, EvaluateCityActivity.class, s2);
        waitFor(() -> shows(cities, "苏州"));
        // 苏州 shown and 杭州 absent means the city list holds only the chosen province's cities.
        assertFalse(shows(cities, "杭州"));
        tap(cities.findViewById(R.id.rlv), "南京");
        back(cities, provinces, s2[0]);
        back(provinces, value, s1[0]);
        // Province and city are joined with one space in the field.
        assertEquals("江苏 南京", ((TextView) value.findViewById(R.id.tv_city)).getText().toString());
        // cityId reaches the valuation screen through the provinces screen's result, not directly
        // from the cities screen.
        assertEquals("1001", shadowOf(provinces).getResultIntent().getStringExtra("cityId"));
    }

    /** The valuation screen with the model and city that the pickers return, as they return them. */
    private static HomeCarUsedValueActivity withModelAndCity() {
        HomeCarUsedValueActivity value = valueScreen();
        // The click starts a picker for a result; receiveResult answers that start straight away
        // with the extras, and the picker screen itself never runs.
        value.findViewById(R.id.tv_brand).performClick();
        shadowOf(value).receiveResult(shadowOf(value).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cxid", "303").putExtra("cxm", "2018款 1.6L 自动舒适版"));
        value.findViewById(R.id.tv_city).performClick();
        // The province and city come back both as names and as ids, under the keys that the screen
        // reads from the result.
        shadowOf(value).receiveResult(shadowOf(value).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("province", "江苏").putExtra("provinceId", "10").putExtra("city", "南京").putExtra("cityId", "1001"));
        return value;
    }

    private static void choose(HomeCarUsedValueActivity value, int field, String item) {
        value.findViewById(field).performClick();
        // Gives the popup time to show before its content is read.
        settle(50);
        // The options sit in a PopupWindow rather than in the activity's views, so they are found
        // through the application's latest popup.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    @Test
    public void aCarThreeYearsOldIsValuedFromItsNewPrice() throws Exception {
        HomeCarUsedValueActivity value = withModelAndCity();
        value.findViewById(R.id.tv_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker in the dialog, found depth first, is taken as the year wheel.
        NumberPicker year = findPicker(picker.getWindow().getDecorView());
        // setValueInternal with true notifies the change listener as a user scroll would, while
        // setValue does not notify.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        // Three years back from the current year, so the car is three years old whatever day the
        // test runs.
        set.invoke(year, YearMonth.now().getYear() - 3, true);
        picker.findViewById(R.id.tv_finish).performClick();
        choose(value, R.id.tv_status, "优秀");
        choose(value, R.id.tv_use, "自用");
        ((EditText) value.findViewById(R.id.et_km)).setText("6");
        // btn_do sends the valuation request, and the answer comes back by HTTP; the result text
        // ends with 万 only once that answer has been shown.
        value.findViewById(R.id.btn_do).performClick();
        TextView result = value.findViewById(R.id.tv_evaluate);
        waitFor(() -> result.getText().toString().endsWith("万"));
        // 13.50 new, three years at -15% a year, 6 万 km at -3% each: 13.5 * 0.85^3 * 0.82
        assertEquals("6.80万", result.getText().toString());
        // The stub server kept the request, so its first valuations row holds the model id, the
        // registration year and the same two-place price that is shown.
        JsonObject row = store().table("valuations").get(0);
        assertEquals("303", row.get("cxid").getAsString());
        assertEquals(String.valueOf(YearMonth.now().getYear() - 3), row.get("useyear").getAsString());
        assertEquals("6.80", row.get("price").getAsString());
    }

    /**
     * Depth first, with children in order; null when the tree holds no NumberPicker.
     */
    private static NumberPicker findPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void missingChoicesAreRefusedInTheScreensOrder() {
        HomeCarUsedValueActivity value = valueScreen();
        // With nothing chosen yet, the model check is the first one to refuse.
        value.findViewById(R.id.btn_do).performClick();
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());
        // A new screen with the model and city given, so the next missing field is the
        // registration time.
        value = withModelAndCity();
        value.findViewById(R.id.btn_do).performClick();
        assertEquals("请选择首次上牌时间", ShadowToast.getTextOfLatestToast());
        value.findViewById(R.id.tv_time).performClick();
        // Confirming without moving the wheel still sets a time, so the check moves on to the next
        // field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        choose(value, R.id.tv_status, "一般");
        choose(value, R.id.tv_use, "营运");
        value.findViewById(R.id.btn_do).performClick();
        assertEquals("请填写公里数", ShadowToast.getTextOfLatestToast());
        // Runs the looper for 200 ms so that any request, had one been sent, would reach the store
        // before it is checked to be empty.
        settle(200);
        assertTrue(store().table("valuations").isEmpty());
    }
}
