package com.taltatia.api.content.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * Holds only the brand name read from the "name" JSON field.
 */
data class BrandNetworkModel(
    @SerializedName("name")
    val name: String
)
