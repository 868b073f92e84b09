package com.taltatia.common.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.f_2;

import l.x.c.j_2;

/**
 * Forwards location results to a LocationAdapterDelegate. All state lives in that delegate.
 */
public final class GoogleLocationListenerAdapter extends f_2 {
    private final LocationAdapterDelegate delegate;

    public GoogleLocationListenerAdapter(Context context, OnLocationUpdateListener locationUpdateListener, LocationHelper locationHelper,
                                         LocationFormatterContract locationFormatter) {
        super();
        j_2.b(context, "context");
        j_2.b(locationUpdateListener, "locationUpdateListener");
        j_2.b(locationHelper, "locationHelper");
        j_2.b(locationFormatter, "locationFormatter");
        delegate  = new LocationAdapterDelegate(context, locationUpdateListener, locationHelper, locationFormatter);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        j_2.b(locationResult, "locationResult");
        Location location = locationResult.x();
        // The delegate receives whatever location the result yields.
        delegate.changeLocation(location);
    }

    /**
     * Each call goes to the delegate again and returns the Looper it reports.
     */
    public final Looper startHandlerThread() {
        return delegate.startHandlerThread();
    }
}
