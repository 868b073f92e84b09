/*
 * Gson model of one brochure; its getters turn the raw image entries into a size-to-URL map and
 * the raw type string into an enum on each read.
 */
package com.taltatia.zenrorix.api.restapi.model

import com.google.gson.annotations.SerializedName

/**
 * hasLinkouts also accepts the hasLinkOuts spelling from JSON.
 */
data class BrochureRestNetworkModel(
    val id: Long,
    val title: String,
    val pageCount: Int,
    val isHideValidityDate: Boolean,

    @SerializedName("type")
    private val _type: String,
    val validFrom: String,
    val validUntil: String,
    val publishedFrom: String,

    val hasCoupons: Boolean,
    val hasProducts: Boolean,
    @SerializedName(value = "hasLinkouts", alternate = ["hasLinkOuts"])
    val hasLinkouts: Boolean,
    @SerializedName("brochureImages")
    val rawBrochureImages: List<Map<String, String>>,
) {
    enum class Type {
        REGULAR, // Static brochure
        DYNAMIC,
    }

    // Maps each image size to its URL
    val brochureImages: Map<String, String>
        get() = rawBrochureImages.associate { it["size"]!! to it["url"]!! }

    /**
     * Only the exact string BROCHURE is REGULAR; anything else, a different case included, is
     * DYNAMIC.
     */
    val type: Type
        get() = if(_type=="BROCHURE") Type.REGULAR else Type.DYNAMIC
}
