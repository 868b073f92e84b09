/*
 * Renders the save and share buttons row of the offer details list and turns taps on them into
 * callbacks carrying the bound ButtonsItemModel. bindViewHolder stores the model in the view
 * holder's item property, whose setter pushes it to the data-binding layout and paints the save
 * button as saved or unsaved. A save tap calls the save listener and then repaints the button at
 * once to the opposite of the model's current flag, without changing the model; the next bind
 * paints it from the model again.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

import de.zenrorix.android.databinding.ListItemOfferButtonsBinding

import fr.taltatia.android.R

class OfferDetailsButtonsAdapterDelegate(
    private val onSaveClickListener: OnItemClickListener<OfferDetailsListItemModel.ButtonsItemModel>,
    private val onShareClickListener: OnItemClickListener<OfferDetailsListItemModel.ButtonsItemModel>
) : AdapterDelegate<OfferDetailsListItemModel> {

    /**
     * takeIf yields true when the model is a ButtonsItemModel and null otherwise, so the elvis
     * turns any other list item into false.
     */
    override fun isForModel(adapterModel: OfferDetailsListItemModel): Boolean {
        return true.takeIf { adapterModel is OfferDetailsListItemModel.ButtonsItemModel }
            ?: false
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemOfferButtonsBinding.inflate(inflater, parent, false)
        return ViewHolder(
            binding,
            onSaveClickListener,
            onShareClickListener
        )
    }

    /**
     * The casts assume the delegate manager only routes models that isForModel accepted.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: OfferDetailsListItemModel,
        payloads: List<Any>
    ) {
        (viewHolder as ViewHolder).item =
            model as OfferDetailsListItemModel.ButtonsItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): OfferDetailsListItemModel? {
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(
        private val binding: ListItemOfferButtonsBinding,
        private val onSaveClickListener: OnItemClickListener<OfferDetailsListItemModel.ButtonsItemModel>,
        private val onShareClickListener: OnItemClickListener<OfferDetailsListItemModel.ButtonsItemModel>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind; both click handlers ignore taps while it is null.
         */
        var item: OfferDetailsListItemModel.ButtonsItemModel? = null
            set(value) {
                field = value
                binding.setItem(value)

                // A null item counts as not saved, so clearing the item shows the unsaved look.
                val offerSaved = value?.isAddedToShoppingList == true
                bindOfferSavedState(offerSaved)
            }

        init {
            binding.offerDetailsSaveButton.setOnClickListener {
                item?.let {
                    onSaveClickListener.onItemClick(it)
                    // Example: with isAddedToShoppingList false, a tap calls the listener and
                    // shows the saved icon, text and background right away.
                    bindOfferSavedState(!it.isAddedToShoppingList)
                }
            }

            binding.offerDetailsShareButton.setOnClickListener {
                item?.let(onShareClickListener::onItemClick)
            }
        }

        /**
         * Swaps icon, label, label colour and background together; both branches touch the same
         * four views, so none is left in the other state.
         */
        private fun bindOfferSavedState(offerSaved: Boolean) {
            if (offerSaved) {
                with(binding) {
                    with(offerDetailsSaveIcon) {
                        setImageResource(R.drawable.ic_plus_checked_round_outline_inverted_toggle)
                    }
                    with(offerDetailsSaveText) {
                        setText(R.string.sio_details_saved_to_shopping_list)
                        setTextColor(ResourcesCompat.getColor(resources, R.color.offer_details_button_pressed, null))
                    }

                    offerDetailsSaveButton.setBackgroundResource(R.drawable.bg_offer_details_button_checked)
                }
            } else {
                with(binding) {
                    with(offerDetailsSaveIcon) {
                        setImageResource(R.drawable.ic_plus_checked_round_outline_toggle)
                    }
                    with(offerDetailsSaveText) {
                        setText(R.string.sio_details_save_to_shopping_list)
                        setTextColor(ResourcesCompat.getColor(resources, R.color.offer_details_button_normal, null))
                    }
                    offerDetailsSaveButton.setBackgroundResource(R.drawable.bg_offer_details_button_unchecked)
                }
            }
        }
    }

}
