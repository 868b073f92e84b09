/*
 * Builds the location picker's list. The first part is a current-location section built from the
 * fallback-aware user location. After it come up to three saved locations that differ from that
 * location. loadLocations returns early during the tour, then passes the user location to both
 * builders so the recent section can leave it out. A failing history load still returns the
 * current section, while a failing user-location lookup is not caught.
 */
package app.location2

import app.location4.Location2
import com.taltatia.feature.location.LocationItem
import com.taltatia.settings.PreferencesSettings
import domain.GetSavedLocationsUseCase
import domain.GetUserLocationWithFallbackUseCase
import location.ui.LocationImages
import app.logging.Logger
import design.R as DesignR

class RecentLocationsProvider(
    private val getUserLocationHistoryUseCase: GetSavedLocationsUseCase,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val preferencesSettings: PreferencesSettings
) {

    /**
     * While shouldShowTour is set, the result is empty and neither use case is called. Otherwise
     * the list holds the current-location header and item, then at most a recent header and three
     * recent items.
     */
    suspend fun loadLocations(currentLocationTitleId: Int, recentLocationsTitleId: Int): List<LocationItem> {
        if (preferencesSettings.shouldShowTour) {
            return emptyList()
        }

        // This call is outside the try block, so an exception here leaves loadLocations instead of
        // being logged.
        val userLocation = getUserLocationUseCase.getUserLocationWithFallback()

        val items = buildCurrentLocationItems(userLocation, currentLocationTitleId)

        // History errors are logged and the current-location items are returned, so the header and
        // current row stay visible even without recent entries.
        val recentCities = try {
            getUserLocationHistoryUseCase.getSavedLocations()
        } catch (throwable: Throwable) {
            Logger.error(throwable, "Could not load user location history")
            return items
        }

        // Example: with four saved locations, one of which has the user's exact coordinates, the
        // result is header, current item, recent header and three recent items.
        return items + buildRecentLocationItems(recentCities, userLocation, recentLocationsTitleId)
    }

    /**
     * Always returns exactly two entries. source is set only when the location is a
     * SourcedLocation and is null otherwise.
     */
    private fun buildCurrentLocationItems(userLocation: Location2, currentLocationHeader: Int): List<LocationItem> =
        listOf<LocationItem>(LocationItem.Header(titleRes = currentLocationHeader)) + listOf(
            LocationItem.Location2.NamedLocation.LocationItemModel(
                id = userLocation.label,
                city = userLocation.address.locality,
                address = userLocation.address,
                source = (userLocation as? Location2.SourcedLocation)?.source,
                latitude = userLocation.latitude,
                longitude = userLocation.longitude,
                zipCode = userLocation.address.zip,
                countryCode = userLocation.address.country,
                drawableResId = DesignR.drawable.current_location
            )
        )

    // The recent locations should be the 3 first locations, excluding the user location.
    private fun buildRecentLocationItems(
        recentCities: List<Location2>,
        userLocation: Location2,
        recentLocationsHeader: Int
    ): List<LocationItem> {
        val userLocationLabel = userLocation.label
        // toSet keeps the first of any items that are equal by equals, in their original order, so
        // duplicates never use up one of the three slots. An entry is dropped when its name equals
        // the user label or when both its latitude and longitude match exactly. The limit of three
        // is applied after both steps.
        return recentCities
            .asSequence()
            .map { city ->
                LocationItem.Location2.NamedLocation.LocationItemModel(
                    id = city.label,
                    city = city.address.locality,
                    address = city.address,
                    source = (city as? Location2.SourcedLocation)?.source,
                    latitude = city.latitude,
                    longitude = city.longitude,
                    zipCode = city.address.zip,
                    countryCode = city.address.country,
                    drawableResId = LocationImages.recentLocation
                )
            }
            .toSet()
            .toList()
            .filter { city ->
                city.name != userLocationLabel
                    && !(city.latitude == userLocation.latitude && city.longitude == userLocation.longitude)
            }
            .take(3)
            .toList()
            .let { recentLocations ->
                if (recentLocations.isNotEmpty()) {
                    // The recent header is added only when at least one item is left, so an empty
                    // history gives no empty section.
                    listOf<LocationItem>(LocationItem.Header(recentLocationsHeader)) + recentLocations
                } else {
                    recentLocations
                }
            }
    }
}
