/*
 * Renders one favorited offer tile (image, publisher name, offer name and favorite checkbox) and
 * reports taps and impressions. bindViewHolder binds the offer and then registers the holder with
 * the impression tracker. A tap on the tile's root forwards the offer and its adapter position to
 * the item listener. The checkbox and the frame both forward the offer to the favorite listener.
 * The impression id and event are built from the bound item on each read, so they follow rebinds.
 */
package app.brochure.delegate

import analytics.ScreenName
import analytics.krakenString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.AdPlacement
import app.brochure9.OfferId
import app.databinding.ImageCheckBinding
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureOfferItemState
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import offers.adapter.ClickListener
import tracking.event.OfferImpression as OfferImpressionEvent

/**
 * Uses two callbacks: one for opening an offer with its position, and one for the favorite toggle.
 */
class FavoritesOfferDelegate constructor(
    private val onItemWithPositionClickListener: OnItemWithPositionClickListener<FavoriteBrochureOfferItemState>,
    private val onFavoriteListener: ClickListener<FavoriteBrochureOfferItemState>,
    private val impressionTracker: ImpressionTracker,
) : AdapterDelegate<FavoriteState> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ImageCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>
    ) {
        (viewHolder as? OfferViewHolder)?.apply {
            bindItem(model as FavoriteBrochureOfferItemState)
            trackWith(impressionTracker)
        }
    }

    /**
     * Unlike bindViewHolder, this uses a hard cast and throws for a foreign holder.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? =
        (viewHolder as OfferViewHolder).item

    override fun isForModel(adapterModel: FavoriteState): Boolean =
        adapterModel is FavoriteBrochureOfferItemState

    inner class OfferViewHolder(
        private val binding: ImageCheckBinding
    ) : ItemViewHolder<FavoriteBrochureOfferItemState>(binding.root),
        ImpressionViewHolder<OfferImpressionEvent> {

        override var item: FavoriteBrochureOfferItemState? = null
        private val trackingSource: ScreenName = ScreenName.Favorites
        override val impressionView: View = itemView

        init {
            // Set once in init. It reads item and bindingAdapterPosition at tap time, so it
            // reports the current offer and position rather than the ones seen at creation.
            itemView.setDebouncedClickListener {
                item?.let {
                    onItemWithPositionClickListener.onItemClick(it, bindingAdapterPosition)
                }
            }
        }

        /**
         * Stable for an offer/favorite pair regardless of position: the screen's kraken string,
         * then "-offer-", the offer id, "-favorite-" and the favorite id. It is null while
         * unbound.
         */
        override val impressionId: String?
            get() = item?.let { "${trackingSource.krakenString()}-offer-${it.id}-favorite-${it.favoriteId}" }

        override val debugInfo: Map<String, String>
            get() {
                // The trackingData getter builds a new event on each access, so it is read once
                // here, giving one consistent snapshot for all five entries.
                val trackingData = trackingData
                val item = this.item
                return mapOf(
                    "offerId" to trackingData?.offerId.toString(),
                    "position" to trackingData?.position.toString(),
                    "publisher" to trackingData?.publisherId.toString(),
                    "name" to item?.name.toString(),
                    "adFormat" to trackingData?.format.toString()
                )
            }

        /**
         * Position is taken at access time, not bind time. Placement is always shelfSector, and
         * featureName comes from the Favorites screen name.
         */
        override val trackingData: OfferImpressionEvent?
            get() = item?.run {
                OfferImpressionEvent(
                    offerId = OfferId(id),
                    favoriteId = favoriteId,
                    favoriteType = favoriteType,
                    brochureId = brochureId,
                    publisherId = publisherId,
                    position = bindingAdapterPosition,
                    isDynamic = dynamicBrochure,
                    format = format,
                    placement = AdPlacement.shelfSector,
                    featureName = trackingSource,
                    newExternalTrackingUrls = externalTracking.impressionTracking,
                )
            }

        /**
         * Every field, including the checkbox, is rewritten on each bind, so a recycled holder
         * shows none of the previous offer's state.
         */
        private fun bindOffer(data: FavoriteBrochureOfferItemState) {
            binding.apply {
                image.image = data.image
                checkBox.isChecked = data.isFavorite
                secondText.text = data.name
                firstText.text = data.publisherName
            }
        }

        /**
         * A null value clears item but leaves the old views, so clicks are ignored until the next
         * non-null bind.
         */
        fun bindItem(value: FavoriteBrochureOfferItemState?) {
            item = value
            item?.let {
                bindOffer(it)
            }

            // Listeners are replaced on every bind and read item at click time, so each tap
            // reports the currently bound offer.
            binding.checkBox.setDebouncedClickListener {
                item?.let {
                    onFavoriteListener.onClick(it)
                }
            }

            // The frame triggers the same favorite callback as the checkbox.
            binding.frame.setDebouncedClickListener {
                item?.let {
                    onFavoriteListener.onClick(it)
                }
            }
        }
    }
}
