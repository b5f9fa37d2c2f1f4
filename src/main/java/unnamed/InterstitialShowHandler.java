/*
 * An AdListener carrying the showing task as a final field; the manager that showed the ad
 * delivers the close to it.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of CategoryListActivity's odd-position fallback interstitial, shown by the given task. The tap that showed it opens nothing.
 */
public class InterstitialShowHandler extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public InterstitialShowHandler(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
