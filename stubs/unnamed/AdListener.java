// Stand-in for the AdMob-style SDK's ad listener; onAdClosed() is called when the shown ad is closed.
package unnamed;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
