/*
 * Maps a product image to the domain Image, flattening dimensions into width and height.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.Image

fun OfferProductImage.toDomain(): Image = Image(
    url = url,
    width = dimensions.width,
    height = dimensions.height
)
