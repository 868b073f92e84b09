/*
 * Declares the shelf data operations, each returning an RxJava Single that emits one parsed
 * response or an error. Every method takes latitude and longitude. The categories, seasonal and
 * shelf calls also take a radius. The categories, shelf and cache calls also take a country.
 */
package com.taltatia.zenrorix.api.shelf_brochures

import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2
import com.taltatia.zenrorix.api.destinations.shelf.model.UserState
import com.taltatia.zenrorix.api.destinations.shelf.response.SeasonalShelfNetworkResponse
import com.taltatia.zenrorix.api.destinations.shelf.response.ShelfNetworkResponseV3
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse
import io.reactivex.Single

interface ShelfBrochuresApi {

    fun getCategoriesV2(country: String,
                      language: String,
                      latitude: Double,
                      longitude: Double,
                      radius: Double): Single<CategoriesApiResponseV2>

    fun getSeasonalShelfBrochures(latitude: Double,
                                       longitude: Double,
                                       radius: Double): Single<SeasonalShelfNetworkResponse>

    /**
     * Callers that omit sortOrder pass an empty string, and implementations inherit this default
     * from the interface.
     */
    fun getShelfBrochures(country: String,
                          language: String,
                          latitude: Double,
                          longitude: Double,
                          radius: Double,
                          sortOrder: String = ""): Single<ShelfNetworkResponse>

    /**
     * Unlike the other calls, this one takes no radius but does take a cacheOnly flag and the
     * user's state.
     */
    fun getShelfContentFromCacheV3(country: String,
                                   latitude: Double,
                                   longitude: Double,
                                   cacheOnly: Boolean,
                                   userState: UserState): Single<ShelfNetworkResponseV3>

    companion object {
        // Page size cap for brochures, exposed as a compile-time constant.
        const val MAX_BROCHURES_PER_PAGE = 200
    }
}
