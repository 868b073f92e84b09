/*
 * Renders each cashback offer as a card with an image and a savings button, and reports its
 * impressions and clicks. The delegate claims ShelfItemBase.CashbackOfferItemModel. On bind it
 * first gives the model to CashbackOfferViewHolder and only then calls trackWith, so impressionId,
 * trackingData and debugInfo, all derived from the stored item, already describe the new offer. A
 * tap on either the card or the button tracks a content action event and then forwards the item to
 * the click listener.
 */
package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.OfferType
import analytics.ScreenName
import analytics.krakenString
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardButtonBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.tracking.event.ContentElementActionEvent
import app.tracking.events2.ContentPositionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.setDebouncedClickListener
import imageloading.setImageWithHardwareBitmaps
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

/**
 * Renders a clickable card for CashbackOfferItemModel.
 * It is shown in the cashback offer carousel.
 */
internal class CashbackOfferDelegate(
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val onItemClickListener: OnItemClickListener<ShelfItemBase.CashbackOfferItemModel>,
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardButtonBinding.inflate(inflater, parent, false)
        return CashbackOfferViewHolder(binding, trackingEventNotifier, onItemClickListener)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        // A holder from another delegate fails the require, and a model of another type fails the
        // cast; isForModel is what keeps either from reaching this point.
        require(viewHolder is CashbackOfferViewHolder)
        viewHolder.bindItem(model as ShelfItemBase.CashbackOfferItemModel)
        viewHolder.trackWith(impressionTracker)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        return (viewHolder as? CashbackOfferViewHolder)?.item
    }

    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is ShelfItemBase.CashbackOfferItemModel
    }

    internal class CashbackOfferViewHolder(
        private val binding: CardButtonBinding,
        private val trackingEventNotifier: TrackingEventProcessor,
        private val onItemClickListener: OnItemClickListener<ShelfItemBase.CashbackOfferItemModel>
    ) : RecyclerView.ViewHolder(binding.root),
        ImpressionViewHolder<ContentPositionEvent> {

        var item: ShelfItemBase.CashbackOfferItemModel? = null
            private set

        /**
         * Used only to build impressionId. Click events use ScreenName.CashbackOfferCarousel
         * instead.
         */
        private val screenName = ScreenName.CashbackOffer

        /**
         * Impressions are measured on the whole card root view.
         */
        override val impressionView: View = itemView

        init {
            binding.card.setDebouncedClickListener(::onCardClick)
            binding.button.setDebouncedClickListener(::onDealClick)
        }

        private fun onCardClick(view: View) {
            openOffer()
        }

        private fun onDealClick(view: View) {
            openOffer()
        }

        private fun openOffer() {
            // Taps before any bind, or after binding null, do nothing: no event is tracked and the
            // listener is not called.
            val item = item ?: return
            trackingEventNotifier.track(
                ContentElementActionEvent(
                    feature = ScreenName.CashbackOfferCarousel,
                    element = "cashback_offer",
                    contentId = "${item.id}",
                    contentType = OfferType.CashbackOffer
                )
            )
            onItemClickListener.onItemClick(item)
        }

        /**
         * Null while unbound. listPosition is bindingAdapterPosition, which is
         * RecyclerView.NO_POSITION (-1) when the holder has no position in its adapter, for
         * example while it is being removed.
         */
        override val trackingData: ContentPositionEvent? get() {
            val item = item ?: return null
            return ContentPositionEvent(
                contentId = item.id,
                listPosition = bindingAdapterPosition
            )
        }

        /**
         * An offer with id "42" bound at position 3 gives {id=42, teaserText=<its description>,
         * position=3}. trackingData cannot be null at this point, because item is not null.
         */
        override val debugInfo: Map<String, String> get() {
            val item = item ?: return emptyMap()
            val trackingData = trackingData
            return mapOf(
                "id" to item.id,
                "teaserText" to item.description,
                "position" to "${trackingData?.listPosition}"
            )
        }

        /**
         * Joins the krakenString of ScreenName.CashbackOffer and the offer id with a hyphen, so an
         * id of 42 yields a value ending in -42. Returns null while unbound.
         */
        override val impressionId: String? get() {
            val item = item ?: return null
            return screenName.krakenString() + "-" + item.id
        }

        /**
         * Passing null clears the stored item, so later taps are ignored and the tracking
         * properties return null or an empty map. The image loader and the button text also
         * receive null.
         */
        fun bindItem(item: ShelfItemBase.CashbackOfferItemModel?) {
            this.item = item
            binding.image.setImageWithHardwareBitmaps(item?.image)
            binding.button.text = item?.savingText
        }
    }
}
