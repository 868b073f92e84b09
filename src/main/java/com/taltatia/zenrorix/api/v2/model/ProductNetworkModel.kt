/*
 * Immutable product record with a name, categories and images, plus an optional brand,
 * description, SKU and GTIN.
 */
package com.taltatia.zenrorix.api.v2.model

/**
 * Only brand, description, sku and gtin may be null, while categories and images may be empty but
 * never null.
 */
data class ProductNetworkModel(val name: String,
                               val brand: Brand?,
                               val categories: List<String>,
                               val description: List<DescriptionText>?,
                               val images: List<OfferProductImage>,
                               val sku: String?,
                               val gtin: String?)
