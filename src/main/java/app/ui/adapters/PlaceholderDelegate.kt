package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.PlaceholderBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.util.ItemViewHolder

/**
 * Delegate for displaying a placeholder as item in the adapter.
 */
class PlaceholderDelegate : AdapterDelegate<AdvertisingListItem> {
    
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holds no model, so binding needs no work.
        return PlaceholderViewHolder(binding)
    }
    
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: AdvertisingListItem, payloads: List<Any>) {
        // Nothing to do here
    }
    
    /**
     * Always null, since the holder's item is fixed to null.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem.LoadingPage? {
        return (viewHolder as? PlaceholderViewHolder)?.item
    }
    
    override fun isForModel(adapterModel: AdvertisingListItem): Boolean {
        // Matched by equality with LoadingPage rather than a type check, so only a model equal
        // to that value selects this row.
        return AdvertisingListItem.LoadingPage == adapterModel
    }
    
    inner class PlaceholderViewHolder(binding: PlaceholderBinding) : ItemViewHolder<AdvertisingListItem.LoadingPage>(binding.root) {
    
        override val item: AdvertisingListItem.LoadingPage? = null
    }
}
