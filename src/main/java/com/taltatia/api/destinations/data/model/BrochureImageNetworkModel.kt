package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

/**
 * Network representation of Brochure image details
 *
 */
internal data class BrochureImageNetworkModel(
    @field:SerializedName("url")
    val url: String? = null,
    @field:SerializedName("size")
    val size: String? = null
)
