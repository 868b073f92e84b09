/*
 * Shows a horizontal carousel of brand brochures as one row of the favorites list.
 * BrandCarouselDelegate claims FavoriteBrandCarouselState models, inflates a SectionListBinding
 * into a BrandCarouselViewHolder, and on each bind passes the state to bindItem before registering
 * the holder with the impression tracker. The holder owns a nested horizontal list whose only
 * delegate is FavoriteBrochureDelegate. The first brochure's retailer name drives the subtitle and
 * an optional header. Impression data and debug info are rebuilt on every read from the bound item
 * and the current adapter position, and a swipe event is sent whenever scrolling comes to rest.
 */
package app.brochure.delegate

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import analytics.OfferType
import analytics.RetailerType
import analytics.ScreenName
import analytics.krakenString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SectionListBinding
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrandBrochureState
import app.favorites.state.FavoriteState.FavoriteBrandCarouselState
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.tracking.event.ActionType
import app.tracking.event.BasicUiImpression
import app.tracking.event.ElementActionEvent
import app.tracking.event.SubscriptionDetails
import app.tracking2.TrackingEventProcessor
import com.taltatia.util.ItemViewHolder
import image.ImageBinder

internal class BrandCarouselDelegate(
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val onImageClickListener: ImageBinder<FavoriteBrandBrochureState>
) : AdapterDelegate<FavoriteState> {
    override fun isForModel(adapterModel: FavoriteState): Boolean = adapterModel is FavoriteBrandCarouselState

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? {
        // Hard cast: a holder of any other type throws ClassCastException. This relies on the
        // delegate manager handing back only holders this delegate created.
        val holder = viewHolder as BrandCarouselViewHolder
        return holder.item
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SectionListBinding.inflate(inflater, parent, false)

        return BrandCarouselViewHolder(binding, impressionTracker, trackingEventNotifier, onImageClickListener)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: FavoriteState, payloads: List<Any>) {
        // A foreign holder is skipped silently, but the model is cast without a check on the next
        // line. That cast is sound only because the manager calls this delegate when isForModel
        // was true.
        val holder = viewHolder as? BrandCarouselViewHolder ?: return
        holder.bindItem(model as FavoriteBrandCarouselState)
        // Registration comes after bindItem because trackingData and impressionId are getters over
        // item and position. Whatever the tracker reads at this point then describes the new
        // state.
        holder.trackWith(impressionTracker)
    }

    class BrandCarouselViewHolder(
        private val binding: SectionListBinding,
        impressionTracker: ImpressionTracker,
        trackingEventNotifier: TrackingEventProcessor,
        onImageClickListener: ImageBinder<FavoriteBrandBrochureState>
    ) : ItemViewHolder<FavoriteBrandCarouselState>(binding.root), ImpressionViewHolder<BasicUiImpression> {
        /**
         * Stays null until the first bindItem. Every getter below treats null as "nothing bound".
         */
        override var item: FavoriteBrandCarouselState? = null
        /**
         * This is evaluated on every read, so the id follows the holder's current position.
         */
        override val impressionId: String
            get() = "brand-carousel-$bindingAdapterPosition"
        override val impressionView: View = itemView

        /**
         * Entity name and uuid come from the first brochure only. For a null item or an empty
         * list, entityName is null and uuid is "". When the holder is detached from an adapter,
         * listPosition is RecyclerView.NO_POSITION (-1).
         */
        override val trackingData: BasicUiImpression
            get() = BasicUiImpression(
                subscriptionDetails = SubscriptionDetails(
                    ScreenName.BrandCarousel,
                    RetailerType.Retailer
                ),
                entityName = item?.items?.firstOrNull()?.getTrackingId(),
                listPosition = bindingAdapterPosition,
                featureName = ScreenName.Favorites,
                uuid = item?.items?.firstOrNull()?.owner ?: "",
            )

        /**
         * Each holder gets its own nested adapter. Brochure holders are therefore not shared
         * between carousel rows, but the impression tracker is shared.
         */
        private val adapter =
            DelegateRecyclerViewAdapter(
                AdapterDelegateManager(
                    FavoriteBrochureDelegate(
                        impressionTracker,
                        onImageClickListener
                    )
                )
            )

        init {
            binding.list.layoutManager = LinearLayoutManager(
                binding.list.context,
                RecyclerView.HORIZONTAL,
                false
            )

            binding.list.adapter = adapter
            // Declares that the nested list's own size does not depend on its contents. Submitting
            // new lists then skips a full relayout of this view.
            binding.list.setHasFixedSize(true)

            val dividerItemDecoration =
                DividerItemDecoration(
                    binding.list.context,
                    RecyclerView.HORIZONTAL
                ).apply {
                    val horizontalDivider =
                        ContextCompat.getDrawable(binding.list.context, R.drawable.grid_divider_m)
                    // The !! throws at construction if grid_divider_m cannot be resolved for this
                    // context.
                    setDrawable(horizontalDivider!!)
                }
            binding.list.addItemDecoration(dividerItemDecoration)

            // Reports a swipe once the carousel has come to rest.
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Only the transition to SCROLL_STATE_IDLE is handled. A drag that ends in a fling
                // (dragging, settling, idle) sends exactly one Swipe event. Any other scroll that
                // ends in idle also sends one, including one started by code.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val event = ElementActionEvent(
                                    feature = ScreenName.Favorites,
                                    childFeature = ScreenName.BrandCarousel,
                                    element = OfferType.Carousel.krakenString(),
                                    action = ActionType.Swipe
                                )

                            trackingEventNotifier.track(event)
                        }
                    }
                }
            })
        }

        fun bindItem(value: FavoriteBrandCarouselState?) {
            item = value
            // A null state or a null topPadding resets the top padding to 0. This clears padding
            // left over from an earlier item when the holder is recycled.
            binding.root.setPadding(0, value?.topPadding ?: 0, 0, 0)

            // Only the first brochure decides the subtitle and header. Later items with a
            // different retailerName are not consulted.
            if (value?.items?.isNotEmpty() == true) {
                val retailerName = value.items[0].retailerName
                binding.list.isVisible = true
                binding.subtitle.isVisible = retailerName != null
                retailerName?.let {
                    binding.subtitle.text = binding.root.resources.getString(
                        R.string.favorites_brochure_all_brand_offers_subtitle,
                        retailerName
                    )
                }

                // The header needs both flags. For example, noRegularBrochures = true with
                // retailerName = null hides the header, while the subtitle is already hidden
                // above.
                if (value.noRegularBrochures && retailerName != null) {
                    binding.headerText.isVisible = true
                    binding.headerText.text = binding.root.resources.getString(
                        R.string.favorites_brand_brochures_title,
                        retailerName
                    )
                } else {
                    binding.headerText.isVisible = false
                }

                adapter.submitList(value?.items)
            } else {
                binding.headerText.isVisible = false
                binding.subtitle.isVisible = false
                binding.list.isVisible = false

                adapter.submitList(emptyList())
            }
        }

        /**
         * Empty when nothing is bound. The position comes from a freshly built trackingData, so it
         * is the current bindingAdapterPosition.
         */
        override val debugInfo: Map<String, String>
            get() = item?.let {
                mapOf(
                    "id" to it.id,
                    "title" to "Brand brochure carousel",
                    "position" to (trackingData.listPosition).toString()
                )
            } ?: emptyMap()
    }
}
