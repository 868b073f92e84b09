/*
 * Shows a report button for ReportAd models and forwards each tap to the onReportClick callback
 * given at construction. Creation inflates the layout and registers the listener inside the
 * holder, so binding has nothing to do. The callback receives nothing that identifies which row
 * was tapped.
 */
package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ReportActionBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.util.ItemViewHolder

/**
 * Delegate for displaying the report button of a reportable ad.
 */
class ReportActionDelegate(private val onReportClick: () -> Unit) : AdapterDelegate<AdvertisingListItem> {
    
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ReportActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportActionViewHolder(binding)
    }
    
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: AdvertisingListItem, payloads: List<Any>) {
        // Nothing to do here
    }
    
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem.ReportAd? {
        return (viewHolder as? ReportActionViewHolder)?.item
    }
    
    override fun isForModel(adapterModel: AdvertisingListItem): Boolean {
        // Claims only ReportAd models; nothing from the model is read.
        return adapterModel is AdvertisingListItem.ReportAd
    }
    
    inner class ReportActionViewHolder(binding: ReportActionBinding) : ItemViewHolder<AdvertisingListItem.ReportAd>(binding.root) {
        
        /**
         * This value is never set from a model, so getModelForViewHolder returns null for these
         * holders.
         */
        override val item: AdvertisingListItem.ReportAd? = null
        
        init {
            binding.reportButton.setOnClickListener(::onReportActionClicked)
        }
        
        private fun onReportActionClicked(view: View) {
            // The callback takes no arguments, so any state about the ad to report must be held by
            // whoever supplied it.
            onReportClick()
        }
    }
}
