/*
 * Pairs a product name with its list of ad images.
 */
package app.search5

import app.brochure9.AdImage

data class Product(
    val images: List<AdImage>,
    val name: String
)
