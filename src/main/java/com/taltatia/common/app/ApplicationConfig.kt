package com.taltatia.common.app

import com.taltatia.common.location.UserLocation

/**
 * Configuration of the application/customer.
 */
data class ApplicationConfig(
    /**
     * Defines the maximum radius of the search  results.
     */
    val maxDistanceKm: Double,

    /**
     * Defines the default search location to be used within the app when there is no other location
     * available.
     */
    val defaultLocation: UserLocation.DefaultUserLocation
)
