/*
 * Flattens the network image and its nested dimensions into one domain Image.
 */
@file:JvmName("OfferImageNetworkModelKt")

package com.taltatia.api.destinations.data.model

import com.taltatia.model.Image

fun OfferImageNetworkModel.toDomain() = Image(
    url = url,
    width = dimensions.width,
    height = dimensions.height
)
