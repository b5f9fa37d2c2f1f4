// Stand-in for the AdMob-style SDK's interstitial: a load takes what AdServer serves; isLoaded() tells loaded, show() shows it.
package unnamed;

import android.content.Context;

public final class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public String loaded;
    public AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Takes AdServer.fill at once and ignores the request and unit id, unlike AdMob, whose loadAd
     * fetches over the network and finishes later.
     */
    public void loadAd(AdRequest request) {
        loaded = AdServer.fill;
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    public void show() {
        AdServer.show(context, loaded, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        loaded = null;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
