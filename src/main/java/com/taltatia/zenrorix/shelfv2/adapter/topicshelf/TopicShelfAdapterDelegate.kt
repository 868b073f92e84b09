/*
 * Renders one TopicShelfModel row as a header, an all-deals button and a horizontal carousel of
 * brochures and offers. The delegate builds a ViewHolder that owns a nested
 * DelegateRecyclerViewAdapter made of FullCoverBrochureAdapterDelegate and OfferAdapterDelegate.
 * On bind it gives the holder the lifecycle owner, then the model, whose items go to that inner
 * adapter, and then registers the holder with the impression tracker. The holder reports
 * impressions keyed by feature name plus model id, and it sends interaction events for button taps
 * and carousel drags. lifecycleOwner must be set before item, because item's setter reads it.
 */
package com.taltatia.zenrorix.shelfv2.adapter.topicshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.TopicShelfModel
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetOfferFavoriteUseCase
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.topicshelf.domain.model.FullCoverBrochure
import com.taltatia.zenrorix.topicshelf.domain.model.Offer
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnImageClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import de.zenrorix.android.databinding.ShelfTopicItemBinding
import fr.taltatia.android.R

class TopicShelfAdapterDelegate constructor(
    private val onMoreOffersClickListener: OnItemClickListener<TopicShelfModel>,
    private val onBrochureClickListener: OnImageClickListener<FullCoverBrochure>,
    private val onOfferClickListener: OnItemWithPositionClickListener<Offer>,
    private val onOfferFavoriteListener: OnFavoriteListener<Offer>,
    private val getOfferFavoriteUseCase: GetOfferFavoriteUseCase,
    private val lifecycleOwner: LifecycleOwner,
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventNotifier,
) : AdapterDelegate<ShelfListItemModel> {

    override fun isForModel(
        adapterModel: ShelfListItemModel
    ): Boolean {
        return adapterModel is TopicShelfModel
    }

    /**
     * The lifecycle owner is not passed at creation; bindViewHolder assigns it before each bind.
     */
    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShelfTopicItemBinding.inflate(inflater, parent, false)
        return ViewHolder(
            binding = binding,
            onMoreOffersClickListener = onMoreOffersClickListener,
            onBrochureClickListener = onBrochureClickListener,
            onOfferClickListener = onOfferClickListener,
            onOfferFavoriteListener = onOfferFavoriteListener,
            getOfferFavoriteUseCase = getOfferFavoriteUseCase,
            impressionTracker = impressionTracker,
            trackingEventNotifier = trackingEventNotifier,
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>
    ) {

        // A holder of another type fails the safe cast and is skipped, so isRegistrationRequired
        // is true only when the cast succeeded.
        val vh = viewHolder as? ViewHolder
        val isRegistrationRequired = (vh != null)
        if (vh != null) {
            // This must come before the item assignment, because the item setter reads this
            // lateinit property and would throw if it were unset.
            vh.lifecycleOwner = lifecycleOwner
            // Relies on only models accepted by isForModel reaching here; any other model throws
            // ClassCastException.
            vh.item = model as TopicShelfModel
        }
        if (isRegistrationRequired) {
            // Registration runs after item is set, so trackingId and trackingData already describe
            // the current model.
            vh?.registerWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        // Returns null for a holder that has not been bound yet.
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(
        private val binding: ShelfTopicItemBinding,
        private val onMoreOffersClickListener: OnItemClickListener<TopicShelfModel>,
        onBrochureClickListener: OnImageClickListener<FullCoverBrochure>,
        onOfferClickListener: OnItemWithPositionClickListener<Offer>,
        onOfferFavoriteListener: OnFavoriteListener<Offer>,
        getOfferFavoriteUseCase: GetOfferFavoriteUseCase,
        impressionTracker: ImpressionTracker,
        trackingEventNotifier: TrackingEventNotifier,
    ) : ItemViewHolder<TopicShelfModel>(
        binding.root
    ), ImpressionViewHolder<BasicUiImpression> {

        override var item: TopicShelfModel? = null
            set(value) {
                field = value
                // With id "42" this yields the feature's kraken string followed by "-42"; a null
                // item gives the suffix "null" and leaves the binding and the carousel untouched.
                trackingId = featureName.krakenString + "-" + item?.id
                value?.let {
                    binding.item = value
                    offerAdapterDelegate.lifecycleOwner = lifecycleOwner
                    adapter.submitList(value.items)
                    // notify all offers in the list
                    adapter.currentList.forEachIndexed { index, adapterModel ->
                        if (adapterModel is Offer) {
                            // Forces every Offer position in currentList to rebind, including
                            // items the list submission may treat as unchanged.
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }

        /**
         * Rebuilt on every read from the current item and adapterPosition; it is null before the
         * first bind, and writes are ignored.
         */
        override var trackingData: BasicUiImpression?
            get() = item?.let {
                BasicUiImpression(
                    featureName,
                    adapterPosition,
                    it.id,
                )
            }
            set(value) {}

        /**
         * The whole row counts as the visible area for impressions.
         */
        override var impressionView: View = this.itemView
        /**
         * Stays empty until the item setter first runs.
         */
        override var trackingId = ""

        override val debugInfo: Map<String, String>
            get() {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is detached,
                // so "position" can read "-1".
                val item = item ?: return emptyMap()
                val trackingData = trackingData
                return mapOf(
                    "id" to item.id,
                    "title" to item.name,
                    "position" to trackingData?.listPosition.toString(),
                )
            }

        /**
         * Set by bindViewHolder before each item assignment.
         */
        lateinit var lifecycleOwner: LifecycleOwner

        /**
         * Shared by both inner delegates and by every event sent here, so carousel impressions and
         * interactions carry the same feature.
         */
        private val featureName = FeatureName.TopicCarousel

        /**
         * Kept as a field so the item setter can hand it the lifecycle owner on each bind.
         */
        private val offerAdapterDelegate = OfferAdapterDelegate(
            onOfferClickListener,
            onOfferFavoriteListener,
            impressionTracker,
            getOfferFavoriteUseCase,
            featureName,
        )

        /**
         * Each row holder owns a separate inner adapter that mixes brochure and offer items.
         */
        private val adapter = DelegateRecyclerViewAdapter<AdapterModel>(
            AdapterDelegateManager(
                FullCoverBrochureAdapterDelegate(
                    onBrochureClickListener,
                    impressionTracker,
                    featureName
                ),
                offerAdapterDelegate,
            ))

        init {
            with(binding) {
                allDealsButton.setOnClickListener {
                    // Taps are ignored while no item is bound; otherwise the tracking event is
                    // sent before the listener runs.
                    this@ViewHolder.item?.let {
                        trackingEventNotifier.notifyEvent(
                            BasicUiInteraction(featureName, "all_deals_button")
                        )
                        onMoreOffersClickListener.onItemClick(it)
                    }
                }

                carouselRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                    val horizontalDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
                    val horizontalDivider = ContextCompat.getDrawable(context, R.drawable.topicshelf_carousel_divider)
                    // Throws if the divider drawable cannot be resolved.
                    horizontalDecoration.setDrawable(horizontalDivider!!)
                    addItemDecoration(horizontalDecoration)

                    adapter = this@ViewHolder.adapter
                    // Tells the RecyclerView that changes to its content do not change its own
                    // size.
                    setHasFixedSize(true)

                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            // Only the start of a drag is reported, so one swipe gesture produces
                            // one event, and flings settling do not add more.
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                trackingEventNotifier.notifyEvent(
                                    BasicUiInteraction(
                                        featureName,
                                        "carousel",
                                        "swipe"
                                    )
                                )
                            }
                        }
                    })
                }
            }
        }
    }
}
