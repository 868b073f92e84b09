/*
 * Shows StoreState items as rows with a name and a logo. DiffUtil matches rows by storeId, and a
 * tapped row's store is reported to the click listener given to the adapter.
 */
package app.storefinder2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemStoreBinding
import extensions.setDebouncedClickListener
import listeners.ItemClickListener
import app.map.state.StoreState

internal class StoreListAdapter(
    private val storeClickListener: ItemClickListener<StoreState>
) : ListAdapter<StoreState, StoreListAdapter.StoreViewHolder>(
    object : DiffUtil.ItemCallback<StoreState>() {

        override fun areItemsTheSame(oldItem: StoreState, newItem: StoreState) =
            oldItem.storeId == newItem.storeId

        override fun areContentsTheSame(oldItem: StoreState, newItem: StoreState) =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemStoreBinding.inflate(inflater, parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        getItem(position).let(holder::bind)
    }

    // Declared inner so its holders can reach the adapter's storeClickListener.
    inner class StoreViewHolder(private val binding: ItemStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the store most recently bound to this holder. It is read at click time, so a
         * recycled holder reports its current store.
         */
        private var store: StoreState? = null

        init {
            // Set once per holder, not on every bind; the handler looks up store only when the
            // click happens.
            binding.root.setDebouncedClickListener { onItemClicked() }
        }

        fun bind(store: StoreState?) {
            this.store = store
            // A null store clears the field so that later clicks do nothing. It then returns,
            // leaving the old name and logo on screen.
            val storeState = store ?: return
            with(binding) {
                storeName.text = storeState.name
                storeLogo.setImage(storeState.logo)
            }
        }

        private fun onItemClicked() {
            val clickedStore = store
            if (clickedStore != null) {
                storeClickListener.onItemClicked(clickedStore)
            }
        }
    }
}
