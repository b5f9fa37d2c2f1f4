/*
 * An AdListener carrying the task that showed the rewarded ad; the manager's show delivers the
 * close to it.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of CategoryListActivity's odd-position rewarded ad, shown by the given task. The tap that showed it opens nothing.
 */
public class RewardedShowHandler extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public RewardedShowHandler(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
