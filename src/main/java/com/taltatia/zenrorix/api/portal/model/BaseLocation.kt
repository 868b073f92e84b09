/*
 * Coordinates plus locality and zip, carried as the base location inside the basic configuration
 * response.
 */
package com.taltatia.zenrorix.api.portal.model

data class BaseLocation(
        val lat: Double,
        val lng: Double,
        val locality: String,
        val zip: String
)
