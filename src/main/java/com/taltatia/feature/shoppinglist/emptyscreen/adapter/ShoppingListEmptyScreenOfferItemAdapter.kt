/*
 * Lists the offers suggested on the empty shopping list through a ListAdapter: each bind fills a
 * holder from one UiEvent.Offer and hands taps back to the two callbacks, which own any change to
 * the list itself. DIFF matches rows by offerId and rebinds a row when the offers compare unequal.
 */
package com.taltatia.feature.shoppinglist.emptyscreen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.model.UiEvent
import app.impression.ImpressionTracker
import com.taltatia.images.view.TaltatiaImageView
import de.zenrorix.android.R
import imageloading.setImageWithHardwareBitmaps

/**
 * The offers that the empty shopping list suggests: a tap opens the offer, the plus adds it to the
 * list. Its box shows whether the offer is on the list already.
 */
class ShoppingListEmptyScreenOfferItemAdapter(
    private val onOfferClicked: (UiEvent.Offer) -> Unit,
    private val onPlusClicked: (UiEvent.Offer) -> Unit,
    @Suppress("unused") private val impressionTracker: ImpressionTracker,
) : ListAdapter<UiEvent.Offer, ShoppingListEmptyScreenOfferItemAdapter.OfferViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.shopping_list_empty_offer_item, parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = getItem(position)
        holder.image.setImageWithHardwareBitmaps(offer.image)
        holder.name.text = offer.name
        holder.publisher.text = offer.publisherName
        // The listener is removed before isChecked is set, so restoring a recycled row's state
        // does not fire onPlusClicked.
        holder.plus.setOnCheckedChangeListener(null)
        holder.plus.isChecked = offer.isAddedToSl
        // The new checked value is ignored; the box keeps the state the tap gave it until a rebind
        // sets it from isAddedToSl again.
        holder.plus.setOnCheckedChangeListener { _, _ -> onPlusClicked(offer) }
        holder.itemView.setOnClickListener { onOfferClicked(offer) }
        // The tag is set from id, while DIFF matches rows by offerId.
        holder.itemView.tag = offer.id
    }

    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: TaltatiaImageView = view.findViewById(R.id.emptyOfferImage)
        val name: TextView = view.findViewById(R.id.emptyOfferName)
        val publisher: TextView = view.findViewById(R.id.emptyOfferPublisher)
        val plus: CheckBox = view.findViewById(R.id.emptyOfferPlus)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<UiEvent.Offer>() {
            // Rows are the same offer when offerId matches; their contents match when the offers
            // are ==, and an unequal pair is rebound.
            override fun areItemsTheSame(oldItem: UiEvent.Offer, newItem: UiEvent.Offer) = oldItem.offerId == newItem.offerId
            override fun areContentsTheSame(oldItem: UiEvent.Offer, newItem: UiEvent.Offer) = oldItem == newItem
        }
    }
}
