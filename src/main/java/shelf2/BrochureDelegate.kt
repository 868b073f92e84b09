/*
 * Renders one full-cover brochure thumbnail inside a shelf list and reports its impressions.
 * BrochureDelegate accepts only TopicShelfFullCoverBrochure models, inflates the thumbnail layout
 * into a BrochureViewHolder, binds the model and then hands the holder to the ImpressionTracker.
 * The holder's only state is the bound model. Its click handling, tracking data, debug info and
 * impression id are all worked out from that model and the current adapter position at the moment
 * they are read, so they follow the holder when it is rebound to another item.
 */
package shelf2

import analytics.ScreenName
import analytics.krakenString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.R
import app.brochure9.serialize
import app.databinding.BrochureThumbnailBinding
import app.image2.FLAG_ONE
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf.item.TopicShelfFullCoverBrochure
import app.tracking.event.BrochureImpression
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import image.ImageBinder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import common.Identifiable

/**
 * When itemWidth is set, it replaces the content width in pixels and also sets a proportional
 * height; when it is null the layout's own size is kept.
 */
class BrochureDelegate(
    private val onImageClickListener: ImageBinder<TopicShelfFullCoverBrochure>,
    private val impressionTracker: ImpressionTracker,
    private val featureName: ScreenName,
    private val itemWidth: Int? = null,
) : AdapterDelegate<Identifiable> {

    override fun isForModel(adapterModel: Identifiable): Boolean = adapterModel is TopicShelfFullCoverBrochure

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = BrochureThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrochureViewHolder(binding, onImageClickListener, featureName, itemWidth)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, model: Identifiable, payloads: List<Any>) {
        if (viewHolder !is BrochureViewHolder) return
        // This relies on isForModel routing only TopicShelfFullCoverBrochure here. Any other model
        // throws ClassCastException.
        viewHolder.bind(model as TopicShelfFullCoverBrochure)
        // Tracking is registered after bind so that trackingData and impressionId already see the
        // new item.
        viewHolder.trackWith(impressionTracker)
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): Identifiable? = (viewHolder as BrochureViewHolder).item

    class BrochureViewHolder(
        private val binding: BrochureThumbnailBinding,
        private val onImageClickListener: ImageBinder<TopicShelfFullCoverBrochure>,
        private val featureName: ScreenName,
        private val itemWidth: Int?,
    ) : ItemViewHolder<TopicShelfFullCoverBrochure>(binding.root),
        ImpressionViewHolder<BrochureImpression> {

        override var item: TopicShelfFullCoverBrochure? = null
            private set

        override val impressionView: View = itemView

        init {
            // The listener reads item when the click happens instead of capturing it, so a
            // recycled holder reports the item it was last bound to, and clicks before any bind or
            // after binding null do nothing. The position passed on is 1-based.
            binding.root.setDebouncedClickListener(action = {
                item?.let {
                    onImageClickListener.bind(it, binding.thumbnail, bindingAdapterPosition.inc())
                }
            })

            ViewCompat.setTransitionName(binding.thumbnail, "shelf_0")
        }

        /**
         * Returns null until an item is bound. shelfPosition is 1-based, so adapter position 0
         * gives 1 and an unbound position of -1 gives 0.
         */
        override val trackingData: BrochureImpression? get() {
            val item = this.item ?: return null

            return BrochureImpression(
                brochureId = item.brochure.id,
                shelfPosition = bindingAdapterPosition.inc(),
                publisherId = item.brochure.publisherId,
                dynamic = item.selected,
                featureName = featureName,
                format = item.format,
                placement = item.placement,
                newExternalTrackingUrls = item.image.impressionTracking,
                badgeStatus = item.status?.serialize(),
            )
        }

        fun bind(item: TopicShelfFullCoverBrochure?) {
            this.item = item
            binding.thumbnail.image = item?.details
            binding.thumbnail.modifier = FLAG_ONE

            binding.content.also {
                itemWidth?.let { width ->
                    // scale the height so the default item's aspect ratio is kept at the given width
                    val widthDimen = it.resources.getDimensionPixelSize(R.dimen.brochure_list_item_width)
                    val heightDimen = it.resources.getDimensionPixelSize(R.dimen.brochure_list_item_height)
                    // Multiplying before dividing keeps precision. For example, itemWidth 300 with
                    // dimens 150 wide and 200 high gives 300*200/150 = 400, and integer division
                    // drops any remainder.
                    val height = (width * heightDimen) / widthDimen

                    it.layoutParams.width = width
                    it.layoutParams.height = height
                    binding.content.layoutParams = it.layoutParams
                }
            }
        }

        /**
         * Null fields show up as the text "null" through string templates. Position and format
         * come from trackingData, so they also read "null" when no item is bound.
         */
        override val debugInfo: Map<String, String> get() = mapOf(
            "title" to "${item?.title}",
            "brochureId" to "${item?.brochure?.id}",
            "publisher" to "${item?.brochure?.publisherName}",
            "listPosition" to "${trackingData?.shelfPosition}",
            "adFormat" to "${trackingData?.format}",
        )

        /**
         * This uses the raw 0-based position, unlike trackingData, so the id for position 2 ends
         * in "-2" while the tracked shelfPosition is 3.
         */
        override val impressionId: String? get() =
            item?.let { "${featureName.krakenString()}-brochure-${it.brochure.id.stringId}-$bindingAdapterPosition" }
    }
}
