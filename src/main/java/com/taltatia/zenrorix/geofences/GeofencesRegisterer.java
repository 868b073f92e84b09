/*
 * Contract for registering and clearing geofences as Rx Completables, together with shared timing
 * constants.
 */
package com.taltatia.zenrorix.geofences;

import com.google.android.gms.location.Geofence;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface GeofencesRegisterer {

    /**
     * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
     */
    public static final int GEOFENCE_RESPONSIVENESS = 5 * 60 * 1000;

    /**
     * Seven days: 7 × 86,400,000 = 604,800,000 ms.
     */
    public static final long GEOFENCE_EXPIRATION_TIME = 7 * TimeUnit.DAYS.toMillis(1);

    public static final Companion Companion = new Companion();

    Completable addGeofences(List<? extends Geofence> geofences);

    Completable removeGeofences();

    static final class Companion {

        /**
         * 86,400,000 fits in an int, so the cast loses nothing.
         */
        private static final int DAY_IN_MILLIS = (int) TimeUnit.DAYS.toMillis(1);

        private Companion() {
        }
    }
}
