/*
 * Shows the linkout entry of the offer details list as a tappable row and passes taps to the
 * injected listener. isForModel accepts only LinkoutItemModel and createViewHolder inflates the
 * row. bindViewHolder stores the model on the holder, and the holder's item setter pushes it into
 * the data binding.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

import de.zenrorix.android.databinding.ListItemOfferLinkoutBinding

import fr.taltatia.android.R

class OfferDetailsLinkoutAdapterDelegate(private val onClickListener: OnItemClickListener<OfferDetailsListItemModel.LinkoutItemModel>) : AdapterDelegate<OfferDetailsListItemModel> {

    override fun isForModel(adapterModel: OfferDetailsListItemModel) = adapterModel is OfferDetailsListItemModel.LinkoutItemModel

    override fun createViewHolder(parent: ViewGroup) =
            ViewHolder(ListItemOfferLinkoutBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClickListener)

    /**
     * Both casts throw unless the holder came from createViewHolder and the model passed
     * isForModel. Payloads are ignored, so every bind is a full rebind.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: OfferDetailsListItemModel, payloads: List<Any>) {
        (viewHolder as ViewHolder).item = model as OfferDetailsListItemModel.LinkoutItemModel
    }

    /**
     * Returns null for a holder that has not been bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder) = (viewHolder as ViewHolder).item as OfferDetailsListItemModel?

    class ViewHolder(private val binding: ListItemOfferLinkoutBinding,
                     private val onClickListener: OnItemClickListener<OfferDetailsListItemModel.LinkoutItemModel>) : RecyclerView.ViewHolder(binding.root) {

        var item: OfferDetailsListItemModel.LinkoutItemModel? = null
            set(value) {
                field = value
                binding.setItem(value)
            }

        init {
            // The listener is attached once and reads item at tap time, so a recycled holder
            // reports the model it currently shows.
            binding.root.setOnClickListener {
                // A tap before the first bind finds item null and is dropped.
                item?.let { onClickListener.onItemClick(it) }
            }

            val linkoutIcon = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_launch)
            (binding.root as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(linkoutIcon, null, null, null)
        }

    }


}
