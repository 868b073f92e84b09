@file:JvmName("PublisherNetworkModelKt")

package com.taltatia.api.destinations.data.model

import com.taltatia.model.Publisher

/**
 *  Mapping extension functions
 */

fun PublisherNetworkModel.toDomain() = Publisher (
    id = id,
    publisherImages = publisherImages.map { it.toDomain() },
    displayName = displayName,
    publisherType = publisherType
)
