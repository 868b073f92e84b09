/*
 * Shows a horizontal carousel of banners as one cell of an outer list. Each holder owns a nested
 * RecyclerView whose adapter renders the banners through DornetecAdapterDelegate. As a result, the
 * carousel and each banner inside it register with the same ImpressionTracker separately. On bind,
 * the SuperbannersItemModel is assigned to the holder, which submits its banner list to the inner
 * adapter and triggers the indicator's observer; the holder is then registered for impressions.
 * The inner list is configured once in init and reused across binds.
 */
package com.taltatia.zenrorix.shelfv2.adapter.dornetec

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.PagerSnapHelper
import com.arlib.floatingsearchview.a.b
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.TouchListener
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import com.taltatia.zenrorix.util.addOnPageChangedListener
import com.leochuan.ScaleLayoutManager
import de.zenrorix.android.databinding.DornetecCarouselItemBinding
import fr.taltatia.android.R

class SuperbannersAdapterDelegate(
    private val onItemClickListener: OnItemClickListener<ShelfListItemModel.DornetecItemModel>,
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventNotifier,
) : AdapterDelegate<ShelfListItemModel> {

    /**
     * The tracker, notifier and click listener go into the holder because its inner adapter needs
     * them for the banner holders it creates.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DornetecCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding,
            impressionTracker,
            trackingEventNotifier,
            onItemClickListener
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>,
    ) {
        // A holder of another type fails here. The cast below depends on isForModel sending only
        // SuperbannersItemModel to this delegate.
        require(viewHolder is ViewHolder)
        with(viewHolder) {
            item = (model as ShelfListItemModel.SuperbannersItemModel)
            registerWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return adapterModel is ShelfListItemModel.SuperbannersItemModel
    }

    class ViewHolder(
        private val binding: DornetecCarouselItemBinding,
        impressionTracker: ImpressionTracker,
        trackingEventNotifier: TrackingEventNotifier,
        onItemClickListener: OnItemClickListener<ShelfListItemModel.DornetecItemModel>,
    ) : ItemViewHolder<ShelfListItemModel.SuperbannersItemModel>(binding.root),
        ImpressionViewHolder<BasicUiImpression> {

        /**
         * Assigned once in init. The item setter submits to it, which is safe because item can
         * only be set after construction.
         */
        private val adapter: DelegateRecyclerViewAdapter<ShelfListItemModel>
        /**
         * One snap helper per holder. It is handed to the indicator together with the inner list.
         */
        private val pageSnapHelper: PagerSnapHelper = PagerSnapHelper()

        override var impressionView = itemView
        /**
         * Stays empty, since nothing in this holder assigns it.
         */
        override var trackingId = ""

        /**
         * Rebuilt on each read from the current adapterPosition, so it follows where the carousel
         * sits in the outer list. That value is RecyclerView.NO_POSITION, which is -1, while the
         * holder has no position. Assigned values are ignored.
         */
        override var trackingData: BasicUiImpression
            get() = BasicUiImpression(FeatureName.DornetecCarousel, adapterPosition)

            set(_) {}

        /**
         * position is the list position converted to text.
         */
        override fun getDebugInfo(): Map<String, String> {
            val id = item?.id

            return if (id != null) {
                mapOf("id" to id, "title" to "Dornetec carousel", "position" to trackingData?.listPosition.toString())
            } else {
                emptyMap()
            }
        }

        /**
         * A null model or a null items list is submitted as an empty list. The indicator's
         * observer is then triggered by hand after each submission.
         */
        override var item: ShelfListItemModel.SuperbannersItemModel? = null
            set(value) {
                field = value
                adapter.submitList(item?.items.orEmpty())
                binding.indicator.adapterDataObserver.onChanged()
            }

        init {
            // Each inner banner goes through DornetecAdapterDelegate with the same tracker,
            // notifier and click listener. So every banner registers its own impression as well as
            // the carousel's, and a tap reaches the outer listener with the single banner model.
            adapter = DelegateRecyclerViewAdapter(
                AdapterDelegateManager(
                    DornetecAdapterDelegate(impressionTracker, trackingEventNotifier, onItemClickListener),
                )
            )

            // Fixed size tells RecyclerView that changes to the adapter's content do not change
            // the list's own size.
            binding.recyclerView.apply {
                setHasFixedSize(true)
                // The label is needed because inside apply, a bare adapter would refer to the
                // RecyclerView's own property.
                adapter = this@ViewHolder.adapter
                layoutManager = ScaleLayoutManager.a(context, b.b(10)).apply {
                    l(RecyclerView.HORIZONTAL)
                    n(1F)
                    o(0.7F)
                    m(5)
                }.k().apply {
                    O(true)
                }

                // Links the indicator to this list and the snap helper. The page value from each
                // page-change callback below is then passed on to the indicator.
                binding.indicator.k(this, pageSnapHelper)

                addOnPageChangedListener {
                    binding.indicator.b(it)
                }

                // The divider drawable is required. If getDrawable returns null, the !! throws
                // when the holder is created.
                DividerItemDecoration(context, RecyclerView.HORIZONTAL)
                    .apply {
                        c(
                            ContextCompat.getDrawable(
                                binding.recyclerView.context,
                                R.drawable.carousel_divider
                            )!!
                        )
                    }
                    .also {
                        addItemDecoration(it)
                    }

                // Item touches on the inner list go to a TouchListener that wraps a
                // GestureDetector. That detector is built on this same RecyclerView.
                GestureDetector(context, TouchListener.GestureListener(binding.recyclerView))
                    .run { TouchListener(this) }
                    .also { addOnItemTouchListener(it) }
            }
        }
    }
}
