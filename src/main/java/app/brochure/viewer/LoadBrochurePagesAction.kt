package app.brochure.viewer

import app.brochure.model.BrochureViewModel
import app.brochure.model.OverlayOfferViewModel
import kotlinx.coroutines.Deferred
import app.location4.Location2

internal suspend fun QuameBexPresenter.loadBrochurePagesAction(brochure: BrochureViewModel, brochureState: BrochureState, locationDeferred : Deferred<Location2>, offers: List<OverlayOfferViewModel>) {

    view?.setTitles(brochure.getPublisherName(), brochure.getValidity())
    view?.scrollToBrochure(brochure.getId())
    if (isVerticalModeOf()) {
        view?.setBrochureState(brochureState)
    } else {
        // In horizontal mode, a premium brochure without multi-push data goes through the
        // presenter instead of getting its state set directly.
        if (getBrochureInternalData().getMultiPushData() != null || !brochure.getShowPremium())
            view?.setBrochureState(brochureState)
        else
            showBrochureFromPresenter()
    }
    // An entry page equal to the page count marks the page ready before the location wait below.
    if( getBrochureInternalData().getEntryPageNumber() == brochure.getPages().size)
        setPageReady(true)

    // Suspends until the location resolves, so content and clipped offers are shown only after it.
    val location = locationDeferred.await()
    setUserLocation(location)
    view?.showBrochureContent(brochure, hasOffers)

    view?.showClippedOffers(brochure, getBrochureInternalData().getEntryPageNumber(), offers,hasOffers,getBrochureInternalData().getInitialOfferId(),getBrochureInternalData().getMultiPushData())
    finishedBrochureLoading()

}
