/*
 * Data-class TrackingEvent for an added favorite, carrying its FavoriteId, source, optional
 * sourceId, SearchTarget type and value.
 */
package app.favorites.tracking

import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import com.taltatia.common.event.TrackingEvent

data class FavoriteAdded(
  val id: FavoriteId,
  val source: String,
  val sourceId: String?,
  val type: SearchTarget,
  val value: String,
) : TrackingEvent()
