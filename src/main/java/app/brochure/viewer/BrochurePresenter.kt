/*
 * Defines the presenter contract for the brochure viewer, bound to a BrochureScreen through
 * ViewBinder. The screen forwards user actions such as page taps, offer clicks, share, favorite
 * and next-brochure requests to it, along with lifecycle calls. It exposes viewer state such as
 * currentPage, zoom, linkout visibility and the per-page PageIdRegistry. Many calls take a
 * CoroutineScope as an argument, and bindScope supplies one separately, so callers choose the
 * scope that such work is tied to.
 */
package app.brochure.viewer

import android.graphics.Rect
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.SearchTarget
import app.brochure9.OfferContext
import app.brochure9.OfferId
import brochure.model2.BrochureEvent
import app.brochure.model.BrochureViewModel
import app.tracking.model.ExternalTracking
import app.brochure.model.LinkoutViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.OverlayOfferViewModel
import app.brochure.model.ViewMode
import app.navigation.NavigationSource
import app.offer.ItemModel.LinkoutItemModel
import app.tracking.event.ActionType
import com.taltatia.images.view.TaltatiaImageView
import kotlinx.coroutines.CoroutineScope
import ui.base.ViewBinder

interface BrochurePresenter : ViewBinder<BrochureScreen> {
  fun onOfferContextChanged(offerContext: OfferContext)

  fun bindScope(coroutineScope: CoroutineScope)

  var isLinkoutVisible: Boolean

  fun onScreenResumed()

  /**
   * Starts viewing a brochure from its id and start page, together with the context it was opened
   * from. The nullable fields are optional, while pageType, adFormat and brochureEngagementId must
   * always be given.
   */
  fun loadBrochureDetails(
    brochureId: String,
    brochureSource: String?,
    brochureEngagementId: String,
    brochureSearchId: String?,
    pageNumber: Int,
    offerId: String?,
    pageType: String,
    adFormat: AdFormat,
    placement: String?,
    childFeature: String?,
    feature: String?,
    element: String?,
    multiPushData: MultiPushData?,
    badge: Badge?,
    favoriteId: String?,
    referrer: String?,
    coroutineScope: CoroutineScope,
  )

  fun onShareClicked()

  fun setViewMode(viewMode: String)

  fun onBrochureLeave(action: ActionType)

  fun onPageQuality(page: Int, quality: ViewMode)

  /**
   * Receives the range of visible pages and, separately, the current page, with a scope for any
   * work it starts.
   */
  fun onVisiblePagesChanged(
    coroutineScope: CoroutineScope,
    firstVisiblePage: Int,
    lastVisiblePage: Int,
    currentPage: Int,
  )

  var currentPage: Int

  fun showPages(coroutineScope: CoroutineScope, brochurePageCount: Int, brochureViewModel: BrochureViewModel)

  fun trackSource(source: String, viewMode: String, offerId: String?)

  fun trackVisiblePages(source: String)

  fun onShoppingListClicked()

  fun showLinkout(linkoutViewModel: LinkoutViewModel)

  fun onPageTapped(page: Int, x: Float, y: Float)

  var isZoomEnabled: Boolean

  /**
   * forceDisplay defaults to false, so displayOverflow() with no argument is the non-forced call.
   */
  fun displayOverflow(forceDisplay: Boolean = false)

  fun showLinkoutItems(linkoutItemModelList: List<LinkoutItemModel>)

  /**
   * Shares one PageIdRegistry, whose ids must be generated or restored before getPageId returns
   * anything but null.
   */
  val pageIds: PageIdRegistry

  fun onEvent(onEvent: BrochureEvent)

  fun onOfferSelected(overlayOfferViewModel: OverlayOfferViewModel)

  fun onDetach()

  fun onNextPage()

  fun onBrochureClicked(
    brochureId: String,
    isDynamic: Boolean,
    sourceType: String,
    sourceElement: String,
    sourceFeature: String,
    sourcePlacement: AdPlacement,
    sourceAdFormat: AdFormat,
    externalTracking: ExternalTracking,
    imageView: TaltatiaImageView?,
  )

  fun setInfiniteScroll(enabled: Boolean)

  /**
   * Nullable like BrochureView.getClipBounds, so callers must handle a missing Rect.
   */
  val bounds: Rect?

  fun onFavoriteClicked(coroutineScope: CoroutineScope)

  fun onAttach()

  val isOverflowVisible: Boolean

  fun onDestroy()

  fun onOfferClick(offerContext: OfferContext)

  fun onLocationAction(
    latitude: Double?,
    longitude: Double?,
    source: String,
    viewMode: String,
    action: ActionType,
    fromBackButton: NavigationSource?,
    placement: AdPlacement?,
    element: String?,
    favoriteType: SearchTarget?,
    offerId: String?,
  )

  fun onOfferImpression(offerContext: OfferContext)

  fun onPageSelected(pageNumber: Int)

  fun onPause()

  fun onZoomChanged(zoomFactor: Float)

  fun onOfferTracked(
    offerContext: OfferContext,
    name: String,
    publisherName: String?,
    position: Int,
    publisherId: String?,
    contentOrigin: String,
    externalTracking: ExternalTracking,
    source: String,
  )

  /**
   * Same parameters as OverlayView.setPreviewImage, except that onFinished has no default here, so
   * callers pass null explicitly when they need no callback.
   */
  fun onPreviewRequested(previewImageUrl: String?, transitionName: String?, onFinished: (() -> Unit)?)

  /**
   * contentOrigin is nullable here, while onOfferTracked requires one.
   */
  fun onOfferClicked(
    offerId: OfferId,
    contentOrigin: String?,
    placement: AdPlacement,
    adFormat: AdFormat,
    isOfferClickTracked: Boolean,
  )

  /**
   * Both variant flags default to false, so a plain onNextClicked(scope) requests neither
   * infinite-scroll variant.
   */
  fun onNextClicked(coroutineScope: CoroutineScope, withInfiniteScrollVariantB: Boolean = false, withInfiniteScrollVariantsCD: Boolean = false)

  fun loadBrochure(coroutineScope: CoroutineScope)

  fun onStoresClicked()

  fun onOfferSaved(coroutineScope: CoroutineScope, overlayOfferViewModel: OverlayOfferViewModel, viewMode: String)

  fun onBrochurePagesClicked()

  fun onOffersShown(offerPairs: List<Pair<OfferId, ExternalTracking>>)

  val brochureEngagementId: String

  var sourceBrochureId: String?

  val isInitComplete: Boolean

  fun onClippingTooltipShown()

  fun onBackToOverviewClicked()

  fun onOfferUnclipped(offerContext: OfferContext)

  fun onMoreInfoClicked()
}
