/*
 * Models a brochure as a sealed hierarchy with exactly two data variants, so a when over Brochure
 * needs only SimpleBrochure and BrochureDetail branches. Each variant takes every shared value in
 * its own constructor and passes the same values to the base constructor. Callers can therefore
 * read the id, dates, preview image, tracking and badge from either variant without casting.
 */
package app.brochure9

import app.tracking.model.ExternalTracking
import java.time.LocalDateTime

/**
 * The shared fields are open so each variant overrides them; publisher is nullable here because
 * only SimpleBrochure promises one.
 */
sealed class Brochure(
    open val id: BrochureId,
    open val title: String,
    open val type: BrochureType,
    open val pageCount: Int,
    open val hideValidityDate: Boolean,
    open val validFrom: LocalDateTime,
    open val validUntil: LocalDateTime,
    open val publishedFrom: LocalDateTime,
    open val publishedUntil: LocalDateTime,
    open val previewImage: AdImage,
    open val publisher: Publisher?,
    open val externalTracking: ExternalTracking,
    open val badge: Badge?
) {

    /**
     * Narrows publisher to non-null, so code holding a SimpleBrochure needs no null check; its
     * equals and hashCode use these thirteen values.
     */
    data class SimpleBrochure(
        override val id: BrochureId,
        override val title: String,
        override val type: BrochureType,
        override val pageCount: Int,
        override val hideValidityDate: Boolean,
        override val validFrom: LocalDateTime,
        override val validUntil: LocalDateTime,
        override val publishedFrom: LocalDateTime,
        override val publishedUntil: LocalDateTime,
        override val previewImage: AdImage,
        override val publisher: Publisher,
        override val externalTracking: ExternalTracking,
        override val badge: Badge?
    ) : Brochure(
        id = id,
        title = title,
        type = type,
        pageCount = pageCount,
        hideValidityDate = hideValidityDate,
        validFrom = validFrom,
        validUntil = validUntil,
        publishedFrom = publishedFrom,
        publishedUntil = publishedUntil,
        previewImage = previewImage,
        publisher = publisher,
        externalTracking = externalTracking,
        badge = badge
    )

    /**
     * Keeps publisher nullable and adds three fields: the two optional flags may be null, while
     * hasOffers is always given.
     */
    data class BrochureDetail(
        override val id: BrochureId,
        override val title: String,
        override val type: BrochureType,
        override val pageCount: Int,
        override val hideValidityDate: Boolean,
        override val validFrom: LocalDateTime,
        override val validUntil: LocalDateTime,
        override val publishedFrom: LocalDateTime,
        override val publishedUntil: LocalDateTime,
        override val previewImage: AdImage,
        override val publisher: Publisher?,
        override val externalTracking: ExternalTracking,
        override val badge: Badge?,
        val showDaldaBex: Boolean?,
        val isPremiumRetailer: Boolean?,
        val hasOffers: Boolean
    ) : Brochure(
        id = id,
        title = title,
        type = type,
        pageCount = pageCount,
        hideValidityDate = hideValidityDate,
        validFrom = validFrom,
        validUntil = validUntil,
        publishedFrom = publishedFrom,
        publishedUntil = publishedUntil,
        previewImage = previewImage,
        publisher = publisher,
        externalTracking = externalTracking,
        badge = badge
    )

}
