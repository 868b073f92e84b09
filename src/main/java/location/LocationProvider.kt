/*
 * Supplies the user's location by choosing, in order, a fresh platform fix, the platform's last
 * known fix, coordinates saved in preferences, and finally a default location. Two Store instances
 * wrap the platform calls, and each keeps at most one entry in memory for 15 minutes after it is
 * written. Every fix they fetch is turned into an address, saved to preferences and published to
 * two shared flows that each replay the latest value. getUserLocation tries a fresh fix within 5
 * seconds and falls back to getLastKnownLocation, which falls back to saved and then default
 * coordinates.
 */
package location

import app.language4.ApplicationStateProvider
import com.taltatia.common.cache.CacheManager
import app.geocode.AddressResolver
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.geocode.Coordinates
import app.logging.LogFormatter
import app.logging.Logger
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.impl.extensions.get
import app.permissions.PermissionGroup
import app.permissions.PermissionRequester
import settings.LocationPreferences
import app.location4.Location2 as UserLocation

class LocationProvider(

    cacheManager: CacheManager,
    private val platformLocationProvider: LocationSource,
    private val addressResolver: AddressResolver,
    private val permissionManager: PermissionRequester,
    private val applicationStateProvider: ApplicationStateProvider,
    private val locationSettings: LocationPreferences,
    private val defaultUserLocation: UserLocation.DefaultLocation,
    private val ioDispatcher: CoroutineContext,

    ) {

    /**
     * Replays one value to new collectors; the cache listener and clearLocationEvents both empty
     * it.
     */
    private val locationEvents = MutableSharedFlow<UserLocation>(1)

    private val locationEventsFlow: Flow<UserLocation> = locationEvents

    /**
     * Gets every value that a public getter returns, including saved and default locations, so
     * collectors always see the latest answer.
     */
    private val userLocationEvents =
        MutableSharedFlow<UserLocation>(1)
    private val userLocationFlow: Flow<UserLocation> = userLocationEvents.asSharedFlow()

    /**
     * The key is a data class, so requests with equal thresholds share one entry.
     */
    private val fixStore: Store<LocationRequestConfig, UserLocation> =
        StoreBuilder.from(Fetcher.ofFlow(flowFactory = this::createLocationFlow))
            .cachePolicy(
                MemoryPolicy.builder<LocationRequestConfig, UserLocation>()
                    .setMaxSize(1)
                    .setExpireAfterWrite(15.minutes)
                    .build()
            )
            .build()

    /**
     * Only the in-memory state is dropped here; the coordinates saved in preferences stay, so
     * getCachedLocation still works after a clear.
     */
    init {
        cacheManager.addListener {
            locationEvents.resetReplayCache()
            fixStore.clear()
            lastKnownStore.clear()
        }
    }

    /**
     * Each update is geocoded, saved and published before the store receives it. Clearing
     * lastKnownStore makes the next last-known lookup ask the platform again instead of returning
     * an older wrapper.
     */
    private fun createLocationFlow(locationConfig: LocationRequestConfig): Flow<UserLocation> {
        Logger.debug("Getting latest location fix")
        return platformLocationProvider.getLocationUpdates(
            locationConfig.minDistanceMeters,
            locationConfig.minTimeSeconds,
        ).map { locationFix ->
            Logger.debug("Got current location")
            lastKnownStore.clear()

            val location = resolveLocationFix(locationFix)
            cacheLocation(location)
            publishUserLocation(location)
            location
        }
    }

    /**
     * A null platform result is still wrapped and cached. For up to 15 minutes, repeated calls
     * then get null without asking the platform, unless a new fix clears the store first.
     */
    private suspend fun fetchLastKnown(): UserLocationWrapper {
        Logger.debug("Getting last known location from provider")
        val userLocation = platformLocationProvider.getLastLocation()?.let { locationFix ->
            resolveLocationFix(locationFix)
        }
        if (userLocation != null) {
            cacheLocation(userLocation)
            publishUserLocation(userLocation)
        }
        return UserLocationWrapper(userLocation)
    }

    /**
     * Callers in this class only ever use key 0, so there is a single entry.
     */
    private val lastKnownStore: Store<Int, UserLocationWrapper> =
        StoreBuilder.from(Fetcher.of { _: Int -> fetchLastKnown() })
            .cachePolicy(
                MemoryPolicy.builder<Int, UserLocationWrapper>()
                    .setMaxSize(1)
                    .setExpireAfterWrite(15.minutes)
                    .build()
            )
            .build()

    private fun getCachedLocation(): UserLocation? {
        Logger.debug("Getting cached location")

        val cachedLatitude = locationSettings.cachedLocation.lat
        val cachedLongitude = locationSettings.cachedLocation.lng
        val cachedAddress = locationSettings.cachedLocation.address ?: ""

        return if (cachedLatitude != null && cachedLongitude != null)
            UserLocation.GpsLocation(
                cachedLatitude.toDouble(),
                cachedLongitude.toDouble(),
                UserLocation.Address2.parse(cachedAddress)
            )
        else {
            Logger.debug("Location cache is empty")
            null
        }
    }

    /**
     * A null value writes null to all three fields, so getCachedLocation returns null afterwards.
     */
    private fun cacheLocation(value: UserLocation?) {
        Logger.debug("Setting cached location ${LogFormatter.format(value.toString())}")
        locationSettings.cachedLocation.apply {
            lat = value?.latitude?.toString()
            lng = value?.longitude?.toString()
            address = value?.address?.toString()
        }
    }

    /**
     * When the resolver returns no address, an Address2 with empty parts is used, so a fix is
     * never dropped for lack of an address.
     */
    private suspend fun resolveLocationFix(
        locationFix: Coordinates,
    ): UserLocation {

        val latitude = locationFix.latitude
        val longitude = locationFix.longitude

        val address = addressResolver.resolveAddress(locationFix)

        return UserLocation.GpsLocation(latitude, longitude, address ?: UserLocation.Address2("", "", "", null, ""))
    }

    /**
     * The permission checked depends on app state: LOCATION in the foreground, BACKGROUND_LOCATION
     * otherwise. If it is denied, both getters skip the platform and use saved or default
     * coordinates.
     */
    fun hasLocationPermission(): Boolean {
        val permissionGroup =
            if (applicationStateProvider.applicationState.isInForeground) PermissionGroup.LOCATION
            else PermissionGroup.BACKGROUND_LOCATION

        return permissionManager.isGranted(permissionGroup)
    }

    suspend fun getLastKnownLocation(): UserLocation {
        Logger.debug("Getting last known location")

        if (!hasLocationPermission()) {
            Logger.debug("No permissions. Returning cached or default user location")
            return (getCachedLocation() ?: defaultUserLocation).also { userLocationEvents.tryEmit(it) }
        }

        // Fallback order is store result, then persisted coordinates, then defaultUserLocation. An
        // exception other than the caller's cancellation takes the same cached-or-default path.
        return try {
            withContext(ioDispatcher) {
                // A wrapper cached within the last 15 minutes is returned without a platform call.
                // If it holds null, the run block uses the saved or default location.
                lastKnownStore.get(0).userLocation?.also { userLocation ->
                    Logger.debug("Got last known location ${LogFormatter.format(userLocation.toString())}")
                } ?: run {
                    Logger.debug("Using cached or default location")
                    getCachedLocation() ?: defaultUserLocation
                }
            }
        } catch (e: Throwable) {
            currentCoroutineContext().ensureActive()
            Logger.error(
                e,
                "Could not get last known location. Returning cached or default user location"
            )
            (getCachedLocation() ?: defaultUserLocation)
        }.also {
            userLocationEvents.tryEmit(it)
        }
    }

    val userLocationFlowProperty: Flow<UserLocation> get() = userLocationFlow

    suspend fun getUserLocation(): UserLocation {
        Logger.debug("Getting user location")

        if (!hasLocationPermission()) {
            Logger.debug("No permissions. Returning cached or default user location")
            return (getCachedLocation() ?: defaultUserLocation).also { userLocationEvents.tryEmit(it) }
        }

        return try {
            Logger.debug("Trying to get a location fix")
            withContext(ioDispatcher) {
                // fresh skips the memory cache and waits for the first fix from the platform flow,
                // requested at 10 m / 60 s. A timeout or any other error, but not the caller's
                // cancellation, falls back to the last-known path.
                withTimeout(5.seconds) {
                    // Thresholds are 10 metres and 60 seconds. Each call builds an equal config,
                    // so it always targets the same store key.
                    fixStore.fresh(LocationRequestConfig(10f, 60))
                }
            }

        } catch (t: Throwable) {
            // Example: no fix arrives within 5 s, so withTimeout throws. The caller is still
            // active, so ensureActive passes and the last-known path decides the result.
            currentCoroutineContext().ensureActive()
            Logger.warn(t, "Location time out. Trying last known location")
            // getLastKnownLocation already emits its result to userLocationEvents, and the also
            // block below emits it again.
            getLastKnownLocation()
        }.also { userLocation: UserLocation ->
            userLocationEvents.tryEmit(userLocation)
        }

    }

    /**
     * Unlike userLocationFlowProperty, this flow never receives saved or default locations from
     * the getters.
     */
    fun getLocationEventsFlow(): Flow<UserLocation> = locationEventsFlow

    /**
     * Only real fixes and the locations the user picks reach locationEvents. userLocationEvents also receives cached and default
     * locations, so a successful fetch can emit the same value there twice.
     */
    fun publishUserLocation(userLocation: UserLocation) {
        locationEvents.tryEmit(userLocation)
        userLocationEvents.tryEmit(userLocation)
    }

    /**
     * Only locationEvents is reset; userLocationEvents keeps replaying its last value.
     */
    fun clearLocationEvents() {
        locationEvents.resetReplayCache()
    }

    /**
     * Equality by value makes repeated requests with the same thresholds count as one store key.
     */
    private data class LocationRequestConfig(
        val minDistanceMeters: Float,
        val minTimeSeconds: Long,
    )

    /**
     * Lets lastKnownStore cache the case where the platform has no location as a real value, not
     * as a missing entry.
     */
    private data class UserLocationWrapper(
        val userLocation: UserLocation?,
    )


    companion object
}
