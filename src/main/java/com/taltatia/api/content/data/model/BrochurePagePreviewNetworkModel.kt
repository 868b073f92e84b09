/*
 * Carries the preview images of one brochure page as read from the network and converts them,
 * along with the brochure id and page number, into a domain BrochurePagePreview.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName
import com.taltatia.model.BrochurePagePreview

data class BrochurePagePreviewNetworkModel(
    @SerializedName("brochureId") val brochureId: Long,
    @SerializedName("page") val page: Int,
    @SerializedName("previewImages") val previewImages: List<MediaNetworkModel>
)

/**
 * Every preview image is converted, none dropped.
 */
internal fun BrochurePagePreviewNetworkModel.toDomain(): BrochurePagePreview = BrochurePagePreview(
    brochureId = brochureId,
    page = page,
    images = previewImages.map { it.toDomain() }
)
