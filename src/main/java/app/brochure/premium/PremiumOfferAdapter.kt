/*
 * Renders premium offer shelf items as thumbnail cards, reports their clicks and feeds their
 * impressions to a tracker. The host adapter calls isForModel to choose this delegate, then
 * createViewHolder to inflate the binding. It then calls bindViewHolder, which stores the item in
 * the holder, fills the views and hands the holder to the impression tracker. Click listeners read
 * the stored item when the click happens, so they act on the last bound item and do nothing before
 * the first bind. The impression id and tracking data come from that same item and the 1-based
 * adapter position.
 */
package app.brochure.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import analytics.ScreenName
import analytics.krakenString
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbnailCheckBinding as BrochureThumbnailBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import offers.adapter.ClickListener
import tracking.event.OfferImpression as OfferImpressionEvent

@StabilityInferred(parameters = 0)
class PremiumOfferAdapter(
    private val onItemWithPositionClickListener: OnItemWithPositionClickListener<ShelfItemBase.ShelfPremiumOfferItem>,
    private val onFavoriteListener: ClickListener<ShelfItemBase.ShelfPremiumOfferItem>,
    private val impressionTracker: ImpressionTracker,
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = BrochureThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumOfferViewHolder(itemBinding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>
    ) {
        // A holder of another type makes the bind do nothing, but a model of another type passed
        // with this holder throws ClassCastException at the cast below.
        val holder = viewHolder as? PremiumOfferViewHolder
        holder?.apply {
            bind(model as ShelfItemBase.ShelfPremiumOfferItem)
            // Runs after bind so the tracker reads the new item through impressionId and
            // trackingData.
            trackWith(impressionTracker)
        }
    }

    /**
     * Unlike bindViewHolder, this casts without a check, so it throws for a holder from another
     * delegate; it returns null before the first bind.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? = (viewHolder as PremiumOfferViewHolder).item
    override fun isForModel(adapterModel: ShelfItemBase) = adapterModel is ShelfItemBase.ShelfPremiumOfferItem

    inner class PremiumOfferViewHolder(
        private val binding: BrochureThumbnailBinding,
    ) : ItemViewHolder<ShelfItemBase.ShelfPremiumOfferItem>(binding.root), ImpressionViewHolder<OfferImpressionEvent> {

        override var item: ShelfItemBase.ShelfPremiumOfferItem? = null
            private set

        private val checkBox: CheckBox = binding.checkBox
        private val favoriteLayout: FrameLayout = binding.frame

        private val cardType: ScreenName = ScreenName.PremiumCard

        // Positions passed to listeners and tracking are 1-based.
        init {
            binding.root.setDebouncedClickListener {
                // Example: the third row has bindingAdapterPosition 2 and is reported as 3; a
                // holder detached from the adapter has NO_POSITION (-1) and is reported as 0.
                item?.let { onItemWithPositionClickListener.onItemClick(it, this.bindingAdapterPosition + 1) }
            }
        }

        private fun bindContent(dataModel: ShelfItemBase.ShelfPremiumOfferItem?){
            binding.thumbnailView.image = dataModel?.openingHours
            binding.checkBox.isChecked = dataModel?.isOpen ?: false
        }

        fun bind(dataModel: ShelfItemBase.ShelfPremiumOfferItem) {
            item = dataModel
            bindContent(dataModel)
            // Each bind replaces the previous listeners, and both the checkbox and its surrounding
            // frame send the same favorite click.
            this.checkBox.setDebouncedClickListener {
                item?.let { onFavoriteListener.onClick(it) }
            }
            this.favoriteLayout.setDebouncedClickListener {
                item?.let { onFavoriteListener.onClick(it) }
            }
        }

        override val impressionView: View get() = itemView

        override val debugInfo get() = mapOf(
            "offerId" to (trackingData?.offerId?.stringId ?: "null"),
            "position" to trackingData?.position.toString(),
            "publisher" to (trackingData?.publisherId?.stringId ?: "null"),
            "name" to item?.name.toString(),
            "adFormat" to trackingData?.format.toString(),
        )

        /**
         * Example: an item with id 7 gives the PremiumCard kraken string, "-dyco-", the brochure's
         * string id, "-offer-" and 7; the id is null until an item is bound.
         */
        override val impressionId: String?
            get() = item?.let { "${cardType.krakenString()}-dyco-${it.address.brochureId.stringId}-offer-${it.id}" }

        /**
         * The event is built again on every read, so its position follows the holder's current
         * bindingAdapterPosition plus one, not the position at bind time.
         */
        override val trackingData: OfferImpressionEvent?
            get() = item?.let { item ->
                OfferImpressionEvent(
                    offerId = item.address.offerId,
                    brochureId = item.address.brochureId,
                    position = bindingAdapterPosition + 1,
                    featureName = cardType,
                    publisherId = item.publisherId,
                    format = item.getEvent(),
                    newExternalTrackingUrls = item.location.impressionTracking,
                    placement = item.trackingInfo,
                    isDynamic = item.isFavorite,
                )
            }
    }
}
