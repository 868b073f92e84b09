package com.taltatia.zenrorix.geofences.storage;

import android.content.Context;

import i.d.d;

import k.a.a;

public final class GeofenceEventsTrackerImpl_Factory implements d<GeofenceEventsTrackerImpl> {
    private final a<Context> contextProvider;

    public GeofenceEventsTrackerImpl_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GeofenceEventsTrackerImpl get() {
        return new GeofenceEventsTrackerImpl(contextProvider.get());
    }

    public static GeofenceEventsTrackerImpl_Factory create(a<Context> contextProvider) {
        return new GeofenceEventsTrackerImpl_Factory(contextProvider);
    }

    /**
     * Proxies {@link GeofenceEventsTrackerImpl#GeofenceEventsTrackerImpl(Context)}.
     */
    public static GeofenceEventsTrackerImpl newInstance(Context context) {
        return new GeofenceEventsTrackerImpl(context);
    }
}
