/*
 * One click handler that prefers the store app's link and falls back to the web page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page: the market: link, or the https page when no app takes it.
 */
public class RateClickListener implements View.OnClickListener {
    public final Context context;

    public RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Reached when no installed app handles the market: scheme; the https page then opens
            // in whatever handles web links.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
