package com.taltatia.zenrorix.ui.recyclerview

import adapter.ListItem
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T : ListItem>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Keep stops shrinking from stripping or renaming the item getter.
     */
    @get:Keep
    abstract val item: T
}
