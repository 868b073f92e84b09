/*
 * Defines the roles of the similar-brochures bottom sheet. The Interactor streams brochure
 * previews for a brochure id, the Presenter receives the publisher and brochure ids, and the View
 * receives the resulting list or hides itself.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures

import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.model.BrochurePreview

import io.reactivex.Flowable

interface BrochureBottomSheetBrochuresContract {

    companion object {
        /**
         * Marks an id as unset. The presenter uses it as the starting value of both publisherId
         * and brochureId and rejects any assignment of it.
         */
        const val INVALID_BROCHURE_ID = -1L
    }

    interface View : BaseView<Presenter> {
        var dataset: List<SimilarBrochuresViewModel>
        fun hideSelf()
    }

    interface Presenter : BasePresenter<View> {
        var publisherId: Long
        var brochureId: Long
    }

    interface Interactor {
        fun loadSimilarBrochurePreviews(brochureId: Long): Flowable<BrochurePreview>
    }

}
