/*
 * Adapts the fused location client to coroutines: getLastKnownLocation suspends on a one-shot
 * task, and getLocationUpdates wraps a location callback in a cold callbackFlow. Both give nothing
 * when neither fine nor coarse permission is granted. Both turn a SecurityException into
 * PermissionNotGrantedException, tagged foreground or background by the current application state.
 * Each collection of updates gets its own HandlerThread, maps fixes to the domain Location of
 * latitude and longitude, and frees the callback and thread when the channel closes. Closing goes
 * through safeClose, so the failure and delivery paths can both try to close without closing
 * twice.
 */
package com.taltatia.android.gms.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.HandlerThread
import com.taltatia.android.location.PlatformLocationProvider
import com.taltatia.android.location.data.Location
import com.taltatia.common.app.ApplicationState
import com.taltatia.common.log.Hipster
import com.taltatia.security.permissions.Permission
import com.taltatia.security.permissions.PermissionNotGrantedException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Fetches the users locations via Googles Play Service.
 */
@ExperimentalCoroutinesApi
internal class GoogleLocationProvider(
    private val context: Context,
    private val applicationState: ApplicationState
) : PlatformLocationProvider {

    /**
     * Lazy initialized instance of the Android location provider.
     */
    private val locationProviderClient: FusedLocationProviderClient by lazy {
        // Created on first use, so building the provider does not touch Play services until a
        // location is requested.
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Checks if the fine or the coarse location permission is granted.
     */
    private fun hasLocationPermission(): Boolean = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns null without permission. Otherwise it suspends until the last-location task
     * finishes: success gives null when the client has no cached fix, and failure resumes with an
     * exception.
     */
    override suspend fun getLastKnownLocation(): Location? {
        if (!hasLocationPermission()) {
            return null
        }

        return suspendCoroutine { continuation ->
            locationProviderClient.lastLocation.run {
                addOnSuccessListener { location: android.location.Location? ->
                    continuation.resume(location?.let { toDomain(it) })
                }
                addOnFailureListener { exception: Exception ->
                    if (exception is SecurityException) {
                        // A SecurityException despite the earlier check is reported as a
                        // foreground or background permission problem, depending on whether the
                        // app is in the foreground at this moment.
                        if (applicationState.isInForeground()) {
                            continuation.resumeWithException(PermissionNotGrantedException(Permission.LOCATION_IN_FOREGROUND, exception))
                        } else {
                            continuation.resumeWithException(PermissionNotGrantedException(Permission.LOCATION_IN_BACKGROUND, exception))
                        }
                    } else {
                        continuation.resumeWithException(exception)
                    }
                }
            }
        }
    }

    override fun getLocationUpdates(minDistanceMeters: Float, minTimeSeconds: Long): Flow<Location> {
        return callbackFlow {
            if (!hasLocationPermission()) {
                // Closing with no cause completes the flow empty, and because the channel is
                // already closed the block may return without reaching awaitClose.
                safeClose(null)
                return@callbackFlow
            }

            val locationRequest = LocationRequest().apply {
                setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                // Intervals are milliseconds: the fastest interval is fixed at 1000 ms, while
                // minTimeSeconds = 30 gives a requested interval of 30000 ms.
                setFastestInterval(1000 * 1)
                setSmallestDisplacement(minDistanceMeters)
                setInterval(1000 * minTimeSeconds)
            }

            // The looper of this thread receives the callbacks; the thread is stopped in
            // awaitClose.
            val handlerThread = HandlerThread("LocationHandlerThread")
            handlerThread.start()

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    try {
                        // A result without lastLocation returns from the callback early; a closed
                        // channel is turned into an exception so the catch below handles it.
                        trySend(toDomain(locationResult.lastLocation ?: return))
                            .onClosed { throw it ?: ClosedSendChannelException("Location flow was closed") }
                    } catch (e: Throwable) {
                        // Only a ClosedSendChannelException, raised when the channel closed
                        // without a cause, skips logging; any other error, including a rethrown
                        // close cause, is logged and closes the flow if it is still open.
                        if (e !is ClosedSendChannelException) {
                            Hipster.e(e, "Could not propagate location through flow").send()
                            safeClose(e)
                        }
                        // Unregistering here stops further callbacks once delivery has failed.
                        locationProviderClient.removeLocationUpdates(this)
                    }
                }

                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    // Ignore
                }
            }

            locationProviderClient
                .requestLocationUpdates(locationRequest, locationCallback, handlerThread.looper)
                .addOnFailureListener { exception ->
                    if (exception is SecurityException) {
                        if (applicationState.isInForeground()) {
                            safeClose(PermissionNotGrantedException(Permission.LOCATION_IN_FOREGROUND, exception))
                        } else {
                            safeClose(PermissionNotGrantedException(Permission.LOCATION_IN_BACKGROUND, exception))
                        }
                    } else {
                        safeClose(exception)
                    }
                }
                .addOnCompleteListener {
                    // Runs after the registration task finishes, whether it succeeded or failed.
                    locationProviderClient.flushLocations()
                }

            // Suspends until the channel closes or the collector cancels, then unregisters the
            // callback and lets the thread finish queued messages before quitting.
            awaitClose {
                locationProviderClient.removeLocationUpdates(locationCallback)
                handlerThread.quitSafely()
            }
        }
    }

    private fun toDomain(location: android.location.Location): Location =
        Location(lat = location.latitude, lng = location.longitude)

    /**
     * Closes the flow's channel unless it is closed already.
     */
    private fun SendChannel<*>.safeClose(cause: Throwable?) {
        if (!isClosedForSend) {
            close(cause)
        }
    }
}
