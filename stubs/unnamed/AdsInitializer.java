// Stand-in for the AdMob-style SDK's initializer: keeps the app id and reports done to the listener.
package unnamed;

import android.content.Context;

public final class AdsInitializer {
    public static final AdsInitializer INSTANCE = new AdsInitializer();
    public String appId;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, Runnable listener) {
        this.appId = appId;
        if (listener != null) {
            listener.run();
        }
    }
}
