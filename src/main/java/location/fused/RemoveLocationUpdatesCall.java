/*
 * Deferred call that, when run with a LocationServiceClient and a ResultTaskSource, asks the
 * client to remove the updates tied to the stored PendingIntent.
 */
package location.fused;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o_2;

import sd.ResultTaskSource;

final class RemoveLocationUpdatesCall implements o_2 {
    private final PendingIntent pendingIntent;

    RemoveLocationUpdatesCall(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        // Both arguments arrive as Object and are cast, so a wrong type fails with
        // ClassCastException. The PendingIntent is wrapped with
        // GeofencingRequest.fromPendingIntent before the call.
        ResultTaskSource source = (ResultTaskSource)taskSource;
        ((LocationServiceClient)client).removeLocationUpdates(GeofencingRequest.fromPendingIntent(this.pendingIntent), source);
    }
}
