/*
 * Deferred call built by FusedLocationClient.requestLocationUpdates. It holds a request and a
 * PendingIntent until a client and a task source are supplied through a, then forwards all three
 * to the client.
 */
package location.fused;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o_2;

import md.LocationUpdatesRequest;
import sd.ResultTaskSource;

final class RequestLocationUpdatesCall implements o_2 {
    private final LocationUpdatesRequest request;
    private final PendingIntent pendingIntent;

    RequestLocationUpdatesCall(LocationUpdatesRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void a(Object client, Object taskSource) throws RemoteException {
        // The caller must pass a LocationServiceClient and a ResultTaskSource, because a wrong
        // type fails the cast with ClassCastException.
        ResultTaskSource source = (ResultTaskSource)taskSource;
        ((LocationServiceClient)client).requestLocationUpdates(this.request, this.pendingIntent, source);
    }
}
