/*
 * Data-class TrackingEvent that also implements TrackingData, carrying a favorite's id, entity
 * name, lat and lng.
 */
package app.favorites.tracking

import analytics.TrackingData
import app.brochure9.FavoriteId
import com.taltatia.common.event.TrackingEvent

data class FavoriteMoreButtonImpression(
  val id: FavoriteId,
  val entityName: String,
  val lat: Double,
  val lng: Double,
) : TrackingEvent(), TrackingData
