package app.brochure9

import app.tracking.model.ExternalTracking
import java.time.LocalDateTime

/**
 * Data class equality compares every field, so two entries with one id but different distance are
 * unequal.
 */
data class CategoryBrochure(
    val id: BrochureId,
    val title: String,
    val type: BrochureType,
    val pageCount: Int,
    val hideValidityDate: Boolean,
    val validFrom: LocalDateTime,
    val validUntil: LocalDateTime,
    val publishedFrom: LocalDateTime,
    val publisher: Publisher,
    val previewImage: AdImage,
    val distance: Double,
    val externalTracking: ExternalTracking,
    val badge: Badge?,
)
