/*
 * Robolectric tests that start the splash activity under different settings, advance the paused
 * main looper by set amounts of virtual time and check which activity gets started, then click
 * through MainActivity's tabs. Two inputs steer each run: the bmob.sample system property, which
 * the in-memory Bmob backend reads on initialize to preload rows, and the "ads" flag in
 * SharedPreferences. The property is cleared after every test so later tests start with an empty
 * store.
 */
package com.seldano.cardmade;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.activity.DiyActivity;
import com.seldano.cardmade.activity.FoundActivity;
import com.seldano.cardmade.activity.MainActivity;
import com.seldano.cardmade.activity.PersonActivity;
import com.seldano.cardmade.activity.RecommendActivity;
import com.seldano.cardmade.activity.ShanpingActivity;
import com.seldano.cardmade.activity.TemplateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen leads to MainActivity, whose tabs open the five screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // The title's shimmer animation would otherwise advance the clock frame by frame.
        ShadowChoreographer.setPaused(true);
        // Granting both up front lets the splash skip its permission request; the denial test
        // withdraws one of them afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void noSample() {
        // Without this, a sample file set by one test would be preloaded into the store of every
        // later test.
        System.clearProperty("bmob.sample");
    }

    /**
     * Pops the oldest intent queued by startActivity, or null when none is left, so every call
     * consumes one.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutAdsMainFollowsAfterTwoSecondsAndVisibleRecordStoresIds() {
        System.setProperty("bmob.sample", "stubs/bmob-sample.json");
        ActivityController<ShanpingActivity> splash = Robolectric.buildActivity(ShanpingActivity.class).setup();
        // 1900 ms stays just under the two-second delay, so nothing may have started yet; the
        // following 200 ms cross it.
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
        SharedPreferencesUtil sp = new SharedPreferencesUtil(app);
        // The test never writes these keys; the splash stores them while handling the preloaded
        // rows.
        assertTrue(sp.contain("ads"));
        assertEquals("sample-splash", sp.getSharedPreference("shanpingId", ""));
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void withAdsTheSplashAdShowsAndItsDismissalLeadsToMain() {
        new SharedPreferencesUtil(app).put("ads", true);
        ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        RelativeLayout allads = splash.findViewById(R.id.allads);
        assertEquals(View.VISIBLE, allads.getVisibility());
        assertEquals(1, allads.getChildCount());
        // At 2100 ms the ad container is already hidden but MainActivity still waits; only the
        // extra 500 ms, 2600 ms in all, brings it.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, allads.getVisibility());
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void afterThePermissionRequestTheSamePathsAreTaken() {
        // Denying after the grant in grant() overrides it, so the splash has to ask.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        assertTrue(shadowOf(splash).getLastRequestedPermission() != null);
        // Robolectric records the request but never answers it, so the test delivers a denial
        // itself; -1 is PackageManager.PERMISSION_DENIED.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aHiddenAdsRecordSwitchesAdsOff() {
        new SharedPreferencesUtil(app).put("ads", true);
        System.setProperty("bmob.sample", "src/test/resources/ads-hidden.json");
        Robolectric.buildActivity(ShanpingActivity.class).setup();
        // idle runs only tasks already due without moving the clock, so the backend's posted
        // callbacks run while the two-second timer does not.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new SharedPreferencesUtil(app).contain("ads"));
    }

    @Test
    public void eachTabOpensItsRealScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tab_recommend, R.id.tab_found, R.id.tab_diy, R.id.tab_person, R.id.tab_card};
        Class<?>[] screens = {RecommendActivity.class, FoundActivity.class, DiyActivity.class, PersonActivity.class, TemplateActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            // Tabs and screens are matched by index; a tab that starts nothing leaves nextStarted
            // null and fails with a NullPointerException on the next line.
            main.findViewById(tabs[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Setting up each started screen with its own intent checks that it opens without
            // crashing.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }
}
