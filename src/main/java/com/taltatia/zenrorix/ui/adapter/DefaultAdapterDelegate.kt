/*
 * Creates the view holder that PagedAdapterDelegateManager uses for null, placeholder items.
 */
package com.taltatia.zenrorix.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface DefaultAdapterDelegate {
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
