/*
 * Shows a rate-us tile in the shelf list with a title and two buttons, and reports its
 * impressions. The delegate accepts only ShelfRateUsItemModel entries and creates a holder around
 * a j6 binding. On bind it sets the item, which restores the tile's texts and button visibility,
 * and then registers the holder with the ImpressionTracker. Tracking id and data are computed from
 * adapterPosition on each read, not from the item. The x button calls onInteract(true) and the w
 * button calls onInteract(false).
 */
package com.taltatia.zenrorix.shelfv2.adapter.rateus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder

import de.zenrorix.android.b.j6

import fr.taltatia.android.R

class ShelfRateUsItemAdapterDelegate(
    private val onInteract: (Boolean) -> Unit,
    private val context: Context,
    private val impressionTracker: ImpressionTracker
) : AdapterDelegate<ShelfListItemModel> {

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return adapterModel is ShelfListItemModel.ShelfRateUsItemModel
    }

    /**
     * Strings are later loaded through the context passed to the delegate's constructor, not
     * through parent.context.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = j6.L(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onInteract, context)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any?>) {
        (viewHolder as? ViewHolder)?.let {
            it.item = model as ShelfListItemModel.ShelfRateUsItemModel
            it.registerWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(
        private val binding: j6,
        private val onInteract: (Boolean) -> Unit,
        private val context: Context
    ) : ItemViewHolder<ShelfListItemModel.ShelfRateUsItemModel>(binding.r()),
        ImpressionViewHolder<BasicUiImpression> {
        private val featureName = FeatureName.RateUsTile

        /**
         * Listeners are attached once per holder and do not depend on item, so rebinding does not
         * need to replace them.
         */
        init {
            binding.x.setOnClickListener { onInteract(true) }
            binding.w.setOnClickListener { onInteract(false) }
        }

        override var item: ShelfListItemModel.ShelfRateUsItemModel? = null
            set(value) {
                field = value
                // Runs on every assignment, so a recycled holder always shows the default strings
                // with both buttons visible, whatever state was left on those views.
                resetViewState()
            }

        override var impressionView: View = itemView
        override var trackingId: String
            get() {
                // At adapterPosition 3 this gives the RateUsTile krakenString followed by "-3".
                // When the holder has no position, adapterPosition is RecyclerView.NO_POSITION,
                // giving "-1".
                return "${featureName.krakenString}-$adapterPosition"
            }
            set(value) {} // intentionally left blank

        // Built from the adapter position on every read; assignments are ignored.
        override var trackingData: BasicUiImpression?
            get() = BasicUiImpression(FeatureName.RateUsTile, adapterPosition)
            set(value) {}

        private fun resetViewState() {
            binding.y.text = context.getString(R.string.rate_us_tile_title)
            binding.x.text = context.getString(R.string.rate_us_tile_button_like)
            binding.w.text = context.getString(R.string.rate_us_tile_button_dislike)
            binding.w.visibility = View.VISIBLE
            binding.x.visibility = View.VISIBLE
        }

        override fun getDebugInfo(): Map<String, String> {
            return buildMap {
                // The value is the adapterPosition at the time of the call, converted to a string.
                put("position", trackingData?.listPosition.toString())
            }
        }
    }
}
