/*
 * An overriding latitude and longitude, sent under the keys int_lat and int_lng to the Snippet
 * named geo_override.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class GeoOverrideSnippet(
    @SerializedName("int_lat")
    val lat: Double,
    @SerializedName("int_lng")
    val lng: Double
) : Snippet("geo_override")
