/*
 * Shows the price block of an offer: a title, the current price, an optional previous price and an
 * optional unit price. The delegate claims PricesAndNameItemModel items. The holder copies the
 * model's fields into four text views whenever a non-null model is assigned.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.PriceInfoBinding
import app.offer.ItemModel
import app.offer.ItemModel.PricesAndNameItemModel

class PriceDelegate : AdapterDelegate<ItemModel> {
    override fun isForModel(adapterModel: ItemModel) = adapterModel is PricesAndNameItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        PriceViewHolder(PriceInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as PriceViewHolder).model = model as PricesAndNameItemModel
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as PriceViewHolder).model

    class PriceViewHolder(private val binding: PriceInfoBinding) : ViewHolder(binding.root) {

        var model: PricesAndNameItemModel? = null
            set(value) {
                field = value
                // A null model leaves the views as they were.
                value?.also { bindDetails(it) }
            }

        private fun bindDetails(item: PricesAndNameItemModel) {
            binding.priceText.text = item.title
            binding.subtitleText.text = item.price
            binding.titleText.text = item.previousPrice
            // Setting isVisible to false makes the view GONE, so only a null previousPrice hides
            // it; an empty string still shows an empty view.
            binding.titleText.isVisible = item.previousPrice != null
            binding.detailText.text = item.unitPrice
            // This is the same rule written with isGone: a null unitPrice removes the view from
            // layout, and any other value shows it.
            binding.detailText.isGone = item.unitPrice == null
        }
    }
}
