/*
 * Describes one brochure page by its number, with its images, videos and linkouts.
 */
package com.taltatia.model

data class BrochurePage(
    val page: Int,
    val images: List<Image>,
    val videos: List<Video>,
    val linkouts: List<BrochureLinkout>
)
