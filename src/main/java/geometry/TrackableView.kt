package geometry

import analytics.TrackingData

interface TrackableView<T : TrackingData> {
    /**
     * A value between 0 and 1 representing how much portion of the view is visible on screen.
     */
    val visibleFraction: Float
        get() = if (isVisible && totalArea > 0) {
            // Example: visible area 5000 over total area 10000 gives 0.5. The totalArea > 0 check
            // avoids dividing by zero.
            visibleRectOnScreen.area / totalArea.toFloat()
        } else {
            0f
        }

    /**
     * Debug information that can be attached to the view.
     */
    val debugInfo: Map<String, String?>

    /**
     * The impression id, or null if no impression id is associated with this view.
     */
    val impressionId: String?

    /**
     * The total area of the underlying view.
     */
    val totalArea: Int

    /**
     * The tracking data associated with this view.
     */
    val trackingData: T?

    /**
     * Must return the actual view location on screen.
     */
    val visibleRectOnScreen: Rectangle

    /**
     * If this returns true, visibleFraction will be called.
     */
    val isVisible: Boolean
}
