/*
 * An AdListener bound to the task that showed the ad; the manager's show passes it the close of
 * the ad it displayed.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of CategoryListActivity's even-position interstitial, shown by the given task. The tap that showed it opens nothing.
 */
public class InterstitialDismissHandler extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public InterstitialDismissHandler(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
