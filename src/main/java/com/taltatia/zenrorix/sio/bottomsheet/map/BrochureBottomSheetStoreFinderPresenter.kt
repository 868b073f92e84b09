/*
 * Loads and presents the locations carrying a brochure whenever its id is set. Assigning
 * brochureId starts a chain: it reads the user's last location, fetches stores and malls near that
 * point, and maps each one to a marker view model relative to the location. The list is then
 * handed to the view on the UI scheduler. setView must be called before brochureId is assigned,
 * because results and errors are delivered to the lateinit view. destroy clears any requests still
 * pending.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.sio.bottomsheet.ObreRiaParams
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase

import io.reactivex.disposables.CompositeDisposable

import kotlin.properties.Delegates

class BrochureBottomSheetStoreFinderPresenter(private val interactor: BrochureBottomSheetStoreFinderContract.Interactor,
                                              private val schedulersProvider: SchedulersProvider,
                                              private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
                                              private val shoppingLocationToMarkerViewModelMapper: ShoppingLocationToMarkerViewModelMapper) :
        BrochureBottomSheetStoreFinderContract.Presenter {

    /**
     * Reading this before setView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: BrochureBottomSheetStoreFinderContract.View

    // Releases the store and mall requests that are still running
    private val subscriptions = CompositeDisposable()

    // Every assignment reloads the stores and malls for the brochure
    override var brochureId: Long by Delegates.observable(BrochureBottomSheetStoreFinderContract.INVALID_BROCHURE_ID) { _, _, _ -> getStoresAndMalls() }

    override fun destroy() {
        subscriptions.clear()
    }

    override fun init() {
        //nop
    }

    override fun setView(view: BrochureBottomSheetStoreFinderContract.View) {
        this.view = view
    }

    private fun getStoresAndMalls() {
        val subscription = getLastUserLocationUseCase.run()
                .flatMap { userLocation ->
                    interactor.getStoresAndMalls(ObreRiaParams(userLocation.latitude,
                            userLocation.longitude, brochureId = brochureId))
                            .map { shoppingLocationList ->
                                shoppingLocationList.map { shoppingLocation ->
                                    shoppingLocationToMarkerViewModelMapper.map(shoppingLocation, userLocation)
                                }
                            }
                }
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .subscribe(
                        {
                            // Picks the layout by result count: 0 hides the sheet, 1 shows the
                            // single view, and 2 or more show the carousel.
                            when (it.size) {
                                0 -> view.hideSelf()
                                1 -> view.initSingleView(it.first())
                                else -> view.initCarouselView(it)
                            }
                        },
                        {
                            Hipster.e(it, "Error occurred processing malls and stores request. ")
                            // A failed location lookup or location request also hides the sheet
                            // instead of leaving it empty.
                            view.hideSelf()
                        })
        // Kept in the composite so destroy can dispose it along with any other request still
        // running.
        subscriptions.add(subscription)
    }
}
