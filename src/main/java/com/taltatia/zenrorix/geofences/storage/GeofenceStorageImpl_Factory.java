/*
 * Dagger factory that creates GeofenceStorageImpl instances from an injected Context provider.
 */
package com.taltatia.zenrorix.geofences.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceStorageImpl_Factory implements Factory<GeofenceStorageImpl> {
    private final Provider<Context> contextProvider;

    public GeofenceStorageImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GeofenceStorageImpl get() {
        // Pulls the Context and builds a new storage object on every call; the storage keeps only
        // that Context.
        return new GeofenceStorageImpl(contextProvider.get());
    }

    public static GeofenceStorageImpl_Factory create(Provider<Context> contextProvider) {
        return new GeofenceStorageImpl_Factory(contextProvider);
    }

    /**
     * Proxies {@link GeofenceStorageImpl#GeofenceStorageImpl(Context)}.
     */
    public static GeofenceStorageImpl newInstance(Context context) {
        // Static path that builds from a ready Context, with no Provider involved.
        return new GeofenceStorageImpl(context);
    }
}
