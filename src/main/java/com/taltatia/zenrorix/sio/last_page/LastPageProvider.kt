/*
 * Defines what a last page item supplies: it creates and binds its RecyclerView view holder and
 * can be refreshed and finished.
 */
package com.taltatia.zenrorix.sio.last_page

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface LastPageProvider<VH : RecyclerView.ViewHolder> {

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun bindViewHolder(viewHolder: VH)

    fun refresh()

    fun finish()
}
