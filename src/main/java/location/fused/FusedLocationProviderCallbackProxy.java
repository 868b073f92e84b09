/*
 * Sending side of FusedLocationProviderCallback. It turns each of the two calls into a transaction
 * on the given IBinder under the IFusedLocationProviderCallback descriptor, sent through
 * transactNoResult.
 */
package location.fused;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationProviderCallbackProxy extends BinderProxy implements FusedLocationProviderCallback {
    FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void onFlushComplete() throws RemoteException {
        // Code 2 goes out with an empty parcel, and the stub maps code 2 to onFlushComplete.
        this.transactNoResult(2, this.obtainParcel());
    }

    @Override
    public final void onResult(LocationStatusResult result) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // Code 1 carries the result, which the stub reads back with LocationStatusResult.CREATOR.
        ParcelHelper.writeParcelable(parcel, result);
        this.transactNoResult(1, parcel);
    }
}
