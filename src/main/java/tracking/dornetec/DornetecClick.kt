/*
 * Click tracking event carrying an ad id, placement, screen name, optional list position and
 * external click URLs.
 */
package tracking.dornetec

import analytics.TrackingData
import app.brochure9.AdPlacement
import app.common.UuidProvider
import app.tracking.model.ExternalClickTrackingUrl
import com.taltatia.common.event.TrackingEvent

/**
 * A plain class, not a data class, so two clicks are equal only if they are the same instance;
 * each one gets a fresh uuid unless one is passed.
 */
class DornetecClick(
  val uuid: String = UuidProvider.generateUuid(),
  val id: String,
  val placement: AdPlacement,
  val screenName: String,
  val position: Int? = null,
  val newExternalTrackingUrls: List<ExternalClickTrackingUrl>
) : TrackingEvent(), TrackingData
