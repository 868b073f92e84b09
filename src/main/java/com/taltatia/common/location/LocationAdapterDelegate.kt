/*
 * Turns raw device Locations into geocoded UserLocations and passes them to a listener on the main
 * thread. changeLocation builds a GpsUserLocation and fills its address from the formatter on the
 * calling thread. It then posts to the main looper, which forwards the location only when it moved
 * more than 10 metres from the helper's current location. The listener is held weakly, so a
 * collected listener silently ends delivery. startHandlerThread exposes a background looper that
 * callers can use.
 */
package com.taltatia.common.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.lang.ref.WeakReference

class LocationAdapterDelegate(
    private val context: Context,
    dedicatedLocationListener: OnLocationUpdateListener,
    internal val locationHelper: LocationHelper,
    private val locationFormatter: LocationFormatterContract
) {

    /**
     * The weak reference keeps this delegate from holding the listener alive.
     */
    private val locationUpdateListener = WeakReference(dedicatedLocationListener)

    /**
     * Created on first access only; a Thread can be started once, so startHandlerThread must be
     * called only once.
     */
    private val handlerThread by lazy {
        HandlerThread("LocationHandlerThread")
    }

    internal fun isSignificantlyDifferent(
        location: UserLocation,
        currentLocation: UserLocation?
    ): Boolean {
        if (currentLocation == null) {
            // We got location so it is by definition different from current one.
            return true
        }
        // distanceBetween writes the distance in metres into index 0 of this array.
        val radius = FloatArray(1)
        Location.distanceBetween(
            location.latitude,
            location.longitude,
            currentLocation.latitude,
            currentLocation.longitude,
            radius
        )

        // Strictly greater than 10 metres: points 10.0 m apart count as the same, and 10.5 m apart
        // count as different.
        return radius[0] > 10
    }

    fun changeLocation(location: Location) {
        val listener = locationUpdateListener.get() ?: return

        // The address starts empty and is replaced just below by the geocoded line.
        val userLocation = UserLocation.GpsUserLocation(location.latitude, location.longitude, "")
        val geocodedAddressLine = locationFormatter.getGeocodeAddressLineForLocation(userLocation)
        // A null geocoding result becomes an empty address instead of null.
        val geocodedLocation = userLocation.copy(address = geocodedAddressLine.orEmpty())

        // Geocoding above runs on the caller's thread; only the comparison and delivery are moved
        // to the main thread.
        val handler = Handler(context.mainLooper)

        // Delivers the geocoded location to the listener on the main thread.
        handler.post {
            // currentUserLocation is read when the posted block runs, not when changeLocation was
            // called.
            if (isSignificantlyDifferent(geocodedLocation, locationHelper.currentUserLocation)) {
                listener.onLocationUpdated(geocodedLocation, location)
            }
        }
    }

    fun startHandlerThread(): Looper {
        handlerThread.start()
        // HandlerThread.getLooper waits until the started thread has prepared its looper.
        return handlerThread.looper
    }
}
