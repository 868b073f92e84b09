/*
 * Declares what the brochure screen can be told to do: show loading, progress, errors and retry,
 * and render brochure content, headers and titles. It also navigates to other brochures, pages,
 * the overview or the shopping list, and reflects favorite and push-queue state. It carries no
 * logic of its own; the presenter drives it, and OverlayView and BaseView complete the screen
 * through BrochureScreen.
 */
package app.brochure.viewer

import android.content.Intent
import android.graphics.Rect
import androidx.activity.result.ActivityResultLauncher
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.OfferContext
import brochure.model2.BrochureEvent
import app.brochure.model.BrochureViewModel
import app.brochure.model.MultiPushData
import app.location4.Location2 as UserLocation
import app.brochure9.PublisherId
import app.offer.ItemModel.LinkoutItemModel
import com.taltatia.images.view.TaltatiaImageView

interface BrochureView {
  fun setLoading(loading: Boolean)

  fun showPageIndicator()

  fun openBrochureDetails(
    brochureId: String,
    page: Int?,
    isDynamic: Boolean,
    sourceType: String,
    sourceElement: String,
    sourceFeature: String,
    sourcePlacement: AdPlacement,
    sourceAdFormat: AdFormat,
    multiPushData: MultiPushData?,
  )

  /**
   * Apart from the offer, userLocation is the only required argument; the source, publisher name
   * and referrer may be null.
   */
  fun showOfferContext(
    offerContext: OfferContext,
    brochureSource: String?,
    publisherName: String?,
    userLocation: UserLocation,
    referrer: String?,
  )

  fun showBrochureContent(brochureViewModel: BrochureViewModel, hasOffers: Boolean)

  fun showPublisherHeader(
    brochureId: String,
    publisherId: String,
    publisherName: String,
    publisherLogo: AdImage,
    hasOffers: Boolean,
  )

  fun finishScreen()

  fun showEvent(onEvent: BrochureEvent)

  fun showLinkoutItem(linkoutItemModel: LinkoutItemModel)

  /**
   * Exposed so that callers can launch intents whose results return through the screen's
   * registered launcher.
   */
  val activityLauncher: ActivityResultLauncher<Intent>

  fun getClipBounds(): Rect?

  fun hideProgress()

  fun showRetryButton()

  fun showProgress()

  fun showError()

  /**
   * Takes the same arguments as openBrochureDetails plus a nullable TaltatiaImageView, so callers
   * without an image can still use it.
   */
  fun openBrochureWithImage(
    brochureId: String,
    page: Int?,
    isDynamic: Boolean,
    sourceType: String,
    sourceElement: String,
    sourceFeature: String,
    sourcePlacement: AdPlacement,
    sourceAdFormat: AdFormat,
    imageView: TaltatiaImageView?,
    multiPushData: MultiPushData?,
  )

  fun showMenu()

  fun setToolbarVisible(visible: Boolean)

  fun scrollToBrochure(brochureId: String)

  /**
   * subtitle is a CharSequence, so unlike title it can carry styled text.
   */
  fun setTitles(title: String, subtitle: CharSequence)

  fun showNavigation()

  /**
   * Pushes Available or Finished, as returned by BrochureRepository.fetchBrochure (null when the
   * brochure was not opened from a push queue).
   */
  fun setBrochureState(state: BrochureState?)

  fun showBrochurePages(brochureId: String, page: Int, publisherId: PublisherId)

  fun setPageControlsVisible(visible: Boolean)

  fun showUpToDate()

  fun openNextBrochure()

  fun openNextBrochureInline()

  fun showNextBrochureList()

  fun onNextPage()

  fun navigateToOverview()

  fun openShoppingList()

  fun setFavorite(isFavorite: Boolean)

  fun hideLinkouts()
}
