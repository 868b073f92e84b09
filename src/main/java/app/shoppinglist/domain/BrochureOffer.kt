package app.shoppinglist.domain

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import java.time.ZonedDateTime

/**
 * Page box fields shared by both kinds. BrochureSourcedOffer derives them from a point: x = 0.5, y = 0.2
 * gives left 0.35, top 0.05. Nothing clamps them, so a point within 0.15 of an edge gives a
 * negative left or top.
 */
sealed class BrochureOffer(
    open val publisherId: PublisherId,
    open val publisherName: String,
    open val brochureId: BrochureId,
    open val pageNumber: Int,
    open val expireDate: ZonedDateTime,
    open val expireNotificationEnabled: Boolean,
    open val expireNotificationShown: Boolean,
    open val top: Float,
    open val left: Float,
    open val width: Float,
    open val height: Float
) {
    /**
     * An empty companion lets extension functions be declared on BrochureOffer.Companion.
     */
    companion object {}

    // The area is a fixed 0.3 x 0.3 box centred on the point (x, y).
    data class BrochureSourcedOffer(
        override val publisherId: PublisherId,
        override val publisherName: String,
        override val brochureId: BrochureId,
        override val pageNumber: Int,
        override val expireDate: ZonedDateTime,
        override val expireNotificationEnabled: Boolean,
        override val expireNotificationShown: Boolean,
        val x: Float,
        val y: Float,
    ) : BrochureOffer(
        top = y - 0.15f,
        left = x - 0.15f,
        width = 0.3f,
        height = 0.3f,
        publisherId = publisherId,
        publisherName = publisherName,
        brochureId = brochureId,
        pageNumber = pageNumber,
        expireDate = expireDate,
        expireNotificationEnabled = expireNotificationEnabled,
        expireNotificationShown = expireNotificationShown
    )

    /**
     * Takes its box as given and adds price data. discount example: original 4.99 and reduced 3.49
     * give about 1.50. A null original price or a reduced price of 0.0 gives 0.0.
     */
    data class PricedOffer(
        override val publisherId: PublisherId,
        override val publisherName: String,
        override val brochureId: BrochureId,
        override val pageNumber: Int,
        override val expireDate: ZonedDateTime,
        override val expireNotificationEnabled: Boolean,
        override val expireNotificationShown: Boolean,
        override val top: Float,
        override val left: Float,
        override val width: Float,
        override val height: Float,
        val offerId: OfferId,
        val originalPrice: Double?,
        val reducedPrice: Double?,
        val isRecommendedPrice: Boolean,
        val unitPrice: String?,
        val currency: String?
    ) : BrochureOffer(
        top = top,
        left = left,
        width = width,
        height = height,
        publisherId = publisherId,
        publisherName = publisherName,
        brochureId = brochureId,
        pageNumber = pageNumber,
        expireDate = expireDate,
        expireNotificationEnabled = expireNotificationEnabled,
        expireNotificationShown = expireNotificationShown
    ) {
        // Zero unless both a non-zero reduced price and an original price are known.
        val discount
            get() =
                if ((reducedPrice ?: 0.0) != 0.0) originalPrice?.let { it - (reducedPrice ?: 0.0) }
                    ?: 0.0 else 0.0
    }
}
