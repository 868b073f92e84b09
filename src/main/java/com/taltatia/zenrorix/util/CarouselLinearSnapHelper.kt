/*
 * Adjusts a snap delta that the caller has already computed, so the carousel settles centred. It
 * reads the item and divider widths from dimension resources and counts how many whole items fit.
 * It then shifts the x component in place and returns the same array.
 */
package com.taltatia.zenrorix.util

import android.content.Context
import fr.taltatia.android.R

/**
 * This helper adjusts the snap distance so that the carousel ends up centered
 * at the end of the scrolling.
 */
object CarouselLinearSnapHelper {

    fun calculateDistanceToFinalSnap(context: Context, recyclerViewWidth: Int, scrollSnapDelta: IntArray,
                                     itemWidthRes: Int = R.dimen.carousel_item_width,
                                     dividerWidthRes: Int = R.dimen.carousel_divider_width): IntArray {
        val itemSnapWidth = context.resources.getDimensionPixelSize(itemWidthRes)
        val dividerWidth = context.resources.getDimensionPixelSize(dividerWidthRes)
        // Example: a width of 1000 with items of 300 gives 3 whole items, a remainder of 100 and a
        // horizontalOffset of 33.
        val visibleOffers = recyclerViewWidth / itemSnapWidth
        val horizontalOffset = (recyclerViewWidth % itemSnapWidth) / 3
        // A delta of zero counts as forward.
        val scrollDirection = if (scrollSnapDelta[0] < 0) -1 else 1

        val dividerOffset = if (visibleOffers > 2) dividerWidth / 2 else 0
        // With an even count, the shift is half an item plus a divider in the scroll direction.
        val evenItemsOffset = if (visibleOffers % 2 == 0) {
            (itemSnapWidth + dividerWidth) / 2 * scrollDirection
        } else {
            0
        }

        // Example: width 1000, item 300, divider 20 and delta 50 give 50 + (33 - 10) - 0 = 73.
        // Only index 0 changes, and the caller's array is modified.
        scrollSnapDelta[0] = scrollSnapDelta[0] + (horizontalOffset - dividerOffset) - evenItemsOffset
        return scrollSnapDelta
    }
}
