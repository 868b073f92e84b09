package geometry

import analytics.TrackingData
import java.time.ZonedDateTime

/**
 * dateCreated is kept unchanged by updates and drives the duration check, while visible area and
 * trackingState are refreshed on each update.
 */
data class Impression<T : TrackingData>(
    val impressionId: String,
    val debugInfo: Map<String, String?>,
    val visibleRectOnScreen: Rectangle,
    val visiblePortion: Float,
    val dateCreated: ZonedDateTime,
    var trackingState: TrackingState,
    val trackingData: T?,
) {
    /**
     * DefaultImpressionFactory moves an impression from PRELIMINARY to TO_BE_TRACKED once, then to
     * ALREADY_TRACKED.
     */
    enum class TrackingState {
        /**
         * Is fine to track this impression, but it has not been on screen for long enough yet.
         */
        PRELIMINARY,

        /**
         * Impression is on screen for long enough, this is the first time.
         */
        TO_BE_TRACKED,

        /**
         * This impression has been on screen for long enough, reported impression previously.
         */
        ALREADY_TRACKED
    }
}
