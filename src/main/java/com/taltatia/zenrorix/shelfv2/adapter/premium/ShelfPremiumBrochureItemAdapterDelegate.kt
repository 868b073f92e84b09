/*
 * Renders shelf brochure entries as a clickable image row and reports their impressions. The
 * delegate accepts only ShelfBrochureItemModel entries and builds a ViewHolder around a y binding.
 * On each bind it assigns the item and then registers the holder with the shared
 * ImpressionTracker, so trackingId and trackingData already match that item. Taps pass the item,
 * the image view and the adapter position to the OnImageClickListener. The list position used for
 * impressions comes from the getListPosition lambda at the moment it is read.
 */
package com.taltatia.zenrorix.shelfv2.adapter.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder

import de.zenrorix.android.b.y

class ShelfPremiumBrochureItemAdapterDelegate(
    private val onImageClickListener: OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel>,
    private val impressionTracker: ImpressionTracker,
    private val getListPosition: () -> Int,
) : AdapterDelegate<ShelfListItemModel> {
    /**
     * Returning true only for brochure models is what lets the unchecked casts in bindViewHolder
     * and getModelForViewHolder hold, provided the owning adapter routes by this check.
     */
    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return (adapterModel is ShelfListItemModel.ShelfBrochureItemModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = y.L(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onImageClickListener, getListPosition)
    }

    /**
     * Payloads are ignored, so every bind reassigns the whole item. The item is set before
     * registerWith so that the holder's trackingId and trackingData already reflect the new
     * brochure.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any?>) {
        (viewHolder as? ViewHolder)?.let {
            it.item = model as ShelfListItemModel.ShelfBrochureItemModel
            it.registerWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        return (viewHolder as ShelfPremiumBrochureItemAdapterDelegate.ViewHolder).item
    }

    class ViewHolder(
        private val binding: ViewDataBinding,
        private val onImageClickListener: OnImageClickListener<ShelfListItemModel.ShelfBrochureItemModel>,
        private val getListPosition: () -> Int,
    ) : ItemViewHolder<ShelfListItemModel.ShelfBrochureItemModel>(binding.r()),
        ImpressionViewHolder<BrochureImpression> {

        /**
         * The same feature name feeds both the trackingId prefix and the BrochureImpression.
         */
        private val featureName = FeatureName.PremiumCard
        /**
         * Assigned in init by setBindings before setTransitionName and before any click can
         * happen; any read before that would throw UninitializedPropertyAccessException.
         */
        private lateinit var premiumExperienceBrochureViewElement: ImageView

        override var item: ShelfListItemModel.ShelfBrochureItemModel? = null
            set(value) {
                field = value
                // For brochureId 42 this gives the PremiumCard krakenString followed by
                // "-brochure-42". A null item gives "-brochure-null" as the suffix.
                trackingId = "${featureName.krakenString}-brochure-${value?.brochureId}"
                setData(binding, value)
            }

        override var impressionView: View = itemView
        override var trackingId: String = ""

        // Built from the current item on every read; assignments are ignored.
        override var trackingData: BrochureImpression?
            get() = item?.run {
                // getListPosition is called on every read, so the position reflects the lambda's
                // value now, not its value at bind time.
                BrochureImpression(
                    brochureId,
                    getListPosition(),
                    publisherId,
                    isDynamic,
                    this@ViewHolder.featureName,
                    format,
                    placement,
                )
            }
            set(value) {}

        /**
         * The click handler reads item at tap time, so a recycled holder reports its current
         * brochure. While item is null, taps do nothing.
         */
        init {
            setBindings(binding)
            binding.r().setOnClickListener {
                item?.let {
                    onImageClickListener.onImageClick(it, premiumExperienceBrochureViewElement, adapterPosition)
                }
            }

            // Every holder of this type gives its image the same transition name, "shelf_0".
            ViewCompat.setTransitionName(premiumExperienceBrochureViewElement, "shelf_0")
        }

        private fun setBindings(binding: ViewDataBinding?) {
            // Both helpers cast the binding to y, so the holder depends on receiving the binding
            // type that createViewHolder supplies.
            premiumExperienceBrochureViewElement = (binding as y).w
        }

        private fun setData(binding: ViewDataBinding?, data: ShelfListItemModel.ShelfBrochureItemModel?) {
            (binding as y).N(data)
        }

        /**
         * Null values become the string "null". listPosition and adFormat go through trackingData,
         * so each one builds a fresh impression and calls getListPosition.
         */
        override fun getDebugInfo(): Map<String, String> {
            return buildMap {
                put("title", item?.title.toString())
                put("brochureId", item?.brochureId.toString())
                put("publisher", item?.publisherName.toString())
                put("listPosition", trackingData?.shelfPosition.toString())
                put("adFormat", trackingData?.format.toString())
            }
        }
    }
}
