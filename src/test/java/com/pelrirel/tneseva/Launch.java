/*
 * Each step of launch() builds the next started activity with start(), which lays out its decor at
 * 1080 by 20000 pixels and prints its title and visible text through print(). Between steps,
 * waitFor advances the main looper in 100 ms slices while sleeping as long, so looper timers and
 * the app's own threads both move.
 */
package com.pelrirel.tneseva;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.BaseActivity;

/**
 * The start command (mvn -B -q test -Dtest=Launch): Robolectric as the Android host starts the
 * manifest's launcher activity, lets its timers run, follows each activity started and prints each
 * screen. -Dtaps=6,0 taps those list positions in turn; -Doffline=true starts with no network.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the value true, in any case, sets offline; clearing the active network makes
        // NetworkUtils.isNetworkAvailable return false for the whole run.
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher screen opens the next one by itself (the splash after its timer)
        Activity activity = start(next(app, 10000));
        // An unset property splits into one empty string, which the check below skips, so with no
        // taps only the first screens print.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("-- tap " + tap);
            RecyclerView list = activity.findViewById(R.id.rv_list);
            // Throws NullPointerException for a position with no laid-out row; the tall layout in
            // start lets far rows lay out.
            list.findViewHolderForAdapterPosition(Integer.parseInt(tap)).itemView.performClick();
            Intent intent = next(app, 2000);
            // An intent with no component, such as a share chooser or a web link, cannot be built
            // as an activity, so it is printed and the run ends.
            if (intent == null || intent.getComponent() == null) {
                System.out.println("-- opens " + (intent == null ? "nothing" : intent.toUri(0)));
                return;
            }
            activity = start(intent);
        }
    }

    // Runs the main looper until an activity is started, for at most the given time
    public static Intent next(Application app, long millis) throws InterruptedException {
        // Peeks until something is started, then takes it; null comes back when the time runs out.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, millis);
        return shadowOf(app).getNextStartedActivity();
    }

    // Runs the main looper, in step with real time for the app's threads, until done
    public static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // With 2000 ms this runs at most 20 steps of 100 ms, stopping early once done holds.
        for (long t = 0; t < millis && !done.getAsBoolean(); t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Without a measure and layout pass no view has a size and the RecyclerView creates no
        // rows, so nothing would print or be tappable.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 20000);
        CharSequence title = activity instanceof BaseActivity ? ((BaseActivity) activity).getSupportActionBar().getTitle() : null;
        System.out.println("== " + type.getSimpleName() + (title == null ? "" : " [" + title + "]"));
        print(activity.findViewById(android.R.id.content));
        return activity;
    }

    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            // A WebView is also a ViewGroup, so this branch must come first; it prints the last
            // loaded URL instead of visiting children.
            System.out.println("   " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
