/*
 * Draws a divider line above every visible child except the first, so three visible rows get two
 * lines. Each line is inset from the padded edges by dividerHeight and sits dividerHeight pixels
 * above the child's top.
 */
package app.ui.state

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.ui.theme.ColorRes
import app.ui.theme.Dimens
import androidx.recyclerview.widget.RecyclerView

/**
 * Displays a horizontal line between two items.
 */
class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = context.getColor(ColorRes.divider)
    }

    private val dividerHeight = context.resources.getDimension(Dimens.dividerSpacing).toInt()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val count = parent.childCount
        (1 until count).map { parent.getChildAt(it) }.forEach {
            // With dividerHeight 8, no padding and width 400, a child at top 100 gets a line from
            // (8, 92) to (392, 92).
            c.drawLine(
                (left + dividerHeight).toFloat(),
                    it.top.toFloat() - dividerHeight,
                (right - dividerHeight).toFloat(),
                it.top.toFloat() - dividerHeight,
                dividerPaint
            )
        }
    }
}
