/*
 * Pairs an offer with the ad placement, format and screen name used when tracking it.
 */
package offers.model

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Offer

data class TrackableOffer(
  val parentOffer: Offer,
  val placement: AdPlacement,
  val format: AdFormat,
  val featureName: ScreenName
)
