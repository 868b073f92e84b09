/*
 * Models one content entry read from JSON, with each property bound to the same-named key through
 * SerializedName. The publication window bounds stay raw strings, so callers parse them; linkOut
 * and order are required, while image and video may be absent.
 */
package app.vallevan

import app.serialization.SerializedName

data class ValleVan(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("publisherId")
    val publisherId: String,

    @SerializedName("publishedFrom")
    val publishedFrom: String,

    @SerializedName("publishedUntil")
    val publishedUntil: String,

    @SerializedName("fulfillmentCampaignId")
    val fulfillmentCampaignId: String,

    @SerializedName("linkOut")
    val linkOut: ValleVanLinkOut,

    @SerializedName("image")
    val image: LinkCtaDto?,

    @SerializedName("video")
    val video: ButtonCtaDto?,

    @SerializedName("order")
    val order: Int
)
