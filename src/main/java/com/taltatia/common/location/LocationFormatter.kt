package com.taltatia.common.location

import android.content.Context
import android.location.Geocoder
import com.taltatia.common.log.Hipster

/**
 * Finds the address line of a location with the platform's geocoder.
 */
class LocationFormatter(context: Context) : LocationFormatterContract {

    private val geocoder = Geocoder(context)

    override fun getGeocodeAddressLineForLocation(location: UserLocation): String? =
        try {
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()
                ?.getAddressLine(0)
        } catch (e: Exception) {
            // No geocoder service or no network: the location just has no address line.
            Hipster.w(e, "Could not geocode $location")
            null
        }
}
