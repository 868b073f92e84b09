package app.brochure4

import app.serialization.SerializedName

/**
 * Version-2 offer shape. The parentContent key fills containers. products is the only required
 * list; the other lists may be null. publicationProfiles is read only by
 * toOfferWithPublicationTime.
 */
data class OfferDtoV2(
    /** The id of the offer */
    @SerializedName("id") val id: String,

    @SerializedName("publisherId") val publisherId: String,

    /** The information about the content, which this offer belongs to */
    @SerializedName("parentContent") val containers: List<OfferContainerDto>,

    /** The image of the Offer */
    @SerializedName("image") val image: ImageDto,

    /** The list of linkouts that exists for this offer */
    @SerializedName("linkouts") val linkouts: List<OfferLinkoutDto>?,

    @SerializedName("macroMessage") val macroMessage: String?,

    /** The list of categories names that are assigned to the offer */
    @SerializedName("categories") val categories: List<String>?,

    /** The list of products that are assigned to the offer */
    @SerializedName("products") val products: List<ProductDto>,

    /** The list price info objects */
    @SerializedName("deals") val deals: List<DealDto>?,

    @SerializedName("score") val score: Double?,

    @SerializedName("publisherName") val publisherName: String?,

    @SerializedName("publicationProfiles") val publicationProfiles: List<ValidityDto>?
)
