/*
 * Binds offer entries of a shopping list to a RecyclerView row and reports their impressions. The
 * delegate accepts only OfferItemModel and inflates the row binding in createViewHolder.
 * bindViewHolder assigns the model to the holder before registering it with the ImpressionTracker,
 * so the tracking data already reflects the new item. The holder's item setter pushes the model
 * into the data binding and rebuilds the tracking id. Row clicks, the checkbox and the
 * notification button forward the current item to the listeners given to the delegate.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.getKrakenString
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.tracking.events.OfferImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import de.zenrorix.android.databinding.ListItemSlOfferItemBinding

class OfferItemAdapterDelegate(
    private val onClickListener: OnItemClickListener<ShoppingListItemModel>,
    private val onNotificationClickListener: OnNotificationClickListener<ShoppingListItemModel>,
    private val onCheckedListener: OnCheckedListener<ShoppingListItemModel>,
    private val impressionTracker: ImpressionTracker
) : AdapterDelegate<ShoppingListItemModel> {

    /**
     * Returns false for every ShoppingListItemModel subtype other than OfferItemModel.
     */
    override fun isForModel(adapterModel: ShoppingListItemModel): Boolean {
        return adapterModel is ShoppingListItemModel.OfferItemModel
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListItemSlOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClickListener, onNotificationClickListener, onCheckedListener)
    }

    /**
     * A holder from another delegate fails the require check, and a non-offer model fails the
     * cast. Payloads are ignored, so every bind is a full rebind.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShoppingListItemModel, payloads: List<Any>) {
        require(viewHolder is ViewHolder)
        viewHolder.item = model as ShoppingListItemModel.OfferItemModel
        viewHolder.registerWith(impressionTracker)
    }

    /**
     * Yields null for holders of other delegates and for holders that have not been bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShoppingListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    class ViewHolder(
        private val binding: ListItemSlOfferItemBinding,
        private val onClickListener: OnItemClickListener<ShoppingListItemModel>,
        private val onNotificationClickListener: OnNotificationClickListener<ShoppingListItemModel>,
        private val onCheckedListener: OnCheckedListener<ShoppingListItemModel>
    ) : RecyclerView.ViewHolder(binding.root), ImpressionViewHolder<OfferImpression> {

        /**
         * Built anew on each read from the current item and adapterPosition, so it follows the
         * row's position at the moment it is read. A null publisherId is replaced with 1L. Writes
         * are discarded, and the value is null while no item is bound.
         */
        override var trackingData: OfferImpression?
            get() = item?.run {
                OfferImpression(
                    offerId,
                    brochureId,
                    publisherId ?: 1L,
                    adapterPosition,
                    false,
                    "ad_format__offer_card",
                    "ad_placement__shopping_planner",
                    featureName
                )
            }
            set(value) {}

        override var impressionView: View = itemView

        /**
         * Every value is a string, so when no item is bound each entry reads "null".
         */
        override val debugInfo: Map<String, String>
            get() = trackingData.let {
                mapOf(
                    "offerId" to it?.offerId.toString(),
                    "position" to it?.position.toString(),
                    "publisher" to it?.publisherId.toString(),
                    "name" to item?.title.toString(),
                    "adFormat" to it?.format.toString()
                )
            }

        override var trackingId: String = ""

        private val featureName = FeatureName.ShoppingPlanner

        /**
         * Setting the item also sets trackingId: offerId 42 gives the feature's Kraken string
         * followed by "-offer-42", and a null item gives "-offer-null". The flag is raised around
         * binding.item and executePendingBindings, which applies the new values at once, so a
         * checkbox state set by binding never reaches onCheckedListener.
         */
        var item: ShoppingListItemModel.OfferItemModel? = null
            set(value) {
                field = value
                trackingId = "${featureName.getKrakenString()}-offer-${value?.offerId}"
                ignoreCheckedChanges = true
                value?.let { binding.item = it }
                binding.executePendingBindings()
                ignoreCheckedChanges = false
            }

        /**
         * Starts as true, so checkbox changes made before the first bind are ignored.
         */
        private var ignoreCheckedChanges: Boolean = true

        init {
            binding.root.setOnClickListener {
                item?.let { onClickListener.onItemClick(it) }
            }

            // Forwards only changes made after binding has finished, together with the bound item.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (ignoreCheckedChanges) return@setOnCheckedChangeListener
                item?.let { onCheckedListener.onItemChecked(it, isChecked) }
            }

            binding.notificationButton.setOnClickListener {
                item?.let { onNotificationClickListener.onNotificationClick(it) }
            }
        }
    }
}
