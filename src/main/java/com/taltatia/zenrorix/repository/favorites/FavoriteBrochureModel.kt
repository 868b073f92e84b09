/*
 * Immutable model of one favorited brochure, holding its ids, page, publisher, preview image,
 * validity and publication dates, type and read/new flags.
 */
package com.taltatia.zenrorix.repository.favorites

import com.taltatia.zenrorix.brochures.BrochureType
import java.time.LocalDateTime
import java.util.Date

/**
 * isRead and isNew default to false when omitted.
 */
data class FavoriteBrochureModel(
    val id: Long,
    val favoriteId: Long,
    val brochureId: Long,
    val page: Int,
    val publisherId: Long,
    val publisherName: String,
    val previewImage: String,

    val validFrom: LocalDateTime,
    val validUntil: LocalDateTime,
    val publishedFrom: Date,

    val shouldHideValidity: Boolean,
    val brochureType: BrochureType,

    val isRead: Boolean = false,
    val isNew: Boolean = false
)
