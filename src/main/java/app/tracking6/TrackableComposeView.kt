/*
 * Adapts a composable's layout position to the TrackableView contract used by the impression
 * tracker. Layout coordinates are set from outside through setLayoutCoordinates. Until they are
 * set, caught exceptions make area, screen rect and visibility fall back to 0, Rectangle.EMPTY and
 * false. The hosting view is held weakly. isVisible refreshes globalRootRect, which
 * visibleRectOnScreen then reads for clamping, so the screen rect uses the root bounds from the
 * last visibility check, or an empty Rect before any check.
 */
package app.tracking6

import android.graphics.Rect
import android.view.View
import analytics.TrackingData
import app.impression.ImpressionTracker
import geometry.Rectangle
import geometry.TrackableView
import app.logging.Logger
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.boundsInWindow
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

class TrackableComposeView<T : TrackingData>(
    trackableData : TrackableData<T>,
    rootView: View,
) : TrackableView<T> {

    override val impressionId: String = trackableData.impressionId
    override val trackingData: T = trackableData.trackingData
    override val debugInfo = trackableData.debugInfo

    @VisibleForTesting
    internal var layoutCoordinates: LayoutCoordinates? = null

    fun setLayoutCoordinates(layoutCoordinates: LayoutCoordinates) {
        this.layoutCoordinates = layoutCoordinates
    }

    @VisibleForTesting
    internal var globalRootRect = Rect()

    @VisibleForTesting
    internal val weakRootView = WeakReference(rootView)

    private fun isRectVisible(rootView: View): Boolean {
        try {
            // Fills globalRootRect with the root's on-screen bounds; a root with no visible area
            // makes the element invisible.
            if (!rootView.getGlobalVisibleRect(globalRootRect))
                return false
            val originalLayoutRect = layoutCoordinates!!.boundsInParent()
            val boundsInWindow = layoutCoordinates!!.boundsInWindow()
            // Moving the parent bounds to the origin leaves only the element's width and height.
            val zeroBasedRect = originalLayoutRect.translate(Offset(-originalLayoutRect.left, -originalLayoutRect.top))
            // Example: with height 200 and window bounds 100..150 touching a root top of 100, the
            // top is rebuilt as 150 - 200 = -50. The half-height limit 100 - 100 = 0 then fails,
            // so a rect with 50 of 200 px on screen counts as invisible.
            val rectHeight = zeroBasedRect.bottom - zeroBasedRect.top
            val rectWidth = zeroBasedRect.right - zeroBasedRect.left

            //When the bounds in the window touch the top or the bottom edge of the root view, the
            //edge lying on the root view's border is rebuilt from the opposite edge and the
            //height of the layout rect.
            val currentRect =  if (boundsInWindow.top.toInt() == globalRootRect.top) {
                //topInWindow = bottomInWindow - height
                ComposeRect (boundsInWindow.left, boundsInWindow.bottom - rectHeight,
                    boundsInWindow.right, boundsInWindow.bottom)
            } else if (boundsInWindow.bottom.toInt() == globalRootRect.bottom) {
                //bottomInWindow = topInWindow + height
                ComposeRect(boundsInWindow.left, boundsInWindow.top,
                    boundsInWindow.right, boundsInWindow.top + rectHeight)
            } else
                boundsInWindow

            //The rect counts as visible while at most half of its height or width lies outside
            //the root view's visible rect.
            return currentRect.top >= (globalRootRect.top - rectHeight*0.5f)
                           && currentRect.bottom <= (globalRootRect.bottom + rectHeight*0.5f)
                           && currentRect.left >= (globalRootRect.left - rectWidth*0.5f)
                           && currentRect.right <= (globalRootRect.right + rectWidth*0.5f)
        } catch (t: Exception) {
            // Any exception, such as from coordinates not yet set, is logged and reported as not
            // visible.
            Logger.warn("Check visibility of compose view:", t)
            return false
        }
    }

    /**
     * Pixel area of a Compose rect, defined as a member extension so it is usable only inside this
     * class.
     */
    fun ComposeRect.area() =
            (bottom-top) * (right-left)


    companion object {}

    override val totalArea: Int
        get() = try {
            // Uses the parent-relative bounds and truncates the area to Int.
            this.layoutCoordinates!!.boundsInParent().area().toInt()
        } catch (t: Exception) {
            0
        }


    fun trackWith(impressionTracker: ImpressionTracker) {
        // The unchecked cast lets the generic view join a tracker that takes
        // TrackableView<TrackingData>.
        @Suppress("UNCHECKED_CAST")
        impressionTracker.addView(this as TrackableView<TrackingData>)
    }

    override val visibleRectOnScreen: Rectangle
        get() = try {
            layoutCoordinates!!.boundsInWindow().run {
                // Left and right are not clamped, so this rect can extend sideways past the root's
                // visible bounds.
                Rectangle(
                    left = left.toInt(),
                    //top and bottom are clamped to the root view's visible rect
                    top = max(top.toInt(), globalRootRect.top),
                    right = right.toInt(),
                    bottom = min(bottom.toInt(), globalRootRect.bottom)
                )
            }
        } catch (t: Exception) {
            Rectangle.EMPTY
        }

    override val isVisible: Boolean
        get() = weakRootView.get()?.let {
            // The root view must be shown and must also pass the geometric check.
            it.isShown && isRectVisible(it)
        } ?: false
}
