package com.taltatia.zenrorix.favorites.view

import androidx.recyclerview.widget.DiffUtil

class FavoritesDiffCallback(private val oldFavorites: List<ItemWrapperViewModel>?,
                            private val newFavorites: List<ItemWrapperViewModel>?) : DiffUtil.Callback() {
    /**
     * A null list is treated as empty.
     */
    override fun getOldListSize(): Int = oldFavorites?.size ?: 0
    override fun getNewListSize(): Int = newFavorites?.size ?: 0

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // With either list null, contents never match.
        return if (newFavorites != null && oldFavorites != null) {
            newFavorites[newItemPosition] == oldFavorites[oldItemPosition]
        } else {
            false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Throws if either list is null; the sizes above are zero for a null list.
        val newItemHeader = newFavorites!![newItemPosition]
        val oldItemHeader = oldFavorites!![oldItemPosition]
        // header wrapper vs. favorite wrapper are NOT the same items
        if (newItemHeader.isGroupHeader && !oldItemHeader.isGroupHeader) {
            return false
        }
        if (!newItemHeader.isGroupHeader && oldItemHeader.isGroupHeader) {
            return false
        }

        // Identity uses full data-class equality, so an edited header or favorite is never
        // reported as the same item.
        if (newItemHeader.isGroupHeader && oldItemHeader.isGroupHeader) {
            // header wrapper vs. header wrapper - depends on the whole header being equal
            val newGroupHeader = newItemHeader.groupHeader
            val oldGroupHeader = oldItemHeader.groupHeader
            // The null checks keep two absent values from matching.
            return (newGroupHeader != null && oldGroupHeader != null && newGroupHeader == oldGroupHeader)
        } else if (!newItemHeader.isGroupHeader && !oldItemHeader.isGroupHeader) {
            // favorite vs. favorite - depends on the whole favorite being equal
            val newBrochureHit = newItemHeader.favorite
            val oldBrochureHit = oldItemHeader.favorite
            return newBrochureHit != null && oldBrochureHit != null && newBrochureHit == oldBrochureHit
        }

        // default to not the same
        return false
    }
}
