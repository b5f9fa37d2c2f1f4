/*
 * Wraps two ad sources: the Facebook ad loads first, and its onError starts the AdMob load, so the
 * fallback is requested only after a Facebook failure. show prefers the Facebook ad and routes the
 * close to the given listener.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;

/**
 * Loads a full-screen ad from the Facebook placement and, when that fails, from the AdMob unit;
 * show() shows whichever loaded and tells the listener when it is closed.
 */
public class InterstitialAdManager implements com.facebook.ads.AdListener {
    public final Ad facebookAd;
    public final InterstitialAd admobAd;
    public AdListener closeListener;

    public InterstitialAdManager(Context context, boolean load, String facebookPlacementId, String admobAdUnitId) {
        this(new com.facebook.ads.InterstitialAd(context, facebookPlacementId), context, load, admobAdUnitId);
    }

    public InterstitialAdManager(Ad facebookAd, Context context, boolean load, String admobAdUnitId) {
        this.facebookAd = facebookAd;
        admobAd = new InterstitialAd(context);
        admobAd.setAdUnitId(admobAdUnitId);
        // With load false neither ad is requested and no Facebook listener is set, so isLoaded
        // stays false.
        if (load) {
            facebookAd.setAdListener(this);
            facebookAd.loadAd();
        }
    }

    public boolean isLoaded() {
        return facebookAd.isAdLoaded() || admobAd.isLoaded();
    }

    /**
     * When neither ad is ready nothing is shown and the listener is never called.
     */
    public void show(AdListener listener) {
        if (facebookAd.isAdLoaded()) {
            // The Facebook close arrives in onAdClosed, which forwards it here; the AdMob ad takes
            // the listener directly.
            closeListener = listener;
            facebookAd.show();
        } else if (admobAd.isLoaded()) {
            admobAd.setAdListener(listener);
            admobAd.show();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, String error) {
        admobAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdClosed(Ad ad) {
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
    }
}
