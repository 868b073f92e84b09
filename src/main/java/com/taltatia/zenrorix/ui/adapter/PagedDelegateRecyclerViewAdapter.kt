/*
 * Feeds a paged list into a RecyclerView and hands each per-item decision to a
 * PagedAdapterDelegateManager. Diffing, view types, holder creation and binding all go through the
 * manager; the adapter only looks items up by position. submitList notifies the manager before the
 * list reaches the base adapter. Attaching to a grid installs a span lookup sized to that grid's
 * column count.
 */
package com.taltatia.zenrorix.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

@Suppress("UNCHECKED_CAST")
internal open class PagedDelegateRecyclerViewAdapter<T : AdapterModel>(
    private val delegateManager: PagedAdapterDelegateManager<T>,
) : PagedListAdapter<T, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<T>() {
            /**
             * Whether two items are the same, and whether their contents changed, is decided by
             * the delegate manager, so those rules live there rather than in the models.
             */
            override fun areContentsTheSame(oldItem: T, newItem: T) =
                delegateManager.areContentsTheSame(oldItem, newItem)

            override fun areItemsTheSame(oldItem: T, newItem: T) =
                delegateManager.areItemsTheSame(oldItem, newItem)
        },
    ) {
    /**
     * Returns the model's column span, the full column count when the span is 0,
     * and 1 when there is no model for the position.
     */
    inner class SpanSizeLookup(private val columnCount: Int) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return try {
                val model = getItem(position)
                when {
                    (model != null && model.columnSpan == 0) ->
                        columnCount
                    model != null -> model.columnSpan
                    else -> 1
                }
            } catch (e: IndexOutOfBoundsException) {
                // A position outside the current list falls back to a single column instead of
                // failing the layout pass.
                1
            }
        }
    }

    // The position is passed along with the item, which is null for a placeholder that has not
    // loaded yet.
    override fun getItemViewType(position: Int): Int =
        delegateManager.getItemViewType(getItem(position), position)

    // Finds the delegate registered for the holder's view type and lets it recover the model;
    // returns null when no delegate is registered for that type.
    fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): T? =
        delegateManager.getDelegateForViewType(viewHolder.itemViewType)?.getModelForViewHolder(viewHolder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager?.let {
            if (it is GridLayoutManager) {
                // The span count is read only once, here, so a later change to the grid's
                // spanCount is not seen by this lookup.
                it.spanSizeLookup = getSpanSizeLookup(it.spanCount)
            }
        }
    }

    private fun getSpanSizeLookup(columnCount: Int): SpanSizeLookup {
        return SpanSizeLookup(columnCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder with no loaded item is left unbound.
        getItem(position)?.let {
            delegateManager.onBindViewHolder(holder, it, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let {
            delegateManager.onBindViewHolder(holder, it, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)!!

    override fun submitList(pagedList: PagedList<T>?) {
        // The manager hears about the new list before super.submitList hands it to the base
        // adapter for diffing.
        delegateManager.onNewItems()
        super.submitList(pagedList)
    }
}
