/*
 * Stateless helpers for the screens: text emptiness, sharing with the app's store link, a native
 * banner that can replace a promo image, and the stored rating counter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.NativeBannerAd;

public class AppUtils {

    /**
     * Null and the empty string count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    // Shares the text followed by the app's store link through the system chooser
    public static void shareText(String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is appended with no separator, so the text should end in a space or line break
        // to keep the two apart.
        intent.putExtra(Intent.EXTRA_TEXT, text + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    // A failure while creating or loading the banner is printed and dropped, leaving the promo
    // image in place.
    public static void loadNativeBannerAd(Activity activity, FrameLayout container, ImageView imgPromo, LinearLayout adView) {
        try {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
            nativeBannerAd.setAdListener(new NativeBannerListener(activity, container, imgPromo, adView, nativeBannerAd));
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the count of home screen starts that MainActivity reads back as "RC"
    public static void setRateCount(Context context, int count) {
        // Overwrites any earlier count; apply writes to disk in the background.
        context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().putInt("RC", count).apply();
    }
}
