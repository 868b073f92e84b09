/*
 * Wraps two Places SDK calls, place details and autocomplete, as suspend functions that return
 * Result. Each call builds a request carrying a fresh CancellationTokenSource. It then suspends
 * until the task's success or failure listener resumes the coroutine, and it cancels the token if
 * the coroutine is cancelled first. Every autocomplete request shares the session token given at
 * construction, and PredictionMapper converts its predictions to Place2.
 */
package places2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import app.geocode.Coordinates
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging.Logger
import placemodel.Place2
import provider.PlacesProvider

/**
 * Places API client. Resultados transformados a [Place2] modelo, independiente de librería.
 */
class PlacesRepository(
    private val placesClient: PlacesClient,
    private val token: AutocompleteSessionToken
) : PlacesProvider {
    /**
     * Only the location and address fields are requested. A successful response with a null latLng
     * becomes a failure, so Result.success here always holds coordinates.
     */
    override suspend fun fetchCoordinates(placeId: String): Result<Coordinates> {
        return suspendCancellableCoroutine { cont ->
            val cancellationSource = CancellationTokenSource()
            val fetchPlaceRequest = FetchPlaceRequest.builder(placeId, listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS))
                .setCancellationToken(cancellationSource.token)
                .build()
            placesClient.fetchPlace(fetchPlaceRequest)
                .addOnSuccessListener { response ->
                    response.place.latLng?.let {
                        // A listener can fire after the coroutine was cancelled, and the isActive
                        // check keeps the resume from reaching a continuation that is no longer
                        // waiting.
                        if (cont.isActive) {
                            val coordinates = Coordinates(it.latitude, it.longitude)
                            cont.resume(Result.success(coordinates))
                        }
                    } ?: run {
                        if (cont.isActive) {
                            cont.resume(Result.failure(IllegalStateException("Place has no coordinates")))
                        }
                    }
                }
                .addOnFailureListener { exception ->
                    if (exception is ApiException) {
                        // Only ApiException failures are logged, with their status code, but every
                        // failure is still returned as Result.failure.
                        Logger.error(exception, "Place not found: " + exception.statusCode)
                    }
                    if (cont.isActive) {
                        cont.resume(Result.failure(exception))
                    }
                }

            // Cancelling the coroutine also cancels the pending fetch through its token.
            cont.invokeOnCancellation { cancellationSource.cancel() }
        }
    }

    /**
     * A null location leaves the origin null, and the same session token is reused for every query
     * this repository sends.
     */
    override suspend fun autocompletePlaces(location: Coordinates?, query: String, countryCode: String?, zipOnly: Boolean): Result<List<Place2>> {
        return suspendCancellableCoroutine { cont ->
            val origin = location?.let { LatLng(it.latitude, it.longitude) }
            val cancellationSource = CancellationTokenSource()
            val findAutocompletePredictionsRequestBuilder = FindAutocompletePredictionsRequest.builder()
                .setOrigin(origin)
                .setCountries(countryCode)
                .setSessionToken(token)
                .setQuery(query)
                .setCancellationToken(cancellationSource.token)
            // With zipOnly true, predictions are limited to postal codes and premises. Otherwise
            // no type filter is set.
            if (zipOnly) {
                findAutocompletePredictionsRequestBuilder.setTypesFilter(listOf("postal_code", "premise"))
            }
            val findAutocompletePredictionsRequest = findAutocompletePredictionsRequestBuilder.build()
            placesClient.findAutocompletePredictions(findAutocompletePredictionsRequest)
                .addOnSuccessListener { response ->
                    if (cont.isActive) {
                        // An empty prediction list still resumes with success and an empty list.
                        val result = response.autocompletePredictions
                            .map { prediction -> PredictionMapper.toPrediction(prediction) }
                        cont.resume(Result.success(result))
                    }
                }
                .addOnFailureListener { exception ->
                    if (exception is ApiException) {
                        Logger.error(exception, "Place not found: " + exception.statusCode)
                    }
                    if (cont.isActive) {
                        cont.resume(Result.failure(exception))
                    }
                }

            cont.invokeOnCancellation { cancellationSource.cancel() }
        }
    }
}
