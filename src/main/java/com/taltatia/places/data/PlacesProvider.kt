/*
 * Turns the Places SDK's callback-based tasks into suspend calls that return Result values instead
 * of throwing. Region autocomplete suggestions are fetched within one country, with an optional
 * origin, and mapped to PlacePrediction; a chosen place id is then resolved into a
 * ManualUserLocation with coordinates and address. Both requests reuse the single session token
 * given at construction. Failures are logged with their status code when the SDK reports an
 * ApiException and are handed back as Result.failure.
 */
package com.taltatia.places.data

import com.taltatia.android.location.data.Location
import com.taltatia.common.data.Result
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.places.domain.model.PlacePrediction
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * [PlacesProvider] provides place predictions
 */
class PlacesProvider constructor(
    private val placesClient: PlacesClient,
    private val token: AutocompleteSessionToken
) {

    /**
     * Gets place predictions for provided [query] and [countryCode]. The place predictions will be
     * calculated from provided [location] if set.
     */
    suspend fun getPredictions(
        location: Location?,
        query: String,
        countryCode: String
    ): Result<List<PlacePrediction>> = suspendCoroutine { continuation ->

        val request = FindAutocompletePredictionsRequest.builder()
            .setOrigin(location?.let { LatLng(it.lat, it.lng) })
            .setCountry(countryCode)
            .setTypeFilter(TypeFilter.REGIONS)
            .setSessionToken(token)
            .setQuery(query)
            .build()

        // Suspends until one of the two listeners fires; each path resumes the continuation once,
        // since resuming it twice would throw.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                val predictions = response.autocompletePredictions.map { it.toDomain() }
                // Example: a response with three predictions yields a success holding three
                // PlacePrediction items in the SDK's order.
                continuation.resume(Result.success(predictions))
            }
            .addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    // Only ApiException carries a status code, so other exceptions are returned
                    // without a log line.
                    Hipster.e("Place not found: " + exception.statusCode)
                }
                // The exception is returned inside the Result rather than thrown, so callers must
                // inspect it.
                continuation.resume(Result.failure(exception))
            }
    }

    /**
     * Getting [UserLocation.ManualUserLocation] from place prediction by [placeId]
     */
    suspend fun getUserLocationForPlace(placeId: String): Result<UserLocation.ManualUserLocation> =
        suspendCoroutine { continuation ->

            val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS))

            // Only LAT_LNG and ADDRESS are requested, so these are the only fields read from the
            // returned place.
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response: FetchPlaceResponse ->
                    val place = response.place
                    // A place without coordinates resolves to a failure rather than a location,
                    // while a missing address alone does not and becomes an empty string.
                    place.latLng?.let { latLng ->
                        val placeAddress = response.place.address ?: ""
                        val userLocation = UserLocation.ManualUserLocation(latLng.latitude, latLng.longitude, placeAddress)
                        continuation.resume(Result.success(userLocation))
                    } ?: continuation.resume(Result.failure(IllegalStateException("Place has no coordinates")))
                }.addOnFailureListener { exception: Exception ->
                    if (exception is ApiException) {
                        Hipster.e("Place not found: " + exception.statusCode)
                    }
                    // As for predictions, the error reaches the caller as a failed Result.
                    continuation.resume(Result.failure(exception))
                }
        }
}

/**
 * The prediction's place id, its main text as the name and its secondary text, if any.
 */
private fun AutocompletePrediction.toDomain(): PlacePrediction =
    PlacePrediction(
        id = placeId,
        name = getPrimaryText(null).toString(),
        subText = getSecondaryText(null)?.toString()
    )
