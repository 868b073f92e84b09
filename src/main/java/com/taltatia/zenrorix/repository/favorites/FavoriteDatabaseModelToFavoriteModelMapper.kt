/*
 * Converts a stored favorite row, including its nested brochure rows, into a FavoriteModel,
 * copying location, retailer logo and link fields as they are.
 */
package com.taltatia.zenrorix.repository.favorites

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.favorites.data.FavoriteDatabaseModel
import com.taltatia.zenrorix.favorites.data.FavoriteType

class FavoriteDatabaseModelToFavoriteModelMapper : Mapper<FavoriteDatabaseModel, FavoriteModel> {

    /**
     * Created once per favorite mapper and reused for every brochure of every favorite.
     */
    private val brochureMapper = FavoriteBrochureDatabaseModelToFavoriteBrochureModelMapper()

    override fun map(from: FavoriteDatabaseModel): FavoriteModel {
        // The type string is resolved by name through FavoriteType.valueOf. Brochures map
        // one-to-one in stored order, so an empty list stays empty.
        return FavoriteModel(
            id = from.id,
            subject = from.subject,
            type = FavoriteType.valueOf(from.type),
            lat = from.lat,
            lng = from.lng,
            locality = from.locality,
            value = from.value,
            deactivationLink = from.deactivationLink,
            retailerLogoUrl = from.retailerLogoUrl,
            retailerLogoWithOffersUrl = from.retailerLogoWithOffersUrl,
            retailerHighResLogoUrl = from.retailerHighResLogoUrl,
            retailerHighResLogoWithOffersUrl = from.retailerHighResLogoWithOffersUrl,
            publisherId = from.publisherId,
            brochures = from.brochures.map(brochureMapper::map)
        )
    }

}
