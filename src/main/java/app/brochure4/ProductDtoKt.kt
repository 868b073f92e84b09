/*
 * Maps ProductDto to Product.
 */
package app.brochure4

import app.brochure9.Product

internal fun ProductDto.toProduct() = Product(
    name = name,
    gtin = gtin,
    sku = sku,
    descriptionParagraphs = description.orEmpty().flatMap { paragraph ->
        listOfNotNull(paragraph.title, paragraph.paragraph)
    },
    brandName = brand?.name.orEmpty(),
    images = images.map { it.toImage() },
)
