package com.taltatia.zenrorix.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.data.Result
import com.taltatia.common.location.UserLocation
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.utils.SpannableUtils
import com.taltatia.zenrorix.location.LocationSelectionModel
import com.taltatia.zenrorix.location.toLocation
import com.taltatia.zenrorix.location.toUserLocation
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase
import com.taltatia.places.domain.usecase.GetPlacesPredictionsUseCase
import com.taltatia.places.domain.usecase.GetUserLocationForPlaceUseCase

import kotlinx.coroutines.launch

class ManualLocationViewModel(
    private val getPlacesPredictionsUseCase: GetPlacesPredictionsUseCase,
    private val getUserLocationForPlaceUseCase: GetUserLocationForPlaceUseCase,
    private val applicationInfo: ApplicationInfo,
    private val setManualUserLocationUseCase: SetManualUserLocationUseCase,
    private val spannableUtils: SpannableUtils,
    private val trackingEventNotifier: TrackingEventNotifier
) : ViewModel(), LifecycleObserver {

    private val locationSuggestions = MutableLiveData<Resource<List<LocationSelectionModel>>>()
    val locationSuggestionsLiveData: LiveData<Resource<List<LocationSelectionModel>>> = locationSuggestions

    /**
     * Built with empty captions and with group headers filtered out, so an index counts only
     * resolved cities: top cities first, then the rest. For markets other than FR and DE this list
     * is empty.
     */
    private val resolvedLocations: List<LocationSelectionModel.Location.Named.Resolved> by lazy {
        (topCities("", applicationInfo.market.value.uppercase()) + moreCities("", applicationInfo.market.value.uppercase()))
            .filterIsInstance<LocationSelectionModel.Location.Named.Resolved>()
    }

    /**
     * Fetches location suggestions based on the given [query] and posts the results to [locationSuggestions].
     * If [query] is empty or blank, it posts the nearby entry followed by a predefined set of top and more cities
     * based on the app's market setting.
     *
     * Otherwise, it retrieves predictions from [getPlacesPredictionsUseCase], mapping them to [LocationSelectionModel]
     * with the span of the [query] match in each name.
     *
     * @param query The search term used to filter location suggestions.
     * @param topCitiesTitle the title for the "top cities" section.
     * @param moreCitiesTitle the title for the "more cities" section.
     */
    fun fetchAutocompletePredictions(
        query: String,
        topCitiesTitle: String,
        moreCitiesTitle: String
    ) {
        viewModelScope.launch {
            // The market is uppercased, so its case does not matter. For a market other than FR or
            // DE, the list holds only the Nearby entry, with no section headers.
            if (query.isBlank()) {
                locationSuggestions.postValue(
                    Resource.LoadedResource(
                        listOf<LocationSelectionModel>(LocationSelectionModel.Location.Nearby).plus(
                            topCities(
                                topCitiesTitle,
                                applicationInfo.market.value.uppercase()
                            )
                        ) + moreCities(
                            moreCitiesTitle,
                            applicationInfo.market.value.uppercase()
                        )
                    )
                )
                return@launch
            }

            // A result that is neither Success nor carries an exception posts nothing, so the
            // previous suggestions stay shown.
            val placesPredictions = getPlacesPredictionsUseCase.run(query)
            if (placesPredictions is Result.Success) {
                val result = placesPredictions.data.map { prediction ->
                    val span =
                        spannableUtils.findSpanSelection(prediction.name, query, true)

                    // With no match in the name, the span is null and both bounds are passed as
                    // null.
                    prediction.toLocation(span?.first, span?.second)
                }
                locationSuggestions.postValue(Resource.LoadedResource(result))
            }
            if (placesPredictions.exceptionOrNull() != null) {
                postError()
            }
        }
    }

    private fun moreCities(
        caption: String,
        countryCode: String
    ): List<LocationSelectionModel> = when (countryCode) {
        "FR" -> listOf(LocationSelectionModel.LocationGroup(caption)) + TopCitiesFr.top200
        "DE" -> listOf(LocationSelectionModel.LocationGroup(caption)) + TopCitiesDe.top200
        else -> {
            listOf()
        }
    }

    private fun topCities(
        caption: String,
        countryCode: String
    ): List<LocationSelectionModel> = when (countryCode) {
        "FR" -> listOf(LocationSelectionModel.LocationGroup(caption)) + TopCitiesFr.top5
        "DE" -> listOf(LocationSelectionModel.LocationGroup(caption)) + TopCitiesDe.top5
        else -> {
            listOf()
        }
    }

    private fun postError() {
        // Empty strings are posted because observers only need the error state here, not a
        // message.
        locationSuggestions.postValue(Resource.ErrorResource("", ""))
    }

    /**
     * Handles selection of a location from the list or autocompletion suggestions.
     *
     * - If the [location] is a [LocationSelectionModel.Location.Named.Resolved] object, it converts
     *   it to a [UserLocation.ManualUserLocation] object and calls [selectLocation] with the result.
     * - If the [location] is a [LocationSelectionModel.Location.Named.Place] object, it
     *   retrieves the corresponding [UserLocation.ManualUserLocation] from the [getUserLocationForPlaceUseCase]
     *   based on the [LocationSelectionModel.Location.Named.Place.placeId] and calls [selectLocation]
     *   with the result.
     *
     * @param location The [LocationSelectionModel.Location.Named] object representing the selected location.
     */
    fun selectLocation(location: LocationSelectionModel.Location.Named) {
        if (location is LocationSelectionModel.Location.Named.Resolved) {
            selectLocation(location.toUserLocation())
            // Position is 1-based within resolvedLocations; a city missing from it gives indexOf
            // -1 and so position 0. A city listed twice reports its first position.
            trackInteraction(
                element = "list",
                position = resolvedLocations.indexOf(location) + 1
            )
        } else if (location is LocationSelectionModel.Location.Named.Place) {
            // The lookup runs in a coroutine, so the tracking below fires at once. It is sent even
            // when the lookup later fails.
            viewModelScope.launch {
                val placePredictions = getUserLocationForPlaceUseCase.run(location.placeId)
                if (placePredictions is Result.Success) {
                    val data = placePredictions.data
                    selectLocation(data)
                }
                if (placePredictions.exceptionOrNull() != null) {
                    postError()
                }
            }
            trackInteraction(
                element = "manual_search"
            )
        }
    }

    fun selectNearby() {
        // This only tracks the tap and never sets a location.
        trackInteraction(element = "auto_detect_location")
    }

    /**
     * Sets the user's location to the given [userLocation] using [setManualUserLocationUseCase] in a coroutine.
     */
    private fun selectLocation(userLocation: UserLocation.ManualUserLocation) {
        viewModelScope.launch {
            // Fire-and-forget: the result of run is ignored, so a failure to store the location
            // posts no error.
            setManualUserLocationUseCase.run(userLocation)
        }
    }

    private fun trackInteraction(element: String, position: Int? = null) {
        val interactionEvent = BasicUiInteraction(
            FeatureName.OnboardingManualLocation,
            element,
            "click",
            position
        )
        trackingEventNotifier.notifyEvent(interactionEvent)
    }
}
