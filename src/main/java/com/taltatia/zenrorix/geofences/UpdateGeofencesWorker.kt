/*
 * Refreshes the device's geofences around the user as a background job. doWork fills its injected
 * fields if needed, then requires location permission and a known location. It fetches nearby
 * geofences from the content API using the user's favorite retailer ids and keeps at most
 * MAX_GEOFENCES entries that have types. It then starts radar tracking, removes the previously
 * registered geofences, and stores and registers the new ones. Every path returns success, so
 * failures are only logged and the periodic schedule brings the next attempt.
 */
package com.taltatia.zenrorix.geofences

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.taltatia.common.location.LocationHelper
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.api.v2.ContentApiV2
import com.taltatia.zenrorix.api.v2.model.Entity
import com.taltatia.zenrorix.api.v2.model.GeofenceNetworkModel
import com.taltatia.zenrorix.api.v2.model.GeofencesApiResponse
import com.taltatia.zenrorix.api.v2.model.Location
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase
import com.taltatia.zenrorix.geofences.radar.RadarWrapper
import com.taltatia.zenrorix.geofences.storage.GeofenceStorage
import com.taltatia.zenrorix.geofences.storage.GeofenceStoreInfo
import com.taltatia.zenrorix.geofences.storage.Type
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.google.android.gms.location.Geofence
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpdateGeofencesWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var favoritesDatabase: FavoritesDatabase

    @Inject
    lateinit var geofencesRegisterer: GeofencesRegisterer

    @Inject
    lateinit var geofenceStorage: GeofenceStorage

    @Inject
    lateinit var contentApiV2: ContentApiV2

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var geofencesRadarWrapper: RadarWrapper

    override fun doWork(): Result {
        Hipster.d("Running update geofences job")

        // favoritesDatabase alone is checked, and its state decides whether every field gets
        // injected.
        if (!this::favoritesDatabase.isInitialized) {
            AppDependencyInjection.getComponent(applicationContext).inject(this)
        }

        // A missing permission or location ends the run with success rather than a retry, so the
        // next chance is the next scheduled run.
        if (!locationHelper.isLocationPermissionGranted()) {
            Hipster.e("User device doesn't have location permissions").send()
            return Result.success()
        }

        val userLocation = locationHelper.getUserLocation()

        if (userLocation == null) {
            Hipster.e("User location is null, couldn't fetch geofences").send()
            return Result.success()
        }

        return try {
            // Blocks the worker thread until the API answers. The favorite ids are read
            // synchronously from the database while the arguments are built.
            val geofencesApiResponse: GeofencesApiResponse? = contentApiV2.getGeofencingData(
                    userLocation.latitude,
                    userLocation.longitude,
                    getFavoriteRetailerIds(),
                    MAX_DISTANCE
            ).blockingGet()

            // An empty list is only logged and the flow continues: old geofences are still removed
            // and addGeofences is called with no entries.
            if (geofencesApiResponse?.geoFences?.isEmpty() == true) Hipster.e("Geofence list is empty").send()
            // A null response throws on !! and is handled by the catch below, which logs it and
            // returns success.
            val filteredApiGeofences = filterApiGeofences(geofencesApiResponse!!)
            geofencesRadarWrapper.track()
            // Old geofences are removed before the new set is added. The storage cleared here is
            // then refilled by addGeofences, whose result becomes the worker's result.
            removeRegisteredGeofences()
            addGeofences(filteredApiGeofences)

        } catch (throwable: Throwable) {
            Hipster.e(throwable, "Could not fetch geofences").send()
            Result.success()
        }
    }

    /**
     * Keeps entries in response order and drops those with no types. It stops adding at
     * MAX_GEOFENCES but keeps scanning, so typeless entries past the cap are still logged. For
     * example, 120 typed entries keep the first 90.
     */
    private fun filterApiGeofences(response: GeofencesApiResponse): List<GeofenceNetworkModel> {
        val geofenceList: MutableList<GeofenceNetworkModel> = ArrayList(response.geoFences.size)
        for (api2Geofence in response.geoFences) {
            if (hasNoType(api2Geofence)) {
                Hipster.e("Response contained geofence with no type! %s", api2Geofence.entity).send()
                continue
            }

            if (geofenceList.size < MAX_GEOFENCES) {
                geofenceList.add(api2Geofence)
            }
        }

        return geofenceList
    }

    /**
     * Storage is written before registration. It is cleared again if registration reports an error
     * or throws IllegalArgumentException, so it does not keep ids that failed to register.
     */
    private fun addGeofences(filteredApiGeofences: List<GeofenceNetworkModel>): Result {
        val storeInfos = mapToGeofenceStoreInfoList(filteredApiGeofences)

        geofenceStorage.persistRegisteredGeofences(storeInfos)

        return try {
            val registerGeofenceError = registerGeofences(filteredApiGeofences).blockingGet()

            if (registerGeofenceError == null) {
                Result.success()
            } else {
                // there was an error registering the geofences
                geofenceStorage.clearRegisteredGeofences()
                Hipster.e(registerGeofenceError, "\"Geofences not added! Geofences have been removed again " + " GPS provider is enable=" + locationMode).send()
                Result.success()
            }

        } catch (e: IllegalArgumentException) {
            geofenceStorage.clearRegisteredGeofences()
            Hipster.e(e, "Geofences not added! Geofences have been removed again GPS provider is enable=" + locationMode).send()
            Result.success()
        }
    }

    /**
     * Takes the first favorites emission, or an empty list if the source completes without one,
     * and keeps only the values that parse as numbers.
     */
    private fun getFavoriteRetailerIds(): List<Long> {
        return favoritesDatabase.getOrderedFavoriteList().first(emptyList())
                .map(FavoriteRetailerIdsFunction.INSTANCE).blockingGet()
    }

    private fun hasNoType(geofence: GeofenceNetworkModel): Boolean {
        return geofence.types.isEmpty()
    }

    /**
     * Builds one stored record per geofence, keyed by its entity id, and copies every type tagged
     * with that same entity id.
     */
    private fun mapToGeofenceStoreInfoList(api2Geofences: List<GeofenceNetworkModel>): List<GeofenceStoreInfo> {
        val geofenceStoreInfos: MutableList<GeofenceStoreInfo> = ArrayList(api2Geofences.size)
        for (api2Geofence in api2Geofences) {
            val api2Types = api2Geofence.types
            val entity = api2Geofence.entity
            val types: MutableList<Type> = ArrayList(api2Types.size)

            for (type in api2Types) {
                types.add(Type(type.type, type.publisherId, type.weight, entity.id))
            }

            geofenceStoreInfos.add(GeofenceStoreInfo(entity.id, types))
        }
        return geofenceStoreInfos
    }

    /**
     * The permission lint is suppressed because doWork returns before reaching this code when
     * location permission is missing.
     */
    @SuppressLint("MissingPermission")
    private fun registerGeofences(geofences: List<GeofenceNetworkModel>): Completable {
        val geofenceList: MutableList<Geofence> = ArrayList(geofences.size)

        for (geofence in geofences) {
            val location: Location = geofence.location
            val entity: Entity = geofence.entity

            val builder: Geofence.Builder = Geofence.Builder()

            // The request id is the entity id as text, the same id used as the key of the stored
            // GeofenceStoreInfo records.
            builder.setRequestId(entity.id.toString())
            builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            // setCircularRegion takes metres, so the radius is scaled by 1000; a radius of 0.5
            // gives a 500 m circle.
            builder.setCircularRegion(location.center.lat, location.center.lng, location.radius * 1000f)
            // The loitering delay is 300,000 ms (5 minutes), and each geofence expires after
            // 604,800,000 ms (7 days). The L suffix keeps that product a Long.
            builder.setLoiteringDelay(5 * 60 * 1000)
            builder.setExpirationDuration(7 * 24 * 60 * 60 * 1000L)

            geofenceList.add(builder.build())
        }

        return geofencesRegisterer.addGeofences(geofenceList)
    }

    /**
     * Storage is cleared only when the system removal completes. On an error or
     * IllegalArgumentException it is left as it is, and the run still goes on to add the new set.
     */
    private fun removeRegisteredGeofences() {
        try {
            val error: Throwable? = geofencesRegisterer.removeGeofences().blockingGet()
            if (error != null) {
                Hipster.e(error, "Geofences can't be removed!, GPS provider =$locationMode").send()
                return
            }
            geofenceStorage.clearRegisteredGeofences()
        } catch (e: IllegalArgumentException) {
            Hipster.e(e, "Geofences not removed! GPS provider =" + locationMode).send()
        }
    }

    /**
     * Read fresh for each log message. If the setting can't be read, the mode stays -1 and is
     * reported as unknown.
     */
    private val locationMode: String
        private get() {
            var mode: Int = -1
            try {
                mode = Settings.Secure.getInt(applicationContext.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: java.lang.Exception) {
                Hipster.d(e, "Error getting the location Mode")
            }


            return when (mode) {
                Settings.Secure.LOCATION_MODE_OFF -> "LOCATION_MODE_OFF"
                Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> "LOCATION_MODE_SENSORS_ONLY"
                Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> "LOCATION_MODE_BATTERY_SAVING"
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> "LOCATION_MODE_HIGH_ACCURACY"
                else -> " Unknown Mode"
            }
        }

    companion object {

        private const val TAG = "update_geofences"
        private const val ONETIME_TAG = TAG + "_one_time"

        /**
         * Any pending one-shot run is cancelled by tag before a new one is queued, so repeated
         * calls don't pile up immediate runs. TAG names the unique periodic work, and KEEP leaves
         * an existing periodic schedule untouched.
         */
        @JvmStatic
        fun scheduleWork() {
            Hipster.d("Scheduled update geofences job")

            val constraints: Constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            // being executed immediately when scheduled
            val oneTimeUpdateWork: OneTimeWorkRequest = OneTimeWorkRequestBuilder<UpdateGeofencesWorker>()
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .addTag(ONETIME_TAG)
                    .build()

            // Repeats every 2 hours with a flex argument of 4 hours. Retries back off
            // exponentially from 10 minutes, against 2 seconds for the one-shot run.
            val periodicRequest: PeriodicWorkRequest = PeriodicWorkRequestBuilder<UpdateGeofencesWorker>(2, TimeUnit.HOURS, 4, TimeUnit.HOURS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .addTag(TAG)
                    .build()

            val workManager: WorkManager = WorkManager.getInstance()
            workManager.cancelAllWorkByTag(ONETIME_TAG)
            workManager.enqueue(oneTimeUpdateWork)
            workManager.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, periodicRequest)
        }

        /**
         * MAX_GEOFENCES caps the list kept by filterApiGeofences, and MAX_DISTANCE is sent as the
         * API's distance argument.
         */
        internal const val MAX_GEOFENCES = 90
        internal const val MAX_DISTANCE = 100

    }
}
