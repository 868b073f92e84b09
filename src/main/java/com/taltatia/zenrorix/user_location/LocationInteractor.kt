/*
 * Wraps the location use cases as RxJava Singles for callers and keeps the
 * location-permission-blocked flag in app settings. Suspending use cases are run through
 * runBlocking, either inside a callable or directly on the calling thread. Reads handed back to
 * callers are observed on the UI scheduler, except the latest-device-location chain, which sets no
 * scheduler.
 */
package com.taltatia.zenrorix.user_location

import com.taltatia.common.location.UserLocation
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase
import com.taltatia.settings.AppSettings
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class LocationInteractor(
    private val appSettings: AppSettings,
    private val getUserLocationHistoryUseCase: GetUserLocationHistoryUseCase,
    private val getUserLocationUseCase: GetUserLocationRxUseCase,
    private val setManualUserLocationUseCase: SetManualUserLocationUseCase,
    private val setGpsUserLocationUseCase: SetGpsUserLocationUseCase,
    private val schedulersProvider: SchedulersProvider
) : Location.Interactor {

    override fun getLatestDeviceLocation(): Single<UserLocation> {
        // Store the current GPS location first, then read the user location back
        return Single.fromCallable {
            // runBlocking holds the subscribing thread until the GPS location is stored, and no
            // subscribeOn is applied here.
            runBlocking { setGpsUserLocationUseCase.run() }
            // Emitting a non-null value lets the Single succeed so that flatMap runs.
            true
        }.flatMap {
            // flatMap subscribes only after the emission, so the read sees the freshly stored GPS
            // location.
            getUserLocationUseCase.run()
        }
    }

    override fun getUserLocation(): Single<UserLocation> {
        return getUserLocationUseCase.run()
            .observeOn(schedulersProvider.ui)
    }

    override fun getUserLocationHistory(): Single<List<UserLocation>> {
        // The blocking history read runs on the io scheduler and its result is delivered on the UI
        // scheduler.
        return Single
            .fromCallable { runBlocking { getUserLocationHistoryUseCase.run() } }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
    }

    override fun isLocationPermissionBlocked(): Boolean =
        appSettings.location.isLocationPermissionBlocked

    override fun setLocationPermissionBlocked(locationPermissionBlocked: Boolean) {
        appSettings.location.isLocationPermissionBlocked = locationPermissionBlocked
    }

    override fun updateUserLocationByUserSelection(userLocation: UserLocation.ManualUserLocation) {
        // The caller's thread is blocked until the manual location has been stored.
        runBlocking { setManualUserLocationUseCase.run(userLocation) }
    }
}
