/*
 * Holds a geographic point as a latitude and longitude pair, both required.
 */
package com.taltatia.zenrorix.api.v2.model

data class Center (
    val lat: Double,
    val lng: Double
)
