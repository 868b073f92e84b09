package com.taltatia.common.tracking.impression.scheduled.library

import geometry.Rectangle
import java.util.Date

/**
 * Interface declares methods for creating all required impression's data: trackingId, trackingData, debugInfo,
 * visibleRectOnScreen, visiblePortion, dateCreated, and trackingState. These data will be used for the tracking of impressions.
 */
interface ImpressionFactory<T : ImpressionTrackingData> {
    /**
     * In ImpressionFactoryImpl, currentDate becomes dateCreated and the state starts as
     * PRELIMINARY.
     */
    fun create(
        trackingId: String,
        trackingData: T?,
        debugInfo: Map<String, String>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: Date = Date()
    ): Impression<T>

    /**
     * Updates position and portion at currentDate while keeping the creation date, so the visible
     * duration keeps counting.
     */
    fun migrateExisting(
        existingImpression: Impression<T>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: Date = Date()
    ): Impression<T>
}
