// Stand-in for the push notification service's client: it keeps the settings it is started with; there is no push server.
package unnamed;

import android.content.Context;

public final class PushManager {
    public static Builder started;

    public enum Type { Notification }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public final Context context;
        public Type channel;
        public boolean enabled;

        Builder(Context context) {
            this.context = context;
        }

        public void setChannel(Type channel) {
            this.channel = channel;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void start() {
            started = this;
        }
    }
}
