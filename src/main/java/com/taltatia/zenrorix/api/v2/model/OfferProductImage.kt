/*
 * Pairs one product image URL with its dimension.
 */
package com.taltatia.zenrorix.api.v2.model

data class OfferProductImage(
        val url: String,
        val dimension: OfferImageDimension
)
