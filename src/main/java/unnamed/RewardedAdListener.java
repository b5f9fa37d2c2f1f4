/*
 * An AdListener holding the task that showed the ad; the manager's show routes the fallback ad's
 * close to it.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Closing of MainActivity's even-position fallback rewarded ad, shown by the given task. The tap that showed it opens nothing.
 */
public class RewardedAdListener extends AdListener {
    public final AsyncTask<Void, Void, Void> task;

    public RewardedAdListener(AsyncTask<Void, Void, Void> task) {
        this.task = task;
    }
}
