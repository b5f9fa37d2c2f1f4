package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Forwards callbacks over a Binder using this interface descriptor; transaction codes 1 and 2 must
 * match the remote side's numbering.
 */
public final class InstreamAdLoadCallbackStub extends RemoteProxy implements InstreamAdLoadCallback {
    public InstreamAdLoadCallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }

    @Override
    public final void onAdLoaded(InstreamAd instreamAd) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcelObtainParcel, instreamAd);
        // Code 1 carries the loaded ad as a strong binder interface.
        transact(1, parcelObtainParcel);
    }

    @Override
    public final void onAdFailedToLoad(int i) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(i);
        // Code 2 carries only the error code as a single int.
        transact(2, parcelObtainParcel);
    }
}
