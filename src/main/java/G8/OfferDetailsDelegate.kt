/*
 * Shows one deal model as up to five stacked text lines: price, period, price state, description
 * and condition. A line is hidden when its value is missing. The price and price-state text share
 * a colour chosen by the model's lock flag. The delegate accepts only DealItemModel and casts both
 * the model and the holder on that basis.
 */
package G8

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.databinding.MultiTextBinding
import app.offer.ItemModel
import app.offer.ItemModel.DealItemModel
import app.ui.setStrikeThrough
import app.ui.setVisibleOrGone
import app.ui.theme.attributeColor

internal class OfferDetailsDelegate : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel): Boolean = adapterModel is DealItemModel

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ItemModel, payloads: List<Any>) =
        (viewHolder as OfferDetailsViewHolder).bindItem(model as DealItemModel)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MultiTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).run(::OfferDetailsViewHolder)

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ItemModel? = (viewHolder as OfferDetailsViewHolder).item

    class OfferDetailsViewHolder(
        private val binding: MultiTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: DealItemModel? = null
            private set

        fun bindItem(item: DealItemModel?) {
            this.item = item
            binding.run {
                // Price, period and price state are hidden only when null, so an empty string
                // still leaves its line visible.
                fourthText.apply {
                    text = item?.price
                    // A null item or flag means no strike-through.
                    setStrikeThrough(item?.strikeThrough ?: false)
                    setVisibleOrGone(item?.price != null)
                }
                thirdText.apply {
                    text = item?.period
                    setVisibleOrGone(item?.period != null)
                }
                fifthText.apply {
                    text = item?.priceState
                    setVisibleOrGone(item?.priceState != null)
                }
                // Description and condition differ from the lines above: they are hidden when null
                // or empty.
                secondText.apply {
                    text = item?.description
                    setVisibleOrGone(item?.description?.isNotEmpty() == true)
                }
                firstText.apply {
                    text = item?.condition
                    setVisibleOrGone(item?.condition?.isNotEmpty() == true)
                }
                // With showLock true both price lines use the accent colour. Otherwise, including
                // when the item is null, they use the primary colour. The colour is resolved from
                // the view's theme attribute on every bind.
                val textAttributeRes = if (item?.showLock == true) R.attr.colorAccentOnSurface else R.attr.colorPrimaryOnSurface
                fifthText.setTextColor(fifthText.attributeColor(textAttributeRes))
                fourthText.setTextColor(fourthText.attributeColor(textAttributeRes))
            }
        }
    }
}
