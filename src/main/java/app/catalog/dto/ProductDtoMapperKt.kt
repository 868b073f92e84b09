/*
 * Parses each image URL as a scalable AdImage, keeping the original order.
 */
package app.catalog.dto

import app.brochure9.AdImage
import app.search5.Product

fun ProductDto.toDomain(): Product {
    return Product(
        images = images.map { AdImage.Scalable.parse(it.url) },
        name = name
    )
}
