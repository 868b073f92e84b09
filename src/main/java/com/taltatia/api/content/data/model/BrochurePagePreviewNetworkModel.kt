package com.taltatia.api.content.data.model

import app.serialization.SerializedName
import com.taltatia.model.BrochurePagePreview

internal data class BrochurePagePreviewNetworkModel(
    @SerializedName("brochureId") val brochureId: Long,
    @SerializedName("page") val page: Int,
    @SerializedName("previewImages") val previewImages: List<MediaNetworkModel>
)

/**
 * The JSON "page" field becomes number, and every preview image is converted, none dropped.
 */
internal fun BrochurePagePreviewNetworkModel.toDomain(): BrochurePagePreview = BrochurePagePreview(
    brochureId = brochureId,
    number = page,
    previewImages = previewImages.map { it.toDomain() }
)
