/*
 * Drives a location-picking screen: it reacts to lifecycle calls, subscribes to the interactor's
 * location and history streams, and pushes results back through a nullable view. A location can
 * come from three paths: an autocomplete place, a history entry, or the device location after a
 * permission check. Each path stores the choice through the interactor, then onUserLocationSet
 * refreshes the view and the history visibility. onCreate must run first, because every view call
 * is skipped while view is null. The location subscription from onResume ends in onPause, while
 * history, map and device subscriptions collect in compositeDisposable until onDestroy.
 */
package com.taltatia.zenrorix.user_location

import android.annotation.SuppressLint
import android.content.Context

import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase
import com.taltatia.zenrorix.rx.NullSubscription
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.ManualLocationSet
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.places.api.model.Place

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LocationPresenter(
    private val context: Context,
    private val interactor: Location.Interactor,
    private val schedulersProvider: SchedulersProvider,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val hasLocationPermissionsUseCase: HasLocationPermissionsUseCase,
    private val enableGeofencesUseCase: EnableGeofencesUseCase
) : Location.Presenter {

    private val queryTextChangeDisposable: Disposable = NullSubscription()
    /**
     * Held separately so a repeated permission grant can dispose the previous lookup before
     * starting a new one. It is also added to compositeDisposable, so onDestroy cancels it too.
     */
    private var deviceLocationDisposable: Disposable = NullSubscription()
    private var userLocationDisposable: Disposable = NullSubscription()

    private var view: Location.View? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Checked again on each read and never cached, so the autocomplete visibility follows the
     * current Play services state.
     */
    private val isGoogleApiAvailable: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    override fun onCreate(view: Location.View) {
        this.view = view
    }

    override fun onResume() {
        val hasLocationPermission = hasLocationPermissionsUseCase.run()
        val isPermissionBlocked = interactor.isLocationPermissionBlocked

        // The blocked flag is cleared only when a permission check passes while it is still set,
        // so a later button click follows the granted branch.
        if (hasLocationPermission && isPermissionBlocked) {
            // permission was granted again (e.g. via system settings), so reset the blocked flag
            interactor.isLocationPermissionBlocked = false
        }

        // This subscription is replaced on each resume and disposed in onPause, so view updates
        // from this stream stop while paused.
        userLocationDisposable = interactor.userLocation
            .subscribe(
                { view?.updateUserLocation(it) },
                { Hipster.e(it, "Could not load user location") }
            )

        // Each resume adds another history subscription to compositeDisposable, and it stays there
        // until onDestroy.
        setHistoryVisibility()
        setPlaceAutocompleteVisibility()
    }

    override fun onPause() {
        queryTextChangeDisposable.dispose()
        userLocationDisposable.dispose()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        val disposable = interactor.userLocation
            .subscribe(
                { view?.setMap(map, it) },
                { Hipster.e(it, "Could not load user location") }
            )

        compositeDisposable.add(disposable)
    }

    private fun setHistoryVisibility() {
        val disposable = interactor.userLocationHistory
            .subscribe(
                { view?.setHistoryVisible(it.isNotEmpty()) },
                { Hipster.e(it, "Could not load user location history") }
            )
        compositeDisposable.add(disposable)
    }

    private fun setPlaceAutocompleteVisibility() {
        view?.let { it.setPlaceAutocompleteVisibile(isGoogleApiAvailable) }
    }

    override fun onAutoCompleteError(statusCode: Int, statusMessage: String?) {
        Hipster.w("PlaceAutoComplete Error: " + statusCode + ": " + statusMessage).send()
    }

    override fun onHistoryClicked() {
        val disposable = interactor.userLocationHistory
            .subscribe(
                { userLocationHistory ->
                    val locationNameMap = mutableMapOf<CharSequence, UserLocation>()
                    // Keys are addresses, so duplicate addresses collapse and the later entry in
                    // history order wins; two entries at the same address show as one.
                    userLocationHistory.forEach { locationNameMap[it.address] = it }
                    view?.showUserLocationHistory(locationNameMap)
                },
                { Hipster.e(it, "Could not load user location history") }
            )

        compositeDisposable.add(disposable)
    }

    override fun onSuggestionSelected(place: Place) {
        // A place without coordinates is ignored entirely, and a missing address is replaced by an
        // empty string.
        place.latLng?.let { latLng ->
            val location = (place.address ?: "").let { address ->
                UserLocation.ManualUserLocation(latLng.latitude, latLng.longitude, address)
            }

            interactor.updateUserLocationByUserSelection(location)
            trackingEventNotifier.notifyEvent(ManualLocationSet(place))

            onUserLocationSet(location)
        }
    }

    override fun onLocationButtonClicked() {
        // The order matters: a granted permission always wins. Otherwise a stored block shows the
        // settings dialog instead of asking again, and only then is the permission requested.
        when {
            hasLocationPermissionsUseCase.run() -> onLocationPermissionGranted()
            interactor.isLocationPermissionBlocked -> view?.showPermissionSettingsRequestDialog()
            else -> view?.requestUserPermission()
        }
    }

    override fun onLocationPermissionDenied(isPermanentlyDenied: Boolean) {
        // Only a permanent denial marks the permission as blocked, so after a plain denial the
        // next click asks again.
        if (isPermanentlyDenied) {
            interactor.isLocationPermissionBlocked = true
        }
    }

    override fun onLocationPermissionGranted() {
        enableGeofencesUseCase.run()

        deviceLocationDisposable.dispose()

        // The lookup runs on the io scheduler and its result arrives on the ui scheduler. An error
        // shows the auto-location error instead of changing the location.
        deviceLocationDisposable = interactor
            .latestDeviceLocation
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({
                view?.clearSearchView()
                onUserLocationSet(it)
            }, {
                Hipster.e(it, "Could not get location")

                view?.showAutoLocationError()
            })

        compositeDisposable.add(deviceLocationDisposable)
    }

    override fun onUserLocationHistoryItemSelected(userLocation: UserLocation) {
        // Saved as a manual selection with the same coordinates and address, but the view below
        // receives the original history object.
        val updatedLocation = UserLocation.ManualUserLocation(
            userLocation.latitude,
            userLocation.longitude,
            userLocation.address
        )

        interactor.updateUserLocationByUserSelection(updatedLocation)

        view?.clearSearchView()
        onUserLocationSet(userLocation)
    }

    /**
     * This is the shared last step of all three selection paths. Re-checking the history keeps its
     * visibility in step once a new entry may exist.
     */
    private fun onUserLocationSet(userLocation: UserLocation) {
        view?.updateUserLocation(userLocation)

        setHistoryVisibility()
    }
}
