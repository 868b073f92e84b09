/*
 * Feeds a RecyclerView of SimilarBrochure thumbnails. Binding a row stores the brochure in its
 * holder, fills the thumbnail card and sets a debounced click that forwards the brochure with
 * fixed tracking labels to brochureListener. The holder is then registered with the impression
 * tracker, which reads the holder's tracking data, impression id and debug info. Those values are
 * computed from the bound item each time they are read. Assigning a new list to dataSet redraws
 * every row.
 */
package brochure.viewer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure.model.SimilarBrochure
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.trackingName
import app.databinding.BottomCardThumbnailBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.tracking.event.BrochureImpression
import app.ui.setDebouncedClickListener
import kotlin.properties.Delegates

internal class DaldaBexAdapter(
    private val impressionTracker: ImpressionTracker
) : RecyclerView.Adapter<DaldaBexAdapter.DaldaBexViewHolder>() {

    /**
     * Nullable, so clicks made while no listener is set do nothing.
     */
    var brochureListener: BrochureListFragment.BrochureClickListener? = null
    /**
     * Only assigning a new list notifies the adapter; any assignment, even of an equal list,
     * redraws all rows, while changes inside the current list go unseen.
     */
    internal var dataSet: List<SimilarBrochure> by Delegates.observable<List<SimilarBrochure>>(mutableListOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DaldaBexViewHolder, position: Int) {
        // The position stays within dataSet because getItemCount reports its size.
        val data = dataSet.get(position)
        holder.bindItem(data)

        // The listener is replaced on every bind, so a recycled holder's click captures the
        // brochure now bound to it, not an earlier one.
        holder.itemView.setDebouncedClickListener {
            brochureListener?.onBrochureClicked(
                data.owner,
                data.selected,
                "PremiumExperiencePanel",
                "brochure",
                "brochure_viewer_premium_panel",
                data.trackingInfo,
                data.getEvent(),
                data.image,
                holder.binding.thumbnailView
            )
        }
        // Tracking comes after bindItem so that trackingData and impressionId read the newly bound
        // item.
        holder.trackWith(impressionTracker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaldaBexViewHolder =
        DaldaBexViewHolder(
            BottomCardThumbnailBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )

    override fun getItemCount() = dataSet.size

    /**
     * The bound item is null until the first bind, and then the tracking data, impression id and
     * list values in debug info are null too.
     */
    inner class DaldaBexViewHolder(val binding: BottomCardThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root), ImpressionViewHolder<BrochureImpression> {
        private var item: SimilarBrochure? = null

        /**
         * shelfPosition is one-based, so the row at bindingAdapterPosition 0 reports 1, and the
         * value follows the row's current adapter position when it is read.
         */
        override val trackingData: BrochureImpression?
            get() = item?.let { item ->
                BrochureImpression(
                    brochureId = BrochureId(item.owner),
                    shelfPosition = bindingAdapterPosition + 1,
                    publisherId = PublisherId(item.getTrackingId()),
                    dynamic = item.selected,
                    featureName = item.featureName,
                    format = item.getEvent(),
                    placement = item.trackingInfo,
                    newExternalTrackingUrls = item.image.impressionTracking,
                    badgeStatus = item.status?.trackingName(),
                )
            }

        /**
         * Uses the zero-based position, unlike shelfPosition: featureName "a", owner 7 at position
         * 2 gives "a-brochure-7-2".
         */
        override val impressionId: String?
            get() = item?.let { item ->
                "${item.featureName}-brochure-${item.owner}-$bindingAdapterPosition"
            }

        override val impressionView: View = itemView

        /**
         * Passing null clears the card, the thumbnail and all tracking values.
         */
        fun bindItem(value: SimilarBrochure?) {
            this.item = value
            binding.thumbnailView.image = value?.details
            binding.bottomCard.brochure = value
        }

        /**
         * With no item bound, every entry reads as the text "null".
         */
        override val debugInfo: Map<String, String> get() {
            return mapOf(
                "title" to item?.title.toString(),
                "brochureId" to (item?.owner?.toString() ?: "null"),
                "listPosition" to (trackingData?.shelfPosition.toString()),
                "adFormat" to (trackingData?.format.toString())
            )
        }
    }

}
