/*
 * Drives a location picker screen. It keeps the screen state (query text, listed items,
 * zip-or-address mode, onboarding flag) in a StateFlow and sends one-shot navigation and dialog
 * events to the UI through two channels. Typed queries are debounced and turned into highlighted
 * place items. A selected item is resolved to a sourced location, tracked, stored as the manual
 * location and published to the location provider, and only then is a Done event sent. Auto-detect
 * requests permission and the device location off the main thread, and it sends Done only when
 * permission is granted.
 */
package com.taltatia.feature.location

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltatia.feature.location.LocationItem.Location2.NamedLocation as NamedLocationItem
import com.taltatia.settings.PreferencesSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location2.LocationPickerLabels
import app.location2.RecentLocationsProvider
import domain.GetUserLocationWithFallbackUseCase
import domain.LocationPermissionStatusUseCase
import domain.LocationPermissions
import location.LocationProvider
import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase
import location.ui.LocationScreenState
import location.ui.LocationType
import tracking.location.EmptyTrackingEvent
import tracking.location.LocationChangeTriggered
import app.logging.Logger
import app.logging.LogFormatter.format
import com.taltatia.location.domain.model.LocationPermissionOptInState as LocationPermissionState
import com.taltatia.zenrorix.util.trackingName
import placemodel.Place2
import app.places.domain.AddressPlacesLoader
import app.places.domain.NearbyPlacesLoader
import resources.LocationStrings
import app.screen2.ApplicationStateProvider
import app.screen2.PreferenceKey
import app.text.bullet.HtmlBulletFormatter
import app.tracking2.TrackingEventProcessor
import app.tracking.event.BasicUiImpression
import app.tracking.event.ElementActionEvent
import analytics.ScreenName
import app.location4.Location2.DefaultLocation
import app.location4.Location2.GpsLocation
import app.location4.Location2.SourcedLocation

