/*
 * Shows the deal row of the offer details list, binding a DealItemModel to its data-binding layout
 * and colouring the deal type and price text by whether the deal is special. bindViewHolder casts
 * the model and assigns it to the view holder's item, whose setter does all the view work.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.styles.R

import de.zenrorix.android.databinding.ListItemOfferDealBinding

class OfferDetailsDealAdapterDelegate : AdapterDelegate<OfferDetailsListItemModel> {

    /**
     * Reduces to a type check: true only for DealItemModel.
     */
    override fun isForModel(adapterModel: OfferDetailsListItemModel): Boolean {
        return true.takeIf { adapterModel is OfferDetailsListItemModel.DealItemModel } ?: false
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemOfferDealBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: OfferDetailsListItemModel,
        payloads: List<Any>
    ) {
        (viewHolder as ViewHolder).item = model as OfferDetailsListItemModel.DealItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): OfferDetailsListItemModel? {
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(private val binding: ListItemOfferDealBinding) : RecyclerView.ViewHolder(binding.root) {

        var item: OfferDetailsListItemModel.DealItemModel? = null
            set(value) {
                field = value
                binding.setItem(value)

                with(binding) {
                    // The non-null assertion relies on bindViewHolder always passing a model.
                    // Special deals get the primary colour, all others athens_gray.
                    val colorRes = if (value!!.isSpecial) R.color.primary else R.color.athens_gray
                    root.run {
                        // The colour resource is resolved against the row's own context, and the
                        // same colour int goes to both text views.
                        ContextCompat.getColor(context, colorRes)
                    }.also {
                        offerDetailsDealType.setTextColor(it)
                        offerDetailsDealPrice.setTextColor(it)
                    }
                }
            }
    }

}
