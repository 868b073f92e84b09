/*
 * Parcelable data for one brochure overlay: offer context, name, rectangle, publisher and
 * tracking.
 */
package app.brochure.model

import android.os.Parcelable
import app.brochure9.OfferContext
import app.brochure9.PublisherId
import app.tracking.model.ExternalTracking
import kotlinx.parcelize.Parcelize

/**
 * toOverlay fills the rectangle from the item's clipping, and publisherId may be null.
 */
@Parcelize
data class OverlayOfferViewModel(
    val offerContext: OfferContext,
    val name: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val publisher: String,
    val publisherId: PublisherId?,
    val externalTracking: ExternalTracking
) : Parcelable