class LocationViewModel(
    private val placesPredictionsUseCase: NearbyPlacesLoader,
    private val userLocationForPlaceUseCase: AddressPlacesLoader,
    private val locationPermissionOptInStateUseCase: LocationPermissionStatusUseCase,
    private val locationsForManualScreenUseCase: RecentLocationsProvider,
    private val requestDeviceLocationUseCase: RequestDeviceLocationUseCase,
    private val setManualUserLocationUseCase: LocationPermissions,
    private val locationProvider: LocationProvider,
    private val locationScreenDataForTrackingUseCase: LocationPickerLabels,
    private val userLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val spannableUtils: HtmlBulletFormatter,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val screenTrackingManager: ApplicationStateProvider,
    preferencesSettings: PreferencesSettings,
) : ViewModel() {
    /**
     * Holds the latest search coroutine so that a newer query can cancel it. It is null until the
     * first search.
     */
    private var searchJob: Job? = null

    /**
     * Capacity 1 buffers one undelivered event, so a send only suspends once a second event is
     * pending. receiveAsFlow hands each event to a single collector.
     */
    private val navigationChannel: Channel<LocationState> = Channel(capacity = 1)
    val navigationEvents: Flow<LocationState> = navigationChannel.receiveAsFlow()

    /**
     * Uses the same one-slot buffering as the navigation channel, for error, permission-denied and
     * open-settings dialogs.
     */
    private val dialogChannel: Channel<LocationDialog> = Channel(capacity = 1)
    val dialogEvents: Flow<LocationDialog> = dialogChannel.receiveAsFlow()
    /**
     * The screen starts empty in Zip mode. The onboarding flag is read once from the preferences
     * at construction.
     */
    private val mutableState = MutableStateFlow(
        LocationScreenState(
            input = "",
            items = listOf(),
            type = LocationType.Zip,
            isOnOnboarding = preferencesSettings.shouldShowTour
        )
    )
    val state: StateFlow<LocationScreenState> = mutableState.asStateFlow()

    /**
     * Looks up the tracking label for the mode currently in the state. The map is built for every
     * LocationType entry, so the lookup is expected to find a value.
     */
    val currentTrackingScreen
        get() = trackingScreens[mutableState.value.type]!!

    // Tracking screen for every location type, resolved once
    private val trackingScreens: Map<LocationType, PreferenceKey> =
        LocationType.entries.associateWith(locationScreenDataForTrackingUseCase::labelFor)

    /**
     * Suspends if a dialog is already waiting in the channel. Both failed searches and failed
     * address lookups use it.
     */
    private suspend fun emitDialog() {
        dialogChannel.send(LocationDialog.Message(LocationStrings.locationErrorMessage))
    }

    /**
     * Runs in its own coroutine, so callers return before tracking, storing and publishing finish.
     * Inside it the steps run in order, so Done is sent only after the location has been stored
     * and published.
     */
    private fun publishSelectedLocation(location: SourcedLocation, inputType: LocationChangeTriggered.InputType) {
        viewModelScope.launch {
            trackingEventNotifier.track(
                LocationChangeTriggered(
                    lat = location.latitude,
                    lng = location.longitude,
                    inputType = inputType
                )
            )

            setManualUserLocationUseCase.setManualUserLocation(location)
            // The open shelf and the header reload on the provider's location events.
            locationProvider.publishUserLocation(location)

            navigationChannel.send(LocationState.Done)
        }
    }

    /**
     * Clears the input, replaces the list with the manual locations and switches the mode to the
     * given type. Both modes use the same title and subtitle strings.
     */
    private fun loadLocationsOfType(type: LocationType) {
        viewModelScope.launch {
            // The state is captured before the suspending load, so the emitted copy is built from
            // this snapshot and replaces any state change made while loading.
            val currentState = mutableState.value
            val nearestPlaces: List<LocationItem> = locationsForManualScreenUseCase.loadLocations(
                LocationStrings.manualLocationsTitle,
                LocationStrings.manualLocationsSubtitle
            )
            mutableState.emit(currentState.copy(input = "", items = nearestPlaces, type = type))
            screenTrackingManager.pushScreen(trackingScreens[type])
        }
    }

    private fun trackClick(element: String) {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.LocationPicker,
                element = element
            )
        )
    }

    /**
     * Example: typing "Ber" and then "Berl" within 300 ms cancels the first job during its delay,
     * so only "Berl" reaches the places loader. The input text is still updated at once for every
     * keystroke.
     */
    fun searchCity(query: String) {
        Logger.debug("Searching for city: ${format(query)}")
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Writes the query into the state before any delay so the text field never lags behind
            // the typing.
            mutableState.emit(mutableState.value.copy(input = query))
            val items: List<LocationItem> = if (query.isNotBlank()) {
                // Only non-blank queries wait. A blank query reloads the manual list at once.
                delay(INPUT_DELAY_TIME)
                // Zip mode passes true to the loader and Address mode passes false.
                val zip = when (mutableState.value.type) {
                    LocationType.Address -> false
                    LocationType.Zip -> true
                }
                // A failed load becomes null, which leads to the error dialog and an empty list
                // instead of an exception.
                val places = placesPredictionsUseCase.loadNearbyPlaces(query, zip).getOrNull()
                if (places != null) {
                    places.map { place: Place2 ->
                        val range = spannableUtils.findRange(place.name, query, true)
                        // When no range is found, both highlight bounds are passed as null.
                        LocationMappers.toNamedLocationItem(place, range?.first, range?.second)
                    }
                } else {
                    emitDialog()
                    listOf()
                }
            } else {
                locationsForManualScreenUseCase.loadLocations(
                    LocationStrings.manualLocationsTitle,
                    LocationStrings.manualLocationsSubtitle
                )
            }
            // Reads the state again after the suspending work, so a mode change made in the
            // meantime is kept and only the items are replaced.
            mutableState.emit(mutableState.value.copy(items = items))
        }
    }

    /**
     * The location's source follows the current mode: Zip gives FromZip and Address gives
     * FromAddress.
     */
    fun onLocationSelected(location: NamedLocationItem) {
        val source = when (mutableState.value.type) {
            LocationType.Zip -> SourcedLocation.Source.FromZip
            LocationType.Address -> SourcedLocation.Source.FromAddress
        }
        when (location) {
            is NamedLocationItem.LocationItemModel -> {
                trackClick("list")
                // A list item already carries its coordinates, so it is mapped and published
                // without a lookup.
                val sourcedLocation = LocationMappers.toSourcedLocation(location = location, source = source)
                Logger.debug("Got location: ${format(sourcedLocation.toString())}")
                publishSelectedLocation(sourcedLocation, LocationChangeTriggered.InputType.List)
            }

            is NamedLocationItem.NamedLocationItem -> {
                trackClick("manual_search")
                viewModelScope.launch {

                    // A typed entry has no coordinates yet, so its selectText is first resolved
                    // through the address loader.
                    val userLocationForPlaceUseCaseResponse: Result<SourcedLocation> =
                        userLocationForPlaceUseCase.loadPlaceForAddress(location.selectText, source)

                    if (userLocationForPlaceUseCaseResponse.isSuccess) {
                        val manualUserLocation = userLocationForPlaceUseCaseResponse.getOrThrow()
                        val precise = location.precise

                        // Example: in Address mode a non-precise result is downgraded to FromZip,
                        // while a precise one keeps FromAddress.
                        val sourcedLocation = if (precise) {
                            manualUserLocation
                        } else {
                            manualUserLocation.copy(source = SourcedLocation.Source.FromZip)
                        }

                        publishSelectedLocation(sourcedLocation, LocationChangeTriggered.InputType.ManualSearch)
                        Logger.debug("Got location: ${format(manualUserLocation.toString())}")
                    }

                    // A Result is either a success or a failure, so only one of the two branches
                    // runs. On failure the error dialog is shown and nothing is published.
                    if (userLocationForPlaceUseCaseResponse.exceptionOrNull() != null) {
                        emitDialog()
                    }
                }
            }
        }
    }

    fun onAutoDetectClicked() {
        trackClick("auto_detect_location")

        viewModelScope.launch {
            // A permanently denied permission can only be changed in the system settings
            val locationPermissionState = locationPermissionOptInStateUseCase.getLocationPermissionState()
            if (locationPermissionState == LocationPermissionState.PERMANENTLY_DENIED) {
                return@launch dialogChannel.send(LocationDialog.OpenSettings)
            }

            // Notify that a system dialog is about to be shown
            trackingEventNotifier.track(
                BasicUiImpression(featureName = ScreenName.LocationSystemPermissionDialog)
            )

            // Actually ask for permission. The use case waits for the device location on its thread,
            // and the location is delivered on the main thread: it runs on an IO thread.
            val isPermissionGranted: Boolean = withContext(Dispatchers.IO) { requestDeviceLocationUseCase.run() }
            // The state is read again after the request so the tracked element reflects the user's
            // answer to the system dialog. A state without a tracking name is tracked as an empty
            // element.
            val permissionStateAfterRequest = locationPermissionOptInStateUseCase.getLocationPermissionState()

            // Track user actions on the dialog
            trackingEventNotifier.track(
                EmptyTrackingEvent()
            )
            trackingEventNotifier.track(
                ElementActionEvent(
                    feature = ScreenName.LocationSystemPermissionDialog,
                    element = permissionStateAfterRequest.trackingName.orEmpty()
                )
            )

            // On denial the coroutine ends here, so no location is fetched and no Done event is
            // sent.
            if (!isPermissionGranted) {
                // Permission was not granted: show a message
                return@launch dialogChannel.send(LocationDialog.Message(LocationStrings.locationPermissionDeniedMessage))
            }
            val userLocation = userLocationUseCase.getUserLocationWithFallback()
            // Of the three location kinds, only a GPS result is tracked as a location change.
            when (userLocation) {
                is SourcedLocation -> Unit

                is GpsLocation -> {
                    trackingEventNotifier.track(
                        LocationChangeTriggered(
                            lat = userLocation.latitude,
                            lng = userLocation.longitude,
                            inputType = LocationChangeTriggered.InputType.AutoDetect
                        )
                    )
                }

                is DefaultLocation -> {
                    // nothing to track
                }
            }

            // Every granted path ends with Done, whatever kind of location came back.
            navigationChannel.send(LocationState.Done)
        }
    }

    /**
     * Unlike the zip button, this one tracks a click before switching to Address mode.
     */
    fun onManualAddressClicked() {
        trackClick("manual_location_button")
        loadLocationsOfType(LocationType.Address)
    }

    fun onManualZipClicked() {
        loadLocationsOfType(LocationType.Zip)
    }

    /**
     * INPUT_DELAY_TIME is in milliseconds, as passed to delay.
     */
    companion object {
        // Debounce before a search query is sent
        @VisibleForTesting
        internal const val INPUT_DELAY_TIME = 300L
    }
}
