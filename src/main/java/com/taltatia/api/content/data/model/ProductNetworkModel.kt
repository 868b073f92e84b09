/*
 * Carries a product as deserialized from named JSON fields; brand, description, sku and gtin may
 * be null, but categories and images are non-null lists.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class ProductNetworkModel(
    @SerializedName("name")
    val name: String,

    @SerializedName("brand")
    val brand: BrandNetworkModel?,

    @SerializedName("categories")
    val categories: List<String>,

    @SerializedName("description")
    val description: List<DescriptionTextNetworkModel>?,

    @SerializedName("images")
    val images: List<OfferProductImage>,

    @SerializedName("sku")
    val sku: String?,

    @SerializedName("gtin")
    val gtin: String?
)
