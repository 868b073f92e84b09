/*
 * Maps a network publisher to the domain Publisher, using displayName as the name.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.Publisher

fun PublisherNetworkModel.toDomain(): Publisher {
    return Publisher(
        id = id,
        name = displayName,
        type = publisherType,
        images = publisherImages.map { mediaNetworkModel -> mediaNetworkModel.toDomain() }
    )
}
