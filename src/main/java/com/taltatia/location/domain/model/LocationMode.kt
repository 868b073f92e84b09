package com.taltatia.location.domain.model

/**
 * Indicates the location mode.
 */
enum class LocationMode(internal val configId: Int) {

    /**
     * App will use the user's manually chosen location in order to display content.
     */
    MANUAL(0),

    /**
     * User location is obtained through location services.
     */
    GPS(-1)
}
