/*
 * Passes the given offers unchanged to the view's clippings display.
 */
package app.brochure.viewer

import app.brochure.model.OverlayOfferViewModel

internal suspend fun QuameBexPresenter.showSimilarBrochuresAction(offers: List<OverlayOfferViewModel>) {
    view?.showClippings(offers)
}
