/*
 * Receiving side of the fused provider callback. It decodes incoming transactions and turns them
 * into calls on the abstract onResult and onFlushComplete, which subclasses such as FlushCallback
 * implement.
 */
package location.fused;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationProviderCallbackStub extends BinderStub implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    // code 1 delivers a status result, code 2 signals a completed flush
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                // Any code other than 1 or 2 is reported as not handled.
                return false;
            }
            this.onFlushComplete();
            return true;
        }
        LocationStatusResult locationStatusResult = (LocationStatusResult)ParcelHelper.readParcelable(parcel, LocationStatusResult.CREATOR);
        // The check runs after the read and before onResult, so the callback runs only once the
        // parcel check has passed.
        ParcelHelper.checkNoDataAvail(parcel);
        this.onResult(locationStatusResult);
        return true;
    }
}
