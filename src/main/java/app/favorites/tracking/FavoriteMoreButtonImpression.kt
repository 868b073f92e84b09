package app.favorites.tracking

import analytics.TrackingData
import app.brochure9.FavoriteId
import com.taltatia.common.event.TrackingEvent

/**
 * Implements TrackingData too, so it can be used wherever TrackingData is expected.
 */
internal data class FavoriteMoreButtonImpression(
  override val id: FavoriteId,
  override val entityName: String,
  override val lat: Double,
  override val lng: Double,
) : TrackingEvent(), TrackingData
