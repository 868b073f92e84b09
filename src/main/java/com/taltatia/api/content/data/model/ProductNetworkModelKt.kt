/*
 * Maps a network product to the domain Product.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.Product

/**
 * Each description entry adds its title, then its paragraph, skipping nulls; [{A, null}, {B, C}]
 * gives [A, B, C].
 */
fun ProductNetworkModel.toDomain(): Product = Product(
    name = name,
    gtin = gtin,
    sku = sku,
    descriptionParagraphs = description?.flatMap { descriptionText ->
        listOfNotNull(descriptionText.title, descriptionText.paragraph)
    } ?: emptyList(),
    brandName = brand?.name ?: "",
    images = images.map { image -> image.toDomain() }
)
