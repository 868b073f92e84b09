/*
 * Returns stores inside the given map bounds matching the StoreExtra filter, delegating to
 * BrochureCache.getOffers.
 */
package app.store

import app.brochure9.Store
import app.brochure9.StoreExtra
import app.catalog.BrochureCache
import app.map.LatLngBounds

class GetStoresUseCase(
    private val storeRepository: BrochureCache,
) {
    suspend fun getStores(areaFilter: LatLngBounds, storeFilter: StoreExtra): Result<List<Store>> {
        return storeRepository.getOffers(areaFilter, storeFilter)
    }
}
