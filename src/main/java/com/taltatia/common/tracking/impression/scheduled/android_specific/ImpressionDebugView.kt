/*
 * Draws a full-screen debug overlay of impressions. Each impression becomes an
 * ImpressionViewDetails holding a rect in this view's own coordinates, a color and text lines.
 * These are kept in impressionRects and painted by onDraw. Callers push a fresh set through
 * updateImpressions, which drops the entries with the given tag and re-adds one per impression.
 * All list changes run in coroutines on the main dispatcher, so they are serialized with drawing
 * on the UI thread. The companion attaches an instance to an activity when the debug setting
 * allows it and exposes the latest one weakly as shared.
 */
package com.taltatia.common.tracking.impression.scheduled.android_specific

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.taltatia.common.tracking.impression.scheduled.library.Impression
import com.taltatia.common.tracking.impression.scheduled.library.timeIntervalSinceNow
import com.taltatia.settings.AppSettings
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Used for Debugging the Impressions. Draws all known Impressions as overlays on the current Display.
 */
class ImpressionDebugView(context: Context) : View(context) {
    private val paint = Paint()
    /**
     * Entries carry the tag they were added with, so one source can replace only its own entries;
     * onDraw reads the list and it is changed only inside main-thread coroutines.
     */
    internal var impressionRects = mutableListOf<ImpressionViewDetails>()
    /**
     * Main-dispatcher scope, so callers on any thread can change the list without racing onDraw.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    fun addImpression(impression: Impression<*>, tag: String) {
        uiScope.launch {
            val windowRect = Rect()
            val rectInOwn = impression.visibleRectOnScreen // provides location on screen
            this@ImpressionDebugView.getGlobalVisibleRect(windowRect) // own location in global coordinates

            // Shifts the on-screen rect by this view's global origin; e.g. screen rect (100, 400,
            // 500, 600) with the view at global (0, 200) gives (100, 200, 500, 400).
            val correctLeftTop = Rect(
                -windowRect.left + rectInOwn.left,
                -windowRect.top + rectInOwn.top,
                -windowRect.left + rectInOwn.right,
                -windowRect.top + rectInOwn.bottom
            )
            // The interval is divided by 1000 and shown with two decimals, so -2500 becomes "for
            // 2.50 sec visible"; the portion is truncated, so 0.756 shows as "75 % visible".
            impressionRects.add(
                ImpressionViewDetails(
                    correctLeftTop,
                    impression.color,
                    impression.debugInfo,
                    impression.trackingState.text,
                    "for ${"%.2f".format(abs(impression.dateCreated.timeIntervalSinceNow) / 1000F)} sec visible",
                    "${(impression.visiblePortion * 100).toInt()} % visible",
                    tag
                )
            )
            // Keeps the overlay above views added to the same parent after it.
            this@ImpressionDebugView.bringToFront()
        }
    }

    fun clearAll() {
        uiScope.launch {
            // Swaps in a new list instead of filtering, so entries of every tag are dropped.
            impressionRects = mutableListOf()
        }
    }

    fun clearAllWithTag(tag: String) {
        uiScope.launch {
            impressionRects.removeAll { it.tag == tag }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val textHelperRect = Rect()
        impressionRects.forEach { impressionDebugDetails ->
            paint.apply {
                style = Paint.Style.FILL
                color = impressionDebugDetails.color
            }

            // Draw order per entry: translucent fill, a text box in the same color on top, white
            // text, then a blue outline.
            canvas?.drawRect(
                impressionDebugDetails.rect,
                paint
            )
            // show text inside of the fields
            val toShow =
                impressionDebugDetails.debugInfo.map { "${it.key}: ${it.value}" } + listOf(
                    impressionDebugDetails.statusText,
                    impressionDebugDetails.durationText,
                    impressionDebugDetails.visibilityText
                )
            // One TEXT_SIZE line per text plus vertical insets; with 2 debug entries that is 5 *
            // 40 + 8 + 8 = 216 px, centered vertically on the impression rect and as wide as it.
            val estimatedWindowHeight = toShow.size * TEXT_SIZE + TEXT_INSETS.top + TEXT_INSETS.bottom

            textHelperRect.apply {
                left = impressionDebugDetails.rect.left
                right = impressionDebugDetails.rect.right
                top = impressionDebugDetails.rect.centerY() - estimatedWindowHeight.toInt() / 2
                bottom = top + estimatedWindowHeight.toInt()
            }
            paint.apply {
                style = Paint.Style.FILL
                color = impressionDebugDetails.color
            }

            canvas?.drawRect(
                textHelperRect,
                paint
            )

            paint.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
                textSize = TEXT_SIZE
            }

            // Reversed so index 0 is the last text on the bottom baseline and earlier texts step
            // up by TEXT_SIZE, keeping their reading order top to bottom.
            toShow.reversed().forEachIndexed { index, text ->
                val availableWidth =
                    textHelperRect.width() - TEXT_INSETS.left - TEXT_INSETS.right
                // Counts how many characters fit in the box width minus both side insets; the rest
                // of a long line is cut off, not wrapped.
                val maxCharsInLine = paint.breakText(
                    text,
                    true,
                    availableWidth.toFloat(),
                    null
                )
                canvas?.drawText(
                    text,
                    0,
                    maxCharsInLine,
                    (textHelperRect.left + TEXT_INSETS.left).toFloat(),
                    (textHelperRect.bottom - TEXT_INSETS.bottom - index * TEXT_SIZE).toFloat(),
                    paint
                )
            }

            paint.apply {
                style = Paint.Style.STROKE
                strokeWidth = 5F
                color = Color.BLUE
            }
            canvas?.drawRect(
                impressionDebugDetails.rect,
                paint
            )
        }
    }

    fun updateImpressions(impressions: List<Impression<*>>, tag: String) {
        // The clear is launched before the adds, so on the main queue it runs first, and entries
        // with other tags stay.
        clearAllWithTag(tag)
        impressions.forEach { impression ->
            addImpression(impression, tag)
        }
        invalidate() // trigger redrawing soon
    }

    companion object {
        const val TEXT_SIZE = 40F

        val TEXT_INSETS = Rect(8, 8, 8, 8)

        /**
         * Weak, so the companion does not keep a removed view or its activity alive; null before
         * creation or once collected.
         */
        val shared: ImpressionDebugView?
            get() = weakShared?.get()

        private var weakShared: WeakReference<ImpressionDebugView>? = null

        /**
         * Creates an ImpressionDebugView and attaches it to the activity, if the impressions debug mode
         * is enabled in the app settings.
         * If successful, it returns the ImpressionDebugView, if not activated, returns null
         */
        fun createAndAddSharedIfNeeded(
            activity: Activity,
            appSettings: AppSettings
        ): ImpressionDebugView? {

            // Returns null when the debug mode is off, leaving any earlier shared view in place.
            val isAllowed = appSettings.tracking.isImpressionsDebugMode
            if (!isAllowed) {
                return null
            }

            // detach a previously shared view from its container
            shared?.apply {
                (parent as? ViewGroup)?.removeView(this)
            }

            val view =
                ImpressionDebugView(activity).also {
                    weakShared = WeakReference(it)
                }
            // Added over the activity's content at full size; the previous shared view was
            // detached above, so only this one is reachable through shared.
            activity.addContentView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            return view
        }
    }
}
