/*
 * Fetches brochures similar to a given one near the user's last known location and hands them to
 * the view as display models. It also turns favorite changes into a refresh call. Every view call
 * is null-safe, so results that arrive before setView are dropped. init starts the favorite
 * subscription and destroy disposes both subscriptions. Each preview is mapped to a
 * SimilarBrochuresViewModel, with its favorite key chosen by publisher type and its validity dates
 * turned into text.
 */
package com.taltatia.zenrorix.sio.last_page

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.utils.DateHelper
import com.taltatia.common.utils.DaysValidityFormatter
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.model.BrochurePreview
import io.reactivex.disposables.Disposable

class LastPagePresenter(
    private val brochuresRepository: BrochuresRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
    private val daysValidityFormatter: DaysValidityFormatter,
    private val favoriteRepository: FavoriteRepository,
    private val schedulersProvider: SchedulersProvider
) : LastPageContract.Presenter {

    /**
     * Null until setView is called; each callback reads it with ?. so that nothing fails without a
     * view.
     */
    private var view: LastPageContract.View? = null
    private var brochurePreviewDisposable: Disposable? = null
    private var favoriteChangeDisposable: Disposable? = null

    // last loaded similar brochures
    private var similarBrochures: List<SimilarBrochuresViewModel>? = null

    override fun init() {
        // No schedulers are set here, so refreshFavoritesInfo runs on whatever thread the
        // repository emits on. An error is only logged, and it ends the subscription.
        favoriteChangeDisposable = favoriteRepository.getFavoriteChangeObservable().subscribe(
            { view?.refreshFavoritesInfo() },
            { e -> Hipster.e(e) }
        )
    }

    /**
     * Leaves view and the cached list in place; a later init or loadSimilarBrochures subscribes
     * again.
     */
    override fun destroy() {
        favoriteChangeDisposable?.dispose()
        brochurePreviewDisposable?.dispose()
    }

    override fun setView(view: LastPageContract.View) {
        this@LastPagePresenter.view = view
    }

    override fun loadSimilarBrochures(brochure: BrochureViewModel) {
        // Resolves the location first, then maps every preview emitted for it and gathers them
        // into one list. The view gets a single call once the stream completes. Work runs on the
        // io scheduler and the result is delivered on ui. Any error, including a date parse
        // failure in the mapper, is only logged and the view is not called.
        brochurePreviewDisposable = getLastUserLocationUseCase.run()
            .flatMapPublisher { brochuresRepository.loadSimilarBrochurePreviews(brochure.id, it.latitude, it.longitude) }
            .map { mapToSimilarBrochure(it) }
            .toList()
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({ responseBrochures ->
                view?.showSimilarBrochures(responseBrochures)
                // Only a successful load replaces the cached list; on error the previous list
                // stays.
                similarBrochures = responseBrochures
            },
                { e -> Hipster.e(e, "Failed to load similar brochures. ") })
    }

    private fun mapToSimilarBrochure(brochurePreview: BrochurePreview): SimilarBrochuresViewModel {
        // Manufacturer brochures become a search favorite keyed by publisher name. For example, a
        // MANUFACTURER preview named X gets type SEARCH.name and value X. Any other publisher type
        // is used as the type itself, with the publisher id as a string value.
        val favoriteType = when (brochurePreview.publisherType) {
            "MANUFACTURER" -> FavoriteType.SEARCH.name
            else -> brochurePreview.publisherType
        }
        val favoriteValue = when (brochurePreview.publisherType) {
            "MANUFACTURER" -> brochurePreview.publisherName
            else -> brochurePreview.publisherId.toString()
        }

        // Both strings are parsed with the same DateHelper format and reduced to their time
        // values. daysValidityFormatter turns these into the validity text.
        val validFromAsDate = DateHelper.dateInFormat().parse(brochurePreview.validFrom)
        val validFromTime = validFromAsDate.time
        val validUntilAsDate = DateHelper.dateInFormat().parse(brochurePreview.validUntil)
        val validUntilTime = validUntilAsDate.time

        // Every item starts unhighlighted and carries the last-page feature name; isDynamic is
        // true only for the DYNAMIC preview type.
        return SimilarBrochuresViewModel(
            favoriteType,
            favoriteValue,
            brochurePreview.brochureId,
            brochurePreview.pageCount,
            brochurePreview.brochurePreviewUrl,
            brochurePreview.publisherName,
            daysValidityFormatter.format(validFromTime, validUntilTime),
            highlighted = false,
            isDynamic = BrochurePreview.Type.DYNAMIC == brochurePreview.type,
            publisherId = brochurePreview.publisherId,
            placement = brochurePreview.placement,
            format = brochurePreview.adFormat,
            featureName = FeatureName.QuameBexLastPage
        )
    }
}
