/*
 * Records one engagement with a brochure as a snippet under the "brochure_engagement_details"
 * field. Only engagementId, brochureId and brochureType are required, and every other property
 * defaults to null. Callers pass just the details their interaction has, such as page numbers, an
 * offer id or a coupon id. Because brochureId and brochureType come after optional parameters,
 * callers must pass them by name or supply every argument before them.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

@Suppress("ConstructorParameterNaming") // Do not change names of constructor parameters
data class BrochureEngagementDetailsSnippet(

    @SerializedName("engagement_id")
    val engagementId: String,

    /**
     * An interaction type.
     */
    @SerializedName("interaction_type")
    val interactionType: String? = null,

    @SerializedName("page_num")
    val pageNum: IntArray? = null,

    @SerializedName("offer_id")
    val offerId: String? = null,

    @SerializedName("product_overlay_id")
    val productOverlayId: String? = null,

    @SerializedName("coupon_id")
    val couponId: String? = null,


    @SerializedName("brochure_id")
    val brochureId: String,

    /**
     * Any string
     */
    @SerializedName("brochure_type")
    val brochureType: String,

    /**
     * Any string
     */
    @SerializedName("view_mode")
    val viewMode: String? = null,


    @SerializedName("linkout_id")
    val linkoutId: String? = null,

    /**
     * Any string
     */
    @SerializedName("publisher_id")
    val publisherId: String? = null,


    /**
     * Any string
     */
    @SerializedName("product_id")
    val productId: String? = null,


    /**
     * Any string
     */
    @SerializedName("search_id")
    val searchId: String? = null
) : Snippet(objectFieldName = OBJECT_FIELD_NAME) {

    companion object {

        /**
         * Public, so other code can use the same field name this snippet passes to Snippet.
         */
        const val OBJECT_FIELD_NAME = "brochure_engagement_details"
    }
}
