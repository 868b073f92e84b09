/*
 * Models a UI impression as both TrackingEvent and TrackingData. uuid is generated anew for each
 * construction that omits it, so as data class fields two impressions built from identical other
 * arguments are unequal.
 */
package app.tracking.event

import analytics.ScreenName
import analytics.TrackingData
import app.common.UuidProvider
import app.tracking.model.ExternalImpressionTrackingUrl
import com.taltatia.common.event.TrackingEvent

data class BasicUiImpression(
  val featureName: ScreenName,
  val entityName: String? = null,
  val listPosition: Int? = null,
  val contentId: String? = null,
  val newExternalTrackingUrls: List<ExternalImpressionTrackingUrl> = listOf(),
  val uuid: String = UuidProvider.generateUuid(),
  var subscriptionDetails: SubscriptionDetails? = null,
) : TrackingEvent(), TrackingData
