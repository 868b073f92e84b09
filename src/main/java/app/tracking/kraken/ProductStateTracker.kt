/*
 * Holds the location and view mode of the latest brochure view start for subclasses to read, and a
 * later mode change updates only the mode. Subclasses that override handle must call super.handle
 * for these fields to update.
 */
package app.tracking.kraken

import app.brochure5.BrochureViewMode
import app.brochure5.BrochureViewStart
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent

/**
 * Keeps the location and view mode of the last brochure view for subclasses.
 */
open class ProductStateTracker(
  krakenV3Tracker: TrackingRepository
) : ScreenTrackingHandler(krakenV3Tracker) {
  protected var latitude: Double? = null
    private set
  protected var longitude: Double? = null
    private set
  protected var viewMode: String? = null
    private set

  override suspend fun handle(event: TrackingEvent) {
    when (event) {
      is BrochureViewStart -> {
        latitude = event.latitude
        longitude = event.longitude
        viewMode = event.viewMode
      }
      is BrochureViewMode -> viewMode = event.viewMode
    }
  }
}
