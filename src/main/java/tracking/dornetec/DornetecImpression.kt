/*
 * Impression tracking event for an ad with placement, screen, external impression URLs and
 * optional list position.
 */
package tracking.dornetec

import analytics.TrackingData
import app.brochure9.AdPlacement
import app.common.UuidProvider
import app.tracking.model.ExternalImpressionTrackingUrl
import com.taltatia.common.event.TrackingEvent

/**
 * Data class equality includes uuid, so two impressions with identical fields still differ unless
 * the same uuid is passed. The private fields cannot be read from outside the class but still take
 * part in equals and toString.
 */
data class DornetecImpression(
  val uuid: String = UuidProvider.generateUuid(),
  val id: String,
  val placement: AdPlacement,
  val screenName: String,
  private val externalTrackingUrls: List<String>? = null,
  val newExternalTrackingUrls: List<ExternalImpressionTrackingUrl>,
  private val timestamp: String = "",
  private val randomInteger: String = "",
  val position: Int? = null
) : TrackingEvent(), TrackingData
