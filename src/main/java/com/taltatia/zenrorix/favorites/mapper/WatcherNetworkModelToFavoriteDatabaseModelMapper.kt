/*
 * Copies a network watcher into a new favorite row field by field, passing 0L as the first
 * argument and storing the watcher's id as text in uuid. The row starts with no brochures
 * attached.
 */
package com.taltatia.zenrorix.favorites.mapper

import com.taltatia.api.portal.data.model.WatcherNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.favorites.data.FavoriteDatabaseModel

class WatcherNetworkModelToFavoriteDatabaseModelMapper : Mapper<WatcherNetworkModel, FavoriteDatabaseModel> {
    override fun map(from: WatcherNetworkModel): FavoriteDatabaseModel {
        val favoriteDatabaseModel = FavoriteDatabaseModel(
                0L,
                subject = from.subject,
                type = from.type,
                value = from.value,
                lat = from.lat,
                lng = from.lng,
                zip = from.zip,
                locality = from.locality,
                deactivationLink = from.deactivationLink,
                retailerLogoUrl = from.retailerLogoUrl,
                retailerLogoWithOffersUrl = from.retailerLogoWithOffersUrl,
                retailerHighResLogoUrl = from.retailerHighResLogoUrl,
                retailerHighResLogoWithOffersUrl = from.retailerHighResLogoWithOffersUrl,
                publisherId = from.publisherId,
                uuid = from.id.toString()
        )
        // brochures is assigned after construction instead of being passed in, so every mapped
        // favorite starts with an empty list whatever the network data holds.
        favoriteDatabaseModel.brochures = emptyList()
        return favoriteDatabaseModel
    }
}
