/*
 * Adjusts a RecyclerView's horizontal snap distance in place, using item and divider widths from
 * dimension resources and how many whole items fit in the view.
 */
package app.codec

import android.content.Context
import androidx.annotation.DimenRes
import app.R

/**
 * Helps align snapping distances of the different [RecyclerView]s layouts
 */
object ItemWidthSnapper {

    fun calculateSnapDelta(
        context: Context,
        recyclerViewWidth: Int,
        scrollSnapDelta: IntArray,
        @DimenRes itemWidthRes: Int = R.dimen.item_settings_width,
        @DimenRes dividerWidthRes: Int = R.dimen.item_settings_divider,
    ): IntArray {
        val itemWidth = context.resources.getDimensionPixelSize(itemWidthRes)
        val dividerWidth = context.resources.getDimensionPixelSize(dividerWidthRes)
        val numItems = recyclerViewWidth / itemWidth
        val remainingPixelSpace = recyclerViewWidth % itemWidth
        val additionalPadding = remainingPixelSpace / 3
        val evenItemAdjustment = if (numItems > 2) dividerWidth / 2 else 0
        val oddItemAdjustment = if (numItems % 2 == 0) (itemWidth + dividerWidth) / 2 else 0
        val delta = scrollSnapDelta[0]
        val direction = if (delta < 0) -1 else 1
        // Example: width 350, item 100, divider 10, delta 200 gives 3 items and a padding of 16,
        // minus 5, for a result of 211. With an even item count, 55 is subtracted for positive
        // deltas and added for negative ones.
        val horizontalDelta = delta + additionalPadding - evenItemAdjustment - oddItemAdjustment * direction
        scrollSnapDelta[0] = horizontalDelta
        return scrollSnapDelta
    }
}
