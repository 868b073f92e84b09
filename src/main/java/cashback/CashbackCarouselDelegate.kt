/*
 * Shows a shelf entry of cashback offers as a horizontally scrolling, snapping list nested inside
 * the outer list. The outer delegate claims ShelfItemBase.CashbackOffersItemModel and creates a
 * CarouselViewHolder. On bind it hands the whole model to that holder, which keeps it and feeds
 * its items to its own inner adapter, where CashbackOfferDelegate renders each offer. Every
 * carousel and every offer card it creates shares the same click listener, impression tracker and
 * tracking processor. User drags on the carousel are reported as swipe events.
 */
package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.ScreenName
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.codec.ItemWidthSnapper
import app.databinding.ListContainerBinding
import app.impression.ImpressionTracker
import app.shelf3.ShelfItemBase
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.spacing.ItemSpacingDecoration
import com.taltatia.util.ItemViewHolder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

/**
 * Renders a horizontally scrollable carousel of CashbackOfferItemModel.
 *
 * Expects ShelfItemBase.CashbackOffersItemModel
 */
internal class CashbackCarouselDelegate(
    private val onItemClickListener: OnItemClickListener<ShelfItemBase.CashbackOfferItemModel>,
     private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListContainerBinding.inflate(inflater, parent, false)
        return CarouselViewHolder(binding, impressionTracker, trackingEventNotifier, onItemClickListener)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        // The outer adapter should call this only after isForModel matched. A holder from another
        // delegate fails the require with IllegalArgumentException, and a model of another type
        // fails the cast with ClassCastException.
        require(viewHolder is CarouselViewHolder)
        viewHolder.bindItems(model as ShelfItemBase.CashbackOffersItemModel)
    }

    /**
     * Returns the outer model bound last, or null for a holder from another delegate or one that
     * has not been bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        return (viewHolder as? CarouselViewHolder)?.item
    }

    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is ShelfItemBase.CashbackOffersItemModel
    }

    internal class CarouselViewHolder(
        binding: ListContainerBinding,
        impressionTracker: ImpressionTracker,
        private val trackingEventNotifier: TrackingEventProcessor,
        onItemClickListener: OnItemClickListener<ShelfItemBase.CashbackOfferItemModel>,
    ) : ItemViewHolder<ShelfItemBase.CashbackOffersItemModel>(binding.root) {

        override var item: ShelfItemBase.CashbackOffersItemModel? = null

            private set

        /**
         * Built once per holder and reused across binds, so rebinding to another shelf entry only
         * swaps the list contents and keeps the same adapter.
         */
        private val adapter = DelegateRecyclerViewAdapter<ShelfItemBase>(
            delegateManager = AdapterDelegateManager(
                CashbackOfferDelegate(
                    impressionTracker = impressionTracker,
                    onItemClickListener = onItemClickListener,
                    trackingEventNotifier = trackingEventNotifier,
                )
            )
        )

        init {
            binding.list.layoutManager = LinearLayoutManager(binding.list.context, LinearLayoutManager.HORIZONTAL, false)
            binding.list.adapter = adapter
            // Tells RecyclerView that adapter changes do not alter the list's own size, so content
            // updates skip a relayout of the RecyclerView itself.
            binding.list.setHasFixedSize(true)
            CarouselSnapHelper(binding.list).attachToRecyclerView(binding.list)
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the DRAGGING state counts, so each user drag sends one Swipe event. A
                    // fling that follows a drag moves to SETTLING, and programmatic scrolls never
                    // enter DRAGGING, so neither is tracked.
                    val state = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    if (state) {
                        trackingEventNotifier.track(
                            ElementActionEvent(
                                feature = ScreenName.CashbackOfferCarousel,
                                element = "image_carousel",
                                action = ActionType.Swipe)
                        )
                    }
                }
            })

            // add spacing decoration between the cashback offer items
            val middle = binding.list.context.resources.getDimension(R.dimen.size_8)
            // The 16 size is used at both ends of the carousel, 8 only between
            // neighbouring offers.
            val edge = binding.list.context.resources.getDimension(R.dimen.size_16)
            binding.list.addItemDecoration(
                ItemSpacingDecoration(
                    itemSpacing = middle,
                    startSpacing = edge,
                    endSpacing = edge
                )
            )
        }

        /**
         * Stores the model first so getModelForViewHolder reflects it, then submits its offers. A
         * null model or a null items list submits an empty list, which clears the carousel.
         */
        fun bindItems(items: ShelfItemBase.CashbackOffersItemModel?) {
            item = items
            adapter.submitList(items?.items ?: emptyList())
        }
    }

    /**
     * Keeps the RecyclerView because the snap calculation needs its current width and context.
     */
    private class CarouselSnapHelper(
        private val recyclerView: RecyclerView
    ) : LinearSnapHelper() {
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            // Starts from LinearSnapHelper's own [x, y] distance to the target view. The final
            // snap distance is whatever ItemWidthSnapper derives from that distance together with
            // the list width.
            return ItemWidthSnapper.calculateSnapDelta(
                context = recyclerView.context,
                recyclerViewWidth = recyclerView.width,
                scrollSnapDelta = super.calculateDistanceToFinalSnap(layoutManager, targetView)!!
            )
        }
    }
}
