/*
 * Holds a product's name, optional GTIN and SKU, brand, description paragraphs and images.
 */
package com.taltatia.zenrorix.repository.offers.model

data class Product(
    val name: String,
    val gtin: String?,
    val sku: String?,
    val brandName: String,
    val descriptionParagraphs: List<String>,
    val images: List<String>
)
