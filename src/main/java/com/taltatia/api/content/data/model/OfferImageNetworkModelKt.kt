/*
 * Maps an offer image to Image, copying width and height from its dimensions.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.Image

fun OfferImageNetworkModel.toDomain(): Image {
    return Image(url = url, width = dimensions.width, height = dimensions.height)
}
