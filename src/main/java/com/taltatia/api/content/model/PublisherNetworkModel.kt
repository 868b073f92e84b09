/*
 * Describes a publisher by numeric id, display name, type and image list, and extends HasMetadata.
 */
package com.taltatia.api.content.model

import com.taltatia.api.content.model.hal.HasMetadata

data class PublisherNetworkModel(
    val id: Long,
    val publisherImages: List<BaseImage>,
    val displayName: String,
    val publisherType: String
) : HasMetadata()
