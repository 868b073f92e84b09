/*
 * Carries what opening an offer needs; @Parcelize generates the Parcel write and read code for all
 * six fields.
 */
package app.offer

import android.os.Parcelable
import app.brochure9.OfferContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenOfferRequest(
    val offerContext: OfferContext,
    val source: String,
    val referrer: String,
    val latitude: Double,
    val longitude: Double,
    val brochureEngagementId: String,
) : Parcelable
