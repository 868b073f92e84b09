/*
 * Shows offers on the empty shopping list screen in a RecyclerView and reports their impressions.
 * The adapter diffs offers by id and binds each one into a view holder. The holder stores the
 * current offer, and its click listeners and tracking methods all read that stored value.
 * Impression data is built on demand, each time it is asked for.
 */
package app.offers.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import analytics.ScreenName
import app.brochure9.AdPlacement
import app.home.model.UiEvent
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.ui.binding.BrochureItemBinding
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import tracking.event.OfferImpressionEvent

class ShoppingListEmptyAdapter(
    private val onShoppingListEmptyScreenOfferItemClick: OnItemClickListener<UiEvent.Offer>,
    private val onShoppingListEmptyScreenOfferItemPlusClick: OnItemClickListener<UiEvent.Offer>,
    private val impressionTracker: ImpressionTracker,
) : ListAdapter<UiEvent.Offer, ShoppingListEmptyAdapter.EmptyOfferViewHolder>(DIFF_CALLBACK) {

    /**
     * Each holder receives both click listeners once, at creation, and keeps them for its
     * lifetime.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyOfferViewHolder =
        EmptyOfferViewHolder(
            binding = BrochureItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onShoppingListEmptyScreenOfferItemClick = onShoppingListEmptyScreenOfferItemClick,
            onShoppingListEmptyScreenOfferItemPlusClick = onShoppingListEmptyScreenOfferItemPlusClick,
        )

    override fun onBindViewHolder(viewHolder: EmptyOfferViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
        // Binding comes first because getTrackingData and getImpressionId read the item that bind
        // stores.
        viewHolder.trackWith(impressionTracker)
    }

    class EmptyOfferViewHolder(
        private val binding: BrochureItemBinding,
        private val onShoppingListEmptyScreenOfferItemClick: OnItemClickListener<UiEvent.Offer>,
        private val onShoppingListEmptyScreenOfferItemPlusClick: OnItemClickListener<UiEvent.Offer>,
    ) : ItemViewHolder<UiEvent.Offer>(binding.root),
        ImpressionViewHolder<OfferImpressionEvent> {

        /**
         * Null until the first bind, and replaced on each rebind. The click handlers and tracking
         * methods all read it at call time.
         */
        private var item: UiEvent.Offer? = null

        override fun getItem(): UiEvent.Offer? = item
        /**
         * Returns null when no offer is bound. The position is the holder's adapter position at
         * the moment of the call, so it follows any moves.
         */
        override fun getTrackingData(): OfferImpressionEvent? = item?.run {
            OfferImpressionEvent(
                offerId = offerId,
                brochureId = brochureId,
                publisherId = publisherId,
                position = bindingAdapterPosition,
                isDynamic = isDynamic,
                format = format,
                placement = AdPlacement.placement(),
                featureName = ScreenName.ShoppingPlanner,
                newExternalTrackingUrls = externalTracking.newExternalTrackingUrls,
            )
        }

        /**
         * Missing values become the text "null". For example, with no offer bound, all five
         * entries read "null".
         */
        override fun getDebugInfo(): Map<String, String> =
            getTrackingData().let { data ->
                mapOf(
                    "offerId" to (data?.offerId?.formatString() ?: "null"),
                    "position" to data?.position.toString(),
                    "publisher" to (data?.publisherId?.toStringImpl() ?: "null"),
                    "name" to item?.name.toString(),
                    "adFormat" to data?.format.toString()
                )
            }

        /**
         * An offer with id 42 at position 3 gives "shopping-planner-empty-offer-42-3". With no
         * offer bound, the result is null.
         */
        override fun getImpressionId(): String? {
            return item?.let { "shopping-planner-empty-offer-${it.id}-$bindingAdapterPosition" }
        }

        override fun getImpressionView(): View = itemView

        /**
         * A null offer clears the stored item but does not touch the thumbnail.
         */
        fun bind(offer: UiEvent.Offer?) {
            this.item = offer
            item?.let { binding.thumbnail.setImage(it.image) }
        }

        init {
            binding.thumbnail.setUseHardwareBitmaps(true)
            // Each listener reads item when the click happens, so it acts on the latest bind. A
            // click before any bind does nothing.
            binding.root.setDebouncedClickListener {
                item?.let(onShoppingListEmptyScreenOfferItemClick::onItemClick)
            }
            // The plus layout and the plus icon both report to the same plus listener.
            binding.slEmptyScreenOfferFavoritePlusLayout.setDebouncedClickListener {
                item?.let(onShoppingListEmptyScreenOfferItemPlusClick::onItemClick)
            }
            binding.slEmptyScreenOfferFavoritePlus.setDebouncedClickListener {
                item?.let(onShoppingListEmptyScreenOfferItemPlusClick::onItemClick)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiEvent.Offer>() {
            override fun areItemsTheSame(oldItem: UiEvent.Offer, newItem: UiEvent.Offer): Boolean {
                // Offers with equal ids are treated as the same entry, so the list can animate
                // moves and changes.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: UiEvent.Offer,
                newItem: UiEvent.Offer,
            ): Boolean {
                // Uses equals on the whole offer, so any changed field triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
