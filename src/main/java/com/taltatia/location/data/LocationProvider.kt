/*
 * Resolves the user's location as a UserLocation by trying, in order, a live fix, the platform's
 * last known fix, the location saved in settings, and finally the default location. Two Store
 * instances each keep one result in memory for 15 minutes: one collects platform updates, the
 * other reads the last known fix. Each non-null result from either store is saved to settings and
 * posted to userLocationObservable. Without the location permission that matches the foreground or
 * background state, both public methods return the default at once. The fetcher lambdas use
 * properties declared further down, which works because they run only after construction.
 */
package com.taltatia.location.data

import com.taltatia.android.location.PlatformLocationProvider
import com.taltatia.android.location.data.Location
import com.taltatia.common.app.ApplicationState
import com.taltatia.common.lifecycle.StateLiveData
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.location.domain.AddressResolver
import com.taltatia.security.permissions.Permission
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings

import com.dropbox.android.external.store4.ExperimentalStoreApi
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get

import java.util.Optional

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.map

// clearAll and the Duration based memory policy are experimental in Store
@OptIn(ExperimentalStoreApi::class, ExperimentalTime::class)
class LocationProvider(
    internal val platformLocationProvider: PlatformLocationProvider,
    private val addressResolver: AddressResolver,
    private val permissionManager: PermissionManager,
    private val applicationState: ApplicationState,
    private val locationSettings: LocationSettings,
    private val defaultUserLocation: UserLocation.DefaultUserLocation,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * The key is a LocationRequestConfig. Because the cache holds at most one entry for 15
     * minutes, a repeat get with an equal config inside that window returns the stored fix instead
     * of collecting new platform updates.
     */
    internal val locationStore: Store<LocationRequestConfig, UserLocation> = StoreBuilder.from(
        Fetcher.ofFlow { config: LocationRequestConfig ->
            Hipster.d("Getting latest location fix")
            platformLocationProvider.getLocationUpdates(config.minDistanceMeters, config.minTimeSeconds)
                .map {
                    Hipster.d("Got current location")
                    // Clearing the last-known cache keeps a later get on that store from returning
                    // an entry older than this fix.
                    lastKnownLocationStore.clearAll()

                    // Converting suspends on the address lookup before anything is saved or
                    // posted.
                    val currentLocation = it.toDomain()
                    setCachedLocation(currentLocation)

                    userLocationObservable.postValue(currentLocation)

                    currentLocation
                }
        }
    ).cachePolicy(
        MemoryPolicy.builder<Any, Any>().apply {
            setMaxSize(1L)
            setExpireAfterWrite(15.minutes)
        }.build()
    ).build()

    /**
     * The Int key is ignored, and callers pass 0. An absent platform fix becomes an empty Optional
     * rather than an error.
     */
    internal val lastKnownLocationStore: Store<Int, Optional<UserLocation>> = StoreBuilder.from(
        Fetcher.of { _: Int ->
            Hipster.d("Getting last known location from provider")
            val location = platformLocationProvider.getLastKnownLocation()?.toDomain()
            location?.let {
                setCachedLocation(it)
                userLocationObservable.postValue(it)
            }
            Optional.ofNullable(location)
        }
    ).cachePolicy(
        MemoryPolicy.builder<Any, Any>().apply {
            setMaxSize(1L)
            setExpireAfterWrite(15.minutes)
        }.build()
    ).build()

    private fun getCachedLocation(): UserLocation? {
        Hipster.d("Getting cached location")
        val cachedLat = locationSettings.cachedLocation.lat
        val cachedLng = locationSettings.cachedLocation.lng
        val cachedAddress = locationSettings.cachedLocation.address ?: ""
        return if (cachedLat != null && cachedLng != null) {
            UserLocation.GpsUserLocation(
                latitude = cachedLat.toDouble(),
                longitude = cachedLng.toDouble(),
                address = cachedAddress
            )
        } else {
            Hipster.d("Location cache is empty")
            null
        }
    }

    /**
     * Passing null clears latitude, longitude and address together.
     */
    internal fun setCachedLocation(value: UserLocation?) {
        Hipster.d("Setting cached location")
        locationSettings.cachedLocation.apply {
            lat = value?.latitude?.toString()
            lng = value?.longitude?.toString()
            address = value?.address
        }
    }

    val userLocationObservable: StateLiveData<UserLocation?> = StateLiveData()

    /**
     * This is evaluated on each read, so the permission required follows the current foreground
     * state.
     */
    val hasPermission: Boolean
        get() {
            val permission = when {
                applicationState.isInForeground() -> Permission.LOCATION_IN_FOREGROUND
                else -> Permission.LOCATION_IN_BACKGROUND
            }
            return permissionManager.isPermissionEnabled(permission)
        }

    suspend fun getLastKnownLocation(): UserLocation {
        Hipster.d("Getting last known location")

        if (!hasPermission) {
            Hipster.d("No permissions. Returning default user location")
            return defaultUserLocation
        }

        return try {
            withContext(ioDispatcher) {
                // fresh skips the memory cache and always runs the fetcher, so this reflects the
                // platform's current last known fix.
                val location = lastKnownLocationStore.fresh(0).orElse(null)

                if (location != null) {
                    Hipster.d("Got last known location")
                    location
                } else {
                    Hipster.d("Using cached or default location")
                    getCachedLocation() ?: defaultUserLocation
                }
            }
        } catch (e: Throwable) {
            // If the calling coroutine has been cancelled, this rethrows, so cancellation isn't
            // treated as an ordinary failure and hidden behind a fallback.
            currentCoroutineContext().ensureActive()
            Hipster.w(e, "Could not get last known location. Returning cached or default user location")
            getCachedLocation() ?: defaultUserLocation
        }
    }

    suspend fun getUserLocation(): UserLocation {
        Hipster.d("Getting user location")

        if (!hasPermission) {
            Hipster.d("No permissions. Returning default user location")
            return defaultUserLocation
        }

        return try {
            Hipster.d("Trying to get a location fix")
            withContext(ioDispatcher) {
                // The fix request is bounded to five seconds; a timeout or any other failure, but not
                // the caller's cancellation, falls back to getLastKnownLocation below.
                withTimeout(5.seconds) {
                    // The config is built from the same constants on every call (10 metres, 60
                    // seconds). All calls therefore share one cache key and one cached fix.
                    locationStore.get(
                        LocationRequestConfig(
                            minDistanceMeters = MIN_DISTANCE_METERS,
                            minTimeSeconds = MIN_TIME_SECONDS
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            currentCoroutineContext().ensureActive()
            Hipster.d(e, "Location time out. Trying last known location")
            // This fallback can itself end at the saved settings location or at the default.
            getLastKnownLocation()
        }
    }

    /**
     * A null address from the resolver is stored as an empty string.
     */
    internal suspend fun Location.toDomain(): UserLocation {
        return UserLocation.GpsUserLocation(
            latitude = lat,
            longitude = lng,
            address = addressResolver.getAddress(this) ?: ""
        )
    }

    /**
     * As a data class, equal distance and time values compare equal and so select the same Store
     * entry.
     */
    internal data class LocationRequestConfig(
        val minDistanceMeters: Float,
        val minTimeSeconds: Long
    )

    companion object {
        private const val MIN_DISTANCE_METERS = 10f
        private const val MIN_TIME_SECONDS = 60L
    }
}
