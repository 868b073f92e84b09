/*
 * Shows offer models as RecyclerView rows and reports each bound row to an impression tracker.
 * createViewHolder inflates the offer layout and passes the listeners, the feature-name supplier
 * and the search id manager to a ViewHolder. bindViewHolder first stores the model in that holder
 * and then registers the holder with the tracker, so the tracker sees the new trackingId and item.
 * The holder's current item is its only changing state, and the click handlers, tracking id and
 * impression data all read it when they run.
 */
package com.taltatia.zenrorix.offers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.offers.domain.model.OfferListModel
import com.taltatia.zenrorix.offers.domain.usecase.OfferImpressionTrackingType
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.tracking.events.OfferImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener

import de.zenrorix.android.databinding.ListItemOfferModelBinding

open class OfferListModelAdapterDelegate<T>(
    private val onItemWithPositionClickListener: OnItemWithPositionClickListener<T>,
    private val onFavoriteListener: OnFavoriteListener<T>,
    private val impressionTracker: ImpressionTracker,
    private val getFeatureName: () -> FeatureName,
    private val searchIdManager: SearchIdManager?
) : AdapterDelegate<T> where T : OfferListModel, T : OfferImpressionTrackingType {

    /**
     * This delegate accepts every model of type T, so it claims each item it is asked about.
     */
    override fun isForModel(adapterModel: T) = true

    /**
     * The safe cast skips holders of any other type without error. Payloads are ignored, so a
     * partial rebind still does a full bind.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: T, payloads: List<Any>) {
        (viewHolder as? ViewHolder<T>)?.run {
            setItem(model)
            registerWith(impressionTracker)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<T> =
        ListItemOfferModelBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                ViewHolder(
                    binding,
                    onItemWithPositionClickListener,
                    onFavoriteListener,
                    getFeatureName,
                    searchIdManager
                )
            }

    /**
     * Returns null when the holder was not made by this delegate or has no item bound yet.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): T? =
        (viewHolder as? ViewHolder<T>)?.getItem()

    open class ViewHolder<T>(
        private val binding: ListItemOfferModelBinding,
        private val onItemWithPositionClickListener: OnItemWithPositionClickListener<T>,
        private val onFavoriteListener: OnFavoriteListener<T>,
        private val getFeatureName: () -> FeatureName,
        private val searchIdManager: SearchIdManager?
    ) : RecyclerView.ViewHolder(binding.root), ImpressionViewHolder<OfferImpression>
        where T : OfferListModel, T : OfferImpressionTrackingType {

        // This map is built again from trackingData on each read. Because toString is called on
        // nullable values, a missing item shows each entry as the text "null".
        override val debugInfo: Map<String, String> get() = trackingData.run {
            mapOf(
                "offerId" to trackingData?.offerId.toString(),
                "position" to trackingData?.position.toString(),
                "publisher" to trackingData?.publisherId.toString(),
                "name" to this@ViewHolder.item?.name.toString(),
                "adFormat" to this?.format.toString()
            )
        }

        // This stays empty until setItem runs. After that it joins the feature name's string form,
        // the literal "-offer-" and the item id, and it ends in "null" when the item is null.
        override var trackingId: String = ""
        override var impressionView: View = this.itemView
        // This is the one item that clicks and tracking read, and it is null until the first bind.
        private var item: T? = null
        fun getItem(): T? = item

        fun setItem(value: T?) {
            item = value
            // The feature name supplier is called on every bind, so the tracking id uses whatever
            // value the supplier holds at that moment.
            trackingId = "${getFeatureName()}-offer-${item?.id}"
            value?.let {
                binding.setItem(it)
                // Alpha range depending on the favorite state; the values are not applied.
                val alphaRange = if (it.isFavorite) 0.5f to 1f else 0f to 0.5f
                alphaRange.first
                alphaRange.second
            }
        }

        // The listeners are set once for each holder and read the item only at click time. A
        // recycled holder therefore reports whichever model was bound last, and a click before any
        // bind does nothing.
        init {
            binding.suggestedOfferFavorite.setOnClickListener {
                getItem()?.let { onFavoriteListener.onFavoriteClick(it) }
            }
            binding.suggestedOfferContainer.setOnClickListener {
                getItem()?.let {
                    // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed or before a pending adapter change is laid out.
                    onItemWithPositionClickListener.onItemClick(it, adapterPosition)
                }
            }
        }

        // The impression is not stored but built from the current item on each read, so it always
        // matches the latest bind.
        override var trackingData: OfferImpression? set(impression) {
        }

        get() = getItem()?.let {
            // position is read from adapterPosition at the time of the call, and searchId is null
            // when no manager was given.
            OfferImpression(
                offerId = it.id,
                brochureId = it.brochureId,
                publisherId = it.publisherId,
                position = adapterPosition,
                isDynamic = it.dynamicBrochure,
                format = it.format,
                placement = it.placement,
                featureName = getFeatureName(),
                searchId = searchIdManager?.searchId
            )
        }
    }
}
