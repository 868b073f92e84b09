package com.taltatia.zenrorix.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A [ListAdapter] whose items are created and bound by the [AdapterDelegate]s of its
 * [AdapterDelegateManager].
 */
@Suppress("UNCHECKED_CAST")
open class DelegateRecyclerViewAdapter<T : AdapterModel>(
    private val delegateManager: AdapterDelegateManager<T>,
) : ListAdapter<T, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<T>() {
            override fun areContentsTheSame(oldItem: T, newItem: T) =
                delegateManager.areContentsTheSame(oldItem, newItem)

            override fun areItemsTheSame(oldItem: T, newItem: T) =
                delegateManager.areItemsTheSame(oldItem, newItem)
        },
    ) {

    /**
     * Returns the model's column span, the full column count when the span is 0, and 1 when there
     * is no model for the position.
     */
    inner class SpanSizeLookup(private val columnCount: Int) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return try {
                val model = getItem(position)
                when {
                    (model != null && model.columnSpan == 0) -> columnCount
                    model != null -> model.columnSpan
                    else -> 1
                }
            } catch (e: IndexOutOfBoundsException) {
                1
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        delegateManager.getItemViewType(getItem(position), position)

    fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): T? =
        delegateManager.getDelegateForViewType(viewHolder.itemViewType)?.getModelForViewHolder(viewHolder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            it.spanSizeLookup = SpanSizeLookup(it.spanCount)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(holder, getItem(position), position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegateManager.onBindViewHolder(holder, getItem(position), position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)

    // The items change when the differ commits a submitted list, after its diff on another thread:
    // until then the positions are the old list's.
    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        delegateManager.onNewItems()
    }
}
