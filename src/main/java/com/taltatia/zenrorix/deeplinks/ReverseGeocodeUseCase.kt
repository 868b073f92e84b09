package com.taltatia.zenrorix.deeplinks

import android.content.Context
import android.location.Geocoder
import com.taltatia.common.location.UserLocation
import kotlinx.coroutines.withTimeout
import java.util.Locale

/**
 * A use case to convert coordinates into street address.
 */
class ReverseGeocodeUseCase(private val context: Context) {
    /**
     * Convert the given coordinates into a user location, with title for the address looked up.
     * @param lat - the latitude to use.
     * @param lng - the longitude to use.
     * @return the created user location.
     */
    suspend fun run(lat: Double, lng: Double): UserLocation.ManualUserLocation {
        // After 5 seconds this throws TimeoutCancellationException. Only one address is requested
        // from the Geocoder.
        return withTimeout(5000L) {
            val address =
                Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()
            val title = address?.let { address.getAddressLine(0) + ", " + it.locality } ?: ""

            UserLocation.ManualUserLocation(lat, lng, title)
        }
    }

}
