/*
 * Same load, fallback and show flow as InterstitialAdManager; only the Facebook ad differs, a
 * RewardedVideoAd handed to the parent constructor.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;

/**
 * InterstitialAdManager over a rewarded video from the Facebook placement, with the AdMob unit as
 * its fallback.
 */
public class RewardedAdManager extends InterstitialAdManager {
    public RewardedAdManager(Context context, boolean load, String facebookPlacementId, String admobAdUnitId) {
        super(new RewardedVideoAd(context, facebookPlacementId), context, load, admobAdUnitId);
    }
}
