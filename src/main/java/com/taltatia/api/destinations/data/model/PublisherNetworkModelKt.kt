@file:JvmName("PublisherNetworkModelKt")

package com.taltatia.api.destinations.data.model

import com.taltatia.model.Publisher

/**
 *  Mapping extension functions
 */

fun PublisherNetworkModel.toDomain() = Publisher (
    id = id,
    images = publisherImages.map { it.toDomain() },
    name = displayName,
    type = publisherType
)
