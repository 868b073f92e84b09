/*
 * Fetches place predictions for a text query on the injected IO context. It passes the provider
 * the last known user location, converted to a Location, along with the application's market
 * value. The provider's Result is returned unchanged, including any failure.
 */
package com.taltatia.places.domain.usecase

import com.taltatia.android.location.data.Location
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.data.Result
import com.taltatia.common.location.UserLocation
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.places.data.PlacesProvider
import com.taltatia.places.domain.model.PlacePrediction
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class GetPlacesPredictionsUseCase(
    private val placesProvider: PlacesProvider,
    private val applicationInfo: ApplicationInfo,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val ioDispatcher: CoroutineContext
) {
    suspend fun run(query: String): Result<List<PlacePrediction>> = withContext(ioDispatcher) {

        // The default location is not a real user position, so it is not used to bias predictions
        val currentLocation = getLastUserLocationUseCase
            .run()
            .let {
                // A null last location and the default location both leave currentLocation null,
                // so the provider gets no position to bias with.
                when (it) {
                    is UserLocation.DefaultUserLocation -> null
                    else -> it?.let { Location(it.latitude, it.longitude) }
                }
            }

        return@withContext placesProvider.getPredictions(
            currentLocation,
            query,
            applicationInfo.market.value
        )
    }
}
