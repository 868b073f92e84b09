package app.brochure4

import app.brochure9.Product

/**
 * Each description block yields its title, then its paragraph, with nulls dropped. Manufacturer
 * becomes empty when brand or its name is absent.
 */
internal fun ProductDto.toProduct() = Product(
    title = name,
    gtin = gtin,
    sku = sku,
    description = description.orEmpty().flatMap { paragraph ->
        listOfNotNull(paragraph.title, paragraph.paragraph)
    },
    manufacturer = brand?.name.orEmpty(),
    images = images.map { it.toImage() },
)
