/*
 * Holds one description block with an optional title and paragraph.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class DescriptionTextNetworkModel(
    @SerializedName("paragraph") val paragraph: String?,
    @SerializedName("title") val title: String?
)
