package com.taltatia.zenrorix.deeplinks

import com.taltatia.api.portal.domain.usecase.GetLocationSuggestionsUseCase
import com.taltatia.common.location.UserLocation
import kotlinx.coroutines.withTimeout

/**
 * A use case to convert street address into coordinates.
 */
class GeocodeCityUseCase(
    private val getLocationSuggestionsUseCase: GetLocationSuggestionsUseCase
) {
    /**
     * Convert the given street address into a user location, with the name of the input.
     * @param cityQuery the name of the street address to use.
     * @return the created user location, or null if could not extract one.
     */
    suspend fun run(cityQuery: String): UserLocation.ManualUserLocation? {
        // After 5 seconds this throws TimeoutCancellationException instead of returning null. Only
        // the first suggestion is used, and an empty list gives null.
        return withTimeout(5000L) {
            getLocationSuggestionsUseCase.run(cityQuery).firstOrNull()?.run {
                UserLocation.ManualUserLocation(lat, lng, name)
            }
        }
    }
}
