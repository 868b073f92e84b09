/*
 * Renders a topic shelf card made of a coloured container, an image, an all-items button and a
 * horizontal carousel of brochures and offers. TopicShelfDelegate claims TopicShelfModels that are
 * not placeholders. Each TopicShelfViewHolder owns a nested DelegateRecyclerViewAdapter that sends
 * brochures to BrochureDelegate and offers to OfferCardAdapterDelegate, and both share the outer
 * impression tracker. On bind, the holder styles the card from the model's colour strings and then
 * submits the model's items to the nested adapter. The holder's own impression data, debug info
 * and id are worked out from the bound model and its position.
 */
package shelf2

import analytics.ScreenName
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.CardImageBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf.item.TopicShelfFullCoverBrochure
import app.shelf.item.TopicShelfOffer
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.TopicShelfModel
import app.tracking.event.ActionType
import app.tracking.event.BasicUiImpression
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.dpToPx
import app.ui.setDebouncedClickListener
import app.ui.setVisibleOrGone
import app.ui.spacing.ItemSpacingDecoration
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.util.ItemViewHolder
import common.Identifiable
import image.ImageBinder
import imageloading.setBackgroundColorSafely
import imageloading.setOrientationImage
import imageloading.setTextColorSafely
import offers.adapter2.OfferCardAdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener

/**
 * Every listener and helper is passed to each view holder when it is created; only lifecycleOwner
 * is assigned on each bind instead.
 */
