/*
 * Fetches the stores inside a map area that match a filter and turns each one into marker state.
 * It feeds every marker to the shared clusterer with the given radius and returns the resulting
 * clusters as map items. A failed fetch stays a failure, and clustering only runs when the fetch
 * succeeds.
 */
package app.storefinder3

import app.brochure9.StoreExtra
import clustering.MarkerClusterer
import app.map.LatLngBounds
import app.map.state.MapItem
import app.map.state.toMapItem
import app.store.GetStoresUseCase

class ClusteredStoresLoader(
    private val getStoresInAreaUseCase: GetStoresUseCase,
    private val mapStoreUseCase: StoreMarkerMapper,
    private val clusterBuilder: MarkerClusterer
) {

    suspend fun loadClusteredStores(
        areaFilter: LatLngBounds,
        storeFilter: StoreExtra,
        clusterRadius: Double
    ): Result<List<MapItem>> {
        return getStoresInAreaUseCase.getStores(areaFilter, storeFilter = storeFilter).map { stores ->
            stores.map { store ->
                mapStoreUseCase.createStoreMarker(store)
            }.map { localStoreAction ->
                clusterBuilder.addItem(localStoreAction, clusterRadius)
            }

            // Clusters are taken only after every store of this batch has been added, so this line
            // must stay after the mapping loop above.
            clusterBuilder.takeClusters().map { it.toMapItem() }
        }
    }
}
