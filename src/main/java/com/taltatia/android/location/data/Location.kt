/*
 * Pairs two Double coordinates, lat and lng, with data-class value equality.
 */
package com.taltatia.android.location.data

data class Location(
        val lat: Double,
        val lng: Double

)
