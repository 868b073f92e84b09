/*
 * Holds the details of one brochure; only title, type, the four dates and contentId lack defaults,
 * so every other field may be left out when constructing it.
 */
package com.taltatia.zenrorix.api.destinations.model

import com.taltatia.api.content.model.PublisherNetworkModel
import com.taltatia.zenrorix.api.destinations.BrochureImage
import com.taltatia.zenrorix.api.destinations.shelf.model.Badge
import java.util.Date

/**
 * showDaldaBex defaults to false but stays nullable, unlike hasOffers and hideValidityDate, so
 * callers must treat null apart from false.
 */
data class BrochureDetail(
    val id: Long? = null,
    val title: String,
    val type: Type,
    val pageCount: Int? = null,
    val validFrom: Date,
    val validUntil: Date,
    val publishedFrom: Date,
    val badges: List<Badge>? = null,
    val showDaldaBex: Boolean? = false,
    val premiumRetailer: Boolean? = null,
    val hasOffers: Boolean = false,
    val hideValidityDate: Boolean = false,
    val contentId: String,
    val externalTracking: ExternalTracking? = null,
    val brochureImages: List<BrochureImage>? = null,
    val brochureImage: String? = null,
    val publishedUntil: Date,
    val publisher: PublisherNetworkModel? = null
) {
    enum class Type { BROCHURE, DYNAMIC }
}
