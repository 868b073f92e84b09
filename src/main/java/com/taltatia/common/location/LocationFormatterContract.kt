package com.taltatia.common.location

/**
 * Turns a location into the address line to show for it.
 */
interface LocationFormatterContract {
    /**
     * The first address line found for the location, or null when none is found.
     */
    fun getGeocodeAddressLineForLocation(location: UserLocation): String?
}
