/*
 * Shows separators in the offer details list. Their only bound state is a vertical margin, chosen
 * per model. The plain layout is inflated without data binding, and bind rewrites the top and
 * bottom margins on the holder's layout params.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import fr.taltatia.android.R

class OfferDetailsSeparatorAdapterDelegate : AdapterDelegate<OfferDetailsListItemModel> {

    override fun isForModel(adapterModel: OfferDetailsListItemModel) = adapterModel is OfferDetailsListItemModel.SeparatorItemModel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_offer_separator, parent, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: OfferDetailsListItemModel, payloads: List<Any>) {
        val item = model as OfferDetailsListItemModel.SeparatorItemModel
        val itemView = viewHolder.itemView
        // With hasExtraMargin the margin is 13dp, converted to pixels. At density 2.0 that is
        // 26px, and at 2.625 it is 34.125, which toInt truncates to 34.
        val margin = if (item.hasExtraMargin) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13F, itemView.context.resources.displayMetrics)
        } else {
            // The margin is explicitly reset to zero because holders are recycled. Without this, a
            // separator bound earlier with extra margin would keep it.
            0F
        }
        // Assigning the layout params back through the setter makes the view request a new layout,
        // so the new margins take effect.
        itemView.layoutParams = (itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
            topMargin = margin.toInt()
            bottomMargin = margin.toInt()
        }
    }

    /**
     * This is always null, so nothing outside the adapter can recover a separator's model from its
     * holder.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): OfferDetailsListItemModel? {
        // there is no model
        return null
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root)

}
