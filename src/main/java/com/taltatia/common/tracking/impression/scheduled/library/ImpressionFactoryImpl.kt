/*
 * Builds impressions and moves their tracking state forward as time passes. create stamps a new
 * impression with the given date and PRELIMINARY state. migrateExisting copies the impression with
 * new visibility values and works out the state again from the time since the impression was
 * created.
 */
package com.taltatia.common.tracking.impression.scheduled.library

import geometry.Rectangle
import java.util.Date
import kotlin.math.abs

/**
 * Class implements the ImpressionFactory interface.
 * Main functionality is creation and migration impression
 */
class ImpressionFactoryImpl<T : ImpressionTrackingData>(
    val minimumDuration: Long
) : ImpressionFactory<T> {

    /**
     * Duration uses Date.time, so minimumDuration is in milliseconds. With 1000, an impression
     * created at 0 and migrated at 400 is PRELIMINARY, at 1200 from PRELIMINARY it becomes
     * TO_BE_TRACKED, and at 2000 from TO_BE_TRACKED it becomes ALREADY_TRACKED.
     */
    private fun state(
        oldState: Impression.TrackingState,
        dateCreated: Date,
        currentDate: Date,
        minimumDuration: Long
    ): Impression.TrackingState {
        // abs means a currentDate earlier than dateCreated is measured by its distance too.
        val duration = abs(
            dateCreated.timeIntervalSinceDate(currentDate)
        )

        // Below the threshold the result is PRELIMINARY whatever oldState was, even
        // ALREADY_TRACKED.
        return if (duration < minimumDuration) {
            Impression.TrackingState.PRELIMINARY
        } else {
            if (oldState == Impression.TrackingState.PRELIMINARY)
                Impression.TrackingState.TO_BE_TRACKED
            else
                Impression.TrackingState.ALREADY_TRACKED
        }
    }

    override fun create(
        trackingId: String,
        trackingData: T?,
        debugInfo: Map<String, String>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: Date
    ): Impression<T> {
        return Impression(
            trackingId = trackingId,
            debugInfo = debugInfo,
            visibleRectOnScreen = visibleRectOnScreen,
            visiblePortion = visiblePortion,
            dateCreated = currentDate,
            trackingState = Impression.TrackingState.PRELIMINARY,
            trackingData = trackingData
        )
    }

    override fun migrateExisting(
        existingImpression: Impression<T>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: Date
    ): Impression<T> {
        // copy keeps dateCreated, so each later migration measures from the first creation.
        return existingImpression.copy(
            visibleRectOnScreen = visibleRectOnScreen,
            visiblePortion = visiblePortion,
            trackingState = state(
                oldState = existingImpression.trackingState,
                dateCreated = existingImpression.dateCreated,
                currentDate = currentDate,
                minimumDuration = minimumDuration
            )
        )
    }

}
