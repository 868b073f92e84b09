/*
 * Dagger factory that builds GeofenceEventsTrackerImpl from an injected Context provider.
 */
package com.taltatia.zenrorix.geofences.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceEventsTrackerImpl_Factory implements Factory<GeofenceEventsTrackerImpl> {
    private final Provider<Context> contextProvider;

    public GeofenceEventsTrackerImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GeofenceEventsTrackerImpl get() {
        // Resolves the Context and constructs a fresh tracker on every call; this factory keeps no
        // instance of its own.
        return new GeofenceEventsTrackerImpl(contextProvider.get());
    }

    public static GeofenceEventsTrackerImpl_Factory create(Provider<Context> contextProvider) {
        return new GeofenceEventsTrackerImpl_Factory(contextProvider);
    }

    /**
     * Proxies {@link GeofenceEventsTrackerImpl#GeofenceEventsTrackerImpl(Context)}.
     */
    public static GeofenceEventsTrackerImpl newInstance(Context context) {
        // Builds straight from a given Context, with no Provider involved.
        return new GeofenceEventsTrackerImpl(context);
    }
}
