/*
 * Describes one brochure by numeric id, title, page count, image, a separate string contentId and
 * its publisher; validity and publication windows stay as plain strings.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

import com.taltatia.zenrorix.api.publisher.response.PublisherApiResponse

data class SeasonalShelfContentBrochure(
    val id: Long,
    val title: String,
    val pageCount: Int,
    val validFrom: String,
    val validUntil: String,
    val publishedFrom: String,
    val publishedUntil: String,
    val contentId: String,
    val brochureImage: String,
    val publisher: PublisherApiResponse
)
