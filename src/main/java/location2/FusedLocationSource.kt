/*
 * Streams device coordinates from the fused location provider as a Flow and also fetches the last
 * known position on demand. Each collection of getLocationUpdates checks permission, starts its
 * own handler thread and registers an inner callback that pushes coordinates into the callbackFlow
 * channel. When the collector stops, awaitClose tears both down. The lazily created client is
 * shared by both calls, and both map a SecurityException to PermissionDeniedException, choosing
 * the group by whether the app is in the foreground.
 */
package location2

import location.LocationSource
import app.language4.ApplicationStateProvider
import app.permissions.PermissionDeniedException
import app.permissions.PermissionGroup
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.HandlerThread
import app.geocode.Coordinates
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.logging.Logger

class FusedLocationSource(
    private val context: Context,
    private val applicationStateProvider: ApplicationStateProvider
) : LocationSource {

    /**
     * Created on first use, then shared by update requests, removals and last-location reads.
     */
    private val locationClient: FusedLocationProviderClient by lazy {
        createLocationClient()
    }

    override fun getLocationUpdates(minimumDistance: Float, locationUpdateDelay: Long): Flow<Coordinates> =
        callbackFlow {
            // Without fine or coarse permission the channel is closed with no cause, so collectors
            // see an empty flow that completes normally; callbackFlow also needs the channel
            // closed if its block returns without awaitClose.
            if (!hasLocationPermission()) {
                closeWithCause(null)
                return@callbackFlow
            }

            // The delay is multiplied by 1000 into the millisecond interval, so a delay of 5 asks
            // for updates every 5000 ms, never faster than one per second, and only after moving
            // minimumDistance metres.
            val request = LocationRequest.Builder(locationUpdateDelay * 1000).setWaitForAccurateLocation(false).setPriority(102)
                .setMinUpdateIntervalMillis(1000L)
                .setMinUpdateDistanceMeters(minimumDistance)
                .build()

            // location callbacks are delivered on this thread's looper
            val locationHandlerThread = HandlerThread("LocationHandlerThread").also { it.start() }

            val locationUpdateCallback = LocationUpdateCallback(this)

            locationClient.requestLocationUpdates(request, locationUpdateCallback, locationHandlerThread.looper).apply {
                addOnFailureListener { exception ->
                    when (exception) {
                        is SecurityException -> {
                            // Foreground state picks the reported group: LOCATION while in the
                            // foreground, BACKGROUND_LOCATION otherwise.
                            if (applicationStateProvider.applicationState.isInForeground) {
                                closeWithCause(PermissionDeniedException(PermissionGroup.LOCATION, exception))
                            } else {
                                closeWithCause(PermissionDeniedException(PermissionGroup.BACKGROUND_LOCATION, exception))
                            }
                        }

                        else -> closeWithCause(exception)
                    }
                }

                // Runs once the request task finishes, whether it succeeded or failed, asking the
                // client to deliver any batched locations.
                addOnCompleteListener {
                    locationClient.flushLocations()
                }
            }

            // Runs when the collector cancels or the channel is closed, unregistering the callback
            // and stopping the handler thread so neither outlives this collection.
            awaitClose {
                locationClient.removeLocationUpdates(locationUpdateCallback)
                locationHandlerThread.quitSafely()
            }
        }

    /**
     * Returns null without permission or when the provider has no cached location, and on failure
     * throws with the same permission mapping as the update flow.
     */
    override suspend fun getLastLocation(): Coordinates? {
        if (!hasLocationPermission()) {
            return null
        }

        // Bridges the Task listeners to suspension; a task ends in either success or failure, so
        // only one listener resumes the continuation.
        return suspendCoroutine { continuation ->
            locationClient.lastLocation.apply {
                addOnSuccessListener { location: Location? ->
                    continuation.resume(location?.toLocationData())
                }
                addOnFailureListener { exception ->
                    when (exception) {
                        is SecurityException -> {
                            if (applicationStateProvider.applicationState.isInForeground) {
                                continuation.resumeWithException(PermissionDeniedException(PermissionGroup.LOCATION, exception))
                            } else {
                                continuation.resumeWithException(PermissionDeniedException(PermissionGroup.BACKGROUND_LOCATION, exception))
                            }
                        }

                        else -> continuation.resumeWithException(exception)
                    }
                }
            }
        }
    }

    /**
     * Either fine or coarse location permission is enough.
     */
    private fun hasLocationPermission(): Boolean =
        PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                || PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION")

    private fun createLocationClient(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    private inner class LocationUpdateCallback(private val producer: ProducerScope<Coordinates>) : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // no action needed
        }

        override fun onLocationResult(locationResult: LocationResult) {
            val lastLocation = locationResult.lastLocation
            // Unregisters this callback and ends the flow, so no further updates reach it.
            if (lastLocation == null) {
                Logger.log("Location update received, but without last location")
                locationClient.removeLocationUpdates(this)
                producer.close()
                return
            }

            try {
                // A closed channel is turned into an exception so the catch below handles it; a
                // full buffer fails without closing, and that update is dropped without error.
                producer.trySend(lastLocation.toLocationData())
                    .onClosed { throw it ?: ClosedSendChannelException("Location flow was closed") }
            } catch (exception: Throwable) {
                // ClosedSendChannelException means the flow is no longer collected, so there is nothing to report
                if (exception !is ClosedSendChannelException) {
                    Logger.error(exception, "Could not propagate location through flow").send()
                    producer.closeWithCause(exception)
                }

                // Every failed send unregisters this callback, so later results stop arriving.
                locationClient.removeLocationUpdates(this)
            }
        }
    }
}
