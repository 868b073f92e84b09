/*
 * Renders cashback offer cards in the shelf list and reports their impressions and taps.
 * createViewHolder inflates the card binding and hands the holder the event notifier and the click
 * listener. bindViewHolder sets the item, which pushes it into the binding and recomputes the
 * tracking id, and then registers the holder with the impression tracker. A tap on the card or on
 * its button first sends an EngagementUiInteraction and then calls the listener. Tracking data is
 * rebuilt on every read from the current item and adapter position.
 */
package com.taltatia.zenrorix.shelfv2.adapter.cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.CashbackOfferItemModel
import com.taltatia.zenrorix.tracking.events.CashbackOfferUiImpression
import com.taltatia.zenrorix.tracking.events.EngagementUiInteraction
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import de.zenrorix.android.databinding.CashbackOfferItemBinding

class ShelfCashbackOfferAdapterDelegate(
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val onItemClickListener: OnItemClickListener<CashbackOfferItemModel>
) : AdapterDelegate<ShelfListItemModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CashbackOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, trackingEventNotifier, onItemClickListener)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>
    ) {
        // Any other holder type throws IllegalArgumentException before the holder is changed.
        require(viewHolder is ViewHolder)
        viewHolder.item = model as CashbackOfferItemModel
        // This runs after the item assignment, so trackingId and trackingData already describe the
        // new item when registerWith is called.
        viewHolder.registerWith(impressionTracker)
    }

    override fun isForModel(adapterModel: ShelfListItemModel) = adapterModel is CashbackOfferItemModel

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    class ViewHolder(
        val binding: CashbackOfferItemBinding,
        private val trackingEventNotifier: TrackingEventNotifier,
        private val onItemClickListener: OnItemClickListener<CashbackOfferItemModel>
    ) : RecyclerView.ViewHolder(binding.root), ImpressionViewHolder<CashbackOfferUiImpression> {

        override var impressionView: View = itemView
        /**
         * The initial null is stored directly without running the setter, so featureName is
         * already set by the first call. For an item with id 42, trackingId becomes the kraken
         * string followed by "-42". Setting null gives the suffix "-null".
         */
        var item: CashbackOfferItemModel? = null
            set(value) {
                field = value
                binding.item = value
                trackingId = featureName.krakenString + "-" + item?.id.toString()
            }

        private val featureName = FeatureName.CashbackOffer

        init {
            // The card and the button share one handler, so they produce the same event and
            // listener call.
            binding.offerCard.setOnClickListener { onItemClick() }
            binding.offerButton.setOnClickListener { onItemClick() }
        }

        private fun onItemClick() {
            // Does nothing while no item is bound. The event is tagged CashbackOfferCarousel,
            // which differs from the CashbackOffer name used in trackingId.
            item?.let { item ->
                trackingEventNotifier.notifyEvent(
                    EngagementUiInteraction(
                        FeatureName.CashbackOfferCarousel,
                        "cashback_offer",
                        contentId = item.id.toString(),
                        contentType = ContentType.CashbackOffer
                    )
                )
                onItemClickListener.onItemClick(item)
            }
        }

        /**
         * A new impression is built on every read, and writes are ignored. adapterPosition is
         * RecyclerView.NO_POSITION (-1) while the holder is detached from the adapter, and a null
         * item gives the id "null".
         */
        override var trackingData: CashbackOfferUiImpression?
            get() = CashbackOfferUiImpression(
                item?.id.toString(),
                adapterPosition
            )
            set(value) = Unit

        override val debugInfo: Map<String, String>
            get() {
                // Returns an empty map when no item is bound. The position comes from
                // trackingData, so it reflects the adapter position at the time of reading.
                return item?.let { item ->
                    mapOf(
                        "id" to item.id,
                        "teaserText" to item.teaserText,
                        "position" to trackingData?.listPosition.toString()
                    )
                } ?: emptyMap()
            }

        /**
         * Stays empty until the item setter first runs.
         */
        override var trackingId: String = ""
    }
}
