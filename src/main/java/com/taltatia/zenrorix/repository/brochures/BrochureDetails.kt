/*
 * Holds one brochure's title, page count, validity and publication date ranges, type and preview
 * images, with a publisher that can be attached after construction.
 */
package com.taltatia.zenrorix.repository.brochures

import com.taltatia.api.content.model.BaseImage
import com.taltatia.api.content.model.PublisherNetworkModel
import java.util.Date

/**
 * The publisher is the only mutable property and defaults to null, yet it counts in the generated
 * equals and hashCode, so setting it changes them.
 */
data class BrochureDetails(
    val id: Long,
    val title: String,
    val pageCount: Int,
    val hideValidityDate: Boolean,
    val validFrom: Date,
    val validUntil: Date,
    val publishedFrom: Date,
    val publishedUntil: Date,
    val type: Type,
    val previewImages: List<BaseImage>,
    var publisher: PublisherNetworkModel? = null
) {

    /**
     * Supported brochure types.
     */
    enum class Type {
        BROCHURE, DYNAMIC, SINGLE_ITEM_OFFER
    }
}
