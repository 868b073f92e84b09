/*
 * TrackingEvent for a removed favorite. Unlike FavoriteAdded, its FavoriteId (uuid) may be null,
 * and it also carries lat and lng.
 */
package app.favorites.tracking

import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import com.taltatia.common.event.TrackingEvent

data class FavoriteRemoved(
  val type: SearchTarget,
  val value: String,
  val source: String,
  val sourceId: String?,
  val lat: Double,
  val lng: Double,
  val uuid: FavoriteId?,
) : TrackingEvent()
