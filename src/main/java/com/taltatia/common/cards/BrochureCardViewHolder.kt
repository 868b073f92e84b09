/*
 * Holds the views of one brochure card and exposes impression-tracking data for it. Assigning
 * storeBrochureViewModel is the one input: its setter recomputes trackingId, while debugInfo and
 * trackingData are rebuilt from the model on each read. The views are looked up once, from
 * rootView, when the holder is constructed.
 */
package com.taltatia.common.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.storefinder.StoreBrochureViewModel
import com.taltatia.zenrorix.tracking.events.BrochureImpression

import fr.taltatia.android.R

/**
 * ViewHolder for BrochureCard
 */
class BrochureCardViewHolder(rootView: View) :
        RecyclerView.ViewHolder(rootView),
        CardHolderBindable,
        ImpressionViewHolder<BrochureImpression> {
    var storeBrochureViewModel: StoreBrochureViewModel? = null
        set(value){
            field = value
            // Nulls are interpolated as the text null, so featureName "shelf" with id 42 gives
            // "shelf-brochure-42", and clearing the model gives "null-brochure-null" rather than
            // an empty id.
            trackingId = String.format("${value?.featureName}-brochure-${value?.id}")
        }

    override val previewImage: ImageView = rootView.findViewById(R.id.gridBrochureItemImage)
    override val titleView: TextView = rootView.findViewById(R.id.gridBrochureItemTitle)
    override val validityView: TextView = rootView.findViewById(R.id.gridBrochureItemValidity)
    override val readStatus: ImageView = rootView.findViewById(R.id.gridBrochureItemReadStatusImage)
    override val newStatus: ImageView = rootView.findViewById(R.id.gridBrochureItemNewStatusImage)
    override val itemView: View
        get() = super.itemView

    // region impression tracking

    override var impressionView: View = rootView
    /**
     * Stays empty until a model is first assigned, because only the storeBrochureViewModel setter
     * writes it.
     */
    override var trackingId = ""

    /**
     * Each value goes through toString, so missing data appears as "null" rather than dropping the
     * key; listPosition and adFormat read trackingData, so they follow the current adapter
     * position.
     */
    override val debugInfo: Map<String, String>
        get() = mapOf(
                "brochureId" to storeBrochureViewModel?.id.toString(),
                "publisher" to storeBrochureViewModel?.publisherName.toString(),
                "listPosition" to trackingData?.shelfPosition.toString(),
                "adFormat" to trackingData?.format.toString()
                )

    /**
     * Built fresh on each read, so shelfPosition follows the current adapterPosition, which is -1
     * while unbound. Null until a model is set. Assigned values are ignored: trackingData is always
     * derived from storeBrochureViewModel.
     */
    override var trackingData: BrochureImpression?
     get() {
         storeBrochureViewModel?.let {
            return BrochureImpression(
                     publisherId = it.publisherId,
                     brochureId = it.id,
                     shelfPosition = adapterPosition,
                     dynamic = it.isDynamic,
                     featureName = it.featureName,
                     format = it.format,
                     placement = it.placement
             )
         }
         return null

     }
     set(_) {}
    // endregion
}
