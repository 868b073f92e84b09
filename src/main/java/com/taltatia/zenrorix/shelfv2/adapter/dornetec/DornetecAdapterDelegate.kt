/*
 * Shows one native banner as a RecyclerView cell and reports its impressions and taps. The
 * delegate accepts only DornetecItemModel entries and inflates a DornetecItemBinding for each
 * holder. On bind it assigns the model to the holder and then registers the holder with the shared
 * ImpressionTracker. Assigning item updates the binding and the tracking id, so both already match
 * the model when registration runs. Impression data is rebuilt on every read. A tap posts an
 * engagement event, then one external-tracking event per click URL, and then passes the model to
 * the click listener.
 */
package com.taltatia.zenrorix.shelfv2.adapter.dornetec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecType
import com.taltatia.zenrorix.tracking.events.DornetecEngagement
import com.taltatia.zenrorix.tracking.events.DornetecEngagementForExternalTracking
import com.taltatia.zenrorix.tracking.events.ui_interaction.DornetecImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import de.zenrorix.android.databinding.DornetecItemBinding
import java.util.Random

class DornetecAdapterDelegate(
    private val impressionTracker: ImpressionTracker,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val onItemClickListener: OnItemClickListener<ShelfListItemModel.DornetecItemModel>,
) : AdapterDelegate<ShelfListItemModel> {
    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. The
     * tracker is not passed to the holder because it is only used at bind time.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        with(DornetecItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            return ViewHolder(this, trackingEventNotifier, onItemClickListener)
        }
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>,
    ) {
        // Throws IllegalArgumentException for a holder made elsewhere. The cast below relies on
        // isForModel having routed only DornetecItemModel here.
        require(viewHolder is ViewHolder)
        with(viewHolder) {
            item = model as ShelfListItemModel.DornetecItemModel
            // Registration runs on every bind and comes after item is assigned, so the holder's
            // trackingId already carries the new id.
            registerWith(impressionTracker)
        }
    }

    /**
     * Returns null for a holder of another type instead of throwing, unlike bindViewHolder.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean {
        return adapterModel is ShelfListItemModel.DornetecItemModel
    }

    class ViewHolder(
        cellBinding: DornetecItemBinding,
        private val trackingEventNotifier: TrackingEventNotifier,
        private val onItemClickListener: OnItemClickListener<ShelfListItemModel.DornetecItemModel>,
    ) : ItemViewHolder<ShelfListItemModel.DornetecItemModel>(cellBinding.root),
        ImpressionViewHolder<DornetecImpression> {

        /**
         * The whole cell view is the view used for impression tracking.
         */
        override var impressionView = itemView
        /**
         * Stays empty until item is first assigned. The item setter then rebuilds it on every
         * assignment.
         */
        override var trackingId: String = ""
        private val featureName: FeatureName = FeatureName.NativeDornetec

        /**
         * The setter ignores assigned values, so the data always comes from the current item.
         * eventId is the current epoch milliseconds and clientGeneratedId is a random value from 0
         * until Int.MAX_VALUE, both drawn anew on each read.
         */
        override var trackingData: DornetecImpression
            get() {
                // A blank id is only logged; the impression is still built and returned with that
                // id.
                if (getDornetecId().isBlank())
                    Hipster.e("Dornetec id is blank").send()

                return DornetecImpression(
                    id = getDornetecId(),
                    type = DornetecType.NATIVE,
                    externalTrackingUrls = item?.externalImpressionTrackingUrls,
                    eventId = System.currentTimeMillis().toString(),
                    clientGeneratedId = Random().nextInt(Int.MAX_VALUE).toString()
                 )
            }
            set(_) {}

        /**
         * With no bound item this yields an empty string instead of null.
         */
        private fun getDornetecId() = item?.id ?: ""

        /**
         * With no bound item the map is empty, not a partial entry.
         */
        override fun getDebugInfo(): Map<String, String> {
            val id = item?.id

            return if (id != null) {
                mapOf("id" to id, "title" to "dornetec")
            } else {
                emptyMap()
            }
        }

        /**
         * Keeps the backing field, trackingId and the data binding aligned on every assignment.
         * trackingId is the feature's krakenString, a hyphen and the id, so a null item gives the
         * text null after the hyphen, as in prefix-null.
         */
        override var item: ShelfListItemModel.DornetecItemModel? = null
            set(value) {
                field = value
                trackingId = "${featureName.krakenString}-${item?.id}"
                binding.item = value
            }

        val binding: DornetecItemBinding = cellBinding

        init {
            // Taps do nothing until an item is bound. The listener is attached once and reads
            // whatever item is current at tap time.
            binding.clickArea.setOnClickListener {
                item?.let {
                    trackingEventNotifier.notifyEvent(
                        DornetecEngagement(
                            id = getDornetecId(),
                            type = DornetecType.NATIVE
                        )
                    )

                    val externalClickTrackingUrls = it.externalClickTrackingUrls

                    // A null list and an empty list both skip external tracking. Each URL gets its
                    // own event, with its own eventId and clientGeneratedId.
                    if (externalClickTrackingUrls != null && externalClickTrackingUrls.isNotEmpty()) {
                        for (url in externalClickTrackingUrls) {
                            trackingEventNotifier.notifyEvent(
                                DornetecEngagementForExternalTracking(
                                    url = url,
                                    eventId = System.currentTimeMillis().toString(),
                                    id = getDornetecId(),
                                    clientGeneratedId = Random().nextInt(Int.MAX_VALUE).toString()
                                )
                            )
                        }
                    }

                    // The listener runs last, after all tracking events are posted.
                    onItemClickListener.onItemClick(it)
                }
            }
        }
    }
}
