// Stand-in for the Facebook-style ad SDK's full-screen RewardedVideoAd.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }
}