class TopicShelfDelegate(
    private val onMoreOffersClickListener: OnItemClickListener<TopicShelfModel>,
    private val onBrochureClickListener: ImageBinder<TopicShelfFullCoverBrochure>,
    private val onOfferClickListener: OnItemWithPositionClickListener<TopicShelfOffer>,
    private val onOfferFavoriteClickListener: (TopicShelfOffer) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val priceFormatter: PriceFormatter,
) : AdapterDelegate<ShelfItemBase> {

    override fun isForModel(adapterModel: ShelfItemBase): Boolean =
        adapterModel is TopicShelfModel && !adapterModel.isPlaceholder

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicShelfViewHolder(
            binding,
            onMoreOffersClickListener,
            onBrochureClickListener,
            onOfferClickListener,
            onOfferFavoriteClickListener,
            impressionTracker,
            trackingEventNotifier,
            priceFormatter
        )
    }

    override fun bindViewHolder(viewHolder: ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        if (viewHolder !is TopicShelfViewHolder) return
        // Assigned before bind so the lateinit property is set whenever the holder's bind runs;
        // reading it before the first bindViewHolder would throw
        // UninitializedPropertyAccessException.
        viewHolder.lifecycleOwner = lifecycleOwner
        viewHolder.bind((model as TopicShelfModel))
        viewHolder.trackWith(impressionTracker)
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ShelfItemBase? = (viewHolder as TopicShelfViewHolder).item

    class TopicShelfViewHolder(
        private val binding: CardImageBinding,
        private val onMoreOffersClickListener: OnItemClickListener<TopicShelfModel>,
        onBrochureClickListener: ImageBinder<TopicShelfFullCoverBrochure>,
        onOfferClickListener: OnItemWithPositionClickListener<TopicShelfOffer>,
        onOfferFavoriteClickListener: (TopicShelfOffer) -> Unit,
        impressionTracker: ImpressionTracker,
        trackingEventNotifier: TrackingEventProcessor,
        priceFormatter: PriceFormatter,
    ) : ItemViewHolder<TopicShelfModel>(binding.root),
        ImpressionViewHolder<BasicUiImpression> {

        lateinit var lifecycleOwner: LifecycleOwner

        override var item: TopicShelfModel? = null

            private set

        override val impressionView: View = itemView

        /**
         * This must be declared before the init block, because Kotlin runs property initialisers
         * and init blocks in source order and init attaches this adapter to the RecyclerView. Each
         * holder gets its own nested adapter, with brochures and offers both tagged as
         * ScreenName.TopicCarousel.
         */
        private val adapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                BrochureDelegate(
                    onBrochureClickListener,
                    impressionTracker,
                    ScreenName.TopicCarousel
                ),
                OfferCardAdapterDelegate<TopicShelfOffer, Identifiable>(
                    onOfferClickListener,
                    onOfferFavoriteClickListener,
                    { ScreenName.TopicCarousel },
                    impressionTracker,
                    priceFormatter,
                )
            )
        )

        init {
            with(binding) {
                // Reads item when the click happens, so a holder that was bound to null or never
                // bound ignores clicks.
                actionButton.setDebouncedClickListener(action = {
                    item?.let { onMoreOffersClickListener.onItemClick(it) }
                })

                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // Puts a 4dp gap between carousel items, converted to pixels with the current
                    // resources.
                    addItemDecoration(ItemSpacingDecoration(4f.dpToPx(context.resources).toFloat()))
                    adapter = this@TopicShelfViewHolder.adapter
                    setHasFixedSize(true)

                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            // Fires once when a user drag begins, not once per scrolled pixel. A
                            // fling that follows the drag adds no further event, and scrolls that
                            // never enter the dragging state are not tracked.
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                trackingEventNotifier.track(
                                    ElementActionEvent(
                                        feature = ScreenName.TopicCarousel,
                                        element = "carousel",
                                        action = ActionType.Swipe
                                    )
                                )
                            }
                        }
                    })
                }
            }
        }

        /**
         * Null until an item is bound. listPosition is the 1-based position in the outer list, so
         * adapter position 0 gives 1.
         */
        override val trackingData: BasicUiImpression? get() {
            val item = this.item ?: return null

            return BasicUiImpression(
                featureName = ScreenName.TopicCarousel,
                listPosition = bindingAdapterPosition.inc(),
                contentId = item.id,
            )
        }

        /**
         * Returns an empty map, not entries holding null values, when no item is bound.
         */
        override val debugInfo: Map<String, String> get() =
            item?.let { shelfItem ->
                mapOf(
                    "id" to shelfItem.id,
                    "title" to shelfItem.details.displayTitle,
                    "position" to "${trackingData?.listPosition}",
                )
            }.orEmpty()

        /**
         * Uses the raw 0-based position, unlike trackingData, so position 0 gives an id ending in
         * "-0".
         */
        override val impressionId: String? get() =
            item?.let { shelfItem -> "topic-carousel-${shelfItem.id}-$bindingAdapterPosition" }

        fun bind(item: TopicShelfModel?) {
            this.item = item
            // On null the stored item is cleared, but the views keep the previous shelf's colours,
            // image and carousel.
            if (item == null) return

            with(binding) {
                with(container) {
                    setBackgroundColorSafely(item.details.color)
                }

                with(imageView) {
                    setOrientationImage(item.details.images)
                }

                with(actionButton) {
                    text = item.allItemsButtonText
                    setTextColorSafely(item.details.fontColor)

                    // The button is hidden when the shelf has no items, though it still gets its
                    // text and colour.
                    setVisibleOrGone(item.items.isNotEmpty())
                }

                // A non-blank CTA colour takes priority; otherwise the button falls back to the
                // card's own colour. For example, "#FF0000" is used as given, while a blank CTA
                // string with details.color "#00FF00" paints the button green.
                if (item.ctaButtonBackgroundColor.isNotBlank()) {
                    runCatching {
                        item.ctaButtonBackgroundColor.toColorInt()
                    }.getOrNull()?.let { colorInt -> binding.actionButton.setBackgroundColor(colorInt) }
                } else {
                    // Like the CTA colour, this and the stroke colour below are dropped when
                    // unparsable, keeping whatever the button had before.
                    runCatching {
                        item.details.color.toColorInt()
                    }.getOrNull()?.let { colorInt -> binding.actionButton.setBackgroundColor(colorInt) }
                }

                runCatching {
                    // The outline uses the font colour, so it matches the button text set above.
                    item.details.fontColor.toColorInt()
                }.getOrNull()?.let { colorInt -> binding.actionButton.strokeColor = ColorStateList.valueOf(colorInt) }
            }

            // Forces every TopicShelfOffer position to rebind even if the submitted list reports it
            // unchanged. Brochure positions are left to the list update alone.
            adapter.submitList(item.items)
            // notifyItemChanged is called only for offer indices, so a list of brochure, offer,
            // offer notifies positions 1 and 2.
            adapter.currentList.forEachIndexed { index, offer ->
                if (offer is TopicShelfOffer) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
