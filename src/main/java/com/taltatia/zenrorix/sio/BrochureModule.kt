/*
 * Dagger module that maps each brochure screen contract interface to its concrete class, so
 * injection sites can ask for the interface. The module covers the main brochure screen, its last
 * page and three bottom sheets: offers, brochures and store finder. Each @Binds method is abstract
 * and is never called at runtime. Dagger reads only its parameter and return types, and the
 * parameter class must itself be injectable.
 */
package com.taltatia.zenrorix.sio

import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresContract
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresInteractor
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresPresenter
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderContract
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderInteractor
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderPresenter
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersContract
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersInteractor
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersPresenter
import com.taltatia.zenrorix.sio.last_page.LastPageContract
import com.taltatia.zenrorix.sio.last_page.LastPagePresenter

import dagger.Binds
import dagger.Module

@Module
abstract class BrochureModule {

    /**
     * Requests for BrochureContract.Presenter get the same BrochurePresenter the graph would
     * otherwise provide, under the scoping that class declares.
     */
    @Binds
    abstract fun bindPresenter(brochurePresenter: BrochurePresenter): BrochureContract.Presenter

    @Binds
    abstract fun bindLastPagePresenter(lastPagePresenter: LastPagePresenter): LastPageContract.Presenter

    /**
     * Pairs with bindPresenter, so the presenter can take its Interactor as an interface
     * dependency.
     */
    @Binds
    abstract fun bindInteractor(brochureInteractor: BrochureInteractor): BrochureContract.Interactor

    /**
     * The three bottom sheets below each bind a presenter and an interactor pair to their own
     * contracts in the same way.
     */
    @Binds
    abstract fun bindBrochureBottomSheetOffersPresenter(brochureBottomSheetOffersPresenter: BrochureBottomSheetOffersPresenter): BrochureBottomSheetOffersContract.Presenter

    @Binds
    abstract fun bindBrochureBottomSheetOffersInterActor(brochureBottomSheetOffersInteractor: BrochureBottomSheetOffersInteractor): BrochureBottomSheetOffersContract.Interactor

    @Binds
    abstract fun bindBrochureBottomSheetBrochuresPresenter(brochureBottomSheetBrochuresPresenter: BrochureBottomSheetBrochuresPresenter): BrochureBottomSheetBrochuresContract.Presenter

    @Binds
    abstract fun bindBrochureBottomSheetBrochuresInteractor(brochureBottomSheetBrochuresInteractor: BrochureBottomSheetBrochuresInteractor): BrochureBottomSheetBrochuresContract.Interactor

    @Binds
    abstract fun bindBrochureBottomSheetStoreFinderPresenter(brochureBottomSheetStoreFinderPresenter: BrochureBottomSheetStoreFinderPresenter): BrochureBottomSheetStoreFinderContract.Presenter

    @Binds
    abstract fun bindBrochureBottomSheetStoreFinderInteractor(brochureBottomSheetStoreFinderInteractor: BrochureBottomSheetStoreFinderInteractor): BrochureBottomSheetStoreFinderContract.Interactor
}
