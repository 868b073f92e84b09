package com.taltatia.common.tracking.impression.scheduled.library

import geometry.Rectangle
import java.util.Date

/**
 * Data class contains information of impression:
 *  - trackingId: unique string id of impression
 *  - debugInfo: Debug information of impression
 *  - visibleRectOnScreen: the rectangle of the view that's currently shown on the screen. This information will be used for displaying debug information
 *  - visiblePortion: the portion of the view that's currently shown on the screen.
 *  - dateCreated: Date of creation impression
 *  - trackingState: Current state of impression.
 *  - trackingData: Generic class which includes detailed information of impression
 */
data class Impression<T : ImpressionTrackingData>(
    val trackingId: String,
    val debugInfo: Map<String, String>,
    val visibleRectOnScreen: Rectangle,
    val visiblePortion: Float,
    val dateCreated: Date,
    var trackingState: TrackingState,
    val trackingData: T?,
) {
    /**
     * ImpressionFactoryImpl moves an impression from PRELIMINARY to TO_BE_TRACKED after it has
     * been visible for the minimum duration. It then moves to ALREADY_TRACKED on the next
     * migration.
     */
    enum class TrackingState { PRELIMINARY, TO_BE_TRACKED, ALREADY_TRACKED }
}
