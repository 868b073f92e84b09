package com.taltatia.zenrorix.sio.bottomsheet.offers

import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView
import com.taltatia.zenrorix.sio.bottomsheet.offers.domain.model.BottomSheetSmallOfferModel
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersAdapter

import io.reactivex.Single

/**
 * Ties together the view, presenter and interactor of the brochure bottom-sheet offers panel.
 */
interface BrochureBottomSheetOffersContract {

    interface View : BaseView<Presenter> {
        /**
         * Sets [BottomSheetSmallOfferModel]s to display.
         */
        var offers: List<BottomSheetSmallOfferModel>

        /**
         * Hides this view.
         */
        fun hideSelf()
    }

    /**
     * Also receives the adapter's offer clip and like callbacks.
     */
    interface Presenter : BasePresenter<View>, BrochureBottomSheetOffersAdapter.OfferClickListener {
        /**
         * Brochure for which offers should be displayed.
         *
         * If a valid [brochureId] is set, loads the offers for it; an invalid one is rejected.
         */
        var brochureId: Long
    }

    interface Interactor {
        /**
         * Loads a list of offers for the provided [brochureId].
         */
        fun loadSolveRio(brochureId: Long): Single<List<BottomSheetSmallOfferModel>>
    }

    companion object {
        /**
         * Sentinel for "no brochure". It is the presenter's initial brochureId, and assigning it
         * is vetoed, so no offers load.
         */
        const val INVALID_BROCHURE_ID = -1L
    }
}
