/*
 * Shows brochure view models as thumbnail-and-text rows in a RecyclerView, loading cover images
 * through the image loader and registering each bound row with the impression tracker. Assigning
 * dataSet redraws the whole list. Tapping a row passes the brochure's id and tracking labels to
 * listener, which must be set before any click. Each ViewHolder builds its tracking id and
 * impression data from the item last bound to it.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.tracking.events.BrochureImpression

import fr.taltatia.android.R

import kotlin.properties.Delegates

class BrochureBottomSheetBrochuresAdapter(
    val imageLoader: ImageLoader,
    val impressionTracker: ImpressionTracker
) :
    RecyclerView.Adapter<BrochureBottomSheetBrochuresAdapter.ViewHolder>() {

    /**
     * This is lateinit, so a row click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: (
        brochureId: Long,
        listPosition: Int,
        isDynamic: Boolean,
        feature: String,
        section: String,
        action: String,
        placement: String,
        format: String
    ) -> Unit

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all visible rows
     * rebind.
     */
    internal var dataSet: List<SimilarBrochuresViewModel> by Delegates.observable(
        mutableListOf()
    ) { _, _, _ -> notifyDataSetChanged() }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ImpressionViewHolder<BrochureImpression> {

        var sioBrochureThumbnail: ImageView = itemView.findViewById(R.id.premiumBrochureOfferImage)
        var offerTitle: TextView = itemView.findViewById<View>(R.id.premiumBrochureOfferName) as TextView

        override var impressionView: View = itemView
        /**
         * This reads item, so it must not be accessed before the holder has been bound.
         */
        override val debugInfo: Map<String, String>
            get() = mapOf<String, String>(
                "title" to item.title,
                "brochureId" to trackingData?.brochureId.toString(),
                "listPosition" to trackingData?.shelfPosition.toString(),
                "adFormat" to trackingData?.format.toString()
            )
        /**
         * Built from the bound item, e.g. brochureId 42 gives "<featureName>-brochure-42";
         * assigned values are ignored.
         */
        override var trackingId: String
            get() = "${item.featureName}-brochure-${item.brochureId}"
            set(_) {}
        /**
         * A new BrochureImpression is built on each read, with adapterPosition as the shelf
         * position; writes are discarded.
         */
        override var trackingData: BrochureImpression?
            get() = BrochureImpression(
                item.brochureId,
                adapterPosition,
                item.publisherId,
                item.isDynamic,
                item.featureName,
                item.format,
                item.placement
            )
            set(value) {}

        lateinit var item: SimilarBrochuresViewModel
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSet[position]
        holder.item = item
        imageLoader.loadUrl(item.coverImageUrl, holder.sioBrochureThumbnail, true)
        // The text view shows expirationText, not the title.
        holder.offerTitle.text = item.expirationText

        holder.itemView.setOnClickListener {
            // The click always reports list position 0 and fixed feature, section and action
            // labels, whatever the row; null placement or format become empty strings.
            listener.invoke(
                item.brochureId,
                0,
                item.isDynamic,
                "PremiumExperiencePanel",
                "brochure",
                "brochure_viewer_premium_panel",
                item.placement.orEmpty(),
                item.format.orEmpty()
            )
        }
        // Registration comes after item is set, so the tracker reads this bind's data.
        holder.registerWith(impressionTracker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = mInflater.inflate(R.layout.list_item_so_bottom_sheet, parent, false)
        return ViewHolder(view)
    }
}
