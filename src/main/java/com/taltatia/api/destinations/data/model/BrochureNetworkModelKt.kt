package com.taltatia.api.destinations.data.model

import com.taltatia.common.util.toLocalDateTime
import com.taltatia.model.Brochure
import com.taltatia.model.BrochureType
import com.taltatia.model.Image

internal fun BrochureNetworkModel.toDomain(): Brochure.BrochureDetail {
    // A missing id becomes 0 and a missing pageCount becomes 1. Preview images without a url are
    // dropped by mapNotNull, and a missing list gives an empty list. A bare brochureImage URL
    // becomes a 1 by 1 Image.
    return Brochure.BrochureDetail(
        id = id ?: 0L,
        title = title,
        type = when (type) {
            // The when has no else branch, so adding a new Type constant makes this mapping fail
            // to compile until it gets a branch.
            BrochureNetworkModel.Type.BROCHURE -> BrochureType.BROCHURE
            BrochureNetworkModel.Type.DYNAMIC -> BrochureType.DYNAMIC
        },
        pageCount = pageCount ?: 1,
        validFrom = validFrom.toLocalDateTime(),
        validUntil = validUntil.toLocalDateTime(),
        publishedFrom = publishedFrom.toLocalDateTime(),
        publishedUntil = publishedUntil.toLocalDateTime(),
        hideValidityDate = hideValidityDate,
        previewImages = brochureImages?.mapNotNull { it.toDomain() } ?: emptyList(),
        publisher = publisher?.toDomain(),
        showDaldaBex = showDaldaBex,
        isPremiumRetailer = premiumRetailer,
        hasOffers = hasOffers,
        contentId = contentId,
        externalTrackingLinks = externalTrackingLinksNetworkModel?.toDomain(),
        brochureImage = brochureImage?.let { Image(it, 1, 1) }
    )
}
