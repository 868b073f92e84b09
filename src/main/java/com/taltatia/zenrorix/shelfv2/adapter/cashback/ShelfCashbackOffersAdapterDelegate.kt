/*
 * Shows a shelf row of cashback offers as a horizontal carousel that snaps to items, nested inside
 * the outer shelf list. The outer delegate accepts CashbackOffersItemModel entries and creates a
 * ViewHolder that owns its own DelegateRecyclerViewAdapter. On bind it hands the model to that
 * holder, and the holder's item setter submits the model's items to the nested adapter. Each inner
 * offer is drawn by ShelfCashbackOfferAdapterDelegate, which gets the same impression tracker,
 * event notifier and click listener given to this delegate. Dragging the carousel sends a swipe
 * interaction event.
 */
package com.taltatia.zenrorix.shelfv2.adapter.cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import com.taltatia.zenrorix.util.CarouselLinearSnapHelper

import de.zenrorix.android.databinding.CashbackOfferCarouselItemBinding

import fr.taltatia.android.R

internal class ShelfCashbackOffersAdapterDelegate(
    private val onItemClickListener: OnItemClickListener<ShelfListItemModel.CashbackOfferItemModel?>,
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventNotifier,
) : AdapterDelegate<ShelfListItemModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CashbackOfferCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding = binding,
            impressionTracker = impressionTracker,
            trackingEventNotifier = trackingEventNotifier,
            onItemClickListener = onItemClickListener,
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfListItemModel, payloads: List<Any>) {
        // Fails with IllegalArgumentException if given a holder this delegate did not create. The
        // cast on the next line throws ClassCastException for any other model type.
        require(viewHolder is ViewHolder)
        viewHolder.item = model as ShelfListItemModel.CashbackOffersItemModel?
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return adapterModel is ShelfListItemModel.CashbackOffersItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        // Gives null for holders of other types instead of throwing, and also before the holder's
        // first bind.
        return (viewHolder as? ViewHolder)?.item
    }

    class ViewHolder(
        binding: CashbackOfferCarouselItemBinding,
        impressionTracker: ImpressionTracker,
        private val trackingEventNotifier: TrackingEventNotifier,
        onItemClickListener: OnItemClickListener<ShelfListItemModel.CashbackOfferItemModel?>,
    ) : ItemViewHolder<ShelfListItemModel.CashbackOffersItemModel?>(binding.root) {

        /**
         * Created once per holder and reused on every rebind, so a recycled row keeps its inner
         * adapter and views.
         */
        private val adapter = DelegateRecyclerViewAdapter<ShelfListItemModel>(
            delegatesManager = AdapterDelegateManager(
                ShelfCashbackOfferAdapterDelegate(impressionTracker, trackingEventNotifier, onItemClickListener),
            ),
        )

        override var item: ShelfListItemModel.CashbackOffersItemModel? = null
            set(value) {
                field = value

                // A null item submits an empty list, so a holder bound to null shows no offers
                // left over from an earlier row.
                adapter.submitList(value?.items ?: emptyList())
            }

        init {
            binding.carousel.layoutManager = LinearLayoutManager(binding.carousel.context, RecyclerView.HORIZONTAL, false)
            binding.carousel.adapter = adapter
            binding.carousel.setHasFixedSize(true)
            val dividerItemDecoration = DividerItemDecoration(binding.carousel.context, RecyclerView.HORIZONTAL)
            // The !! throws if the divider drawable cannot be resolved in this context.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(binding.carousel.context, R.drawable.carousel_divider)!!)
            binding.carousel.addItemDecoration(dividerItemDecoration)

            // Snaps like LinearSnapHelper, but CarouselLinearSnapHelper adjusts the default snap
            // distance using the carousel's current width. The !! assumes the base calculation
            // always returns a distance.
            object : LinearSnapHelper() {
                override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
                    return CarouselLinearSnapHelper.calculateDistanceToFinalSnap(
                        context = binding.carousel.context,
                        carouselWidth = binding.carousel.width,
                        superResult = super.calculateDistanceToFinalSnap(layoutManager, targetView)!!,
                    )
                }
            }.attachToRecyclerView(binding.carousel)

            binding.carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // The event fires only on entering the dragging state, so one swipe sends one
                    // event. Settling after a fling sends nothing.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        trackingEventNotifier.notifyEvent(
                            BasicUiInteraction(FeatureName.CashbackOfferCarousel, "image_carousel", "swipe"),
                        )
                    }
                }
            })
        }
    }
}
