/*
 * Gson model of a brochure page whose preview image entries become a size-to-URL map.
 */
package com.taltatia.zenrorix.api.restapi.model

import com.google.gson.annotations.SerializedName

/**
 * A repeated size keeps its last URL, and an entry missing either key throws.
 */
data class BrochureIdPagePairsRestNetworkModel(
    val brochureId: Long,

    val page: Int,

    @SerializedName("previewImages")
    val rawPreviewImages: List<Map<String, String>>,
) {
    // Maps each image size to its URL
    val previewImages: Map<String, String>
        get() = rawPreviewImages.associate { it["size"]!! to it["url"]!! }
}
