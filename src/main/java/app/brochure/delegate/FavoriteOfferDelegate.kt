/*
 * Renders favorited brochure offers as thumbnails with a favorite checkbox and reports their
 * impressions. createViewHolder sizes each thumbnail from usableWindowWidth and resource span
 * counts. bindViewHolder stores the offer state and registers the holder with the impression
 * tracker. The holder builds its impression event, id and debug map from that state. Taps on the
 * card go to the item-with-position listener with a 1-based position, while taps on the checkbox
 * or its frame go to the favorite listener.
 */
package app.brochure.delegate

import analytics.ScreenName
import analytics.krakenString
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import app.brochure9.AdPlacement
import app.databinding.ThumbnailCheckBinding
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureOfferItemState
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import offers.adapter.ClickListener
import tracking.event.OfferImpression as OfferImpressionEvent

class FavoriteOfferDelegate(
    private val onItemWithPositionClickListener: OnItemWithPositionClickListener<FavoriteBrochureOfferItemState>,
    private val onFavoriteListener: ClickListener<FavoriteBrochureOfferItemState>,
    private val impressionTracker: ImpressionTracker,
    private val usableWindowWidth: Int,
) : AdapterDelegate<FavoriteState> {

    /**
     * Holds the last bound offer, and all click handlers and tracking getters do nothing or return
     * null while item is null.
     */
    inner class OfferViewHolder(
        private val binding: ThumbnailCheckBinding
    ) : ItemViewHolder<FavoriteBrochureOfferItemState>(binding.root), ImpressionViewHolder<OfferImpressionEvent> {
        override var item: FavoriteBrochureOfferItemState? = null
            private set

        private val checkBox: MaterialCheckBox = binding.checkBox
        private val layout: FrameLayout = binding.frame
        private val trackingSource = ScreenName.Favorites
        override val impressionView: View get() = itemView

        init {
            // Only the root listener is set once here, and the checkbox and frame listeners are
            // set in bind.
            binding.root.setDebouncedClickListener(::onItemClick)
        }

        /**
         * Checkbox and frame taps send the same model to the same favorite listener, so both areas
         * behave alike.
         */
        private fun onCheckBoxClick(view: View) {
            val model = item ?: return
            onFavoriteListener.onClick(model)
        }

        private fun onLayoutClick(view: View) {
            val model = item ?: return
            onFavoriteListener.onClick(model)
        }

        private fun onItemClick(view: View) {
            val model = item ?: return
            // bindingAdapterPosition is read at tap time, so a card at position 0 is reported as
            // 1.
            val position = bindingAdapterPosition

            onItemWithPositionClickListener.onItemClick(
                model,
                position + 1, // tracking offer list position start from 1
            )
        }

        private fun bindContent(data: FavoriteBrochureOfferItemState?) = with(binding) {
            thumbnailView.image = data?.image
            // Comparing with true shows a null data or a null flag as unchecked.
            checkBox.isChecked = data?.isFavorite == true
        }

        fun bind(item: FavoriteBrochureOfferItemState?) {
            this.item = item
            // A null item leaves the previous image and check state on screen.
            if (item != null) {
                bindContent(item)
            }
            // Listeners are set again on every bind, and each one points to a holder method that
            // reads item when tapped.
            checkBox.setDebouncedClickListener(::onCheckBoxClick)
            layout.setDebouncedClickListener(::onLayoutClick)
        }

        override val trackingData: OfferImpressionEvent? get() {
            val item = item ?: return null
            // Unlike the brochure card, the position comes from this holder's own adapter position
            // rather than a caller-supplied list position.
            return OfferImpressionEvent(
                offerId = item.offerContext.offerId,
                favoriteId = item.favoriteId,
                favoriteType = item.favoriteType,
                brochureId = item.brochureId,
                publisherId = item.publisherId,
                position = bindingAdapterPosition + 1, // offer shelf position start from 1
                isDynamic = item.dynamicBrochure,
                format = item.format,
                placement = item.placement,
                featureName = trackingSource,
                newExternalTrackingUrls = item.externalTracking.impressionTracking,
            )
        }

        /**
         * Reads trackingData once and always returns all five keys, with the string null for
         * missing values.
         */
        override val debugInfo: Map<String, String> get() {
            val trackingData = trackingData
            return mapOf(
                "offerId" to trackingData?.offerId.toString(),
                "position" to trackingData?.position.toString(),
                "publisher" to trackingData?.publisherId.toString(),
                "name" to item?.name.toString(),
                "adFormat" to trackingData?.format.toString(),
            )
        }

        /**
         * Uses the offer's id string, so offer id a1 with favoriteId 7 gives an id ending in
         * -offer-a1-favorite-7.
         */
        override val impressionId: String? get() = item?.let {
            listOf(
                trackingSource.krakenString(),
                "offer",
                it.id,
                "favorite",
                it.favoriteId.toString(),
            ).joinToString(separator = "-")
        }

    }

    /**
     * Keeps the inflated width unless a positive usable width is known. With usableWindowWidth
     * 1080, margin 16, spanCount 2 and offerSpanCount 4, spec is 32 and newWidth1 is 540 - 32 =
     * 508. Then spec2 is 16, availableSpec is 1080 - 508 - 16 = 556, and the width is 556 / 2 - 16
     * = 262.
     */
    private fun ThumbnailCheckBinding.applyItemWidth(context: Context) {
        if (usableWindowWidth > 0) {
            val margin = context.resources.getDimension(R.dimen.spacing_md).toInt()
            val spanCount = context.resources.getInteger(R.integer.favorite_brochure_span_count)
            val offerSpanCount = context.resources.getInteger(R.integer.favorite_offer_span_count)
            // A span count inside SPAN_RANGE uses one margin per span, and any other count uses
            // two margins, so spanCount 4 with margin 16 gives spec 32.
            val spec = if (spanCount <= SPAN_RANGE.last && spanCount >= SPAN_RANGE.first) {
                margin * spanCount
            } else {
                margin * 2
            }

            // newWidth1 is the width of one brochure column less spec, and the rest of the window,
            // minus one margin, is shared among half of offerSpanCount.
            val newWidth1 = usableWindowWidth / spanCount - spec
            val spec2 = if (spanCount <= SPAN_RANGE.last && spanCount >= SPAN_RANGE.first) {
                margin * (spanCount - 1)
            } else {
                margin / 2
            }
            val availableSpec = usableWindowWidth - newWidth1 - margin
            // Integer division drops remainders, so offerSpanCount 5 divides by 2 just as 4 does.
            val newWidth2 = availableSpec / (offerSpanCount / 2) - spec2

            val params = thumbnailView.layoutParams
            params.width = newWidth2
            thumbnailView.layoutParams = params
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ThumbnailCheckBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { applyItemWidth(parent.context) }
            .let { OfferViewHolder(it) }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>
    ) {
        when (viewHolder) {
            is OfferViewHolder -> {
                // The cast throws ClassCastException unless the model is a
                // FavoriteBrochureOfferItemState, the type isForModel accepts.
                viewHolder.bind(model as FavoriteBrochureOfferItemState)
                viewHolder.trackWith(impressionTracker)
            }
        }
    }

    override fun isForModel(adapterModel: FavoriteState): Boolean {
        return adapterModel is FavoriteBrochureOfferItemState
    }


    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? {
        // Throws for a holder made by another delegate, and returns null before the first bind.
        return (viewHolder as OfferViewHolder).item
    }

    companion object {
        /**
         * Both spec calculations use this range, and its bounds are inclusive, so span counts 2
         * and 3 take the per-span branch.
         */
        private val SPAN_RANGE = 2..3
    }
}
