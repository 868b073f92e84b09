/*
 * Feeds a horizontal list of Dornetec image cards. Once there are two or more items, it makes the
 * list endless by reporting Int.MAX_VALUE items and folding every adapter position back onto the
 * submitted list with a modulo. Each view holder binds one item's image and reports impressions to
 * the ImpressionTracker. On a tap, it sends a click event to the TrackingEventProcessor before
 * passing the item to the click listener. Impression and click positions are both the folded
 * position plus one, so repeated laps of the loop report the same slot.
 */
package app.dornetec

import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ImageCardBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.tracking2.TrackingEventProcessor
import app.ui.setDebouncedClickListener
import brochure.sort.toPlacement
import com.taltatia.util.ItemViewHolder
import imageloading.setImageWithHardwareBitmaps
import java.util.Random
import app.logging.Logger
import app.shelf.sorting.GetShelfSortingUseCase
import tracking.dornetec.DornetecClick
import tracking.dornetec.DornetecImpression

class DornetecAdapter(
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val getShelfSortingUseCase: GetShelfSortingUseCase,
    private val onItemClickListener: OnItemClickListener<ShelfItemBase.DornetecItemModel>,
) : ListAdapter<ShelfItemBase.DornetecItemModel, DornetecAdapter.DornetecViewHolder>(
    object : DiffUtil.ItemCallback<ShelfItemBase.DornetecItemModel>() {
        /**
         * DiffUtil matches items by id, then compares the whole model with equals to decide
         * whether a rebind is needed.
         */
        override fun areItemsTheSame(
            oldItem: ShelfItemBase.DornetecItemModel,
            newItem: ShelfItemBase.DornetecItemModel
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ShelfItemBase.DornetecItemModel,
            newItem: ShelfItemBase.DornetecItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DornetecViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageCardBinding.inflate(
            inflater,
            parent,
            false
        )
        return DornetecViewHolder(binding, trackingEventNotifier, onItemClickListener)
    }

    override fun onBindViewHolder(viewHolder: DornetecViewHolder, position: Int) {
        // The endless position must be folded before getItem, which would otherwise index past the
        // real list.
        val itemPosition = toRealPosition(position)
        viewHolder.bindItem(getItem(itemPosition))
        viewHolder.trackWith(impressionTracker)
    }

    // With two or more items the list is endless; positions wrap around the real items.
    override fun getItemCount(): Int {
        return if (currentList.size < 2) currentList.size else Int.MAX_VALUE
    }

    // Example: with 3 items, position 7 gives 7 % 3 = 1. Below two items, positions pass through
    // unchanged, since the count then equals the list size.
    private fun toRealPosition(position: Int): Int {
        return if (currentList.size >= 2) position % currentList.size else position
    }

    inner class DornetecViewHolder(
        private val binding: ImageCardBinding,
        private val trackingEventNotifier: TrackingEventProcessor,
        private val onItemClickListener: OnItemClickListener<ShelfItemBase.DornetecItemModel>
    ) : ItemViewHolder<ShelfItemBase.DornetecItemModel>(binding.root),
        ImpressionViewHolder<DornetecImpression> {

        override var item : ShelfItemBase.DornetecItemModel? = null
        override val impressionId: String?
            get() = item?.let { "dornetec-${it.id}" }

        override val impressionView: View
            get() = itemView

        /**
         * Built fresh on each read, so the placement from the sorting use case, the timestamp and
         * the random integer (0 up to but not including Int.MAX_VALUE) differ per impression. A
         * blank id is logged, but the impression is still produced. Example: layoutPosition 7 with
         * 3 items reports position 2.
         */
        override val trackingData: DornetecImpression
            get() {
                if (id.isBlank()) {
                    Logger.error("Dornetec id is blank").log()
                }
                return DornetecImpression(
                    id = id,
                    placement = getShelfSortingUseCase.execute().toPlacement(),
                    screenName = "shelf",
                    externalTrackingUrls = item?.externalTracking?.impressionTracking?.map { it.url },
                    newExternalTrackingUrls = item?.externalTracking?.impressionTracking ?: emptyList(),
                    timestamp = System.currentTimeMillis().toString(),
                    randomInteger = Random().nextInt(Integer.MAX_VALUE).toString(),
                    position = toRealPosition(layoutPosition) + 1
                )
            }

        private val id: String
            get() = item?.id ?: ""

        /**
         * The click is ignored while no item is bound; otherwise the click event, carrying the
         * item's own placement, is tracked before the listener runs.
         */
        init {
            binding.card.setDebouncedClickListener {
                item?.let {
                    trackingEventNotifier.track(
                        DornetecClick(
                            id = it.id,
                            placement = it.placement,
                            screenName = "shelf",
                            position = toRealPosition(layoutPosition) + 1,
                            newExternalTrackingUrls = it.externalTracking.clickTracking
                        )
                    )
                    onItemClickListener.onItemClick(it)
                }
            }
        }

        /**
         * A null item clears the holder's item and hands null to the image loader.
         */
        fun bindItem(item: ShelfItemBase.DornetecItemModel?) {
            this.item = item
            binding.image.setImageWithHardwareBitmaps(item?.image)
        }

        override val debugInfo get() =
            item?.let { mapOf("id" to it.id, "title" to "dornetec") } ?: emptyMap()
    }
}
