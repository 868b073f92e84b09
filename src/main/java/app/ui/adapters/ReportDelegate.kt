/*
 * Shows a report button row for ErrorPage models and calls the onReportClick lambda on each tap.
 * The delegate methods only inflate the layout and match models by type. The inner holder hooks up
 * the button once, in init. The holder is typed for AdvertisementItem, yet nothing from any model
 * reaches the view.
 */
package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ReportItemBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.util.ItemViewHolder

/**
 * Delegate displaying a button that invokes [onReportClick] when clicked.
 */
class ReportDelegate(private val onReportClick: () -> Unit) : AdapterDelegate<AdvertisingListItem> {
    
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the view to its
        // parent.
        val binding = ReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(binding)
    }
    
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: AdvertisingListItem, payloads: List<Any>) {
        // Nothing to do here
    }
    
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem.AdvertisementItem? {
        // Returns null for holders of other types through the safe cast, and null otherwise
        // because item is never assigned.
        return (viewHolder as? ReportViewHolder)?.item
    }
    
    /**
     * Claims only ErrorPage models.
     */
    override fun isForModel(adapterModel: AdvertisingListItem): Boolean {
        return adapterModel is AdvertisingListItem.ErrorPage
    }
    
    inner class ReportViewHolder(binding: ReportItemBinding) : ItemViewHolder<AdvertisingListItem.AdvertisementItem>(binding.root) {
        
        override val item: AdvertisingListItem.AdvertisementItem? = null
        
        init {
            binding.reportButton.setOnClickListener(::onReportClicked)
        }
        
        private fun onReportClicked(view: View) {
            onReportClick()
        }
    }
}
