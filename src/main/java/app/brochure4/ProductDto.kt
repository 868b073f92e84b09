/*
 * Holds the raw product data for an offer.
 */
package app.brochure4

import app.serialization.SerializedName

/**
 * Only name and images are required; converting it turns a null description or brand into empty
 * values.
 */
data class ProductDto(
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: BrandDto?,
    @SerializedName("categories") val categories: List<String>?,
    @SerializedName("categoryPaths") val categoryPaths: List<List<CategoryDto>>?,
    @SerializedName("description") val description: List<DescriptionTextDto>?,
    @SerializedName("images") val images: List<ImageDto>,
    @SerializedName("sku") val sku: String?,
    @SerializedName("gtin") val gtin: String?
)
