/*
 * Checks that InstreamAdLoadCallbackStub turns each callback into a Binder transaction on the
 * remote. onAdLoaded is sent as code 1 with the ad's binder, and onAdFailedToLoad as code 2 with
 * the error code. The fake remote enforces the interface token, records code and payload, and
 * replies with no exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstreamAdLoadCallbackStubTest {
    @Test
    public void sendsTheLoadedAdThenTheErrorCode() throws Exception {
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
                received.add(code);
                received.add(code == 1 ? data.readStrongBinder() : data.readInt());
                reply.writeNoException();
                return true;
            }
        };
        Binder ad = new Binder();
        InstreamAdLoadCallbackStub stub = new InstreamAdLoadCallbackStub(remote);
        // The lambda supplies the ad's binder, which must arrive as the same object.
        stub.onAdLoaded(() -> ad);
        stub.onAdFailedToLoad(3);
        assertEquals(List.of(1, ad, 2, 3), received);
    }
}
