package app.vallevan

import app.serialization.SerializedName

/**
 * Referral tile.
 */
data class ContentReferralDto(

    @SerializedName("link")
    var link: String,

    @SerializedName("title")
    private var title: String,

    @SerializedName("imageUrl")
    var imageUrl: String

) : ShelfContent
