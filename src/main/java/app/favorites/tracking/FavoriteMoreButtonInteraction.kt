/*
 * Internal data-class TrackingEvent with the impression event's fields plus an element string,
 * without TrackingData.
 */
package app.favorites.tracking

import app.brochure9.FavoriteId
import com.taltatia.common.event.TrackingEvent

internal data class FavoriteMoreButtonInteraction(
  val id: FavoriteId,
  val entityName: String,
  val element: String,
  val lat: Double,
  val lng: Double,
) : TrackingEvent()
