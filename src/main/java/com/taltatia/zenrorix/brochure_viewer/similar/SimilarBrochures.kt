/*
 * Contract between the similar-brochures screen and its presenter: the presenter receives
 * lifecycle calls and pushes mapped view models back through showPages.
 */
package com.taltatia.zenrorix.brochure_viewer.similar

import kotlinx.coroutines.CoroutineScope

interface SimilarBrochures {

    interface View {
        fun showPages(coverViewModelList: List<SimilarBrochuresViewModel>)
    }

    interface Presenter {
        fun onCreate(view: View, brochureId: Long)
        fun onDestroyView()
        fun onViewCreated(coroutineScope: CoroutineScope)
    }
}
