/*
 * An AdListener tied to the task that showed the ad; InterstitialAdManager.show hands it the close
 * of whichever source served.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of MainActivity's odd-position fallback interstitial, shown by the given task. The tap that showed it opens nothing.
 */
public class InterstitialAdCloseListener extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public InterstitialAdCloseListener(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
