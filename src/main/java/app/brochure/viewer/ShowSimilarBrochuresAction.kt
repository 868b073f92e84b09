package app.brochure.viewer

import app.brochure.model.OverlayOffer

/**
 * Offers go to the view unchanged; nothing happens without an attached view.
 */
internal suspend fun QuameBexPresenter.showSimilarBrochuresAction(offers: List<OverlayOffer>) {
    view?.showClippings(offers)
}
