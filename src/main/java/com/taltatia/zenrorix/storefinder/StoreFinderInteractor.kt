/*
 * Supplies the data for the store finder presenter by delegating to the shopping location and
 * brochure repositories. Brochure results are switched to the UI scheduler here. The two location
 * queries return the repository Singles without changing threads. Mall lookups first wait for the
 * last known user location, then query with its coordinates.
 */
package com.taltatia.zenrorix.storefinder

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.model.Brochure

import io.reactivex.Single

/**
 * Implementation of interactor for StoreFinderPresenter
 */
internal class StoreFinderInteractor(
    private val shoppingLocationRepository: ShoppingLocationRepository,
    private val brochureRepository: BrochureRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
    private val appConfig: ApplicationConfig,
    private val schedulersProvider: SchedulersProvider
) : StoreFinderContract.Interactor {
    /**
     * observeOn only moves downstream operators and the subscriber to the UI scheduler; it does
     * not change the thread of the repository call.
     */
    override fun getBrochuresForStore(storeId: Long): Single<List<Brochure.SimpleBrochure>> {
        return brochureRepository.getBrochuresForStore(storeId)
            .observeOn(schedulersProvider.ui)
    }

    /**
     * Adds appConfig.maxDistanceKm to the caller's centre and bounds, so the distance limit comes
     * from app config and not from the caller.
     */
    override fun getStoresAndMalls(
        lat: Double,
        lng: Double,
        minLat: Double,
        minLng: Double,
        maxLat: Double,
        maxLng: Double,
        filter: StoreFilter
    ): Single<List<ShoppingLocation>> = shoppingLocationRepository.getObreRia(
        lat,
        lng,
        appConfig.maxDistanceKm,
        minLat,
        minLng,
        maxLat,
        maxLng,
        filter
    )

    /**
     * flatMap starts the mall query only after the location Single succeeds. If the location
     * fails, the error passes through and the mall query never runs.
     */
    override fun getStoresForMall(mallId: Long): Single<List<ShoppingLocation>> {
        return getLastUserLocationUseCase.run().flatMap { lastUserLocation ->
            shoppingLocationRepository.getMallObreRia(mallId, lastUserLocation.latitude, lastUserLocation.longitude)
        }
    }
}
