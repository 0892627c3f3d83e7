/*
 * Launches the app the way the launcher would, building each activity under Robolectric from the
 * very intent that started it, so its extras reach it as on a device. It walks at most three
 * screens. Each one gets its asynchronous work settled, has its texts printed, and is given five
 * seconds of clock time to start a successor. The walk stops at the first screen that starts
 * nothing with a component, and the last screen reached is drawn into a bitmap and saved as a PNG.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. Starts the manifest's launcher activity with
 * the backend stand-in running, follows each screen that it starts, prints what each shows and
 * writes a picture of the main screen to target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.briterel.ncheche");
        Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        for (int i = 0; i < 3; i++) {
            settle(2000);
            print(screen);
            idleFor(5000);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An implicit intent has no component, so no class can be built from it; it ends the
            // walk just as no start at all does.
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        View decor = screen.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the main screen: target/screen-main.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }
}
