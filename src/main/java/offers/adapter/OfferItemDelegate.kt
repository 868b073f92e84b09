/*
 * Adapter delegate that claims TextItemModel list items, inflates a checkable row for each, and
 * binds the row's title, checkbox and offer count. The delegate hands its click and checked
 * listeners to every view holder it creates. The holder stores the model it last bound so that
 * getModelForViewHolder can return it. bind detaches both listeners before it writes any state and
 * reattaches them at the end, so setting the checkbox from code never reports a change.
 */
package offers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableItemBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import drawables.DrawableRes
import app.list.items.ListItemModel
import localization.PluralsRes
import localization.StringRes
import theme.ColorRes
import app.ui.setDebouncedClickListener
import app.ui.setStrikeThroughDimmed

internal class OfferItemDelegate(
    private val onClickListener: OnItemClickListener<ListItemModel>,
    private val onCheckedListener: CheckedListener<ListItemModel>
) : AdapterDelegate<ListItemModel> {

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ListItemModel? {
        return (viewHolder as? OfferViewHolder)?.offer
    }

    override fun isForModel(adapterModel: ListItemModel): Boolean {
        // Only TextItemModel is claimed, which lets bindViewHolder cast the model without checking
        // it.
        return adapterModel is ListItemModel.TextItemModel
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ListItemModel,
        payloads: List<Any>
    ) {
        // Throws IllegalArgumentException if the holder was not created by this delegate.
        require(viewHolder is OfferViewHolder)
        viewHolder.bind(model as ListItemModel.TextItemModel)
    }

    override fun createViewHolder(parent: ViewGroup): OfferViewHolder {
        val binding = CheckableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OfferViewHolder(
            binding,
            onClickListener,
            onCheckedListener
        )
    }

    class OfferViewHolder(
        private val binding: CheckableItemBinding,
        private val onClickListener: OnItemClickListener<ListItemModel>,
        private val onCheckedListener: CheckedListener<ListItemModel>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only by bind. It stays null before the first bind or after binding null, and
         * getModelForViewHolder then returns null.
         */
        var offer: ListItemModel.TextItemModel? = null
            private set

        // Clicks on an already checked offer are ignored.
        private fun handleClick(offer: ListItemModel.TextItemModel, view: View) {
            // This checks the offer captured at bind time, not the live checkbox state.
            if (!offer.isChecked) {
                onClickListener.onItemClick(offer)
            }
        }

        private fun handleCheckedChange(
            offer: ListItemModel.TextItemModel,
            button: CompoundButton,
            checked: Boolean
        ) {
            onCheckedListener.onChecked(model = offer, isChecked = checked)
        }

        private fun bindOfferCount(textView: TextView, offerCount: Int?) {
            // For example, null gives empty text, 0 gives the no_offers string, and 3 picks the
            // plural form for quantity 3 and formats it with 3.
            val text = when {
                offerCount == null -> ""
                offerCount == 0 -> textView.context.getString(StringRes.no_offers)
                else -> textView.context.resources.getQuantityString(
                    PluralsRes.offers_count,
                    offerCount,
                    offerCount
                )
            }
            textView.text = text

            val textColor = when {
                offerCount == null || offerCount == 0 -> ResourcesCompat.getColor(
                    textView.resources,
                    ColorRes.offer_count_inactive,
                    null
                )
                else -> ResourcesCompat.getColor(textView.resources, ColorRes.offer_count_active, null)
            }
            textView.setTextColor(textColor)

            val backgroundResourceId = when {
                // A resource id of 0 removes the background, so null and zero counts show no
                // badge.
                offerCount == null || offerCount == 0 -> 0
                else -> DrawableRes.offer_count_background
            }
            textView.setBackgroundResource(backgroundResourceId)
        }

        fun bind(offer: ListItemModel.TextItemModel?) {
            this.offer = offer
            // Clearing the listeners first means a recycled holder never keeps callbacks for its
            // previous offer, even when the new offer is null.
            binding.root.setOnClickListener(null)
            binding.checkBox.setOnCheckedChangeListener(null)
            // The count is bound before the null check, so a null offer still resets the text,
            // color and background.
            bindOfferCount(binding.detailText, offer?.offerCount)

            if (offer == null) return

            // This runs while the checked listener is detached, so restoring the state is not
            // reported as a user change.
            binding.checkBox.isChecked = offer.isChecked
            binding.nameText.text = offer.title
            binding.nameText.setStrikeThroughDimmed(offer.isChecked)
            // Both lambdas capture this offer, so every later event reports the model from the
            // most recent bind.
            binding.root.setDebouncedClickListener { handleClick(offer, it) }
            binding.checkBox.setOnCheckedChangeListener { button, checked ->
                handleCheckedChange(offer, button, checked)
            }
        }
    }
}
