/*
 * Location suggestion that pairs a name with latitude and longitude stored as doubles.
 */
package com.taltatia.api.portal.domain.model

data class LocationSuggestion(
    val name: String,
    val lat: Double,
    val lng: Double,
)
