/*
 * Sets the left offset of each grid item so that fixed-width columns spread across the screen with
 * equal gaps. The gap is worked out once from the screen width, span count, column width and edge
 * spacing. Each item is then shifted to its column's gap position, minus the start the grid
 * already gives that column.
 */
package com.taltatia.zenrorix.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

class GridEqualSpacingItemDecoration(
    private val spanCount: Int,
    private val columnWidth: Int,
    private val edgeSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Both start at -1, meaning not computed yet, and are then kept for the decoration's lifetime,
     * so the first screen width read is reused afterwards.
     */
    private var screenWidth = -1
    private var separatorWidth = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (screenWidth == -1) {
            screenWidth = parent.resources.displayMetrics.widthPixels
        }

        val adapter = parent.adapter as? DelegateRecyclerViewAdapter<*>
        val data = adapter?.currentList
        val viewPosition = parent.getChildAdapterPosition(view)

        // A column span of 0 means the item fills the whole row
        val viewIsFullColumn = data != null && viewPosition != RecyclerView.NO_POSITION &&
            (data[viewPosition] as? AdapterModel)?.columnSpan == 0
        val deltaSpanCount = if (viewIsFullColumn) 1 else spanCount

        // This is computed once, from the first grid item asked for, and then reused. With a 1080
        // screen, 2 spans, columns of 500 and no edge spacing: (1080 - 1000) / 3 = 26.
        if (separatorWidth == -1 && !viewIsFullColumn) {
            separatorWidth = if (viewIsFullColumn) {
                0
            } else {
                // With no edge spacing, spans + 1 gaps share the free width, covering both edges
                // and the space between columns; otherwise the edges take edgeSpacing and only the
                // spans - 1 inner gaps share the rest.
                val delta = if (edgeSpacing == 0) deltaSpanCount + 1 else deltaSpanCount - 1
                (screenWidth - edgeSpacing.times(2) - deltaSpanCount.times(columnWidth)) / delta
            }
        }

        val column = parent.getChildAdapterPosition(view) % deltaSpanCount
        val delta = screenWidth / deltaSpanCount * column

        // Continuing the example, column 1 gets 26 + (500 + 26) - 540 = 12, so it starts 552 from
        // the left, and column 0 gets 26.
        outRect.left = (edgeSpacing.takeUnless { it == 0 } ?: separatorWidth.coerceAtLeast(0))
            .plus((columnWidth + separatorWidth) * column)
            .minus(delta)
    }
}
