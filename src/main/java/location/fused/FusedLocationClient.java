/*
 * Client for requesting and removing location updates that are delivered to a PendingIntent. Each
 * method wraps its arguments in a call object and builds a q_2 from it and a fixed number. It
 * submits that through the inherited p and returns the resulting ResultTask.
 */
package location.fused;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.internal.q_2;

import md.LocationUpdatesClient;
import md.LocationUpdatesRequest;
import sd.ResultTask;

public final class FusedLocationClient extends e_2 implements LocationUpdatesClient {
    public FusedLocationClient(Context context) {
        // Binds the client to LocationApis.LOCATION_API for the given context.
        super(context, LocationApis.LOCATION_API, Api.d_2.a, e_2.a_2.c);
    }

    @Override
    public final ResultTask<Void> requestLocationUpdates(LocationUpdatesRequest request, PendingIntent pendingIntent) {
        // The call object runs later against a LocationServiceClient. Each operation passes its
        // own number to e: 2424 here and 2425 for removal.
        return this.p(q_2.a().b(new RequestLocationUpdatesCall(request, pendingIntent)).e(2424).a());
    }

    @Override
    public final ResultTask<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        return this.p(q_2.a().b(new RemoveLocationUpdatesCall(pendingIntent)).e(2425).a());
    }
}
