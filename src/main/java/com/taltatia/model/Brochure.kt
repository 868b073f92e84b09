/*
 * Models a brochure as a sealed hierarchy whose variants override every shared field and pass it
 * back to the base constructor, so code holding a plain Brochure can read id, title, type, page
 * count, dates, preview images and publisher without knowing the variant. A when over Brochure can
 * check its subclasses exhaustively.
 */
package com.taltatia.model

import java.time.LocalDateTime

/**
 * The base adds no logic of its own; publisher defaults to null here, so reading it through
 * Brochure always yields a nullable Publisher.
 */
sealed class Brochure(
    open val id: Long,
    open val title: String,
    open val type: BrochureType,
    open val pageCount: Int,
    open val hideValidityDate: Boolean,
    open val validFrom: LocalDateTime,
    open val validUntil: LocalDateTime,
    open val publishedFrom: LocalDateTime,
    open val publishedUntil: LocalDateTime,
    open val previewImages: List<Image>,
    open val publisher: Publisher? = null
) {

    /**
     * Every argument is required: publisher is narrowed to non-null and previewImageUrl is a
     * separate string, with nothing tying it to previewImages. Equality and copy cover only these
     * constructor properties.
     */
    data class SimpleBrochure(
        override val id: Long,
        override val title: String,
        override val type: BrochureType,
        override val pageCount: Int,
        override val hideValidityDate: Boolean,
        override val validFrom: LocalDateTime,
        override val validUntil: LocalDateTime,
        override val publishedFrom: LocalDateTime,
        override val publishedUntil: LocalDateTime,
        override val previewImages: List<Image>,
        override val publisher: Publisher,
        val previewImageUrl: String
    ) : Brochure(id, title, type, pageCount, hideValidityDate, validFrom, validUntil, publishedFrom, publishedUntil, previewImages, publisher)

    /**
     * Only id, title, type, page count, the four dates, preview images and contentId are required.
     * showDaldaBex defaults to false but may be set to null, so a null here is distinct from
     * "not shown".
     */
    data class BrochureDetail(
        override val id: Long,
        override val title: String,
        override val type: BrochureType,
        override val pageCount: Int,
        override val hideValidityDate: Boolean,
        override val validFrom: LocalDateTime,
        override val validUntil: LocalDateTime,
        override val publishedFrom: LocalDateTime,
        override val publishedUntil: LocalDateTime,
        override val previewImages: List<Image>,
        override val publisher: Publisher? = null,
        val showDaldaBex: Boolean? = false,
        val isPremiumRetailer: Boolean? = null,
        val hasOffers: Boolean = false,
        val contentId: String,
        val externalTrackingLinks: ExternalTrackingLinks? = null,
        val brochureImage: Image? = null
    ) : Brochure(id, title, type, pageCount, hideValidityDate, validFrom, validUntil, publishedFrom, publishedUntil, previewImages, publisher)
}
