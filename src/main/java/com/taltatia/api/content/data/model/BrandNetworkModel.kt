/*
 * Holds the brand name read from the name JSON field.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class BrandNetworkModel(
    @SerializedName("name")
    val name: String
)
