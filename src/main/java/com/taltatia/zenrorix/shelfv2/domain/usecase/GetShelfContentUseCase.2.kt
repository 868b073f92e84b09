package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

// Moves items with a column span of 0 back to the start of the row they would otherwise land in
fun List<ShelfListItemModel>.rearrangeMultiSpanBrochures(numColumns: Int): List<ShelfListItemModel> {
    var colSpace = 0
    val newOrder = this.toMutableList()

    for (index in 0 until newOrder.size) {
        val brochure = newOrder[index]
        when (brochure.columnSpan) {
            0 -> {
                // With 2 columns and three span-1 items before it, diff is 1, so the item moves
                // one slot back, ahead of the third. numColumns must be nonzero.
                val diff = colSpace % numColumns
                when {
                    diff == 0 -> colSpace = 0
                    else -> {
                        newOrder.remove(brochure)
                        newOrder.add(index - diff, brochure)
                    }
                }
            }
            else -> colSpace++
        }
    }
    return newOrder
}
