@file:JvmName("BrochureNetworkModelKt")

package com.taltatia.api.content.data.model

import com.taltatia.common.util.toLocalDateTime
import com.taltatia.model.Brochure
import com.taltatia.model.BrochureType

/**
 * If brochureImage is null or lacks a "url" key, the first brochureImages entry supplies the URL.
 * An empty list then leaves the URL empty.
 */
fun BrochureNetworkModel.toDomain(): Brochure.SimpleBrochure {
    return Brochure.SimpleBrochure(
        id = this.id,
        title = this.title,
        type = when (type) {
            // This when is exhaustive, so a new Type constant will not compile until it gets a
            // branch here.
            BrochureNetworkModel.Type.BROCHURE -> BrochureType.BROCHURE
            BrochureNetworkModel.Type.DYNAMIC -> BrochureType.DYNAMIC
        },
        pageCount = this.pageCount,
        validUntil = this.validUntil.toLocalDateTime(),
        validFrom = this.validFrom.toLocalDateTime(),
        publishedFrom = this.publishedFrom.toLocalDateTime(),
        publishedUntil = this.publishedUntil.toLocalDateTime(),
        hideValidityDate = this.isHideValidityDate,
        previewImages = this.brochureImages.map { it.toDomain() },
        publisher = this.publisher.toDomain(),
        previewImageUrl = this.brochureImage?.get("url") ?: this.brochureImages.firstOrNull()?.url.orEmpty(),
    )
}
