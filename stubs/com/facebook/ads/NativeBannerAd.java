// Stand-in for the Facebook-style ad SDK's native banner: its headline is the served ad's text.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends Ad {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdHeadline() {
        return loaded;
    }
}
