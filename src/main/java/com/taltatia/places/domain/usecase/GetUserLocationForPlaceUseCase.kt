/*
 * Resolves a place id into a manual user location by calling the places provider on the injected
 * IO context, returning the provider's Result as is.
 */
package com.taltatia.places.domain.usecase

import com.taltatia.common.data.Result
import com.taltatia.common.location.UserLocation
import com.taltatia.places.data.PlacesProvider
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class GetUserLocationForPlaceUseCase(
    private val placesProvider: PlacesProvider,
    private val ioDispatcher: CoroutineContext
) {

    suspend fun run(placeId: String): Result<UserLocation.ManualUserLocation> = withContext(ioDispatcher) {
        placesProvider.getUserLocationForPlace(placeId)
    }
}
