/*
 * Builds a geofence notification for a registered store, then shows and saves it.
 * getGeofenceStoreNotification looks up the stored geofence by id and gets the user's location and
 * the configured maximum distance. It then asks the portal for store details and the content API
 * for the store's brochures, and the generator combines them into a notification. Any failure is
 * logged and replaced by the no-notification instance, and the lookup is subscribed on the io
 * scheduler. processGeofenceNotification then notifies and stores the result, but only for a real
 * notification on transition 1.
 */
package com.taltatia.zenrorix.geofences

import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.location.LocationHelper
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.network.BasicConfig
import com.taltatia.common.network.BasicConfigWrapper
import com.taltatia.zenrorix.api.portal.PortalApi
import com.taltatia.zenrorix.api.v2.ContentApiV2
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage
import com.taltatia.zenrorix.geofences.storage.GeofenceStoreInfo
import com.taltatia.zenrorix.rx.SchedulersProvider

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GeofenceControllerImpl(
    private val geofenceNotifier: GeofenceNotifier,
    private val geofenceStorage: GeofenceStorage,
    private val portalApi: PortalApi,
    private val contentApiV2: ContentApiV2,
    private val locationHelper: LocationHelper,
    private val installationManager: InstallationManager,
    private val basicConfigWrapper: BasicConfigWrapper,
    private val schedulersProvider: SchedulersProvider,
    private val geofenceNotificationGenerator: GeofenceNotificationGenerator
) : GeofenceController {

    /**
     * The string id is parsed with toLong, so a non-numeric id fails this Single, and the caller's
     * onErrorReturn handles that failure.
     */
    private fun getGeofenceStoreEntity(storeId: String): Single<GeofenceStoreInfo> {
        return Single.fromCallable {
            geofenceStorage.queryRegisteredGeofenceById(storeId.toLong())
        }
    }

    override fun getGeofenceStoreNotification(geofenceId: String): Single<GeofenceNotification> {
        // Held outside the chain so the error handler can tell whether the storage lookup
        // succeeded before the failure, and can include the store's types and id in the log if it
        // did.
        var geofenceStoreInfoForError: GeofenceStoreInfo? = null

        return getGeofenceStoreEntity(geofenceId)
            .flatMap { geofenceStoreInfo ->
                geofenceStoreInfoForError = geofenceStoreInfo
                val storeId = geofenceStoreInfo.storeId

                // zip waits for both the current location and the first config value and pairs
                // them. For example, a maxDistance of 2500.7 later reaches the portal as 2500,
                // because toInt truncates.
                val userLocationAndMaxDistanceSingle = Single
                    .zip(
                        Single.fromCallable { locationHelper.userLocation },
                        basicConfigWrapper.basicConfigObservable,
                        BiFunction<UserLocation, BasicConfig, Pair<UserLocation, Double>> { userLocation, basicConfig ->
                            Pair(userLocation, basicConfig.maxDistance)
                        }
                    )

                userLocationAndMaxDistanceSingle
                    .flatMap { (userLocation, maxDistance) ->
                        portalApi.getGeofenceStoreDetails(
                            storeId,
                            installationManager.deviceType,
                            userLocation.latitude,
                            userLocation.longitude,
                            maxDistance.toInt()
                        )
                    }
                    .zipWith(contentApiV2.getStoreBrochures(storeId)) { geofenceStore, brochuresResponse ->
                        Pair(geofenceStore, brochuresResponse.brochures)
                    }
                    .map { (geofenceStore, brochures) ->
                        val geofenceNotification = geofenceNotificationGenerator.generateStoreNotification(
                            geofenceStore,
                            geofenceStoreInfo.types,
                            brochures,
                            geofenceId.toLong()
                        )
                        // The brochure ids are copied onto the generated notification afterwards,
                        // in the order the response lists them.
                        geofenceNotification.copy(brochureIds = brochures.map { it.brochureId })
                    }
            }
            .onErrorReturn { e ->
                if (geofenceStoreInfoForError == null) {
                    Hipster.e(e, "Geofence store entity is null. Geofence id: $geofenceId")
                } else {
                    val types = geofenceStoreInfoForError?.commaSeparatedTypes ?: "unknown"
                    val storeId = geofenceStoreInfoForError?.storeId?.toString() ?: "unknown"

                    Hipster.e(e, "Something went wrong retrieving Geofence notification. " +
                            "Types $types, storeId $storeId, geofenceTrackingId $geofenceId.")
                }

                // Errors never reach the subscriber: every failure in the lookup, location,
                // config, network or generation steps yields this fallback instead.
                GeofenceNotification.noNotificationInstance
            }
            .subscribeOn(schedulersProvider.io())
    }

    override fun processGeofenceNotification(geofenceNotification: GeofenceNotification, geofenceTransition: Int): Completable {
        // Only real notifications on transition 1 are shown and stored
        if (geofenceNotification.type == -1 || geofenceTransition != 1) {
            return Completable.complete()
        }

        // The notifier runs before the insert, so if storage fails the notification has already
        // been shown. The callable only runs when the Completable is subscribed, on whatever
        // scheduler the caller picks.
        return Completable.fromCallable {
            geofenceNotifier.notifyGeofence(geofenceNotification)
            geofenceStorage.insertGeofenceNotification(geofenceNotification)
        }
    }
}
