/*
 * Adapts an Android View, held in impressionView, to TrackableView by deriving the total area from
 * its hit rect, the visible rectangle from its global visible rect and visibility from isShown.
 * TrackableView.visiblePortion then divides the visible area by the total area.
 */
package com.taltatia.common.tracking.impression.scheduled.android_specific

import android.graphics.Rect
import android.view.View
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData
import geometry.Rectangle
import com.taltatia.common.tracking.impression.scheduled.library.TrackableView

interface ImpressionViewHolder<T : ImpressionTrackingData> : TrackableView<T> {
    override val debugInfo: Map<String, String>
    var impressionView: View

    override val totalArea: Int
        get() {
            val rect = Rect()
            // Only the hit rect's width and height are used, so a 100 by 50 view gives 5000.
            impressionView.getHitRect(rect)
            return rect.width() * rect.height()
        }

    override val visibleRectOnScreen: Rectangle
        get() {
            val rect = Rect()
            // getGlobalVisibleRect returns false when no part of the view is on screen, so
            // Rectangle.EMPTY is reported.
            return when {
                impressionView.getGlobalVisibleRect(rect) -> rect.toRectangle()
                else -> Rectangle.EMPTY
            }
        }

    override val isVisible: Boolean
        get() = impressionView.isShown

    fun registerWith(impressionTracker: ImpressionTracker) {
        // The cast is unchecked because T is erased at runtime, and the tracker receives the
        // holder typed with the base data interface.
        @Suppress("UNCHECKED_CAST")
        impressionTracker.registerView(this as TrackableView<ImpressionTrackingData>)
    }
}
