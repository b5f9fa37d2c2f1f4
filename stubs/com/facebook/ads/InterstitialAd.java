// Stand-in for the Facebook-style ad SDK's full-screen InterstitialAd.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }
}
