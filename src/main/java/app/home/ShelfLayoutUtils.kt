package app.home

import app.shelf3.ShelfItemBase

/** Moves each item with a zero column span that does not start a row back to the start of that row. */
fun List<ShelfItemBase>.alignShelfRows(numColumns: Int): List<ShelfItemBase> {
    val itemsQueue = this.toMutableList()
    itemsQueue.indices.fold(initial = 0) { placedItems, index ->
        val item = itemsQueue[index]
        if (item.columnSpan != 0) {
            return@fold placedItems + 1
        }
        // Each item with a non-zero span counts as one, whatever its span, and numColumns must be
        // non-zero. With numColumns 2 and spans [1,1,1,0], the zero-span item sees 3 % 2 = 1 and
        // moves to index 2.
        val firstRowItemsCount = placedItems % numColumns
        when (firstRowItemsCount) {
            0 -> {
                0 // skip cell exactly at the left edge
            }
            else -> {
                // Reinserting earlier shifts only the items already visited, so index + 1 is still
                // the next unvisited item.
                itemsQueue.remove(item)
                itemsQueue.add(index - firstRowItemsCount, item)
                placedItems
            }
        }
    }
    return itemsQueue
}
