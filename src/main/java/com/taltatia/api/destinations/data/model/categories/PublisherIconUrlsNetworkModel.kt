/*
 * Holds publisher icon and logo URLs from a network response, binding each property to its JSON
 * key with SerializedName.
 */
package com.taltatia.api.destinations.data.model.categories

import app.serialization.SerializedName

/**
 * All six URL properties are declared as non-null Strings.
 */
data class PublisherIconUrlsNetworkModel(
    @SerializedName("icon_128x128") val icon128x128: String,
    @SerializedName("icon_224x157") val icon224x157: String,
    @SerializedName("icon_448x314") val icon448x314: String,
    @SerializedName("icon_64x64") val icon64x64: String,
    @SerializedName("largePublisherLogoUrl") val largePublisherLogoUrl: String,
    @SerializedName("smallPublisherLogoUrl") val smallPublisherLogoUrl: String
)
