/*
 * An AdListener bound to the task that showed the rewarded ad; RewardedAdManager's show hands it
 * the close.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of MainActivity's odd-position rewarded ad, shown by the given task. The tap that showed it opens nothing.
 */
public class RewardedAdCloseListener extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public RewardedAdCloseListener(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
