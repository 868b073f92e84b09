/*
 * Network form of a publisher, read through SerializedName keys, with its images, display name and
 * type string, on top of HasMetadata.
 */
package com.taltatia.api.destinations.data.model

import com.taltatia.api.model.hal.HasMetadata
import app.serialization.SerializedName

data class PublisherNetworkModel (
    @SerializedName("id") val id: Long,
    @SerializedName("publisherImages") val publisherImages: List<MediaNetworkModel>,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("publisherType") val publisherType: String
) : HasMetadata()
