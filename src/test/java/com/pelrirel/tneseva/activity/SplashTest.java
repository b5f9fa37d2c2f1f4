/*
 * Tests the application's start-up and Splash_Activity. The tests check that the application
 * starts PushManager with itself, the Notification channel and enabled set. Offline, the splash
 * opens MainActivity after exactly 1500 ms of simulated time. Online, it waits at least 5 s of
 * real time. With ad fill, it shows the ad and opens home only after the ad closes. noFill clears
 * the static AdServer.fill after each test.
 */
package com.pelrirel.tneseva.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelrirel.tneseva.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdServer;
import unnamed.PushManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        AdServer.fill = null;
    }

    @Test
    public void appStartSetsUpPush() {
        assertTrue(app instanceof TamilnaduESevaApp);
        // PushManager.started records the arguments of the start call.
        assertSame(app, PushManager.started.context);
        assertEquals(PushManager.Type.Notification, PushManager.started.channel);
        assertTrue(PushManager.started.enabled);
    }

    @Test
    public void offlineOpensHomeAfterOneAndAHalfSeconds() {
        // A null active network makes the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        // At 1400 ms nothing is started yet; the next 100 ms reach 1500 ms and the home screen
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineOpensHomeAfterItsWait() throws Exception {
        // The online wait runs in real time, so it is measured with the wall clock. Launch.next
        // waits up to 8000 ms for the start, and at least 5000 ms must have passed.
        long start = System.currentTimeMillis();
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        assertEquals(MainActivity.class.getName(), Launch.next(app, 8000).getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineLoadedAdIsShownAndHomeOpensWhenItCloses() throws Exception {
        AdServer.fill = "Test ad";
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        // While the ad dialog is showing, home is not started and the splash stays open.
        // Dismissing it and idling the looper starts home and finishes the splash.
        Launch.waitFor(() -> ShadowDialog.getLatestDialog() != null, 8000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
