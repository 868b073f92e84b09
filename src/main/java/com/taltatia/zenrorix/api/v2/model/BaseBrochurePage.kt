/*
 * Holds one brochure page: its number, images, products and link-outs.
 */
package com.taltatia.zenrorix.api.v2.model

data class BaseBrochurePage(
        val page: Int,
        val pageImages: List<Image>,
        val products: List<BaseProduct>,
        val linkOuts: List<BaseLinkOut>
)
