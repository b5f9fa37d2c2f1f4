// Stand-in for the AdMob-style SDK's ad request and its builder.
package unnamed;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
