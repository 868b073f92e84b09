package com.taltatia.zenrorix.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.collection.SparseArrayCompat

/**
 * Manages the [AdapterDelegate]s for a [PagedListAdapter].
 */
@Suppress("UNUSED")
internal open class PagedAdapterDelegateManager<T : AdapterModel>(
        private val defaultAdapterDelegate: DefaultAdapterDelegate,
        vararg delegateArray: AdapterDelegate<T>
) : Any() {

    companion object {
        private val EMPTY_PAYLOADS: List<Any> = emptyList()
        /**
         * -2 cannot clash with delegate indices (0 and up) or with the -1 that indexOf gives for a
         * missing entry.
         */
        private const val PLACEHOLDER_TYPE: Int = -2
    }

    private val delegates: List<AdapterDelegate<T>> = delegateArray.toList()

    /**
     * Keyed by the index in delegates, which is the same number getItemViewType returns as the
     * view type.
     */
    private val typeToDelegatesMap: SparseArrayCompat<AdapterDelegate<T>> = SparseArrayCompat<AdapterDelegate<T>>().apply {
        delegates.forEachIndexed { index: Int, delegate: AdapterDelegate<T> ->
            put(index, delegate)
        }
    }

    /**
     * Caches the delegate chosen for each adapter position; these entries go stale when the items
     * change.
     */
    private val listPositionToDelegateMap: SparseArrayCompat<AdapterDelegate<T>> = SparseArrayCompat<AdapterDelegate<T>>()
    private var invalidateDelegateMap = false

    /**
     * Returns the AdapterDelegate which is for the given item at the given position.
     */
    private fun getDelegateForItem(
            item: T,
            position: Int
    ): AdapterDelegate<T> {
        when {
            // After onNewItems, cached entries are not reused, and the delegate is found again
            // from the item.
            invalidateDelegateMap -> listPositionToDelegateMap.clear()
            listPositionToDelegateMap.get(position) != null -> {
                return listPositionToDelegateMap.get(position)!!
            }
        }
        // The first delegate that accepts the item wins, so the order of delegateArray matters; if
        // none matches, this throws.
        val delegate = delegates.firstOrNull { it.isForModel(item) }
            ?: throw DelegateNotFoundException("Could not find delegate for item at position $position: $item")
        listPositionToDelegateMap.put(position, delegate)
        return delegate
    }

    /**
     * To be invoked from
     * [DiffUtil.ItemCallback.areContentsTheSame].
     */
    fun areContentsTheSame(oldItem: T, newItem: T): Boolean = (oldItem == newItem)

    /**
     * To be invoked from
     * [DiffUtil.ItemCallback.areItemsTheSame]
     */
    fun areItemsTheSame(oldItem: T, newItem: T): Boolean = (oldItem.id == newItem.id)

    /**
     * Retrieves the delegate instance corresponding to the given view type.
     */
    fun getDelegateForViewType(
            viewType: Int
    ): AdapterDelegate<T>? = typeToDelegatesMap.get(viewType)

    /**
     * Retrieves the view type corresponding to the given item at the given position.
     */
    fun getItemViewType(
            item: T?,
            position: Int
    ): Int = if (item == null) {
        PLACEHOLDER_TYPE
    } else {
        // With delegates [A, B], an item handled by B gets view type 1.
        delegates.indexOf(getDelegateForItem(item, position))
    }

    /**
     * Performs a full binding of the item at the given position to the given view holder.
     */
    fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: T?,
            position: Int
    ) = onBindViewHolder(holder, item, position, EMPTY_PAYLOADS)

    /**
     * Supplies the view holder to be used at the given position.
     */
    fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder? = when (viewType) {
        // An unknown view type gives null instead of throwing.
        PLACEHOLDER_TYPE -> defaultAdapterDelegate.createViewHolder(parent)
        else -> getDelegateForViewType(viewType)?.createViewHolder(parent)
    }

    /**
     * Called when the adapter's items are updated so that outdated references are removed for
     * [getDelegateForItem] to work properly.
     */
    fun onNewItems() {
        invalidateDelegateMap = true
    }

    /**
     * A version of [onBindViewHolder] that accepts a payload argument describing this change, to
     * allow re-binding selected parts of the item's layout as applicable.
     */
    fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: T?,
            position: Int,
            payloads: List<Any>
    ) {
        // Null items are left unbound, so placeholders keep whatever the default delegate created.
        if (item != null) {
            getDelegateForItem(item, position).bindViewHolder(
                    viewHolder = holder,
                    model = item,
                    payloads = payloads
            )
        }
    }
}
