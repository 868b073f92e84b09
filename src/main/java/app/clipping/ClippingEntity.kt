/*
 * Immutable record of a clipped region on a brochure page, with the publisher and brochure it came
 * from and the offer's prices, currency and expiry.
 */
package app.clipping

import java.time.ZonedDateTime

/**
 * Every field is nullable except the three Boolean flags.
 */
data class ClippingEntity(
    val publisherId: String?,
    val publisherName: String?,
    val brochureId: String?,
    val pageNumber: Int?,
    val top: Float?,
    val left: Float?,
    val width: Float?,
    val height: Float?,
    val offerId: String?,
    val expireDate: ZonedDateTime?,
    val originalPrice: Double?,
    val reducedPrice: Double?,
    val isRecommendedPrice: Boolean,
    val unitPrice: String?,
    val currency: String?,
    val expireNotificationEnabled: Boolean,
    val expireNotificationShown: Boolean,
)
