/*
 * Fetches the data the store finder bottom sheet needs by delegating to the shopping-location and
 * brochure repositories, each call returning an RxJava Single. Both location queries filter by
 * brochure through a StoreFilter whose value is the brochure id as text, and use the app's
 * configured maximum distance in kilometres.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.zenrorix.sio.bottomsheet.ObreRiaParams
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.model.Brochure

import io.reactivex.Single

class BrochureBottomSheetStoreFinderInteractor(private val shoppingLocationRepository: ShoppingLocationRepository,
                                               private val brochureRepository: BrochureRepository,
                                               private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
                                               private val appConfig: ApplicationConfig) : BrochureBottomSheetStoreFinderContract.Interactor {

    /**
     * Passes straight through to the brochure repository with no extra filtering.
     */
    override fun getBrochuresForStore(publisherId: Long): Single<List<Brochure.SimpleBrochure>> {
        return brochureRepository.getBrochuresForStore(publisherId)
    }

    /**
     * Same query as getStoresAndMalls, except that it also forwards the minimum and maximum
     * latitude and longitude from the params.
     */
    override fun getStoreOrMall(obreRiaParams: ObreRiaParams): Single<List<ShoppingLocation>> {
        return shoppingLocationRepository.getObreRia(lat = obreRiaParams.lat, lng = obreRiaParams.lng,
                maxDistance = appConfig.maxDistanceKm, filter = StoreFilter(StoreFilterType.BROCHURE, obreRiaParams.brochureId.toString()),
                minLat = obreRiaParams.minLat, minLng = obreRiaParams.minLng, maxLat = obreRiaParams.maxLat,
                maxLng = obreRiaParams.maxLng)
    }

    override fun getStoresAndMalls(obreRiaParams: ObreRiaParams): Single<List<ShoppingLocation>> {
        return shoppingLocationRepository.getObreRia(lat = obreRiaParams.lat, lng = obreRiaParams.lng,
                maxDistance = appConfig.maxDistanceKm, filter = StoreFilter(StoreFilterType.BROCHURE, obreRiaParams.brochureId.toString()))
    }

    /**
     * Reads the last known user location first, then requests the mall's stores around that point;
     * if the location Single fails, flatMap never runs and the error goes to the subscriber.
     */
    override fun getStoresForMall(mallId: Long): Single<List<ShoppingLocation>> {
        return getLastUserLocationUseCase.run()
                .flatMap { userLocation -> shoppingLocationRepository.getMallObreRia(mallId, userLocation.latitude, userLocation.longitude) }
    }

}
