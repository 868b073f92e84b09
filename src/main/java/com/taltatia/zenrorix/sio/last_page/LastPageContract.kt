/*
 * Declares the view, presenter and empty interactor roles for the last page that lists similar
 * brochures. The presenter loads them for a given brochure and pushes the results to the view,
 * which also refreshes on favorite changes.
 */
package com.taltatia.zenrorix.sio.last_page

import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.sio.model.BrochureViewModel

interface LastPageContract {

    interface View : BaseView<Presenter> {

        fun showSimilarBrochures(similarBrochures: List<SimilarBrochuresViewModel>)

        fun onDestroy()

        fun refreshFavoritesInfo()
    }

    interface Presenter : BasePresenter<View> {

        fun loadSimilarBrochures(brochure: BrochureViewModel)
    }

    interface Interactor
}
