/*
 * Holds one cashback offer as serialized; toCashbackOffer turns it into a CashbackOffer.
 */
package app.vallevan

import app.serialization.SerializedName

/**
 * The serialized key remoteOfferId fills id, which becomes the CashbackOfferId.
 */
data class ContentCashbackOfferDto(
    @SerializedName("remoteOfferId") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("landingPageUrl") val landingPageUrl: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("savingsValueStatement") val savingsValueStatement: String,
) : ShelfContent
