/*
 * Looks up a single store by wrapping the raw id string in StoreId.
 */
package app.store

import app.brochure9.Store
import app.brochure9.StoreId
import app.catalog.BrochureCache

class GetStoreUseCase(
    private val storeRepository: BrochureCache,
) {
    suspend fun getStore(storeId: String): Result<Store> {
        return storeRepository.getStore(StoreId(storeId))
    }
}
