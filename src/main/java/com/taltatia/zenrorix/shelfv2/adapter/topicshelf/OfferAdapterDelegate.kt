/*
 * Supplies a RecyclerView adapter delegate that claims Offer models and shows each one in an inner
 * ViewHolder that reports impressions and handles item and favorite clicks. The delegate's
 * lifecycleOwner must be set by its owner before binding. bindViewHolder copies it into the
 * holder, then sets the item, then registers the holder with the ImpressionTracker. The item
 * setter rebuilds the tracking id, runs the favorite use case for the offer, passes the offer to
 * the binding, sizes the view when a width was given and installs the favorite click handler.
 * Tracking data and debug info are derived from the current item on every read.
 */
package com.taltatia.zenrorix.shelfv2.adapter.topicshelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.r
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetOfferFavoriteUseCase
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.topicshelf.domain.model.Offer
import com.taltatia.zenrorix.tracking.events.OfferImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import com.taltatia.zenrorix.util.getFloatValue

import de.zenrorix.android.b.i5

import fr.taltatia.android.R

/**
 * When itemWidth is null the holders leave the root layout's size untouched.
 */
class OfferAdapterDelegate(
    private val onItemClickListener: OnItemWithPositionClickListener<Offer>,
    private val onFavoriteListener: OnFavoriteListener<Offer>,
    private val impressionTracker: ImpressionTracker,
    private val getOfferFavoriteUseCase: GetOfferFavoriteUseCase,
    private val featureName: FeatureName,
    private val itemWidth: Int? = null
) :
    AdapterDelegate<AdapterModel> {

    override fun isForModel(adapterModel: AdapterModel): Boolean {
        // Relies on the adapter using this check to route only Offer models to bindViewHolder,
        // whose cast would otherwise throw.
        return adapterModel is Offer
    }

    /**
     * Must be assigned before any bind; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleOwner: r
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = i5.L(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding, onItemClickListener, getOfferFavoriteUseCase, featureName, itemWidth)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: AdapterModel,
        payloads: List<Any>
    ) {
        (viewHolder as? ViewHolder)?.let {
            // Must precede the item assignment, because the item setter reads the holder's
            // lifecycleOwner.
            it.lifecycleOwner = lifecycleOwner
            it.item = model as Offer
            // Registered last, so the tracker sees the trackingId and trackingData of the new
            // offer.
            it.registerWith(impressionTracker)
        }
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): AdapterModel? {
        // Hard cast: holders from other delegates throw ClassCastException.
        return (viewHolder as ViewHolder).item
    }

    /**
     * Declared inner so the favorite handler can reach the delegate's onFavoriteListener, which is
     * not a constructor parameter.
     */
    inner class ViewHolder(
        private val binding: i5,
        val onItemClickListener: OnItemWithPositionClickListener<Offer>,
        private val getOfferFavoriteUseCase: GetOfferFavoriteUseCase,
        private val featureName: FeatureName,
        private val itemWidth: Int? = null
    ) : RecyclerView.ViewHolder(binding.r()), ImpressionViewHolder<OfferImpression> {

        override var trackingId: String = ""
        override var impressionView: View = itemView
        override var trackingData: OfferImpression?
            get() = item?.let {
                // placement is passed as-is, so it may be null here, unlike the brochure
                // delegate's default.
                OfferImpression(
                    it.id,
                    it.brochureId,
                    it.publisherId,
                    this.adapterPosition,
                    it.dynamicBrochure,
                    it.format,
                    it.placement,
                    featureName
                )
            }
            // Tracking data is always derived from the current item
            set(value) {}

        override val debugInfo: Map<String, String>
            get() {
                val trackingData = this.trackingData
                val item = this.item

                // Nulls become the string "null", so debug values are never null.
                return mapOf(
                    "offerId" to trackingData?.offerId.toString(),
                    "position" to trackingData?.position.toString(),
                    "publisher" to trackingData?.publisherId.toString(),
                    "name" to item?.name.toString(),
                    "adFormat" to trackingData?.format.toString()
                )
            }

        /**
         * Assigned from the delegate in bindViewHolder; the item setter fails if it is still
         * unset.
         */
        lateinit var lifecycleOwner: r

        var item: Offer? = null
            set(value) {
                field = value

                // For example, offer id 7 gives "<krakenString>-offer-7"; a null item gives
                // "...-offer-null".
                trackingId = "${featureName.krakenString}-offer-${value?.id}"

                binding.G(lifecycleOwner)
                setData(binding, value)

                binding.rootLayout.let { itemView ->
                    itemWidth?.let({
                        val targetWidth = it
                        val targetItemRatio = itemView.resources.getFloatValue(R.dimen.topic_item_ratio)
                        // Truncated product of width and the resource ratio, e.g. 300 × 1.33 gives
                        // 399.
                        val targetHeight = (targetWidth * targetItemRatio).toInt()
                        itemView.layoutParams.width = targetWidth
                        itemView.layoutParams.height = targetHeight
                        // Reassigning the params makes the view apply the new size.
                        itemView.layoutParams = itemView.layoutParams
                    })
                }


                // Replaced on every bind; it reads item at click time and does nothing while item
                // is null.
                binding.favoriteIcon.setOnClickListener {
                    item?.let {
                        onFavoriteListener.onFavoriteClick(it)
                    }
                }
            }

        private fun setData(binding: i5, offer: Offer?) {
            // The use case runs only for a non-null offer, and it runs before the binding receives
            // the offer; the binding receives null items too.
            offer?.let {
                getOfferFavoriteUseCase.run(offer)
            }
            binding.N(offer)
        }

        init {
            // Set once; reading item at click time keeps it correct across rebinding.
            binding.r().setOnClickListener {
                item?.let {
                    onItemClickListener.onItemClick(it, adapterPosition)
                }
            }
        }
    }
}
