/*
 * Shows the prices entry of the offer details list. isForModel accepts only PricesItemModel, and
 * createViewHolder inflates the data-bound row. Each bind stores the model on the holder, whose
 * setter pushes it into the binding.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.databinding.ListItemOfferPricesBinding

class OfferDetailsPricesAdapterDelegate: AdapterDelegate<OfferDetailsListItemModel> {

    override fun isForModel(adapterModel: OfferDetailsListItemModel) = adapterModel is OfferDetailsListItemModel.PricesItemModel

    override fun createViewHolder(parent: ViewGroup) =
            ViewHolder(ListItemOfferPricesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The casts require a holder from this delegate and a PricesItemModel, and they throw
     * otherwise. Payloads are not used, so the whole row is rebound.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: OfferDetailsListItemModel, payloads: List<Any>) {
        (viewHolder as ViewHolder).item = model as OfferDetailsListItemModel.PricesItemModel
    }

    /**
     * The result is null until the holder has been bound once.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder) = (viewHolder as ViewHolder).item as OfferDetailsListItemModel?

    class ViewHolder(private val binding: ListItemOfferPricesBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: OfferDetailsListItemModel.PricesItemModel? = null
            set(value) {
                field = value
                binding.setItem(value)
            }
    }

}
