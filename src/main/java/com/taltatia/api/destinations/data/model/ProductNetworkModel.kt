package com.taltatia.api.destinations.data.model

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
