package com.briterel.ncheche;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.LoginHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared host part of the tests: the backend stand-in on the base address, waits, screen texts. */
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new StubServer(Store.load()).start(java.net.URI.create(URLAPI.login).getPort());
        // each test is a new app process: nothing that the app keeps in statics (the loading
        // dialog, Glide and its disk cache, the located place, the flags) carries over
        java.lang.reflect.Field dialog = com.briterel.ncheche.util.DialogUtil.class.getDeclaredField("loadingDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
        java.lang.reflect.Method glide = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        glide.setAccessible(true);
        glide.invoke(null);
        java.lang.reflect.Field diskCache = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        diskCache.set(null, null);
        for (java.lang.reflect.Field f : com.briterel.ncheche.constant.Constants.class.getFields()) {
            if (!java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                f.set(null, "");
            }
        }
        com.briterel.ncheche.constant.AppConfig.setIsRe(false);
        com.briterel.ncheche.constant.AppConfig.setIsCartChosed(false);
    }

    /** No answer of this test's requests may reach the next test's main looper. */
    @After
    public void endRequests() throws InterruptedException {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (calls.runningCallsCount() > 0 && System.nanoTime() < deadline) {
            Thread.sleep(10);
        }
    }

    protected static Store store() {
        return server.store;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from a worker thread). */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs the main looper until every request on the way has its answer delivered. */
    protected static void answered() {
        waitFor(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle(100);
    }

    /** Lets the looper run for a while, with requests on the way answered. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity of the intent that the given one started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** Logs the seeded user in through the real login endpoint, as LoginActivity keeps it. */
    protected static void loginAs(String mobile, String password) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        try {
            okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(URLAPI.login)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"),
                            "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")).build()).execute();
            String json = r.body().string();
            com.briterel.ncheche.vo.UserInfo user = com.briterel.ncheche.util.JsonUtil.jsonObj(
                    com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("data").toString(), com.briterel.ncheche.vo.UserInfo.class);
            LoginHelper.setToken(com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
            LoginHelper.setUserInfo(user);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether a shown TextView below the view holds the text (surrounding white space aside). */
    protected static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.trim().equals(text));
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The first TextView below the view, none of them hidden, that holds exactly the text; null if none. */
    protected static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: its nearest clickable parent, or its row in a list. */
    protected static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else {
            v.performClick();
        }
        settle(100);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The body of a page that a WebView was given. */
    protected static String get(String url) throws java.io.IOException {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }

    /** The texts of the shown TextViews below the view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
