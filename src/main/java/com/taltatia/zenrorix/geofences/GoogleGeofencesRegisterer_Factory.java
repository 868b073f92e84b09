package com.taltatia.zenrorix.geofences;

import android.content.Context;

import i.d.d;

import k.a.a;

public final class GoogleGeofencesRegisterer_Factory implements d<GoogleGeofencesRegisterer> {
    private final a<Context> contextProvider;

    public GoogleGeofencesRegisterer_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GoogleGeofencesRegisterer_Factory create(a<Context> contextProvider) {
        return new GoogleGeofencesRegisterer_Factory(contextProvider);
    }

    /**
     * Builds a registerer directly from a Context without going through a provider.
     */
    public static GoogleGeofencesRegisterer newInstance(Context context) {
        return new GoogleGeofencesRegisterer(context);
    }

    /**
     * Creates a new registerer on every call, each with its own client.
     */
    public GoogleGeofencesRegisterer get() {
        return newInstance(this.contextProvider.get());
    }
}
