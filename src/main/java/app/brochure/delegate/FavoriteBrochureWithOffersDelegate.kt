/*
 * Renders a favorite brochure with offers as one thumbnail card with a Compose overlay, and
 * reports its impressions. The delegate claims only FavoriteBrochureWithOffersState models and
 * sizes each new thumbnail once from the usable window width. It binds the model before passing
 * the holder to the impression tracker. The holder is an inner class, so its click handler and
 * tracking data use the delegate's click binder and position supplier directly. Tracking data and
 * the impression id are rebuilt on each read from the current item.
 */
package app.brochure.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import analytics.ScreenName
import analytics.krakenString
import app.brochure9.AdPlacement
import app.brochure9.trackingName
import app.codec.computeItemSpacing
import app.databinding.ComposeThumbnailBinding
import app.favorites.state.FavoriteState
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.language4.FeatureFlags
import app.image2.FLAG_ONE
import app.tracking.event.BrochureImpression
import app.ui.setComposeContent
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import image.ImageBinder
import unread.trackBrochureRead

class FavoriteBrochureWithOffersDelegate constructor(
    private val onBrochureImageClickListener: ImageBinder<FavoriteState.FavoriteBrochureWithOffersState>,
    private val impressionTracker: ImpressionTracker,
    private val getListPosition: () -> Int,
    private val usableWindowWidth: Int
) : AdapterDelegate<FavoriteState> {

    private fun ComposeThumbnailBinding.applyWidth(context: Context) {
        // A width of zero or less leaves the inflated layout's width untouched. The edited params
        // are assigned back so the view takes the new width.
        if (usableWindowWidth > 0) {
            thumbnailView.layoutParams.apply {
                width = usableWindowWidth.computeItemSpacing(context, columnRange, 2)
            }.also { thumbnailView.layoutParams = it }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ComposeThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Width is set only at creation and not on bind, so every holder from one delegate
            // gets the same width.
            applyWidth(parent.context)
        }
        return FavoriteBrochureViewHolder(binding)
    }

    override fun isForModel(adapterModel: FavoriteState): Boolean {
        return adapterModel is FavoriteState.FavoriteBrochureWithOffersState
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: FavoriteState, payloads: List<Any>) {
        (viewHolder as? FavoriteBrochureViewHolder)?.run {
            bind(model as FavoriteState.FavoriteBrochureWithOffersState)
            // Bind runs first so that item, which trackingData and impressionId read, already
            // holds this model when the holder reaches the tracker.
            trackWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder) = (viewHolder as FavoriteBrochureViewHolder).item

    inner class FavoriteBrochureViewHolder(
        private val binding: ComposeThumbnailBinding
    ) : ItemViewHolder<FavoriteState.FavoriteBrochureWithOffersState>(binding.root),
        ImpressionViewHolder<BrochureImpression> {
        override var item: FavoriteState.FavoriteBrochureWithOffersState? = null
        private val screenName = ScreenName.Favorites
        override val impressionView: View = itemView

        init {
            binding.thumbnailView.modifier = FLAG_ONE
            // A click with no bound item does nothing; otherwise the binder gets the item, the
            // thumbnail view and the holder's current adapter position.
            binding.root.setDebouncedClickListener {
                item?.run {
                    onBrochureImageClickListener.bind(this, binding.thumbnailView, bindingAdapterPosition)
                }
            }
            // Every holder gets this same transition name.
            ViewCompat.setTransitionName(binding.thumbnailView, "favorite_shelf_0")
        }

        /**
         * Null until an item is bound. shelfPosition comes from getListPosition at read time, so
         * it is the position the delegate's owner supplies, not this holder's own. badgeStatus is
         * null when the brochure has no badge.
         */
        override val trackingData: BrochureImpression? get() {
            return item?.run {
                BrochureImpression(
                    brochureId = brochureId,
                    favoriteId = favoriteId,
                    favoriteType = favoriteType,
                    shelfPosition = getListPosition(),
                    publisherId = publisherId,
                    dynamic = isDynamic,
                    featureName = this@FavoriteBrochureViewHolder.screenName,
                    format = format,
                    placement = AdPlacement.favorites,
                    newExternalTrackingUrls = externalTracking.impressionTracking,
                    badgeStatus = badge?.trackingName()
                )
            }
        }

        fun bind(value: FavoriteState.FavoriteBrochureWithOffersState?) {
            item = value
            item?.run {
                // The content description is written only while the flag is on.
                if (FeatureFlags.isVoiceOverAccessibilityEnabled) {
                    binding.root.contentDescription = "\"${publisherName}\" Brochure card"
                }
                binding.thumbnailView.image = previewImage

                // The key embeds the brochure's stringId, so each brochure has its own key, and
                // the block passed in calls trackBrochureRead for this brochure.
                binding.composeView.setComposeContent("brochure_indicator_favorite_card_compose_${brochureId.stringId}") {
                    trackBrochureRead(brochureId)
                }
            }
        }

        /**
         * With no item, every value becomes the text "null", since toString on a null reference
         * returns that string.
         */
        override val debugInfo: Map<String, String> get() = mapOf(
            "title" to item?.title.toString(),
            "brochureId" to item?.brochureId.toString(),
            "publisher" to item?.publisherName.toString(),
            "listPosition" to trackingData?.shelfPosition.toString(),
            "adFormat" to trackingData?.format.toString()
        )

        /**
         * Null with no item. Because the id ends in the adapter position, the same brochure and
         * favorite at positions 3 and 4 give two ids, one ending "-3" and one ending "-4".
         */
        override val impressionId: String? get() = item?.let {
            "${screenName.krakenString()}-brochure-${it.brochureId}-favorite-${it.favoriteId}-$bindingAdapterPosition"
        }
    }

    companion object {
        private val columnRange = 2..3
    }
}
