/*
 * Draws a debug overlay over an activity's content that marks each reported impression with a
 * tinted box and a popup of its tracking details. attachTo adds the overlay and keeps it in a weak
 * reference read through current. Callers pass batches to showImpressions under a tag. Coroutines
 * on the main dispatcher turn each batch into ImpressionViewDetails in overlay coordinates,
 * replacing older entries with that tag, and onDraw paints every stored entry.
 */
package app.impression

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.common.millisUntilNow
import geometry.Impression
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import settings.TrackingSettings

class ImpressionOverlayView(context: Context) : View(context) {

    companion object {
        /**
         * Weak, so the companion does not hold the overlay, and through it the activity, once it
         * is detached; current then returns null.
         */
        private var sharedInstance: WeakReference<ImpressionOverlayView>? = null

        val current: ImpressionOverlayView?
            get() = sharedInstance?.get()

        /**
         * Returns null and adds nothing unless impressions debug mode is on. Otherwise a
         * still-reachable earlier overlay is removed from its parent before the new one is stored
         * and added full-size.
         */
        fun attachTo(activity: Activity, trackingSettings: TrackingSettings): ImpressionOverlayView? {
            val enabled = trackingSettings.isImpressionsDebugMode
            if (!enabled) return null

            current?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }

            return ImpressionOverlayView(activity).also {
                sharedInstance = WeakReference(it)
                activity.addContentView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        }

        /**
         * Read only as four 8 px padding values, not drawn as a rectangle.
         */
        private val paddingRect = Rect(8, 8, 8, 8)
    }

    private val paint = Paint()
    private val details = mutableListOf<ImpressionViewDetails>()
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Launched before the batch's insertions, so on the main dispatcher a tag's old entries are
     * cleared before its new ones are added.
     */
    private fun removeDetailsByTag(tag: String) {
        scope.launch {
            details.removeAll { it.tag == tag }
        }
    }

    private fun recordImpression(impression: Impression<*>, tag: String) {
        scope.launch {
            val rect = Rect()
            val visibleRectOnScreen = impression.visibleRectOnScreen

            // Both rects are global, so subtracting the overlay's top-left gives local
            // coordinates: an impression at left 300, top 500 with the overlay at 0, 80 becomes
            // left 300, top 420.
            getGlobalVisibleRect(rect)
            rect.let { globalVisibleRect ->
                val screenOffsetX = -globalVisibleRect.left
                val screenOffsetY = -globalVisibleRect.top
                val relativeRect = Rect(
                    visibleRectOnScreen.left + screenOffsetX,
                    visibleRectOnScreen.top + screenOffsetY,
                    visibleRectOnScreen.right + screenOffsetX,
                    visibleRectOnScreen.bottom + screenOffsetY,
                )
                val color = ImpressionStatusStyles.getStatusColor(impression)

                val debugInfo = impression.debugInfo
                val statusText = ImpressionStatusStyles.getStatusLabel(impression.trackingState)
                // Uses the absolute milliseconds since dateCreated, in seconds with two decimals:
                // 1234 ms gives "for 1.23 sec visible".
                val visibleDurationText = "for ${impression.dateCreated.millisUntilNow().absoluteValue.div(1000.0f).let { "%.2f".format(it) }} sec visible"
                // toInt truncates, so a portion of 0.456 shows as 45 %.
                val visiblePercent = "${(impression.visiblePortion * 100).toInt()} % visible"

                details.add(
                    ImpressionViewDetails(
                        rect = relativeRect,
                        color = color,
                        debugInfo = debugInfo,
                        statusText = statusText,
                        durationText = visibleDurationText,
                        visibilityText = visiblePercent,
                        tag = tag
                    )
                )

                bringToFront()
            }
        }
    }

    fun showImpressions(impressions: List<Impression<*>>, tag: String) {
        removeDetailsByTag(tag)
        impressions.forEach { impression -> recordImpression(impression, tag) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val rect = Rect()

        details.forEach {
            paint.style = Paint.Style.FILL
            paint.color = it.color
            canvas.drawRect(it.rect, paint)

            val debugInfoStrings = it.debugInfo.map { (key, value) -> "$key: $value" }
            val additionalInfoStrings = listOf(it.statusText, it.durationText, it.visibilityText)
            val allInfoStrings = debugInfoStrings + additionalInfoStrings

            val textSize = 40.0f

            // One 40 px line per debug entry plus three status lines, plus 16 px padding: two
            // debug entries give 5 * 40 + 16 = 216.
            val popupHeight = (allInfoStrings.size * textSize + paddingRect.top + paddingRect.bottom).toInt()

            rect.left = it.rect.left
            rect.right = it.rect.right
            // Centered vertically on the box, so centerY 500 and height 216 give top 392 and
            // bottom 608, which may reach past the box.
            rect.top = it.rect.centerY() - popupHeight / 2
            rect.bottom = rect.top + popupHeight

            paint.style = Paint.Style.FILL
            paint.color = it.color
            canvas.drawRect(rect, paint)

            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.textSize = textSize

            // Lines are drawn upwards from the bottom, so the list is reversed to keep the first line on top
            allInfoStrings.reversed().forEachIndexed { index, text ->
                val maxTextWidth = rect.width() - paddingRect.left - paddingRect.right

                // Text wider than the popup's inner width is cut off, not wrapped.
                val numberOfCharactersThatFit = paint.breakText(
                    text,
                    true,
                    maxTextWidth.toFloat(),
                    null
                )

                canvas.drawText(
                    text,
                    0,
                    numberOfCharactersThatFit,
                    rect.left.toFloat() + paddingRect.left,
                    rect.bottom.toFloat() - paddingRect.bottom - index * textSize,
                    paint
                )
            }

            // Drawn last so the outline stays visible over both fills.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 5.0f
            paint.color = Color.BLUE
            canvas.drawRect(it.rect, paint)
        }
    }
}
