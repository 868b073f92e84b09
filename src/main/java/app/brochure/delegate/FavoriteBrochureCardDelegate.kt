/*
 * Renders favorite brochure entries as thumbnail cards in a RecyclerView and reports their
 * impressions. The adapter picks this delegate through isForModel. createViewHolder builds each
 * holder and sets its thumbnail width from usableWindowWidth. bindViewHolder stores the state in
 * the holder and registers the holder with the impression tracker. The holder builds trackingData,
 * impressionId and debugInfo from its current item, and sends card clicks to the image binder with
 * the thumbnail view and the adapter position.
 */
package app.brochure.delegate

import analytics.ScreenName
import analytics.krakenString
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.brochure9.AdPlacement
import app.brochure9.trackingName
import app.codec.computeItemSpacing
import app.databinding.ComposeThumbnailCardBinding
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureState
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.image2.FLAG_ONE
import app.tracking.event.BrochureImpression
import app.ui.setComposeContent
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import image.ImageBinder
import unread.trackBrochureRead

/**
 * getListPosition is called each time trackingData is built, so the shelf position reflects the
 * list's position at that moment, not at bind time.
 */
class FavoriteBrochureCardDelegate(
    private val onBrochureImageClickListener: ImageBinder<FavoriteBrochureState>,
    private val impressionTracker: ImpressionTracker,
    private val getListPosition: () -> Int,
    private val usableWindowWidth: Int,
) : AdapterDelegate<FavoriteState> {

    /**
     * Keeps the last bound state in item, and every click and tracking path returns early or null
     * while it is null.
     */
    inner class BrochureViewHolder(
        private val binding: ComposeThumbnailCardBinding
    ) : ItemViewHolder<FavoriteBrochureState>(binding.root),
        ImpressionViewHolder<BrochureImpression> {

        private val trackingSource = ScreenName.Favorites
        override var item: FavoriteBrochureState? = null
            private set
        override val impressionView: View get() = itemView

        init {
            binding.thumbnailView.modifier = FLAG_ONE
            // Clicks are debounced, and a click before any bind is ignored because onBrochureClick
            // returns when item is null.
            binding.root.setDebouncedClickListener {
                onBrochureClick(it)
            }
            // Gives the thumbnail a fixed transition name until bind replaces it with one that
            // contains the adapter position.
            ViewCompat.setTransitionName(binding.thumbnailView, "favorite_shelf_0")
        }

        private fun onBrochureClick(view: View) {
            val model = item ?: return
            // The position is read from bindingAdapterPosition at click time rather than cached
            // from bind.
            onBrochureImageClickListener.bind(model, binding.thumbnailView, bindingAdapterPosition)
        }

        /**
         * Passing null clears item, which turns off clicks and tracking, but leaves the previous
         * image, transition name and compose content in place.
         */
        fun bind(item: FavoriteBrochureState?) {
            this.item = item
            item?.apply {
                binding.thumbnailView.image = previewImage
                // Position 3 yields the name favorite_shelf_3, so each bound position gets its own
                // transition name.
                ViewCompat.setTransitionName(binding.thumbnailView, "favorite_shelf_$bindingAdapterPosition")

                // The compose content key contains brochureId, so a reused holder bound to another
                // brochure gets a distinct key.
                binding.composeView.setComposeContent("brochure_indicator_favorite_card_compose_$brochureId") {
                    trackBrochureRead(brochureId)
                }

            }
        }

        /**
         * Rebuilt on every read, and null when no item is bound.
         */
        override val trackingData: BrochureImpression? get() {
            val item = item ?: return null
            val listPosition = getListPosition()

            return BrochureImpression(
                brochureId = item.brochureId,
                favoriteId = item.favoriteId,
                shelfPosition = listPosition,
                publisherId = item.publisherId,
                dynamic = item.isDynamic,
                featureName = trackingSource,
                format = item.format,
                placement = AdPlacement.favorites,
                newExternalTrackingUrls = item.externalTracking.impressionTracking,
                badgeStatus = item.badge?.trackingName(),
            )
        }

        /**
         * Null values become the string null through toString, so the map always holds all five
         * keys.
         */
        override val debugInfo: Map<String, String> get() {
            val trackingData = trackingData
            return mapOf(
                "title" to item?.title.toString(),
                "brochureId" to item?.brochureId.toString(),
                "publisher" to item?.publisherName.toString(),
                "listPosition" to trackingData?.shelfPosition.toString(),
                "adFormat" to trackingData?.format.toString(),
            )
        }

        /**
         * For brochureId 42 and favoriteId 7 the id is the screen string followed by
         * -brochure-42-favorite-7, so one brochure favorited under two favoriteIds gets two ids.
         */
        override val impressionId: String? get() = item?.let {
            listOf(
                trackingSource.krakenString(),
                "brochure",
                it.brochureId.toString(),
                "favorite",
                it.favoriteId.toString(),
            ).joinToString(separator = "-")
        }
    }

    /**
     * Overrides the inflated layout width only when a positive usable width is known.
     */
    private fun ComposeThumbnailCardBinding.applyThumbnailWidth(context: Context) {
        if (usableWindowWidth > 0) {
            val init = usableWindowWidth.computeItemSpacing(context, SPAN_RANGE, 2)
            val params = thumbnailView.layoutParams
            params.width = init
            thumbnailView.layoutParams = params
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ComposeThumbnailCardBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { applyThumbnailWidth(parent.context) }
            .let { BrochureViewHolder(it) }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>
    ) {
        // Other holder types are skipped, and the cast throws ClassCastException unless the model
        // is a FavoriteBrochureState, the type isForModel accepts.
        when (viewHolder) {
            is BrochureViewHolder -> {
                viewHolder.bind(model as FavoriteBrochureState)
                // trackWith runs after bind, so trackingData and impressionId already reflect the
                // new item.
                viewHolder.trackWith(impressionTracker)
            }
        }
    }

    override fun isForModel(adapterModel: FavoriteState): Boolean {
        return adapterModel is FavoriteBrochureState
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? {
        // Throws for a holder made by another delegate, and returns null before the first bind.
        return (viewHolder as BrochureViewHolder).item
    }

    companion object {
        private val SPAN_RANGE = 2..3
    }
}
