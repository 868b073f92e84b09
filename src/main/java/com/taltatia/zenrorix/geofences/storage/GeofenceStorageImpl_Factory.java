package com.taltatia.zenrorix.geofences.storage;

import android.content.Context;

import i.d.d;

import k.a.a;

public final class GeofenceStorageImpl_Factory implements d<GeofenceStorageImpl> {
    private final a<Context> contextProvider;

    public GeofenceStorageImpl_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GeofenceStorageImpl get() {
        return new GeofenceStorageImpl(contextProvider.get());
    }

    public static GeofenceStorageImpl_Factory create(a<Context> contextProvider) {
        return new GeofenceStorageImpl_Factory(contextProvider);
    }

    /**
     * Proxies {@link GeofenceStorageImpl#GeofenceStorageImpl(Context)}.
     */
    public static GeofenceStorageImpl newInstance(Context context) {
        return new GeofenceStorageImpl(context);
    }
}
