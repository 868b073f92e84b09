/*
 * Feeds brochure cards to a RecyclerView. Each row inflates resourceId, and each row view is
 * wrapped in a BrochureExtendedCardView styled with cardStyle. On bind, the adapter shows the
 * brochure at that position, routes clicks to listener with the card's preview image, and
 * registers the holder with impressionTracker. The holder's tracking properties are derived from
 * the brochure set during binding, so the tracker must not read them before the first bind.
 */
package com.taltatia.zenrorix.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.cards.BrochureCardCollection
import com.taltatia.common.cards.BrochureSimpleCardView
import com.taltatia.common.network.model.Brochure
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.cards.BrochureExtendedCardView
import com.taltatia.zenrorix.tracking.events.BrochureImpression

import kotlin.properties.Delegates

class BrochureCardsAdapter(
    @LayoutRes private val resourceId: Int,
    private var data: BrochureCardCollection? = null,
    private val cardStyle: BrochureSimpleCardView.CardsStyle,
    private val listener: (view: View, position: Int) -> Unit,
    private val impressionTracker: ImpressionTracker
) : RecyclerView.Adapter<BrochureCardsAdapter.BrochureCardsViewHolder>() {

    /**
     * A null collection yields zero rows, so onBindViewHolder only runs once data exists.
     */
    override fun getItemCount() = data?.size() ?: 0

    /**
     * notifyDataSetChanged rebinds every visible row without any diffing, so it suits a full
     * replacement of the collection.
     */
    fun setData(brochures: BrochureCardCollection) {
        data = brochures
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BrochureCardsViewHolder, position: Int) {
        data?.let { brochures ->
            val brochure = brochures.getBrochure(position)

            holder.cardView.bindBrochure(brochure, false)
            // This must be stored before registration below, because every tracking getter reads
            // it.
            holder.brochure = brochure
        }

        // The listener is replaced on every bind, and it reports the position captured at bind
        // time rather than the holder's current adapterPosition.
        holder.itemView.setOnClickListener {
            val previewImage = holder.cardView.previewImage
            listener(previewImage, position)
        }

        // Registration happens after the brochure is stored, so the tracker sees this row's
        // current brochure.
        holder.registerWith(impressionTracker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrochureCardsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        return BrochureCardsViewHolder(view)
    }

    inner class BrochureCardsViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ImpressionViewHolder<BrochureImpression> {

        /**
         * Delegates.notNull throws IllegalStateException if this is read before the first bind
         * assigns it.
         */
        var brochure: Brochure by Delegates.notNull()
        override var impressionView: View = itemView
        val cardView = BrochureExtendedCardView(view.context, view, cardStyle)

        override val debugInfo: Map<String, String>
            get() = mapOf("featureName" to trackingData?.featureName.toString(),
                "title" to brochure.title.toString(),
                "brochureId" to trackingData?.brochureId.toString(),
                "publisher" to brochure.publisherName.toString(),
                "listPosition" to trackingData?.shelfPosition.toString(),
                "adFormat" to trackingData?.format.toString())
        /**
         * The setter discards its value; the id is always derived, e.g. featureName "shelf" and id
         * 42 give "shelf-brochure-42".
         */
        override var trackingId: String
            get() = "${brochure.featureName}-brochure-${brochure.id}"
            set(value) {}
        /**
         * A new BrochureImpression is built on each read; shelfPosition is
         * RecyclerView.NO_POSITION (-1) when the holder has no current adapter position.
         */
        override var trackingData: BrochureImpression?
            get() = BrochureImpression(
                brochureId = brochure.id,
                shelfPosition = adapterPosition,
                publisherId = brochure.publisherId,
                dynamic = brochure.isDynamic,
                featureName = brochure.featureName,
                format = brochure.format,
                placement = brochure.placement
            )
            set(value) {}
    }
}
