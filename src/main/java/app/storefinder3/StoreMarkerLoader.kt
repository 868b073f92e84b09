package app.storefinder3

import clustering.MarkerCluster
import app.map.state.MapItem
import app.map.state.toMapItem
import app.store.GetStoreUseCase

/**
 * Maps a local store action from [GetStoreUseCase] to a custom marker
 */
class StoreMarkerLoader(
    private val getStoreUseCase: GetStoreUseCase,
    private val mapStoreUseCase: StoreMarkerMapper
) {

    suspend fun loadStoreMarker(storeId: String): Result<MapItem.StoreItem> =
        getStoreUseCase.getStore(storeId).map { store ->
            with(mapStoreUseCase) {
                val marker = createStoreMarker(store)
                // Wrapping the single marker in a cluster reuses the same toMapItem conversion as
                // clustered loading.
                MarkerCluster(marker).toMapItem() as MapItem.StoreItem // safe cast since we add only one item
            }
        }
}
