/*
 * Supplies a RecyclerView adapter delegate that inflates brochure cards, binds each content item
 * into a card and reports impressions for it. BrochureAdapter holds the click handlers, display
 * options and hooks, and passes them into every BrochureViewHolder it creates. On bind, the
 * delegate first sets the holder's item, which configures the card, transition name and padding
 * and then calls the optional onItemSet hook, and only then hands the holder to the impression
 * tracker. The holder builds its impression id, tracking payload and debug info from its current
 * item and binding adapter position each time they are read.
 */
package brochure.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenName
import analytics.krakenString
import app.tracking.event.BrochureImpression
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.brochure9.trackingName
import app.common.UuidProvider
import app.impression.ImpressionSection
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.session2.SessionTokens
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import app.ui.setDebouncedClickListener
import brochure.databinding.BrochureCardBinding
import com.taltatia.feature.brochures.ui.BrochureCardView
import com.taltatia.util.ItemViewHolder
import image.ImageBinder
import model.ContentItem

open class BrochureAdapter<T : ContentItem>(
    private val onImageClickListener: ImageBinder<T>,
    private val onLocationClickListener: OnItemClickListener<T>,
    private val impressionTracker: ImpressionTracker,
    private val getFeatureName: () -> ScreenName,
    private val searchIdManager: SessionTokens? = null,
    private val allowedBadges: Array<Badge> = Badge.entries.toTypedArray(),
    private val brochureCardMode: BrochureCardView.BrochureCardMode = BrochureCardView.BrochureCardMode.Normal,
    private val onItemSet: ((T, BrochureViewHolder<T>) -> Unit)? = null,
    private val favoriteIdGetter: ((T) -> FavoriteId)? = null,
    private val favoriteStringGetter: ((T) -> String)? = null,
    private val favoriteTypeGetter: (T) -> SearchTarget = { it.favoriteType },
    private val hasUnreadStatus: Boolean = false
) : AdapterDelegate<T> {

    // Generated once per adapter instance and shared by all of its holders, so holders from
    // different instances get different transition names whenever the generated values differ.
    private val transitionNamePrefix: String = UuidProvider.generateUuid()

    override fun createViewHolder(
        parent: ViewGroup
    ): BrochureViewHolder<T> {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        val binding = BrochureCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder's transition name becomes grid_<prefix>_<position>, so the fourth row gets
        // grid_<prefix>_3.
        return BrochureViewHolder(
            binding = binding,
            onImageClickListener = onImageClickListener,
            onLocationClickListener = onLocationClickListener,
            transitionNamePrefix = "grid_$transitionNamePrefix",
            getFeatureName = getFeatureName,
            searchIdManager = searchIdManager,
            brochureCardMode = brochureCardMode,
            allowedBadges = allowedBadges,
            onItemSet = onItemSet,
            favoriteIdGetter = favoriteIdGetter,
            favoriteStringGetter = favoriteStringGetter,
            favoriteTypeGetter = favoriteTypeGetter,
            hasUnreadStatus = hasUnreadStatus
        )
    }

    // Holders of another type are skipped silently. The item is set before trackWith so that
    // anything the tracker reads from the holder reflects the new model. Payloads are ignored, so
    // a partial rebind redoes the full bind.
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: T, payloads: List<Any>) {
        (viewHolder as? BrochureViewHolder<T>)?.apply {
            item = model
            trackWith(impressionTracker)
        }
    }

    // Accepts every model, so this delegate claims all items of type T that it is offered.
    override fun isForModel(adapterModel: T) = true

    // Returns null for holders this delegate did not create and for holders whose item is still
    // unset.
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): T? = (viewHolder as? BrochureViewHolder<T>)?.item

    open class BrochureViewHolder<T : ContentItem>(
        private val binding: BrochureCardBinding,
        private val onImageClickListener: ImageBinder<T>,
        private val onLocationClickListener: OnItemClickListener<T>,
        private val transitionNamePrefix: String,
        private val getFeatureName: () -> ScreenName,
        private val searchIdManager: SessionTokens?,
        private val brochureCardMode: BrochureCardView.BrochureCardMode,
        private val allowedBadges: Array<Badge>,
        private val onItemSet: ((T, BrochureViewHolder<T>) -> Unit)?,
        private val favoriteIdGetter: ((T) -> FavoriteId)?,
        private val favoriteStringGetter: ((T) -> String)?,
        private val favoriteTypeGetter: (T) -> SearchTarget,
        private val hasUnreadStatus: Boolean
    ) : ItemViewHolder<T>(binding.root),
        ImpressionViewHolder<BrochureImpression> {

        private val brochureCardView = binding.brochureCardView
        private val thumbnailView = brochureCardView.thumbnail

        init {
            // Card clicks are debounced and do nothing until an item is set.
            binding.root.setDebouncedClickListener { onCardClick(it) }

            with(brochureCardView) {
                setOnLocationClickListener { onLocationClick(it) }
                allowedBadges = this@BrochureViewHolder.allowedBadges
                // Normal cards fill the parent's width, while BrandCarousel cards size their width
                // to their content; both wrap their height.
                layoutParams = when (brochureCardMode) {
                    BrochureCardView.BrochureCardMode.Normal -> ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    BrochureCardView.BrochureCardMode.BrandCarousel -> ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                mode = brochureCardMode
            }
        }

        private fun onCardClick(view: View) {
            // The image binder receives the thumbnail view and the current adapter position, which
            // is RecyclerView.NO_POSITION (-1) if the holder is not bound to the adapter.
            item?.let { onImageClickListener.bind(it, thumbnailView, bindingAdapterPosition) }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onLocationClick(view: View) {
            item?.let { onLocationClickListener.onItemClick(it) }
        }

        /**
         * Assigning null only clears the stored value and leaves the card showing what it showed
         * before. A non-null value configures the card in the order below.
         */
        override var item: T? = null
            set(value) {
            field = value
            item?.let {
                // The source is assigned only on the shopping planner screen; on other screens the
                // card's source is left as it is.
                if (getFeatureName() == ScreenName.ShoppingPlanner) {
                    brochureCardView.source = ImpressionSection.ShoppingPlanner
                }
                if (hasUnreadStatus) {
                    brochureCardView.setupUnreadMode(BrochureId(it.owner))
                }
                brochureCardView.brochure = it
                brochureCardView.favoriteSourceId = searchIdManager?.currentToken
                // Uses the position at bind time, so the name matches what the adapter produced
                // for that row.
                ViewCompat.setTransitionName(thumbnailView, "${transitionNamePrefix}_$bindingAdapterPosition")
                // The reset runs before onItemSet, so a hook that calls setTopPadding is not
                // undone. A recycled holder also drops padding left over from a previous item.
                resetPadding()
                onItemSet?.invoke(it, this)
            }
            }

        /**
         * Zeroes the left, right and bottom padding as well.
         */
        fun setTopPadding(top: Int) {
            binding.root.setPadding(0, top, 0, 0)
        }

        private fun resetPadding() {
            binding.root.setPadding(0, 0, 0, 0)
        }

        /**
         * Null until an item is set. With feature string F, id 42, favorite string "x" and
         * position 3, the result is F-brochure-42x-3. Without favoriteStringGetter it is
         * F-brochure-42-3.
         */
        override val impressionId: String? get() {
            return item?.let {
                val favoriteId = favoriteStringGetter?.invoke(it) ?: ""
                "${getFeatureName().krakenString()}-brochure-${it.id}$favoriteId-$bindingAdapterPosition"
            }
        }

        override val impressionView: View get() = itemView

        /**
         * A new BrochureImpression is built on every read. childFeatureName is set only for
         * carousel cards, and dynamic falls back to false when selected is null.
         */
        override val trackingData: BrochureImpression? get() {
            return item?.let { item ->
                BrochureImpression(
                    brochureId = BrochureId(item.owner),
                    favoriteId = favoriteIdGetter?.invoke(item),
                    favoriteType = favoriteTypeGetter(item),
                    // Shelf positions are 1-based
                    shelfPosition = bindingAdapterPosition + 1,
                    publisherId = PublisherId(item.getTrackingId()),
                    dynamic = item.selected ?: false,
                    featureName = getFeatureName(),
                    childFeatureName = when (brochureCardMode) {
                        BrochureCardView.BrochureCardMode.Normal -> null
                        BrochureCardView.BrochureCardMode.BrandCarousel -> ScreenName.BrandCarousel
                    },
                    format = item.getEvent(),
                    placement = item.trackingInfo,
                    searchId = searchIdManager?.currentToken,
                    newExternalTrackingUrls = item.image.impressionTracking,
                    badgeStatus = item.status?.trackingName()
                )
            }
        }

        /**
         * trackingData is built twice here, once per use. Without an item, every value is the
         * literal string "null".
         */
        override val debugInfo: Map<String, String> get() {
            return mapOf(
                "title" to "${item?.title}",
                "brochureId" to "${item?.owner}",
                "publisher" to "${item?.url}",
                "listPosition" to "${trackingData?.shelfPosition}",
                "adFormat" to "${trackingData?.format}"
            )
        }
    }
}
