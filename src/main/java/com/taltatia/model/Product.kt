/*
 * Describes a product by name, brand, description paragraphs and images, with optional GTIN and
 * SKU.
 */
package com.taltatia.model

data class Product(val name: String,
                   val gtin: String?,
                   val sku: String?,
                   val brandName: String,
                   val descriptionParagraphs: List<String>,
                   val images: List<Image>)
