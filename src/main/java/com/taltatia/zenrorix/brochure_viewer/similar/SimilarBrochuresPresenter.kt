/*
 * Loads brochures similar to a given brochure near the user's last known location and pushes them
 * to the view. onCreate must run first, because it stores the view and the brochure id.
 * onViewCreated launches a coroutine that fetches the location, then subscribes to the repository
 * stream on the io scheduler. Each preview is mapped, and the results are delivered as one list on
 * the ui scheduler. onDestroyView disposes the subscription.
 */
package com.taltatia.zenrorix.brochure_viewer.similar

import com.taltatia.common.log.Hipster
import com.taltatia.common.utils.DaysValidityFormatter
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SimilarBrochuresPresenter(
    private val brochuresRepository: BrochuresRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val daysValidityFormatter: DaysValidityFormatter
) : SimilarBrochures.Presenter {

    private var brochureId: Long = 0
    private var brochurePreviewDisposable: Disposable? = null
    private var view: SimilarBrochures.View? = null

    override fun onCreate(view: SimilarBrochures.View, brochureId: Long) {
        this.view = view
        this.brochureId = brochureId
    }

    override fun onDestroyView() {
        // Only the Rx subscription is released; the view reference stays set.
        brochurePreviewDisposable?.dispose()
    }

    override fun onViewCreated(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Suspends until a location is returned; a thrown error ends the coroutine before any
            // subscription is made.
            val lastUserLocation = getLastUserLocationUseCase.run()
            val mapper = SimilarBrochureMapper(daysValidityFormatter)
            // toList emits once, after the stream completes, so the view gets a single list. On
            // error the failure is only logged and the view is left unchanged.
            brochurePreviewDisposable =
                brochuresRepository.loadSimilarBrochurePreviews(brochureId, lastUserLocation.latitude, lastUserLocation.longitude)
                    .map { item -> mapper.map(item) }
                    .toList()
                    .subscribeOn(schedulersProvider.io)
                    .observeOn(schedulersProvider.ui)
                    .subscribe(
                        { viewModel -> view?.showPages(viewModel) },
                        { e -> Hipster.e(e, "Failed to load similar brochures. ") }
                    )
        }
    }
}
