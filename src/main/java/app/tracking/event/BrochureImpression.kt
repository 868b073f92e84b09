/*
 * Models a brochure impression as both TrackingEvent and TrackingData, holding shelf position,
 * publisher, ad format, placement and external tracking URLs. Callers must pass brochureId,
 * shelfPosition, publisherId, format, placement, newExternalTrackingUrls and badgeStatus, and the
 * other fields have defaults.
 */
package app.tracking.event

import analytics.ScreenName
import analytics.TrackingData
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.common.UuidProvider
import app.tracking.model.ExternalImpressionTrackingUrl
import com.taltatia.common.event.TrackingEvent

/**
 * badgeStatus is nullable but has no default, so every call site must pass it, even if only as
 * null.
 */
data class BrochureImpression(
  val brochureId: BrochureId,
  val favoriteId: FavoriteId? = null,
  val favoriteType: SearchTarget? = null,
  val shelfPosition: Int,
  val publisherId: PublisherId,
  val dynamic: Boolean? = null,
  val featureName: ScreenName? = null,
  val childFeatureName: ScreenName? = null,
  val format: AdFormat,
  val placement: AdPlacement,
  val searchId: String? = null,
  val newExternalTrackingUrls: List<ExternalImpressionTrackingUrl>,
  val uuid: String = UuidProvider.generateUuid(),
  val badgeStatus: String?,
) : TrackingEvent(), TrackingData {

  companion object
}
