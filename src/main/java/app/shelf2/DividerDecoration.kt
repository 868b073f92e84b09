/*
 * Paints thin horizontal lines in the theme's line colour below rows held by premium brochure,
 * premium offer, story and story placeholder view holders, and above the two premium types as
 * section breaks. onDraw checks each attached child, reads its decorated bounds into one shared
 * Rect and fills bands across the padded width.
 */
package app.shelf2

import fr.taltatia.android.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.brochure.premium.PremiumBrochureDelegate
import app.brochure.premium.PremiumOfferDelegate
import app.stories.carousel.StoryCarouselDelegate
import app.stories.carousel.StoryPlaceholderDelegate
import app.ui.dpToPx

/**
 * Draws divider lines around selected items in a [RecyclerView]
 * Call addItemDecoration on the [RecyclerView] to enable it
 */
class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val strokeWidth: Float
    private val paint: Paint
    /**
     * Reused for every child so a draw pass allocates no Rect; its contents hold only the child
     * measured most recently.
     */
    private val bounds = Rect()

    private fun needsDivider(view: View, parent: RecyclerView): Boolean {
        val viewHolder = parent.getChildViewHolder(view)
        return when (viewHolder) {
            is PremiumBrochureDelegate.PremiumBrochureViewHolder,
            is PremiumOfferDelegate.PremiumBrochureViewHolder,
            is StoryCarouselDelegate.StoryViewHolder,
            is StoryPlaceholderDelegate.StoryPlaceholderViewHolder -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Every holder matched here also matches needsDivider, so a section boundary gets both a top
     * and a bottom line.
     */
    private fun isSectionBoundary(view: View, parent: RecyclerView): Boolean {
        val viewHolder = parent.getChildViewHolder(view)
        return when (viewHolder) {
            is PremiumBrochureDelegate.PremiumBrochureViewHolder,
            is PremiumOfferDelegate.PremiumBrochureViewHolder -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there are no decorated bounds to measure, so nothing is drawn.
        if (parent.layoutManager == null) return

        var startX = 0f
        var endX: Float = parent.width.toFloat()
        c.save()
        // When the list clips to padding, lines span only the padded width and the clip keeps them
        // out of the top and bottom padding.
        if (parent.clipToPadding) {
            startX = parent.paddingStart.toFloat()
            endX = (parent.width - parent.paddingEnd).toFloat()
            c.clipRect(
                startX, parent.paddingTop.toFloat(),
                endX, (parent.height - parent.paddingBottom).toFloat()
            )
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val isBoundary = isSectionBoundary(view, parent)
            val hasSpacing = needsDivider(view, parent)

            if (isBoundary || hasSpacing) {

                parent.layoutManager?.getDecoratedBoundsWithMargins(view, bounds)

                // Index 0 is skipped, so the first attached child never gets a top line.
                if (i > 0 && isBoundary) {
                    // The band ends at the item's top edge; with strokeWidth 3px and bounds.top
                    // 100 it runs from 98 to 100.
                    val top = (bounds.top - strokeWidth) + 1
                    c.drawRect(startX, top, endX, bounds.top.toFloat(), paint)
                }

                if (hasSpacing) {
                    val bottom = (bounds.bottom - strokeWidth) + 1
                    c.drawRect(startX, bottom, endX, bounds.bottom.toFloat(), paint)
                }
            }
        }
        c.restore()
    }

    private companion object {
        const val MAX_DIVIDER_INSET = 8
    }

    init {
        // 1dp in pixels, used both as the paint stroke and as the height of each drawn band.
        strokeWidth = 1f.dpToPx(context.resources).toFloat()

        val outValue = TypedValue()
        context.theme.resolveAttribute(R.attr.lineColor, outValue, true)

        paint = Paint()
        paint.color = outValue.data
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true
    }
}
