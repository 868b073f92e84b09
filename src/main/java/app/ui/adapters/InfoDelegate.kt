/*
 * Supplies a static row for WhySeeingAdItem models in the advertising list. It inflates the info
 * layout, matches models by type and never binds any data, so the row shows only what the layout
 * itself contains.
 */
package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.InfoBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.util.ItemViewHolder

/**
 * Delegate for displaying the info item explaining why an ad is shown.
 */
class InfoDelegate : AdapterDelegate<AdvertisingListItem> {
    
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false uses the parent for layout params, but leaves
        // attaching the view to the RecyclerView.
        val binding = InfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoViewHolder(binding)
    }
    
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: AdvertisingListItem, payloads: List<Any>) {
        // Nothing to do here
    }
    
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem.WhySeeingAdItem? {
        // The safe cast yields null for other delegates' holders, and this holder's item is fixed
        // at null, so the result is null.
        return (viewHolder as? InfoViewHolder)?.item
    }
    
    override fun isForModel(adapterModel: AdvertisingListItem): Boolean {
        return adapterModel is AdvertisingListItem.WhySeeingAdItem
    }
    
    inner class InfoViewHolder(binding: InfoBinding) : ItemViewHolder<AdvertisingListItem.WhySeeingAdItem>(binding.root) {
        override val item: AdvertisingListItem.WhySeeingAdItem? = null
    }
}
