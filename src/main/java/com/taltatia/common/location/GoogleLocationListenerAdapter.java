/*
 * Receives location results from Google Play services and forwards the most recent location to a
 * LocationAdapterDelegate, which does the handling. The constructor checks each argument for null
 * with Kotlin's parameter checks before building the delegate. startHandlerThread returns the
 * Looper that the delegate starts.
 */
package com.taltatia.common.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationCallback;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleLocationListenerAdapter extends LocationCallback {
    private final LocationAdapterDelegate delegate;

    public GoogleLocationListenerAdapter(Context context, OnLocationUpdateListener locationUpdateListener, LocationHelper locationHelper,
                                         LocationFormatterContract locationFormatter) {
        super();
        // Each check fails immediately and names the offending parameter, before any delegate
        // exists.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locationUpdateListener, "locationUpdateListener");
        Intrinsics.checkNotNullParameter(locationHelper, "locationHelper");
        Intrinsics.checkNotNullParameter(locationFormatter, "locationFormatter");
        delegate  = new LocationAdapterDelegate(context, locationUpdateListener, locationHelper, locationFormatter);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        // Only the last location in the result is used; earlier ones in the same batch are
        // dropped.
        Location location = locationResult.getLastLocation();
        delegate.changeLocation(location);
    }

    public final Looper startHandlerThread() {
        return delegate.startHandlerThread();
    }
}
