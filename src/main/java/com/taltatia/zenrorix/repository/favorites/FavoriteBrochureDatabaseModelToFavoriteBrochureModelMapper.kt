/*
 * Converts a stored favorite brochure row into a FavoriteBrochureModel. It copies ids, page,
 * publisher and flag fields unchanged, and parses the date fields and resolves the brochure type.
 */
package com.taltatia.zenrorix.repository.favorites

import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.brochures.BrochureType
import com.taltatia.zenrorix.favorites.data.FavoriteBrochureDatabaseModel

class FavoriteBrochureDatabaseModelToFavoriteBrochureModelMapper :
    Mapper<FavoriteBrochureDatabaseModel, FavoriteBrochureModel> {
    override fun map(from: FavoriteBrochureDatabaseModel): FavoriteBrochureModel {
        // validFrom and validUntil go through DateHelper.parse to become LocalDateTime, while
        // publishedFrom uses parseDateFromNetwork and yields a java.util.Date, matching the
        // model's differing field types.
        return FavoriteBrochureModel(
            id = from.id,
            favoriteId = from.favoriteId,
            brochureId = from.brochureId,
            page = from.page,
            publisherId = from.publisherId,
            publisherName = from.publisherName,
            previewImage = from.previewImage,
            validFrom = DateHelper.parse(from.validFrom),
            validUntil = DateHelper.parse(from.validUntil),
            publishedFrom = DateHelper.parseDateFromNetwork(from.publishedFrom),
            shouldHideValidity = from.shouldHideValidity,
            brochureType = BrochureType.fromNetworkType(from.brochureType),
            isRead = from.isRead,
            isNew = from.isNew
        )
    }
}
