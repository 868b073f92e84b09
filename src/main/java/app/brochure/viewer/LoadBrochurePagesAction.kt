/*
 * Fills the view for one brochure in a set order. Titles, scroll position and brochure state come
 * first. Content and clipped offers follow once the location arrives, and onViewReady runs last.
 * The brochure state depends on orientation, multi-push data and the premium flag.
 */
package app.brochure.viewer

import app.brochure.model.BrochureViewModel
import app.brochure.model.OverlayOfferViewModel
import kotlinx.coroutines.Deferred
import app.location4.Location2

internal suspend fun QuameBexPresenter.loadBrochurePagesAction(brochure: BrochureViewModel, brochureState: BrochureState?, locationDeferred : Deferred<Location2>, offers: List<OverlayOfferViewModel>) {

    view?.setTitles(brochure.publisherName, brochure.validity)
    view?.scrollToBrochure(brochure.id.stringId)
    if (isVertical) {
        view?.setBrochureState(brochureState)
    } else {
        // In horizontal mode, a premium brochure with no multi-push data gets a null state through
        // showBrochureFromPresenter.
        if (brochurePresenterInternalData.multiPushData != null || !brochure.showPremium)
            view?.setBrochureState(brochureState)
        else
            showBrochureFromPresenter()
    }
    // For example, an entry page of 12 on a 12-page brochure marks the page as loaded.
    if( brochurePresenterInternalData.entryPageNumber == brochure.pages.size)
        isPageLoaded = true

    // This suspends until the location resolves, so the header is already set before the content
    // needs userLocation.
    val location = locationDeferred.await()
    userLocation = location
    view?.showBrochureContent(brochure, hasOffers)

    view?.showClippedOffers(brochure, brochurePresenterInternalData.entryPageNumber, offers,hasOffers,brochurePresenterInternalData.offer,brochurePresenterInternalData.multiPushData)
    onViewReady()

}

/**
 * A premium brochure in page-by-page mode offers its next brochure in its premium panel, so the
 * push queue's button is not shown.
 */
internal fun QuameBexPresenter.showBrochureFromPresenter() {
    view?.setBrochureState(null)
}
