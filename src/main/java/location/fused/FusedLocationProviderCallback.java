/*
 * Binder interface with two callbacks, one for a completed flush and one carrying a
 * LocationStatusResult.
 */
package location.fused;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationProviderCallback extends IInterface {
    void onFlushComplete() throws RemoteException;

    void onResult(LocationStatusResult result) throws RemoteException;
}
