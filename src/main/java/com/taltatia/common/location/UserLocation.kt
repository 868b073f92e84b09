package com.taltatia.common.location

/**
 * Sealed with a private constructor, so these four subclasses are the only kinds. A when over them
 * can be exhaustive. Equal coordinates in different subclasses are not equal.
 */
sealed class UserLocation private constructor(
    open val latitude: Double,
    open val longitude: Double,
    open val address: String
) {

    /**
     * A user location manually selected/edited by user on the app
     */
    data class ManualUserLocation(
        override val latitude: Double,
        override val longitude: Double,
        override val address: String
    ) : UserLocation(latitude = latitude, longitude = longitude, address = address)

    /**
     * The latest GPS location of its device
     */
    data class GpsUserLocation(
        override val latitude: Double,
        override val longitude: Double,
        override val address: String
    ) : UserLocation(latitude = latitude, longitude = longitude, address = address)

    /**
     * The previous user location from an older app version
     */
    data class OldUserLocation(
        override val latitude: Double,
        override val longitude: Double,
        override val address: String
    ) : UserLocation(latitude = latitude, longitude = longitude, address = address)

    /**
     * The default location of the app
     * When there is no location as the app is newly installed, we fallback to this one
     */
    data class DefaultUserLocation(
        override val latitude: Double,
        override val longitude: Double,
        override val address: String
    ) : UserLocation(latitude = latitude, longitude = longitude, address = address)

    // Final so the data subclasses keep this format instead of generating their own
    final override fun toString(): String {
        /**
         * Example: 52.5, 13.4, "Main St" gives "52.5|13.4|Main St". The subclass is not encoded.
         * The address comes last and may itself contain '|'.
         */
        return "$latitude|$longitude|$address"
    }
}

/**
 * The query parameters that locate a request at this location, e.g. "lat=52.5&lng=13.4".
 */
val UserLocation.urlParams: String?
    get() = "lat=$latitude&lng=$longitude"
