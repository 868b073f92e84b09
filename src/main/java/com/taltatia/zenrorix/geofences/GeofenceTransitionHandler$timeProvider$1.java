/*
 * Supplies wall-clock time to GeofenceTransitionHandler through its TimeProvider interface by
 * returning System.currentTimeMillis().
 */
package com.taltatia.zenrorix.geofences;

public final class GeofenceTransitionHandler$timeProvider$1 implements GeofenceTransitionHandler.TimeProvider {
    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    GeofenceTransitionHandler$timeProvider$1() {
    }
}
