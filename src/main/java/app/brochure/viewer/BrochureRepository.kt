/*
 * Defines the data access the brochure viewer uses: suspending fetches for a brochure, its offers
 * and an offer's bookmark, non-suspending tracking calls, and a Flow of favorite status.
 */
package app.brochure.viewer

import app.brochure9.AdPlacement
import app.brochure9.Favoritable
import app.brochure9.OfferContext
import app.brochure.model.BrochureViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.OverlayOfferViewModel
import app.shoppinglist.domain.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface BrochureRepository {
  fun trackOfferContext(offerContext: OfferContext)

  /**
   * Failures are reported through Result. On success the Triple holds the brochure, its overlay
   * offers and an optional BrochureState.
   */
  suspend fun fetchBrochure(
    brochureId: String,
    placement: AdPlacement,
    multiPushData: MultiPushData?,
    scope: CoroutineScope,
  ): Result<Triple<BrochureViewModel, List<OverlayOfferViewModel>, BrochureState?>>

  suspend fun fetchOfferDetails(overlayOfferViewModel: OverlayOfferViewModel): Result<ListItem.Bookmark>

  suspend fun fetchOffers(brochureId: String, publisherName: String): Result<List<OverlayOfferViewModel>>

  fun trackOfferClick(offerContext: OfferContext, publisherId: String)

  fun trackBrochureView(brochureId: String)

  fun observeFavorable(favorable: Favoritable): Flow<Boolean>
}
