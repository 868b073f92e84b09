/*
 * Shows premium offer items in a shelf RecyclerView and reports them as offer impressions. The
 * delegate accepts only ShelfPremiumOfferItem models and inflates ShelfPeItemOfferBinding. On bind
 * it hands the model to the ViewHolder and registers that holder with the ImpressionTracker. The
 * holder's item setter then rebuilds the tracking id, pushes the model into the binding and
 * rewires both favorite targets to the shared OnFavoriteListener, while row clicks go to the
 * position click listener.
 */
package com.taltatia.zenrorix.shelfv2.adapter.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener
import com.taltatia.zenrorix.tracking.events.OfferImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import com.taltatia.zenrorix.ui.recyclerview.ItemViewHolder
import de.zenrorix.android.databinding.ShelfPeItemOfferBinding

class ShelfOfferItemAdapterDelegate(
    private val onItemWithPositionClickListener: OnItemWithPositionClickListener<ShelfListItemModel.ShelfPremiumOfferItem>,
    val onFavoriteListener: OnFavoriteListener<ShelfListItemModel.ShelfPremiumOfferItem>,
    private val impressionTracker: ImpressionTracker,
) : AdapterDelegate<ShelfListItemModel> {

    override fun isForModel(adapterModel: ShelfListItemModel): Boolean = adapterModel is ShelfListItemModel.ShelfPremiumOfferItem

    /**
     * Hard cast: this expects a holder made by createViewHolder, and any other holder type throws
     * ClassCastException.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfListItemModel? = (viewHolder as ViewHolder).item

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShelfPeItemOfferBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, onItemWithPositionClickListener)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfListItemModel,
        payloads: List<Any>,
    ) {
        (viewHolder as? ViewHolder)?.let {
            // This cast relies on isForModel having routed only premium items here. The item is
            // assigned before registerWith, so trackingId and the binding data are already current
            // when the holder registers.
            it.item = (model as ShelfListItemModel.ShelfPremiumOfferItem)
            it.registerWith(impressionTracker)
        }
    }

    inner class ViewHolder(
        private val binding: ViewDataBinding,
        private val onItemWithPositionClickListener: OnItemWithPositionClickListener<ShelfListItemModel.ShelfPremiumOfferItem>,
    ) : ItemViewHolder<ShelfListItemModel.ShelfPremiumOfferItem>(binding.root), ImpressionViewHolder<OfferImpression> {

        /**
         * This block runs before item can be assigned from outside. The item setter reads the
         * lateinit favorite views, so an assignment before setBindings would throw
         * UninitializedPropertyAccessException.
         */
        init {
            setBindings(binding)
            binding.root.setOnClickListener {
                // The item is read at click time, so the click reports the most recent bind, and a
                // click before any bind does nothing.
                this.item?.let { item ->
                    onItemWithPositionClickListener.onItemClick(item, adapterPosition)
                }
            }
        }

        private lateinit var premiumBrochureOfferFavoritePlusElement: CheckBox
        private lateinit var premiumBrochureOfferFavoritePlusLayoutElement: FrameLayout

        override var item: ShelfListItemModel.ShelfPremiumOfferItem? = null
            set(value) {
                field = value
                // The setter reads featureName, which is declared later, but it only runs after
                // construction. For offerId 123 this yields PremiumCard's krakenString followed by
                // "-offer-123", and a null item gives "-offer-null".
                trackingId = "${featureName.krakenString}-offer-${value?.offerId}"
                setData(binding, field)
                // Both favorite targets get new listeners on every bind. Each one reads item when
                // clicked rather than keeping the bound value.
                premiumBrochureOfferFavoritePlusElement.setOnClickListener {
                    item?.let { this@ShelfOfferItemAdapterDelegate.onFavoriteListener.onFavoriteClick(it) }
                }
                premiumBrochureOfferFavoritePlusLayoutElement.setOnClickListener {
                    item?.let { this@ShelfOfferItemAdapterDelegate.onFavoriteListener.onFavoriteClick(it) }
                }
            }

        private fun setBindings(binding: ViewDataBinding) {
            val pagerBinding = binding as ShelfPeItemOfferBinding
            premiumBrochureOfferFavoritePlusElement = pagerBinding.premiumBrochureOfferFavoritePlus
            premiumBrochureOfferFavoritePlusLayoutElement = pagerBinding.premiumBrochureOfferFavoritePlusLayout
        }

        private fun setData(binding: ViewDataBinding, data: ShelfListItemModel.ShelfPremiumOfferItem?) {
            val pagerBinding = binding as ShelfPeItemOfferBinding
            // A null value sets the binding's item variable to null.
            pagerBinding.item = data
        }

        /**
         * The whole row view is the area whose visibility counts as an impression.
         */
        override var impressionView: View = this.itemView
        override var trackingId: String = ""
        /**
         * Each entry calls getTrackingData again and builds a fresh OfferImpression. With no item
         * bound, every value becomes the text "null".
         */
        override fun getDebugInfo(): Map<String, String> {
            return mapOf(
                "offerId" to "${getTrackingData()?.offerId}",
                "position" to "${getTrackingData()?.position}",
                "publisher" to "${getTrackingData()?.publisherId}",
                "name" to "${item?.name}",
                "adFormat" to "${getTrackingData()?.format}",
            )
        }

        private val featureName = FeatureName.PremiumCard

        /**
         * Returns null while no item is bound. The position comes from adapterPosition when this
         * is called, not when the item was bound.
         */
        override fun getTrackingData(): OfferImpression? {
            return item?.let {
                OfferImpression(
                    it.offerId,
                    it.brochureId,
                    it.publisherId,
                    adapterPosition,
                    it.dynamicBrochure,
                    it.format,
                    it.placement,
                    featureName
                )
            }
        }

        override fun setTrackingData(impression: OfferImpression?) {
        }
    }
}
