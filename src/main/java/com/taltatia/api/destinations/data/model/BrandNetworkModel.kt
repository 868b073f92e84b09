package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

/**
 * Network representation of a brand
 *
 */
data class BrandNetworkModel(
    @field:SerializedName("name")
    val name: String
)
