/*
 * Holds one brochure page's display data as a Parcelable: three image URLs, plus the linkouts and
 * offers that belong to that page.
 */
package app.brochure.model

import android.os.Parcelable
import app.brochure9.BrochureId
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrochurePageViewModel(
    val brochureId: BrochureId,
    val pageNumber: Int,
    val previewImageUrl: String,
    val normalImageUrl: String,
    val zoomImageUrl: String,
    val linkouts: List<LinkoutViewModel>,
    val offers: List<OverlayOfferViewModel>,
) : Parcelable
