/*
 * Divider drawn in onDraw, so item content paints over it wherever they overlap. The divider is
 * inset 16dp from each side, beyond the RecyclerView's own padding.
 */
package app.recycler.decor

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx
import design.R
import kotlin.math.roundToInt

/**
 * This decoration paints a horizontal divider below each item.
 */
class DividerDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    companion object

    /**
     * The !! makes construction throw if the drawable cannot be loaded.
     */
    private val divider: Drawable = ResourcesCompat.getDrawable(resources, R.drawable.divider, null)!!
    private val paddingStart = 16f.dpToPx(resources)
    private val paddingEnd = 16f.dpToPx(resources)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingStart + paddingStart
        val dividerRight = parent.width - parent.paddingEnd - paddingEnd
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adds the bottom margin and the rounded translation so the divider follows items
            // while they animate; for example, bottom 200, margin 8 and translationY 3.6 give a
            // top of 212.
            val dividerTop = (child.bottom + params.bottomMargin +
                    child.translationY.roundToInt())
            // The divider's thickness is the drawable's intrinsic height.
            val dividerBottom = dividerTop + divider.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
