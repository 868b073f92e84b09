/*
 * Renders bookmark entries of the shopping list and feeds them to impression tracking. The
 * delegate claims only BookmarkItemModel rows and builds a ViewHolder wired to the click,
 * notification and checked listeners. On each bind it assigns the item and registers the holder
 * with the ImpressionTracker. Assigning the item rebuilds the tracking id and mutes checked-change
 * callbacks while the binding refreshes, and trackingData turns the current item and adapter
 * position into a BrochureImpression.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.getKrakenString
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.BookmarkItemModel
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

import de.zenrorix.android.b.o4

class BookmarkItemAdapterDelegate(
        private val onClickListener: OnItemClickListener<ShoppingListItemModel>,
        private val onNotificationClickListener: OnNotificationClickListener<ShoppingListItemModel>,
        private val onCheckedListener: OnCheckedListener<ShoppingListItemModel>,
        private val impressionTracker: ImpressionTracker
) : AdapterDelegate<ShoppingListItemModel> {

    override fun isForModel(adapterModel: ShoppingListItemModel) = adapterModel is BookmarkItemModel

    /**
     * Returns null for holders this delegate did not create.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.d0): ShoppingListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = o4.L(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding, onClickListener, onNotificationClickListener, onCheckedListener)
    }

    /**
     * Precondition: the caller chose this delegate through isForModel, otherwise the cast below
     * throws ClassCastException. Payloads are ignored, so partial updates rebind fully.
     */
    override fun bindViewHolder(
            viewHolder: RecyclerView.d0,
            model: ShoppingListItemModel,
            payloads: List<Any>
    ) {
        // Fails with IllegalArgumentException for a holder from another delegate.
        require(viewHolder is ViewHolder)

        viewHolder.item = model as BookmarkItemModel
        // Runs after the item is set, so trackingId and trackingData already reflect the new
        // bookmark.
        viewHolder.registerWith(impressionTracker)
    }

    class ViewHolder(
            private val binding: o4,
            private val onClickListener: OnItemClickListener<ShoppingListItemModel>,
            private val onNotificationClickListener: OnNotificationClickListener<ShoppingListItemModel>,
            private val onCheckedListener: OnCheckedListener<ShoppingListItemModel>
    ) : RecyclerView.d0(binding.r()), ImpressionViewHolder<BrochureImpression> {

        override var trackingId = ""
        override var impressionView = itemView
        private val featureName = FeatureName.ShoppingPlanner
        /**
         * Starts true so nothing reaches onCheckedListener before the first item is assigned.
         */
        private var ignoreCheckedChanges = true

        // Used to prevent the unwanted situation that when doing an update of the checkbox state (which is a programmatical operation), the trigger listener
        // would call the OnItemCheckedListener and mark the item as not selectable when it is actually still selected by the user.
        var item: BookmarkItemModel? = null
            set(value) {
                field = value

                // For example, brochureId 42 on page 3 gives "<kraken string>-bookmark-42-3"; a
                // null item renders both parts as "null".
                trackingId = "${getKrakenString(featureName)}-bookmark-${value?.brochureId}-${value?.page}"

                // The flag must be true before the binding update and become false only after it;
                // reordering would report binding-driven state changes to onCheckedListener.
                ignoreCheckedChanges = true

                value?.let {
                    binding.N(item)
                }

                ignoreCheckedChanges = false
            }

        init {
            // Each listener reads item at event time, so a recycled holder reports its current
            // bookmark and does nothing while item is null.
            binding.r().setOnClickListener { item?.run(onClickListener::onItemClick) }
            binding.w.setOnCheckedChangeListener { _, isChecked ->
                if (ignoreCheckedChanges.not()) {
                    item?.run { onCheckedListener.onItemChecked(this, isChecked) }
                }
            }
            binding.z.setOnClickListener {
                item?.run(onNotificationClickListener::onNotificationClick)
            }
        }

        /**
         * Rebuilt on every read from the current item and adapterPosition; null when no item is
         * set, and the setter discards assigned values.
         */
        override var trackingData: BrochureImpression?
            get() =
                item?.run {
                    // A missing publisherId falls back to 1L; the false flag and the placement
                    // string are the same for every bookmark.
                    BrochureImpression(
                            brochureId,
                            adapterPosition,
                            publisherId ?: 1L,
                            false,
                            featureName,
                            MediaPackagesManager.brochureAdFormat(page),
                            "ad_placement__shopping_planner"
                    )
                }
            set(_) {}

        override val debugInfo: Map<String, String>
            get() {
                // Each trackingData access builds a new impression; with no item every entry reads
                // "null".
                return mapOf(
                        Pair("title", item?.title.toString()),
                        Pair("brochureId", trackingData?.brochureId.toString()),
                        Pair("publisher", item?.publisherName.toString()),
                        Pair("listPosition", trackingData?.shelfPosition.toString()),
                        Pair("adFormat", trackingData?.format.toString())
                )
            }
    }
}
