/*
 * Resolves each item to the first delegate whose isForModel accepts it and uses that delegate's
 * index in the list as the view type, so onCreateViewHolder maps the type straight back with
 * getOrNull. The chosen delegate is cached per position. onNewItems only raises a flag, and the
 * next lookup empties the cache.
 */
package com.taltatia.zenrorix.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Manages the [AdapterDelegate]s for a [DelegateRecyclerViewAdapter]: the view type of an item is
 * the index of the first delegate that accepts it.
 */
@Suppress("UNCHECKED_CAST")
open class AdapterDelegateManager<T : AdapterModel>(
        delegateArray: Array<out AdapterDelegate<out T>>
) {

    constructor(
            delegate: AdapterDelegate<out T>,
            vararg moreDelegates: AdapterDelegate<out T>
    ) : this(arrayOf(delegate, *moreDelegates))

    private val delegates: List<AdapterDelegate<T>> = delegateArray.map { it as AdapterDelegate<T> }

    /**
     * Caches the delegate chosen for each adapter position; cleared when the items change.
     */
    private val listPositionToDelegateMap = SparseArray<AdapterDelegate<T>>()
    private var invalidateDelegateMap = false

    private fun getDelegateForItem(item: T, position: Int): AdapterDelegate<T> {
        // The flagged call clears every cached entry and skips the cache for itself, so positions
        // from the old list never pick a delegate for the new one; an item no delegate accepts
        // throws.
        if (invalidateDelegateMap) {
            listPositionToDelegateMap.clear()
            invalidateDelegateMap = false
        } else {
            listPositionToDelegateMap.get(position)?.let { return it }
        }
        val delegate = delegates.firstOrNull { it.isForModel(item) }
            ?: throw DelegateNotFoundException("Could not find delegate for item at position $position: $item")
        listPositionToDelegateMap.put(position, delegate)
        return delegate
    }

    fun areContentsTheSame(oldItem: T, newItem: T): Boolean = (oldItem == newItem)

    fun areItemsTheSame(oldItem: T, newItem: T): Boolean = (oldItem.id == newItem.id)

    fun getDelegateForViewType(viewType: Int): AdapterDelegate<T>? = delegates.getOrNull(viewType)

    fun getItemViewType(item: T, position: Int): Int = delegates.indexOf(getDelegateForItem(item, position))

    /**
     * An unknown view type, such as one past the last delegate, throws instead of returning null.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            getDelegateForViewType(viewType)?.createViewHolder(parent)
                ?: throw DelegateNotFoundException("No delegate for view type $viewType")

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int, payloads: List<Any>) {
        getDelegateForItem(item, position).bindViewHolder(holder, item, payloads)
    }

    fun onNewItems() {
        invalidateDelegateMap = true
    }
}
