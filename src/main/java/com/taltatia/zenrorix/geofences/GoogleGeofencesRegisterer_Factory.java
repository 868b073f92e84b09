/*
 * Dagger factory that builds a GoogleGeofencesRegisterer from a provided Context. get() creates a
 * new instance on every call, so keeping a single instance is left to the component that uses this
 * factory.
 */
package com.taltatia.zenrorix.geofences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleGeofencesRegisterer_Factory implements Factory<GoogleGeofencesRegisterer> {
    private final Provider<Context> contextProvider;

    public GoogleGeofencesRegisterer_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GoogleGeofencesRegisterer_Factory create(Provider<Context> contextProvider) {
        return new GoogleGeofencesRegisterer_Factory(contextProvider);
    }

    public static GoogleGeofencesRegisterer newInstance(Context context) {
        return new GoogleGeofencesRegisterer(context);
    }

    /**
     * Reads the context provider on every call; nothing is cached here.
     */
    public GoogleGeofencesRegisterer get() {
        return newInstance(this.contextProvider.get());
    }
}
