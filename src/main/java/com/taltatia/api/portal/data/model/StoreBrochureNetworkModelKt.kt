package com.taltatia.api.portal.data.model

import com.taltatia.model.BrochurePreview

/**
 * Only the "icon_224x157" icon and "ipadPreview" preview are used. A missing key yields "", not
 * null. minDistance is always 0.0.
 */
internal fun StoreBrochureNetworkModel.toDomain() = BrochurePreview(
    brochureId = id,
    type = BrochurePreview.Type.fromString(type),
    pageCount = pageCount,
    publisherId = publisherId,
    title = title,
    publisherName = publisherName,
    publisherType = publisherType,
    publisherIconUrl = publisherIconUrls["icon_224x157"] ?: "",
    brochurePreviewUrl = previewUrls["ipadPreview"] ?: "",
    validFrom = validFrom,
    validUntil = validUntil,
    publishedFrom = publishedFrom,
    minDistance = 0.0,
    hideValidityText = hideValidity,
    premiumRetailer = false
)
