/*
 * Supplies list rows for placeholder brochure entries in the shelf. isForModel accepts only
 * ShelfBrochureItemPlaceholder models, createViewHolder inflates the placeholder layout, and
 * bindViewHolder stores the model on the holder so that getModelForViewHolder can read it back.
 * The holder implements the impression interface, but its tracking data is always null and its
 * tracking id starts empty, so placeholders carry no impression payload.
 */
package com.taltatia.zenrorix.shelfv2.adapter.brochure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import de.zenrorix.android.databinding.ListItemBrochurePlaceholderBinding

open class PlaceholderBrochureAdapterDelegate : AdapterDelegate<ShelfListItemModel> {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ListItemBrochurePlaceholderBinding =
            ListItemBrochurePlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * The holder is safe-cast, so a holder of another type is skipped and the right-hand side is
     * never evaluated. The model cast is a hard cast, so a non-placeholder model throws
     * ClassCastException when the holder does match.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>
    ) {
        (viewHolder as? ViewHolder)?.item = model as ShelfListItemModel.ShelfBrochureItemPlaceholder
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return adapterModel is ShelfListItemModel.ShelfBrochureItemPlaceholder
    }

    /**
     * Returns null for a holder of another type, or for a holder that has not been bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel.ShelfBrochureItemPlaceholder? {
        return (viewHolder as? ViewHolder)?.item
    }

    /**
     * As an inner class, each holder keeps a reference to the delegate that created it.
     */
    inner class ViewHolder(
        binding: ViewDataBinding
    ) : ItemViewHolder<ShelfListItemModel.ShelfBrochureItemPlaceholder>(binding.root), ImpressionViewHolder<BrochureImpression> {
        override var item: ShelfListItemModel.ShelfBrochureItemPlaceholder? = null
        override val debugInfo = mapOf<String, String>()
        override var impressionView: View = itemView

        // Placeholders carry no tracking data
        override var trackingData: BrochureImpression?
            get() = null
            set(value) {}
        /**
         * Starts empty, and nothing in this delegate assigns it.
         */
        override var trackingId: String = ""
    }
}
