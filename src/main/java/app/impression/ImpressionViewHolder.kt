/*
 * Lets a view-backed holder be tracked for impressions by deriving its area, global visible bounds
 * and visibility from impressionView.
 */
package app.impression

import analytics.TrackingData
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import geometry.Rectangle
import geometry.TrackableView

interface ImpressionViewHolder<T : TrackingData> : TrackableView<T> {
    val impressionView: View

    /**
     * Uses the hit rect, the full bounds in parent coordinates, so clipping does not shrink the
     * area.
     */
    override val totalArea: Int
        get() {
            val rect = Rect()
            impressionView.getHitRect(rect)
            return rect.width() * rect.height()
        }

    override val visibleRectOnScreen: Rectangle
        get() {
            val rect = Rect()
            // Rectangle.EMPTY when no part of the view is visible.
            return if (impressionView.getGlobalVisibleRect(rect)) {
                rect.toBounds()
            } else {
                Rectangle.EMPTY
            }
        }

    /**
     * Counts as resumed when no lifecycle owner is found in the view tree.
     */
    private fun isLifecycleResumed(): Boolean =
        impressionView.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(
            Lifecycle.State.RESUMED
        ) ?: true

    override val isVisible: Boolean
        get() = impressionView.isShown && isLifecycleResumed()

    fun trackWith(impressionTracker: ImpressionTracker) {
        impressionTracker.addView(this as ImpressionViewHolder<TrackingData>)
    }
}
