/*
 * Loads the stores for one brochure inside a box around a location, sized by the configured
 * radius.
 */
package app.viewsettings

import app.brochure9.Store
import app.brochure9.StoreExtra
import app.map.LatLngBounds
import app.language4.AppConfig
import app.obreria.ObreRiaParams
import app.store.GetStoresUseCase

internal class StoresInAreaFetcher(
    private val getStoresInAreaUseCase: GetStoresUseCase,
    private val appConfig: AppConfig,
) {
    suspend fun fetchStores(
        obreRiaParams: ObreRiaParams,
    ): Result<List<Store>> {
        // For example, lat 52.0, lng 13.0 and radius 0.1 give a box from 51.9, 12.9 to 52.1, 13.1.
        val bounds = LatLngBounds(
            // Square area around the location, extended by the configured radius in every direction.
            southWestLat = obreRiaParams.lat - appConfig.storesAreaRadius(),
            southWestLng = obreRiaParams.lng - appConfig.storesAreaRadius(),
            northEastLat = obreRiaParams.lat + appConfig.storesAreaRadius(),
            northEastLng = obreRiaParams.lng + appConfig.storesAreaRadius()
        )
        // The brochure id becomes the store filter, and the use case's Result is returned
        // unchanged.
        val storeExtra = StoreExtra.Brochure(obreRiaParams.brochureId)
        return getStoresInAreaUseCase.getStores(
            areaFilter = bounds,
            storeFilter = storeExtra
        )
    }
}
