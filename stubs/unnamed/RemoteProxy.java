// Stand-in for the ad SDK's internal Binder proxy base and the instream ad interfaces it sends.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends calls to a remote Binder under an interface descriptor. */
class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data under the code and rethrows an exception the reply carries. */
    void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

interface InstreamAd extends IInterface {
}

interface InstreamAdLoadCallback extends IInterface {
    void onAdLoaded(InstreamAd ad) throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;
}

final class ParcelUtils {
    static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongInterface(value);
    }
}
