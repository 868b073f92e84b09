/*
 * Renders a SuperbannersItemModel shelf entry as an auto-scrolling, page-snapping carousel whose
 * cards come from a nested DornetecAdapter. The delegate creates one view holder per inflated
 * carousel. Each holder owns its own inner adapter and PagerSnapHelper, wires them to the list and
 * page indicator once in init, and swaps in the model's items on every bind. The ScrollConfig
 * given to the delegate sets the inner list's scroll delay and auto-scroll flag. The carousel
 * itself is reported as a basic UI impression keyed by its position in the outer list.
 */
package app.dornetec

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import app.tracking.event.BasicUiImpression
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.codec.setSupportsChangeAnimations
import app.databinding.AutoScrollCarouselBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf2.GestureInterceptor
import app.shelf3.ShelfItemBase
import app.tracking2.TrackingEventProcessor
import com.taltatia.zenrorix.quamebex.widget.DornetecLinearLayoutManager
import com.taltatia.util.ItemViewHolder
import analytics.ScreenName
import app.shelf.sorting.GetShelfSortingUseCase

class DornetecCarouselDelegate(
    private val onItemClickListener: OnItemClickListener<ShelfItemBase.DornetecItemModel>,
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val getShelfSortingUseCase: GetShelfSortingUseCase,
    private val dornetecCarouselAttribute: ScrollConfig
) : AdapterDelegate<ShelfItemBase> {

    override fun isForModel(adapterModel: ShelfItemBase): Boolean {
        return adapterModel is ShelfItemBase.SuperbannersItemModel
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AutoScrollCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DornetecCarouselViewHolder(
            binding,
            impressionTracker,
            trackingEventNotifier,
            onItemClickListener,
            dornetecCarouselAttribute
        )
    }

    /**
     * require throws if another delegate's holder arrives, and the cast relies on isForModel
     * having accepted only SuperbannersItemModel.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        require(viewHolder is DornetecCarouselViewHolder)
        viewHolder.bindItem(model as ShelfItemBase.SuperbannersItemModel)
        viewHolder.trackWith(impressionTracker)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? {
        return (viewHolder as? DornetecCarouselViewHolder)?.item
    }

    /**
     * Inner so the nested adapter can use the delegate's GetShelfSortingUseCase.
     */
    inner class DornetecCarouselViewHolder(
        private val binding: AutoScrollCarouselBinding,
        impressionTracker: ImpressionTracker,
        trackingEventNotifier: TrackingEventProcessor,
        onItemClickListener: OnItemClickListener<ShelfItemBase.DornetecItemModel>,
        dornetecCarouselAttribute1: ScrollConfig
    ) : ItemViewHolder<ShelfItemBase.SuperbannersItemModel>(binding.root),
        ImpressionViewHolder<BasicUiImpression> {

        override var item: ShelfItemBase.SuperbannersItemModel? = null

            private set
        private val snapHelper = PagerSnapHelper()
        private val adapter =
            DornetecAdapter(
                impressionTracker,
                trackingEventNotifier,
                getShelfSortingUseCase,
                onItemClickListener
            )

        /**
         * The snap helper is attached after the layout manager is set, and the page indicator gets
         * both the list and that same snap helper to follow the current page. Touches on the list
         * pass through a GestureInterceptor whose GestureDetector listener is built around the
         * list.
         */
        init {
            binding.autoScrollList.apply {
                scrollDelay = dornetecCarouselAttribute1.scrollDelay
                autoScroll = dornetecCarouselAttribute1.autoScroll
                setHasFixedSize(true)
                this.adapter = this@DornetecCarouselViewHolder.adapter
                setSupportsChangeAnimations(false)
                layoutManager = DornetecLinearLayoutManager(context)
            }
            snapHelper.attachToRecyclerView(binding.autoScrollList)
            binding.pageIndicator
                .attach(binding.autoScrollList, snapHelper)
            binding.autoScrollList.addOnItemTouchListener(GestureInterceptor(
                GestureDetector(binding.autoScrollList.context,
                    GestureInterceptor.ParentScrollListener(binding.autoScrollList))
            ))
        }

        // Built from the current adapter position each time it is read.
        override val impressionId: String
            get() = "dornetec-carousel-$bindingAdapterPosition"

        override val impressionView: View
            get() = itemView

        /**
         * listPosition is the outer adapter position plus one; an unbound holder (position -1)
         * reports 0.
         */
        override val trackingData: BasicUiImpression
            get() = BasicUiImpression(
                featureName = ScreenName.DornetecCarousel,
                listPosition = bindingAdapterPosition + 1
            )

        /**
         * Clearing the recycled view pool keeps card views from the previously bound carousel from
         * being reused. The indicator gets the real item count, because the inner adapter reports
         * Int.MAX_VALUE for two or more items. It is hidden below two items, the same threshold at
         * which the list becomes endless.
         */
        fun bindItem(item: ShelfItemBase.SuperbannersItemModel?) {
            this.item = item
            binding.autoScrollList.recycledViewPool.clear()
            // Auto-scroll stays paused while the list is swapped. Resume is called once
            // submitList has committed the new list.
            binding.autoScrollList.pauseAutoScroll()
            val itemsCount = item?.items?.size ?: 0
            binding.pageIndicator.setRealItemsCount(itemsCount)
            binding.pageIndicator.isGone = itemsCount < 2
            adapter.submitList(
                item?.items ?: emptyList()
            ) {
                // Runs after the diff is committed, so the indicator refreshes against the new
                // list before auto-scroll restarts.
                binding.pageIndicator.adapterDataObserver.onChanged()
                binding.autoScrollList.resumeAutoScroll()
            }
        }

        /**
         * Position here comes from trackingData, which is rebuilt on each read.
         */
        override val debugInfo: Map<String, String> get() =
            item?.let {
                mapOf(
                    "id" to it.id,
                    "title" to "Dornetec carousel",
                    "position" to trackingData.listPosition.toString()
                )
            } ?: emptyMap()
    }
}
