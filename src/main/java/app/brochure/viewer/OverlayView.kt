/*
 * Declares the overlay half of the brochure screen: showing, loading, updating and dismissing
 * offer overlays, paging, clipping state, preview images and URLs, plus lifecycle calls.
 */
package app.brochure.viewer

import app.brochure.model.BrochureViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.OverlayOfferViewModel

interface OverlayView {
  fun showOverlay()

  fun setPage(page: Int, animated: Boolean)

  fun showOverlayOffer(overlayOfferViewModel: OverlayOfferViewModel)

  fun setOverlayEnabled(enabled: Boolean)

  fun hideOverlay()

  fun showOverlayLoading()

  fun updateOverlayOffer(overlayOfferViewModel: OverlayOfferViewModel)

  fun dismissOverlay()

  fun bindOverlayOffer(overlayOfferViewModel: OverlayOfferViewModel)

  /**
   * onFinished defaults to null, so callers that need no completion callback can omit it.
   */
  fun setPreviewImage(previewImageUrl: String?, transitionName: String?, onFinished: (() -> Unit)? = null)

  /**
   * Takes the brochure, the start page and the clipped offers in one call; offerId and
   * multiPushData may be null.
   */
  fun showClippedOffers(
    brochureViewModel: BrochureViewModel,
    page: Int,
    clippedOffers: List<OverlayOfferViewModel>,
    hasOffers: Boolean,
    offerId: String?,
    multiPushData: MultiPushData?,
  )

  fun openUrl(url: String)

  fun showClippings(clippings: List<OverlayOfferViewModel>)

  fun showClipped(overlayOfferViewModel: OverlayOfferViewModel)

  fun hideClipped(overlayOfferViewModel: OverlayOfferViewModel)

  fun setOffers(offers: List<OverlayOfferViewModel>)

  /**
   * The viewer's lifecycle, handed on by the presenter to the pages the overlay sits on.
   */
  fun onAttach()

  fun onDetach()

  fun onPause()

  fun onDestroy()
}
