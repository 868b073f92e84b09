/*
 * Creates impressions in the PRELIMINARY state and advances them on each update by comparing the
 * time since dateCreated with minimumDuration. An impression moves from PRELIMINARY to
 * TO_BE_TRACKED once that gap reaches minimumDuration, then to ALREADY_TRACKED on the next update
 * past it.
 */
package geometry

import analytics.TrackingData
import app.common.millisBetween
import java.time.ZonedDateTime
import kotlin.math.abs

class DefaultImpressionFactory<T : TrackingData>(private val minimumDuration: Long) :
    ImpressionFactory<T> {
    /**
     * Computes the next state based on the current state.
     */
    private fun nextState(
        oldState: Impression.TrackingState,
        dateCreated: ZonedDateTime,
        currentDate: ZonedDateTime,
        minimumDuration: Long
    ): Impression.TrackingState {
        // The gap is taken as an absolute value, so its direction does not matter; with
        // minimumDuration 1000, an update 400 ms after creation stays PRELIMINARY.
        return if (abs(dateCreated.millisBetween(currentDate)) < minimumDuration) {
            Impression.TrackingState.PRELIMINARY
        } else if (oldState == Impression.TrackingState.PRELIMINARY) {
            Impression.TrackingState.TO_BE_TRACKED
        } else {
            // Reached from TO_BE_TRACKED or ALREADY_TRACKED, so TO_BE_TRACKED lasts for a single
            // update.
            Impression.TrackingState.ALREADY_TRACKED
        }
    }

    override fun createImpression(
        impressionId: String,
        trackingData: T?,
        debugInfo: Map<String, String?>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: ZonedDateTime,
    ): Impression<T> {
        return Impression(
            impressionId = impressionId,
            debugInfo = debugInfo,
            trackingData = trackingData,
            visibleRectOnScreen = visibleRectOnScreen,
            visiblePortion = visiblePortion,
            dateCreated = currentDate,
            trackingState = Impression.TrackingState.PRELIMINARY
        )
    }

    override fun updateImpression(
        existingImpression: Impression<T>,
        visibleRectOnScreen: Rectangle,
        visiblePortion: Float,
        currentDate: ZonedDateTime
    ): Impression<T> {
        // The id, debugInfo, trackingData and dateCreated carry over unchanged, so the age is
        // always measured from the first sighting.
        return existingImpression.copy(
            visiblePortion = visiblePortion,
            visibleRectOnScreen = visibleRectOnScreen,
            trackingState = nextState(
                existingImpression.trackingState,
                existingImpression.dateCreated,
                currentDate,
                minimumDuration
            )
        )
    }
}
