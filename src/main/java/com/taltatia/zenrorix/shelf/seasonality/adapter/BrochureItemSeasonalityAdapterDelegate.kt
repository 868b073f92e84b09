/*
 * Shows the brochure entries of a seasonal shelf as RecyclerView rows, one adapter delegate among
 * others that share the SeasonalShelfItem model type. The adapter asks isForModel to pick this
 * delegate, createViewHolder to inflate the row, then bindViewHolder to hand the model to the
 * holder. The holder keeps the bound item and pushes it into the data binding. Clicks and
 * impression tracking both read that same stored item.
 */
package com.taltatia.zenrorix.shelf.seasonality.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.SupportsImpressionTracking
import com.taltatia.zenrorix.shelf.premium_experience.domain.model.SeasonalShelfItem
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener

import de.zenrorix.android.databinding.SeasonalityShelfItemBrochureBinding

class BrochureItemSeasonalityAdapterDelegate(private val onImageClickListener: OnImageClickListener<SeasonalShelfItem.BrochureItem>) : AdapterDelegate<SeasonalShelfItem> {

    override fun isForModel(adapterModel: SeasonalShelfItem): Boolean {
        return adapterModel is SeasonalShelfItem.BrochureItem
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): SeasonalShelfItem? {
        // The cast assumes the holder came from this delegate's createViewHolder, and a different
        // holder type throws here. Before the first bind this returns null.
        return (viewHolder as ViewHolder).item
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SeasonalityShelfItemBrochureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onImageClickListener)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: SeasonalShelfItem, payloads: List<Any>) {
        (viewHolder as ViewHolder).item = model as SeasonalShelfItem.BrochureItem
    }

    class ViewHolder(private val binding: SeasonalityShelfItemBrochureBinding,
                     private val onImageClickListener: OnImageClickListener<SeasonalShelfItem.BrochureItem>) : RecyclerView.ViewHolder(binding.root), SupportsImpressionTracking {
        var item: SeasonalShelfItem.BrochureItem? = null
            set(value) {
                field = value
                binding.brochure = value
            }

        init {
            binding.root.setOnClickListener {
                // A click before any bind does nothing, because item is still null.
                item?.let {
                    onImageClickListener.onImageClick(it, binding.seasonalBrochureView)
                }
            }

            // Every holder sets this same transition name on its brochure view. That view is the
            // one passed to the click listener.
            ViewCompat.setTransitionName(binding.seasonalBrochureView, "shelf_0")
        }

        /**
         * An unbound holder reports an empty content id.
         */
        override fun getContentId(): String = item?.id ?: ""
        override fun getContentType(): String = "brochure"

    }

}
