/*
 * Presents one brochure card through both the card-binding interfaces and the impression-tracking
 * interface. View lookups are delegated to two helper holders that wrap the same item view. A
 * caller assigns one of three optional view models, and each setter rebuilds trackingId.
 * trackingData and debugInfo are recomputed on every read from the first non-null model, checked
 * in shelf, brochure, search order.
 */
package com.taltatia.zenrorix.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.cards.BrochureCardBinder
import com.taltatia.common.cards.BrochureCardViewHolder
import com.taltatia.common.cards.CardHolderBindable
import com.taltatia.common.cards.FavoriteAndLocationCardHolderBindable
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.zenrorix.brochures.BrochureViewModel
import com.taltatia.zenrorix.search.SearchBrochureViewModel
import com.taltatia.zenrorix.shelf.ShelfBrochureViewHolder
import com.taltatia.zenrorix.shelf.ShelfBrochureViewModel
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType
import com.taltatia.zenrorix.tracking.events.BrochureImpression

class BrochureCardWithFavoriteAndLocationViewHolder(
    itemView: View,
    val featureName: FeatureName?
) : RecyclerView.ViewHolder(itemView),
    CardHolderBindable,
    FavoriteAndLocationCardHolderBindable,
    ShelfBrochureViewHolder,
    ImpressionViewHolder<BrochureImpression> {

    /**
     * Both helpers wrap the same itemView, so every view override below resolves to a child of
     * this one card.
     */
    private val brochureCardViewHolder = BrochureCardViewHolder(itemView)
    private val favoriteAndLocationViewHolder = FavoriteAndLocationViewHolder(itemView)

    /**
     * Impressions are measured on the whole card, because this starts as the root item view.
     */
    override var impressionView: View = itemView
    /**
     * Empty until a view model is assigned; each view-model setter below replaces it.
     */
    override var trackingId: String = ""

    override val itemView: View
        get() = brochureCardViewHolder.itemView


    override val newStatus: ImageView
        get() = brochureCardViewHolder.newStatus

    override val readStatus: ImageView
        get() = brochureCardViewHolder.readStatus


    override val previewImage: ImageView
        get() = brochureCardViewHolder.previewImage

    override val titleView: TextView
        get() = brochureCardViewHolder.titleView

    override val validityView: TextView
        get() = brochureCardViewHolder.validityView


    override val locationButton: TextView
        get() = favoriteAndLocationViewHolder.locationButton

    override val progressBar: View
        get() = favoriteAndLocationViewHolder.progressBar

    override val favoriteButton: View
        get() = favoriteAndLocationViewHolder.favoriteButton

    /**
     * Shelf wins over brochure, and brochure wins over search, when more than one is set; the
     * result is null when none is set.
     */
    private fun getBrochureCardModel(): BrochureCardBinder.BrochureCardModel? =
        shelfBrochureViewModel ?: brochureViewModel ?: searchBrochureViewModel

    private fun getBrochureImpressionTrackingType(): BrochureImpressionTrackingType? =
        shelfBrochureViewModel ?: brochureViewModel ?: searchBrochureViewModel

    var brochureViewModel: BrochureViewModel? = null
        set(value) {
            field = value
            // A null featureName or model field prints as the text null, e.g. no feature,
            // predicateField 5 and page 2 give "null-brochure-5-2".
            trackingId = "${featureName?.krakenString}-brochure-${value?.predicateField}-${value?.page}"
        }

    var searchBrochureViewModel: SearchBrochureViewModel? = null
        set(value) {
            field = value
            // This id ends with pageWithResult, so the same id on another result page gives a
            // different trackingId.
            trackingId = "${featureName?.krakenString}-brochure-${value?.id}-${value?.pageWithResult}"
        }

    override var shelfBrochureViewModel: ShelfBrochureViewModel? = null
        set(value) {
            field = value
            // Shelf ids carry no page suffix. trackingId reflects whichever setter ran last, even
            // where getBrochureCardModel would pick a different model.
            trackingId = "${featureName?.krakenString}-brochure-${value?.id}"
        }

    /**
     * Built fresh on each read with the holder's current adapterPosition, so the position follows
     * moves in the list; it is null when no model is set.
     */
    override var trackingData: BrochureImpression?
        get() = getBrochureImpressionTrackingType()?.run {
            BrochureImpression(
                predicateField,
                adapterPosition,
                publisherId,
                isDynamic,
                this@BrochureCardWithFavoriteAndLocationViewHolder.featureName,
                format,
                placement
            )
        }
        set(value) {
        }

    /**
     * Every value goes through toString, so missing data shows as "null" rather than dropping the
     * key; all four keys are always present.
     */
    override val debugInfo: Map<String, String>
        get() = mapOf(
            "brochureId" to trackingData?.brochureId.toString(),
            "publisher" to getBrochureCardModel()?.publisherName.toString(),
            "listPosition" to trackingData?.shelfPosition.toString(),
            "adFormat" to trackingData?.format.toString()
        )
}
