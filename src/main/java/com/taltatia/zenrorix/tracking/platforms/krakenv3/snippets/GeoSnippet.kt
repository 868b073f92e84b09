/*
 * A plain latitude and longitude pair given to Snippet as geo.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class GeoSnippet(
    val lat: Double,
    val lng: Double
) : Snippet("geo")
