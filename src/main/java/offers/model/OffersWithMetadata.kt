/*
 * Result of an offers lookup: offer and tag ids, wrapped trackable offers, search suggestions and
 * a recognition flag.
 */
package offers.model

import app.brochure9.OfferId
import app.brochure9.SearchSuggestion

data class OffersWithMetadata(
  val offerIds: List<OfferId>,
  val tagIds: List<String>,
  val offers: List<TrackableOffer>,
  val searchSuggestionsList: List<SearchSuggestion>,
  val isRecognized: Boolean
)
