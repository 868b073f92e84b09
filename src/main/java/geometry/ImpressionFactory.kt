/*
 * Defines how an impression is built the first time a view is seen and how its next value is
 * derived on later passes, both stamped with the caller's currentDate.
 */
package geometry

import analytics.TrackingData
import java.time.ZonedDateTime

interface ImpressionFactory<T : TrackingData> {
    fun createImpression(
        impressionId: String,
        trackingData: T?,
        debugInfo: Map<String, String?>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: ZonedDateTime
    ): Impression<T>

    fun updateImpression(
        existingImpression: Impression<T>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: ZonedDateTime
    ): Impression<T>
}
