/*
 * An AdListener tied to the showing task; the manager that displayed the fallback ad passes its
 * close here.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of CategoryListActivity's even-position fallback rewarded ad, shown by the given task. The tap that showed it opens nothing.
 */
public class RewardedDismissHandler extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public RewardedDismissHandler(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
