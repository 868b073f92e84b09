/*
 * Renders list footer models as a row showing total cost and savings, each hidden when absent,
 * beneath a divider that appears if either exists. The delegate casts each bound model for its
 * holder, which stores it for getModelForViewHolder.
 */
package offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.list.items.ListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.ui.binding.TitleSubtitleBinding
import app.ui.setVisibleOrGone

internal class SectionHeaderDelegate : AdapterDelegate<ListItemModel> {

    override fun createViewHolder(parent: ViewGroup) =
        SectionHeaderViewHolder(
            TitleSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Claims only footer models; every other kind is left to other delegates.
     */
    override fun isForModel(adapterModel: ListItemModel) = adapterModel is ListItemModel.ListFooterItemModel

    override fun bindViewHolder(
        viewHolder: ViewHolder,
        model: ListItemModel,
        payloads: List<Any>
    ) {
        require(viewHolder is SectionHeaderViewHolder)
        viewHolder.bind(model as ListItemModel.ListFooterItemModel?)
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder) = (viewHolder as? SectionHeaderViewHolder)?.model

    inner class SectionHeaderViewHolder(
        private val binding: TitleSubtitleBinding
    ) : ViewHolder(binding.root) {

        var model: ListItemModel.ListFooterItemModel? = null
            private set

        fun bind(model: ListItemModel.ListFooterItemModel?) {

            this.model = model

            val cost = model?.totalCost
            val xxx = model?.savings
            // The divider shows when at least one value is present, e.g. cost set and xxx null
            // still shows it.
            binding.divider.setVisibleOrGone(cost != null || xxx != null)
            binding.subtitleText.text = cost
            binding.subtitleText.setVisibleOrGone(cost != null)
            // Savings fill titleText while cost fills subtitleText, so the savings value takes the
            // title slot.
            binding.titleText.text = xxx
            binding.titleText.setVisibleOrGone(xxx != null)
        }
    }
}
