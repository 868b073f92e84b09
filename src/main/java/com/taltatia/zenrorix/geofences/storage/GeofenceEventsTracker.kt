package com.taltatia.zenrorix.geofences.storage

import io.reactivex.Completable
import io.reactivex.Maybe

interface GeofenceEventsTracker {

    companion object {
        const val DEBOUNCE_TIME = 1200000
    }

    /**
     * gpsTimeInMillis is when the GPS fix was taken on the device, not when the location was
     * saved.
     */
    data class SavedLocation(
            val lat: Double,
            val lng: Double,
            /**
             * Time when location of [lat] [lng] was taken on the device by GPS, expressed in millis
             */
            val gpsTimeInMillis: Long
    )

    /**
     * Locations are keyed by the pair of eventId and notificationType.
     */
    fun setLastLocationForEvent(eventId: String, notificationType: Int, location: SavedLocation): Completable
    fun getLastLocationForEvent(eventId: String, notificationType: Int): Maybe<SavedLocation>
    fun clear(): Completable
}
