/*
 * An AdListener holding the showing task, fixed at construction; InterstitialAdManager.show routes
 * the ad's close to it.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of MainActivity's even-position interstitial, shown by the given task. The tap that showed it opens nothing.
 */
public class InterstitialAdListener extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public InterstitialAdListener(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
