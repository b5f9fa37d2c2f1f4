/*
 * Made for each load by AppUtils.loadNativeBannerAd as the ad's listener; it swaps visibility
 * between adView and the promo image by outcome.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * Shows a loaded native banner in adView in place of the promo image; on an error the promo image
 * stays.
 */
public class NativeBannerListener implements AdListener {
    public final Activity activity;
    public final FrameLayout container;
    public final ImageView imgPromo;
    public final LinearLayout adView;
    public final NativeBannerAd nativeBannerAd;

    public NativeBannerListener(Activity activity, FrameLayout container, ImageView imgPromo, LinearLayout adView, NativeBannerAd nativeBannerAd) {
        this.activity = activity;
        this.container = container;
        this.imgPromo = imgPromo;
        this.adView = adView;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is rendered as one TextView holding its headline; removeAllViews first keeps a
        // repeated load from stacking headlines.
        TextView headline = new TextView(activity);
        headline.setText(nativeBannerAd.getAdHeadline());
        adView.removeAllViews();
        adView.addView(headline);
        adView.setVisibility(View.VISIBLE);
        imgPromo.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, String error) {
        // Both views are set outright, so an error after an earlier success brings the promo image
        // back.
        imgPromo.setVisibility(View.VISIBLE);
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed(Ad ad) {
    }
}
