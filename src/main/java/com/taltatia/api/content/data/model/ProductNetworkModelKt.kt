package com.taltatia.api.content.data.model

import com.taltatia.model.Product

/**
 * The gtin is exposed as ean.
 */
fun ProductNetworkModel.toDomain(): Product = Product(
    name = name,
    ean = gtin,
    sku = sku,
    description = description?.flatMap { descriptionText ->
        listOfNotNull(descriptionText.title, descriptionText.paragraph)
    } ?: emptyList(),
    brandDescriptions = brand?.name ?: "",
    pictureUrls = images.map { image -> image.toDomain() }
)
