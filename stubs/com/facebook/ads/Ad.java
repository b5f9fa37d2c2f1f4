// Stand-in for the Facebook-style ad SDK's ads: a load takes what unnamed.AdServer serves and tells the listener.
package com.facebook.ads;

import android.content.Context;

import unnamed.AdServer;

public abstract class Ad {
    public final Context context;
    public final String placementId;
    public AdListener listener;
    public String loaded;

    public Ad(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once from AdServer.fill; the real SDK loads over the network and calls back
     * later.
     */
    public void loadAd() {
        loaded = AdServer.fill;
        if (loaded != null) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, "No fill");
        }
    }

    public boolean isAdLoaded() {
        return loaded != null;
    }

    public void show() {
        AdServer.show(context, loaded, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(Ad.this);
            }
        });
        loaded = null;
    }
}
