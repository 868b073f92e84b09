/*
 * Renders referral shelf items as image cards in a RecyclerView and reports their clicks and
 * impressions. The adapter chooses this delegate through isForModel and creates a holder that
 * inflates the card layout. On bind, the delegate stores the model in the holder and then
 * registers the holder with the impression tracker. The click handler, debug info, tracking data
 * and impression ID all read the stored item, and each does nothing or yields null or empty while
 * no item is bound.
 */
package app.zenderio

import analytics.ScreenName
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import app.databinding.CardImageBinding
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ReferralItemModel
import app.tracking.event.BasicUiImpression
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.setDebouncedClickListener
import com.taltatia.util.ItemViewHolder
import imageloading.setImageWithHardwareBitmaps

class ZendeRioAdapterDelegate(
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val onItemClickListener: OnItemClickListener<ReferralItemModel>,
) : AdapterDelegate<ShelfItemBase> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZendeRioViewHolder(binding, trackingEventNotifier, onItemClickListener)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShelfItemBase, payloads: List<Any>) {
        // Throws IllegalArgumentException if the adapter passes in a holder this delegate didn't
        // create.
        require(viewHolder is ZendeRioViewHolder)
        // The cast relies on isForModel having matched this model.
        viewHolder.bindItem(model as ReferralItemModel)
        // This runs after bindItem, so trackingData and impressionId already reflect the new item.
        viewHolder.trackWith(impressionTracker)
    }

    /**
     * Returns null for holders that belong to other delegates.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? =
        (viewHolder as? ZendeRioViewHolder)?.item

    override fun isForModel(adapterModel: ShelfItemBase): Boolean =
        adapterModel is ReferralItemModel

    class ZendeRioViewHolder(
        private val binding: CardImageBinding,
        private val trackingEventNotifier: TrackingEventProcessor,
        private val onItemClickListener: OnItemClickListener<ReferralItemModel>,
    ) : ItemViewHolder<ReferralItemModel>(binding.root), ImpressionViewHolder<BasicUiImpression> {

        override var item: ReferralItemModel? = null

        init {
            // The listener is set once per holder and reads item at click time, so after a rebind
            // a click reports the newly bound item.
            binding.container.setDebouncedClickListener {
                item?.let {
                    trackingEventNotifier.track(
                        ElementActionEvent(
                            feature = ScreenName.ZendeRio,
                            element = "button",
                        ),
                    )
                    // The click event is tracked before the listener is called.
                    onItemClickListener.onItemClick(it)
                }
            }
        }

        // Required by ImpressionViewHolder
        override val impressionView get() = itemView

        fun bindItem(item: ReferralItemModel?) {
            this.item = item

            binding.imageView.setImageWithHardwareBitmaps(item?.imageLink)
        }

        /**
         * Example: an item with id abc at position 3 gives id to abc and position to "3"; with no
         * item bound, the result is an empty map.
         */
        override val debugInfo get() = item?.run { mapOf("id" to id, "position" to trackingData?.listPosition.toString()) }.orEmpty()

        override val trackingData: BasicUiImpression? get() {
            return item?.let {
                BasicUiImpression(
                    featureName = ScreenName.ZendeRio,
                    listPosition = bindingAdapterPosition,
                    contentId = it.id,
                )
            }
        }

        override val impressionId: String? get() {
            // Example: id 42 at adapter position 5 gives referral-tile-42-5, so the same item at a
            // different position gets a different ID.
            return item?.let { "referral-tile-${it.id}-$bindingAdapterPosition" }
        }
    }
}
