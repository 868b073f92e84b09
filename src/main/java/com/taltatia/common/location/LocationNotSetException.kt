package com.taltatia.common.location

/**
 * Thrown when a request needs the user location and none is set.
 */
class LocationNotSetException @JvmOverloads constructor(
    message: String = "The user location has not been set"
) : Exception(message)
