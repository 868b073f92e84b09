package app.vallevan

import app.serialization.JsonFieldName

/**
 * Referral tile.
 */
internal data class ContentReferralDto(

    @JsonFieldName("link")
    var link: String,

    @JsonFieldName("title")
    private var title: String,

    @JsonFieldName("imageUrl")
    var imageUrl: String

) : ShelfContent
