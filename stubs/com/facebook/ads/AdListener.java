// Stand-in for the Facebook-style ad SDK's listener: load outcome and closing.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    /**
     * The real SDK passes an AdError, not a String.
     */
    void onError(Ad ad, String error);

    void onAdClosed(Ad ad);
}
