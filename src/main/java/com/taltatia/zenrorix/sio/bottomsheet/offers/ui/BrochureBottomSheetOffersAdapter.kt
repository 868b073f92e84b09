/*
 * Shows offers in a RecyclerView, one card per offer with name, brand, image, prices and a
 * shopping-list checkbox. Binding sets a holder's item, whose setter fills the views and wires the
 * clicks, and then registers the holder with the impression tracker. Checkbox taps notify
 * OfferClickListener and write an updated copy back into offerList, so later rebinds keep the
 * state. Impression payloads are built on demand from the current item.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.databinding.PricesBindingAdapters
import com.taltatia.zenrorix.sio.bottomsheet.offers.domain.model.BottomSheetSmallOfferModel
import com.taltatia.zenrorix.tracking.events.OfferImpression

import fr.taltatia.android.R

import kotlin.properties.Delegates

class BrochureBottomSheetOffersAdapter(
    private val imageLoader: ImageLoader,
    private val offerClickListener: OfferClickListener,
    private val impressionTracker: ImpressionTracker
) : RecyclerView.Adapter<BrochureBottomSheetOffersAdapter.ViewHolder>() {

    /**
     * Receives checkbox events: onOfferClip fires on every tap, followed by exactly one of
     * onOfferLiked or onOfferUnliked depending on the new checked state.
     */
    interface OfferClickListener {
        fun onOfferLiked(singleItemOffer: BottomSheetSmallOfferModel)
        fun onOfferUnliked(singleItemOffer: BottomSheetSmallOfferModel)
        fun onOfferClip(offer: BottomSheetSmallOfferModel, clipOffer: Boolean)
    }

    /**
     * Only reassigning the whole list triggers the observer and a full redraw; changing elements
     * in place, as the checkbox handler does, does not.
     */
    internal var offerList: MutableList<BottomSheetSmallOfferModel> by
    Delegates.observable(mutableListOf()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * Must be assigned before any card is tapped, because the lateinit property throws if it is
     * read while unset; it receives the offer and its adapter position.
     */
    internal lateinit var onClickListener: ((BottomSheetSmallOfferModel, Int) -> Unit)

    override fun getItemCount(): Int {
        return offerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_offer_bottom_sheet,
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is set before registering, so trackingId and trackingData already describe this
        // offer when the holder is handed to the tracker.
        holder.item = offerList[position]
        // Register the view holder with the impression tracker
        holder.registerWith(impressionTracker)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ImpressionViewHolder<OfferImpression> {

        private val featureName = FeatureName.QuameBexDaldaBex
        override var impressionView: View = itemView
        override var trackingId: String = ""

        internal var item: BottomSheetSmallOfferModel? = null
            set(value) {
                field = value
                if (value != null) {
                    // For example, an offer with id 42 yields the feature's kraken string followed
                    // by -offer-42.
                    trackingId = "${featureName.krakenString}-offer-${item?.id}"

                    offerTitle.text = value.name
                    offerPublisherName.text = value.brandName
                    itemView.setOnClickListener {
                        onClickListener.invoke(
                            value,
                            adapterPosition
                        )
                    }

                    offerFavoritePlus.isChecked = (item?.isAddedToShoppingList) == true

                    offerFavoritePlus.setOnClickListener {
                        // The CheckBox has already toggled itself when the click listener runs, so
                        // isChecked holds the new state.
                        val isChecked = offerFavoritePlus.isChecked
                        offerClickListener.onOfferClip(value, isChecked)
                        // Updates the list without notifying the adapter, so the checkbox keeps
                        // its on-screen state while later rebinds read the new flag.
                        offerList[this.adapterPosition] =
                            value.copy(isAddedToShoppingList = isChecked)
                        if (isChecked) {
                            offerClickListener.onOfferLiked(value)
                        } else {
                            offerClickListener.onOfferUnliked(value)
                        }
                    }

                    imageLoader.loadUrl(value.imageUrl, sioBrochureThumbnail, true)

                    PricesBindingAdapters.setPriceRangeWithStartingFrom(
                        offerPrice,
                        value.discountedPriceRange
                    )

                    PricesBindingAdapters.setPriceRangeWithoutStartingFrom(
                        offerOldPrice,
                        value.regularPriceRange
                    )
                }
            }

        /**
         * Rebuilt from item on every read, and null when none is bound; assignments are ignored. A
         * missing adFormat or placement falls back to a fixed default.
         */
        override var trackingData: OfferImpression?
            get() = item?.let {
            OfferImpression(
                it.id,
                it.brochureId,
                it.publisherId,
                adapterPosition,
                false,
                it.adFormat ?: "ad_format__offer_card",
                it.placement ?: "ad_placement__bv_premium_panel",
                featureName = featureName
            )
        }
            set(_) {}

        /**
         * Each value comes from toString on a nullable, so an unbound holder yields the literal
         * text null for every entry.
         */
        override val debugInfo: Map<String, String>
            get() = mapOf(
                "offerId" to (trackingData?.offerId.toString()),
                "position" to (trackingData?.position.toString()),
                "publisher" to (trackingData?.publisherId.toString()),
                "name" to (item?.name.toString()),
                "adFormat" to (trackingData?.format.toString())
            )

        internal val offerFavoritePlus = itemView.findViewById<CheckBox>(R.id.premiumBrochureOfferFavoritePlus)
        private val sioBrochureThumbnail = itemView.findViewById<ImageView>(
            R.id.premiumBrochureOfferImage
        )
        private val offerTitle = itemView.findViewById<TextView>(R.id.premiumBrochureOfferName)
        private val offerPublisherName =
            itemView.findViewById<TextView>(R.id.premiumBrochureOfferPublisherName)
        private val offerPrice = itemView.findViewById<TextView>(R.id.premiumBrochureOfferPrice)

        private val offerOldPrice =
            itemView.findViewById<TextView>(R.id.premiumBrochureOfferOldPrice).apply {
                this.paintFlags = (Paint.ANTI_ALIAS_FLAG
                        or Paint.STRIKE_THRU_TEXT_FLAG)
            }
    }
}
