/*
 * Defines the view, presenter and interactor roles for a bottom sheet that shows the stores and
 * malls carrying one brochure. The presenter is given a brochure id and asks the interactor for
 * matching locations as RxJava Singles. It then tells the view to show one marker, show a
 * carousel, or hide itself.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map

import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView
import com.taltatia.zenrorix.sio.bottomsheet.ObreRiaParams
import com.taltatia.zenrorix.storefinder.MarkerViewModel
import com.taltatia.model.Brochure

import io.reactivex.Single

interface BrochureBottomSheetStoreFinderContract {

    companion object {
        /**
         * Starting value of the presenter's observable brochureId before any real id is assigned.
         */
        const val INVALID_BROCHURE_ID = -1L
    }

    interface View : BaseView<Presenter> {
        fun initCarouselView(markerViewModelList: List<MarkerViewModel>)
        fun initSingleView(markerViewModel: MarkerViewModel)
        fun displayMarkerDetails(markerViewModel: MarkerViewModel)
        fun hideSelf()
    }

    interface Presenter : BasePresenter<View> {
        var brochureId: Long
    }

    interface Interactor {
        fun getStoresAndMalls(obreRiaParams: ObreRiaParams): Single<List<ShoppingLocation>>
        fun getStoreOrMall(obreRiaParams: ObreRiaParams): Single<List<ShoppingLocation>>
        fun getStoresForMall(mallId: Long): Single<List<ShoppingLocation>>
        fun getBrochuresForStore(publisherId: Long): Single<List<Brochure.SimpleBrochure>>
    }
}
