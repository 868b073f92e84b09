/*
 * Loads brochures similar to the current one and feeds them to the bottom sheet view. Assigning
 * publisherId or brochureId can call loadSimilarBrochurePreviews, which asks the interactor for
 * previews, keeps those from the same publisher other than the current brochure, maps each to a
 * SimilarBrochuresViewModel and collects them into one list. The work runs on the io scheduler,
 * and the results reach the view on the ui scheduler, where an empty list or an error hides the
 * sheet. setView must be called before any result arrives, because view is lateinit.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.utils.DateHelper
import com.taltatia.common.utils.DaysValidityFormatter
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.model.BrochurePreview

import kotlin.properties.Delegates

class BrochureBottomSheetBrochuresPresenter(
        private val interactor: BrochureBottomSheetBrochuresContract.Interactor,
        private val schedulersProvider: SchedulersProvider,
        private val daysValidityFormatter: DaysValidityFormatter
): BrochureBottomSheetBrochuresContract.Presenter {

    /**
     * Holds the last list from a successful load, written on the ui scheduler. It stays null until
     * then.
     */
    private var similarBrochures: List<SimilarBrochuresViewModel>? = null

    private lateinit var view: BrochureBottomSheetBrochuresContract.View

    /**
     * Vetoable runs this block before newValue is stored. Returning false for -1 keeps the
     * previous value, so the id can never be reset to unset once set.
     */
    override var publisherId: Long by Delegates.vetoable(BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID) {
        _, _, newValue ->
        if (brochureId != BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID) {
            loadSimilarBrochurePreviews()
        }
        newValue != BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID
    }

    /**
     * Starts a load only when both the incoming id and the stored publisherId are set. An
     * assignment of -1 is rejected.
     */
    override var brochureId: Long by Delegates.vetoable(BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID) {
        _, _, newValue ->
        if (newValue != BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID && publisherId != BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID) {
            loadSimilarBrochurePreviews(newValue)
        }
        newValue != BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID
    }

    override fun setView(view: BrochureBottomSheetBrochuresContract.View) {
        this.view = view
    }

    override fun init() {}
    override fun destroy() {}

    /**
     * The brochureId setter passes the id being set, which the property does not hold yet.
     */
    internal fun loadSimilarBrochurePreviews(brochureId: Long = this.brochureId){
        if(this.brochureId != BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID &&
                publisherId != BrochureBottomSheetBrochuresContract.INVALID_BROCHURE_ID) {
            return
        }
        // The filter compares against the brochureId parameter, not the property. For example,
        // with parameter 7 and publisherId 3, a preview with publisher 3 and brochure 7 is
        // dropped, while one with publisher 3 and brochure 9 is kept. toList emits once, after the
        // interactor's Flowable completes.
        interactor.loadSimilarBrochurePreviews(brochureId)
                .filter { brochure -> brochure.publisherId == publisherId && brochure.brochureId != brochureId }
                .map { brochure -> mapToSimilarBrochure(brochure) }
                .toList()
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .subscribe(
                        { viewModels ->
                            similarBrochures = viewModels
                            if(viewModels.isEmpty()) {
                                view.hideSelf()
                            } else {
                                view.dataset = viewModels
                            }
                        },
                        { error ->
                            view.dataset = emptyList()
                            view.hideSelf()
                            Hipster.e(error, "Failed to load similar brochures. ")
                        }
        )
    }

    private fun mapToSimilarBrochure(brochurePreview: BrochurePreview): SimilarBrochuresViewModel {
        // MANUFACTURER previews get the SEARCH favorite type with the publisher name as value.
        // Other previews keep their publisherType and use the publisher id as text, so type
        // "RETAILER" with id 42 gives "RETAILER" and "42".
        val publisherType = if(brochurePreview.publisherType == "MANUFACTURER") FavoriteType.SEARCH.name else brochurePreview.publisherType
        val noHeaderText = if(brochurePreview.publisherType == "MANUFACTURER")
            brochurePreview.publisherName else brochurePreview.publisherId.toString()

        // Both validity dates are converted to timestamps, which daysValidityFormatter turns into
        // the expiration text.
        val startDateTimestamp = DateHelper.dateInFormat().parse(brochurePreview.validFrom).time
        val endDateTimestamp = DateHelper.dateInFormat().parse(brochurePreview.validUntil).time

        // A null placement or adFormat falls back to a fixed default, and highlighted is always
        // false for these items.
        return SimilarBrochuresViewModel(
                favoriteType = publisherType,
                favoriteValue = noHeaderText,
                brochureId = brochurePreview.brochureId,
                pageCount = brochurePreview.pageCount,
                coverImageUrl = brochurePreview.brochurePreviewUrl,
                title = brochurePreview.publisherName,
                expirationText = daysValidityFormatter.format(startDateTimestamp, endDateTimestamp),
                highlighted = false,
                isDynamic = BrochurePreview.Type.DYNAMIC == brochurePreview.type,
                publisherId = brochurePreview.publisherId,
                placement = brochurePreview.placement?: "ad_placement__bv_premium_panel",
                format = brochurePreview.adFormat?: MediaPackagesManager.brochureAdFormat(0),
                featureName = FeatureName.QuameBexDaldaBex
        )
    }
}
