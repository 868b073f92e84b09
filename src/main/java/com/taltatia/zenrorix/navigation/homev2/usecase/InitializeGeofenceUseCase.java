/*
 * Exposes one action that makes the geofence wrapper set its metadata and user id.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.zenrorix.geofences.radar.RadarWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class InitializeGeofenceUseCase {
    private final RadarWrapper radarWrapper;

    public InitializeGeofenceUseCase(RadarWrapper radarWrapper) {
        Intrinsics.checkNotNullParameter(radarWrapper, "radarWrapper");
        this.radarWrapper = radarWrapper;
    }

    /**
     * Does nothing beyond the one wrapper call and can be called repeatedly.
     */
    public final void run() {
        radarWrapper.setMetadataAndUserId();
    }
}
