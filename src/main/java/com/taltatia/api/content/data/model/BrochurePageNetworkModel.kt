/*
 * Maps a serialized brochure page, whose "products" key fills the videos list, into the domain
 * BrochurePage.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName
import com.taltatia.model.BrochurePage

data class BrochurePageNetworkModel(
    @SerializedName("page") val page: Int,
    @SerializedName("pageImages") val pageImages: List<MediaNetworkModel>,
    @SerializedName("products") val videos: List<VideoContainerNetworkModel>,
    @SerializedName("linkOuts") val linkouts: List<LinkoutNetworkModel>
)

internal fun BrochurePageNetworkModel.toDomain(): BrochurePage = BrochurePage(
    page = page,
    images = pageImages.map { it.toDomain() },
    videos = videos.mapNotNull { it.toDomain() },
    linkouts = linkouts.mapNotNull { it.toDomain() },
)
