package com.taltatia.common.tracking.impression.scheduled.library

import geometry.Rectangle
/**
 * Object that is able to participate in the impression tracking system.
 */
interface TrackableView<T : ImpressionTrackingData> {
    val debugInfo: Map<String, String>
    var trackingId: String
    var trackingData: T?
    val totalArea: Int
    val visibleRectOnScreen: Rectangle
    val isVisible: Boolean
    /**
     * Returns 0 when the view is hidden or has no area, which avoids dividing by zero. Example:
     * 5000 visible of 10000 gives 0.5.
     */
    fun visiblePortion(): Float =
        when (isVisible && totalArea > 0) {
            false -> 0f
            true -> visibleRectOnScreen.area.toFloat() / totalArea
        }
}
