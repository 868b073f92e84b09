/*
 * A product's name with its images, read from the "name" and "images" keys.
 */
package app.catalog.dto

import app.brochure4.ImageDto
import app.serialization.SerializedName

data class ProductDto(
    @SerializedName("images") var images: List<ImageDto>,
    @SerializedName("name") var name: String
)
