package brochure.viewer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure.model.SimilarBrochure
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

    var brochureListener: BrochureListFragment.BrochureClickListener? = null
    /**
     * Every assignment, even of the same list, rebinds all rows; changing a list in place does not
     * notify.
     */
    internal var dataSet: List<SimilarBrochure> by Delegates.observable<List<SimilarBrochure>>(mutableListOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DaldaBexViewHolder, position: Int) {
        val data = dataSet.get(position)
        holder.bindItem(data)

        // The listener is set on every bind because holders are reused, so a click reports the
        // item bound last.
        holder.itemView.setDebouncedClickListener {
            // The listener is read at click time, so a later change applies without rebinding;
            // while it is null, clicks are ignored.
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
        // This runs after bindItem so trackingData and impressionId describe the newly bound item.
        holder.trackImpression(impressionTracker)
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

    inner class DaldaBexViewHolder(val binding: BottomCardThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root), ImpressionViewHolder<BrochureImpression> {
        private var item: SimilarBrochure? = null

        override val trackingData: BrochureImpression?
            get() = item?.let { item ->
                BrochureImpression(
                    brochureId = item.owner,
                    shelfPosition = bindingAdapterPosition + 1,
                    publisherId = item.trackingId,
                    dynamic = item.selected,
                    featureName = item.featureName,
                    format = item.event,
                    placement = item.trackingInfo,
                    newExternalTrackingUrls = item.image.trackingUrls,
                    badgeStatus = item.status?.trackingName,
                )
            }

        override val impressionId: String?
            get() = item?.let { item ->
                "${item.featureName}-brochure-${item.owner}-$bindingAdapterPosition"
            }

        override val impressionView: View = itemView

        /**
         * Binding null clears the image and card and makes trackingData and impressionId null.
         */
        fun bindItem(value: SimilarBrochure?) {
            this.item = value
            binding.thumbnailView.setImage(value?.details)
            binding.bottomCard.setBrochure(value)
        }

        override fun getDebugInfo(): Map<String, String> {
            return mapOf(
                "title" to item?.title.toString(),
                "brochureId" to (item?.owner?.toString() ?: "null"),
                "listPosition" to (trackingData?.shelfPosition.toString()),
                "adFormat" to (trackingData?.format.toString())
            )
        }
    }

}
