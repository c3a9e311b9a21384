/*
 * Launches the app as a user would and saves screenshots of what it shows. The test pauses the
 * Choreographer, grants the phone and storage permissions, starts the package's launch activity
 * and shoots it, then advances the main looper three seconds so the splash starts the next
 * activity. That activity is opened and shot. Each of the five tab buttons is then clicked in
 * turn, and the activity it starts is opened, given about a second of real and looper time, and
 * shot.
 */
package com.seldano.cardmade;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.seldano.cardmade.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the launcher activity as the launcher would, lets the splash pass,
 * and writes PNGs of the main screen and of each tab's screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchRun {

    @Test
    public void start() throws Exception {
        // With the Choreographer paused, frame callbacks run only as the looper's clock is
        // advanced, not on their own.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        screenshot(splash, "splash");
        // Three seconds of looper time in two steps; tasks posted during the first step with
        // delays of up to two seconds still come due in the second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Activity main = open(shadowOf(app).getNextStartedActivity());
        screenshot(main, "main");
        int[] tabs = {R.id.tab_recommend, R.id.tab_found, R.id.tab_diy, R.id.tab_person, R.id.tab_card};
        String[] names = {"recommend", "found", "diy", "person", "card"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Activity tab = open(shadowOf(app).getNextStartedActivity());
            for (int wait = 0; wait < 10; wait++) {
                // Glide decodes on its own threads and answers on the main looper.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            screenshot(tab, names[i]);
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds whatever class the intent's component names, so any screen the app starts can be
        // opened.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's size comes from the layout done in setup; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // A relative path, so the files land under the working directory the test runs in.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png"));
    }
}
