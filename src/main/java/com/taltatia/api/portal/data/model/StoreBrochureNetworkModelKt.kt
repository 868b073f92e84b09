package com.taltatia.api.portal.data.model

import com.taltatia.model.BrochurePreview

/**
 * Only the "icon_224x157" icon and "ipadPreview" preview are used. A missing key yields "", not
 * null. top is always 0.0.
 */
internal fun StoreBrochureNetworkModel.toDomain() = BrochurePreview(
    id = id,
    type = BrochurePreview.Type.fromString(type),
    pageCount = pageCount,
    publisherId = publisherId,
    title = title,
    publisherName = publisherName,
    publisherType = publisherType,
    publisherIconUrl = publisherIconUrls["icon_224x157"] ?: "",
    previewUrl = previewUrls["ipadPreview"] ?: "",
    validFrom = validFrom,
    validUntil = validUntil,
    publishedFrom = publishedFrom,
    top = 0.0,
    hideValidity = hideValidity,
    showsList = false
)
