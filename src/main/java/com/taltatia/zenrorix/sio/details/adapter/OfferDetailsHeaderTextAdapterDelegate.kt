/*
 * Shows the header text row of the offer details list by passing a HeaderTextItemModel to its
 * data-binding layout. bindViewHolder casts the model and stores it in the view holder's item,
 * whose setter forwards it to the binding; getModelForViewHolder reads the same stored item back.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.databinding.ListItemOfferHeaderTextBinding

class OfferDetailsHeaderTextAdapterDelegate : AdapterDelegate<OfferDetailsListItemModel> {

    /**
     * true.takeIf with the elvis reduces to a type check: true only for HeaderTextItemModel.
     */
    override fun isForModel(adapterModel: OfferDetailsListItemModel): Boolean {
        return true.takeIf { adapterModel is OfferDetailsListItemModel.HeaderTextItemModel }
            ?: false
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemOfferHeaderTextBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: OfferDetailsListItemModel,
        payloads: List<Any>
    ) {
        (viewHolder as ViewHolder).item =
            model as OfferDetailsListItemModel.HeaderTextItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): OfferDetailsListItemModel? {
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(private val binding: ListItemOfferHeaderTextBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept alongside the binding variable so the model can be returned without asking the
         * binding.
         */
        var item: OfferDetailsListItemModel.HeaderTextItemModel? = null
            set(value) {
                field = value
                binding.setItem(value)
            }
    }
}
