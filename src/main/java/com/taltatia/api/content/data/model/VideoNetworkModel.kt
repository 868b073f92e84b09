/*
 * Deserialized video dimensions and sized URLs, exposed as a lookup from size to URL.
 */
package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class VideoNetworkModel(
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("urls")
    private val urls: List<MediaNetworkModel> = emptyList()
) {

    /**
     * Built once on first access; if two URLs share a size, the last one wins.
     */
    val links: Map<String, String> by lazy {
        urls.associate { it.size to it.url }
    }

}
