/*
 * Draws a theme-colored horizontal rule above the first offer and below the last offer of every
 * run of adjacent offer rows. A list holding just a header and one other item gets no rules.
 * onDraw has applyPadding clip the canvas and set the shared left and right edges before
 * drawDividers reads them, then restores the canvas. Group edges are found by asking the
 * RecyclerView for the holders at neighboring adapter positions, so a neighbor that isn't
 * currently laid out counts as a non-offer.
 */
package app.favorites3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.brochure.delegate.BrochureDelegate
import app.brochure.delegate.HeaderDelegate

// Draws a line above and below each group of consecutive offer items
class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * One density-independent pixel converted to pixels; on a density 3 screen this is 3F, the
     * height of each drawn rule.
     */
    private val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1F, context.resources.displayMetrics
    )
    private val paint = Paint()
    private val bounds = Rect()
    /**
     * Horizontal extent of every rule, rewritten by applyPadding on each draw pass.
     */
    private var left = 0F
    private var right = 0F

    init {
        val value = TypedValue()
        // The resolved data of flyerColor1 becomes the paint color in configurePaint.
        context.theme.resolveAttribute(R.attr.flyerColor1, value, true)
        configurePaint(value)
    }

    private fun drawDividers(parent: RecyclerView, canvas: Canvas) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val inGroup = isInGroup(child, parent)
            val groupEnd = isGroupEnd(child, parent)
            if (inGroup || groupEnd) {
                val manager = parent.layoutManager
                // Decorated bounds include item offsets from decorations and margins, so the rules
                // sit on the outer edge of the spacing rather than on the item view itself.
                manager?.getDecoratedBoundsWithMargins(child, bounds)
                // The top line goes only on the first offer of a group, and never on the first
                // visible child. With strokeWidth 3 and top 100, the rect spans 97 to 100.
                if (i > 0 && inGroup) {
                    canvas.drawRect(left, bounds.top - strokeWidth, right, bounds.top.toFloat(), paint)
                }
                if (groupEnd) {
                    canvas.drawRect(left, bounds.bottom - strokeWidth, right, bounds.bottom.toFloat(), paint)
                }
            }
        }
    }

    private fun applyPadding(parent: RecyclerView, canvas: Canvas) {
        if (parent.clipToPadding) {
            left = parent.paddingLeft.toFloat()
            right = (parent.width - parent.paddingRight).toFloat()
            // Clipping keeps rules out of the padding area; canvas.restore in onDraw removes the
            // clip again.
            canvas.clipRect(left, parent.paddingTop.toFloat(), right, (parent.height - parent.paddingBottom).toFloat())
        } else {
            left = 0F
            right = parent.width.toFloat()
        }
    }

    private fun configurePaint(value: TypedValue) {
        paint.color = value.data
        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true
    }

    private fun isGroupEnd(child: View, parent: RecyclerView): Boolean {
        // check if there is only one item displayed
        val itemCount = parent.adapter?.itemCount ?: 0
        // A header at position 0 plus one other item means no dividers at all.
        if (itemCount == 2 && parent.findViewHolderForAdapterPosition(0) is HeaderDelegate.HeaderViewHolder) return false

        // the last item never ends a group
        val holder = parent.getChildViewHolder(child)
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == itemCount - 1) {
            return false
        }

        // Example with header, offer, offer, banner: position 2 ends a group because position 3 is
        // a banner, while position 1 does not end one.
        if (holder !is BrochureDelegate.OfferViewHolder) return false
        // showing as group end if the bottom view isn't a offer delegate
        val inGroup = parent.findViewHolderForAdapterPosition(adapterPosition + 1) is BrochureDelegate.OfferViewHolder
        return !inGroup
    }

    private fun isInGroup(child: View, parent: RecyclerView): Boolean {
        val itemCount = parent.adapter?.itemCount ?: 0
        if ( itemCount == 2 && parent.findViewHolderForAdapterPosition(0) is HeaderDelegate.HeaderViewHolder) return false
        val holder = parent.getChildViewHolder(child)
        val inGroup = holder is BrochureDelegate.OfferViewHolder
        if (inGroup) {
            // A child with no adapter position, as during removal, is treated as a group start.
            if (parent.getChildAdapterPosition(child) == -1) return true
            val adapterPosition = parent.getChildAdapterPosition(child) - 1
            if (adapterPosition < 0) return true
            val parentInGroup = parent.findViewHolderForAdapterPosition(adapterPosition) is BrochureDelegate.OfferViewHolder
            return !parentInGroup
        }
        return false
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager ?: return
        canvas.save()
        applyPadding(parent, canvas)
        drawDividers(parent, canvas)
        canvas.restore()
    }

    private companion object
}
