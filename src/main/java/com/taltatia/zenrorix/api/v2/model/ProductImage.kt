/*
 * Ties a rectangle to the list of images for a product.
 */
package com.taltatia.zenrorix.api.v2.model

data class ProductImage(
        val rectangle: Rectangle,
        val urls: List<Image>
)
