package app.vallevan

import E4.j_2

/**
 * Only image and video may be null; the published dates stay raw strings, unparsed here.
 */
data class ValleVan(
    @j_2("id")
    val id: String,

    @j_2("name")
    val name: String,

    @j_2("publisherId")
    val publisherId: String,

    @j_2("publishedFrom")
    val publishedFrom: String,

    @j_2("publishedUntil")
    val publishedUntil: String,

    @j_2("fulfillmentCampaignId")
    val fulfillmentCampaignId: String,

    @j_2("linkOut")
    val linkOut: ValleVanLinkOut,

    @j_2("image")
    val image: LinkCtaDto?,

    @j_2("video")
    val video: ButtonCtaDto?,

    @j_2("order")
    val order: Int
)
