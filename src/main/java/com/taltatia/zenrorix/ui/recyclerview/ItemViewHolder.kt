/*
 * Base RecyclerView view holder that requires each subclass to expose an AdapterModel item.
 */
package com.taltatia.zenrorix.ui.recyclerview

import com.taltatia.zenrorix.ui.adapter.AdapterModel
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T : AdapterModel?>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Keep stops code shrinking from removing the getter.
     */
    @get:Keep
    abstract val item: T
}
