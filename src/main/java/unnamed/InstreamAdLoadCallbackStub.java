/*
 * A client-side Binder proxy that forwards ad-load callbacks to a remote object. Each method
 * writes its argument into a parcel from the base class and sends it with its own transaction
 * code, which tells the remote side which method to call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstreamAdLoadCallbackStub extends RemoteProxy implements InstreamAdLoadCallback {
    public InstreamAdLoadCallbackStub(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }

    @Override
    public final void onAdLoaded(InstreamAd instreamAd) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, instreamAd);
        transact(1, data);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(errorCode);
        transact(2, data);
    }
}
