/*
 * Holds nullable lists of impression and click strings read from those JSON keys.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class DornetecExternalTracking(
    @SerializedName("impression") val impression: List<String>?,
    @SerializedName("click") val click: List<String>?
)
