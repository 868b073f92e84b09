/*
 * Carries an optional title and paragraph of descriptive text from the network.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class DescriptionTextNetworkModel(
    @SerializedName("paragraph") val paragraph: String?,
    @SerializedName("title") val title: String?
)
