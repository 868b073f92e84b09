/*
 * Maps a nullable network store location to the search result's Location by copying id, latitude
 * and longitude, and returns null for null input so that absent mall or store locations stay
 * absent.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper

import com.taltatia.api.destinations.data.model.StoreLocationNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult

object StoreLocationMapper : Mapper<StoreLocationNetworkModel?, BrochureSearchResult.Location?> {

    override fun map(from: StoreLocationNetworkModel?): BrochureSearchResult.Location? =
        if (from != null) {
            BrochureSearchResult.Location(from.id, from.lat, from.lng)
        } else {
            null
        }
}
