/*
 * Shows the FiltersItemModel row of the shopping list as a nested RecyclerView of filter buttons
 * drawn by FilterItemAdapterDelegate. Binding the row submits its filters to an inner
 * DelegateRecyclerViewAdapter and then restores the inner layout manager's scroll state. That
 * state is saved whenever scrolling comes to rest. It lives in the companion object, so a single
 * value is shared by every ViewHolder this class creates.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.taltatia.zenrorix.shoppinglist.domain.model.FilterModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.databinding.FiltersBinding

class FiltersListAdapterDelegate(
    private val onFilterClickListener: OnFilterClickListener
) : AdapterDelegate<ShoppingListItemModel> {

    /**
     * Only the filters row is claimed, and bindViewHolder casts the model to that subtype.
     */
    override fun isForModel(adapterModel: ShoppingListItemModel): Boolean {
        return adapterModel is ShoppingListItemModel.FiltersItemModel
    }

    override fun getModelForViewHolder(
        viewHolder: RecyclerView.ViewHolder
    ): ShoppingListItemModel? {
        val holder = viewHolder as? ViewHolder
        return holder?.item
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = FiltersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onFilterClickListener)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShoppingListItemModel,
        payloads: List<Any>
    ) {
        require(viewHolder is ViewHolder)
        // The cast throws ClassCastException for any other ShoppingListItemModel subtype.
        viewHolder.item = model as ShoppingListItemModel.FiltersItemModel
    }

    class ViewHolder(
        private val binding: FiltersBinding,
        onFilterClickListener: OnFilterClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each row holder owns its own inner adapter, and the click listener is handed down to
         * every filter button.
         */
        private var adapter: DelegateRecyclerViewAdapter<FilterModel> = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(FilterItemAdapterDelegate(onFilterClickListener))
        )

        var item: ShoppingListItemModel.FiltersItemModel? = null
            set(value) {
                field = value
                // A null item submits an empty list, so no stale buttons remain.
                adapter.submitList(value?.filters ?: emptyList())
                // Restoring after submitList returns the inner list to the last idle scroll
                // offset; with nothing saved yet, the list keeps its current position.
                lastSavedState?.let {
                    binding.slFiltersList.layoutManager?.onRestoreInstanceState(it)
                }
            }

        init {
            val recyclerView = binding.slFiltersList
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }

            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // State is saved only at SCROLL_STATE_IDLE, so positions in the middle of a
                    // fling are never stored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        lastSavedState = binding.slFiltersList.layoutManager?.onSaveInstanceState()
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Because it sits at companion level, this scroll state is shared by every holder and
         * outlives holder recycling.
         */
        private var lastSavedState: Parcelable? = null
    }
}
