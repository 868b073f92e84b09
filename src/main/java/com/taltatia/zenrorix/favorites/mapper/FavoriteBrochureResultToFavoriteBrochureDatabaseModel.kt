/*
 * Converts a FavoriteBrochureResult back into a database row, copying brochure fields along with
 * the read and new flags. Missing validity dates, publisher name and publish date become empty
 * strings. The show-validity flag is inverted to fill the row's hide flag.
 */
package com.taltatia.zenrorix.favorites.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.toFormattedString
import com.taltatia.zenrorix.favorites.FavoriteBrochureResult
import com.taltatia.zenrorix.favorites.data.FavoriteBrochureDatabaseModel

class FavoriteBrochureResultToFavoriteBrochureDatabaseModel : Mapper<FavoriteBrochureResult, FavoriteBrochureDatabaseModel> {
    /**
     * Validity dates are formatted only when present, so a null validUntil is stored as "" rather
     * than failing.
     */
    override fun map(from: FavoriteBrochureResult) = FavoriteBrochureDatabaseModel(
            0L,
            0L,
            brochureId = from.brochure.id,
            page = from.pageNr,
            publisherId = from.brochure.publisherId,
            retailerId = from.brochure.retailerId,
            retailerName = from.brochure.retailerName,
            publisherName = from.brochure.publisherName ?: "",
            previewImage = from.brochure.brochurePreviewImage,
            validFrom = from.brochure.validFrom?.let { it.toFormattedString() } ?: "",
            validUntil = from.brochure.validUntil?.let { it.toFormattedString() } ?: "",
            publishedFrom = from.brochure.publishDate ?: "",
            shouldHideValidity = !from.brochure.shouldShowValidity(),
            false,
            brochureType = from.brochure.type.name,
            isRead = from.brochure.isRead,
            isNew = from.brochure.isNewBrochure
    )
}
