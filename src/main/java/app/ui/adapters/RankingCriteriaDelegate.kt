/*
 * Provides a row whose link opens the terms and conditions at the ranking criteria section. The
 * delegate matches RankingCriteria models by type and inflates the layout. The inner view holder
 * wires the click once, when it is created, and reaches the outer Navigator through the
 * inner-class reference. Because of that, no binding step is needed and the model's contents are
 * never read.
 */
package app.ui.adapters

import advertising.AdvertisingListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.params.WebParams
import databinding.RankingCriteriaBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition
import com.taltatia.util.ItemViewHolder

/**
 * Delegate for displaying the view that opens the ranking criteria section of the terms and conditions.
 */
class RankingCriteriaDelegate(private val navigationController: Navigator) : AdapterDelegate<AdvertisingListItem> {
    
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RankingCriteriaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankingCriteriaViewHolder(binding)
    }
    
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: AdvertisingListItem, payloads: List<Any>) {
        // Nothing to do here
    }
    
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdvertisingListItem.RankingCriteria? {
        return (viewHolder as? RankingCriteriaViewHolder)?.item
    }
    
    override fun isForModel(adapterModel: AdvertisingListItem): Boolean {
        return adapterModel is AdvertisingListItem.RankingCriteria
    }
    
    inner class RankingCriteriaViewHolder(binding: RankingCriteriaBinding)
        : ItemViewHolder<AdvertisingListItem.RankingCriteria>(binding.root) {
        
        override val item: AdvertisingListItem.RankingCriteria? = null
        
        init {
            // The listener is set once per holder, so recycled holders keep it. The method
            // reference fits View.OnClickListener and receives the tapped view, which goes unused.
            binding.rankingCriteriaLink.setOnClickListener(::openRankingCriteria)
        }
    
        private fun openRankingCriteria(view: View) {
            // Passes the WebParams together with its class token and NoTransition; the anchor
            // selects the section within the terms page.
            navigationController.navigateWithParams(
                WebParams(
                    linkType = WebParams.LinkType.TermsAndConditions,
                    anchor = "#ranking-criteria"
                ),
                WebParams::class.java,
                null,
                null,
                NoTransition
            )
        }
    }
}
