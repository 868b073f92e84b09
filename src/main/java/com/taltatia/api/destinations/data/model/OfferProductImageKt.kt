/*
 * Builds a domain Image from the URL and from the width and height in its dimensions.
 */
package com.taltatia.api.destinations.data.model

import com.taltatia.model.Image

fun OfferProductImage.toDomain(): Image = Image(
    url = url,
    width = dimensions.width,
    height = dimensions.height
)
