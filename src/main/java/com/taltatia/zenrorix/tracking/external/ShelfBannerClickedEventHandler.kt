package com.taltatia.zenrorix.tracking.external

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Maps shelf banner clicks to an empty url, so no request is made
 */
class ShelfBannerClickedEventHandler(httpRequestTracker: HttpRequestTracker) : ExternalTrackingGetEventHandler(httpRequestTracker) {
  /**
   * Matching on the type alone is enough, because no field of the event is read.
   */
  override fun shouldHandle(trackingEvent: TrackingEvent?) = trackingEvent?.type == TrackingEventType.SHELF_BANNER_CLICKED

  override fun getUrl(trackingEvent: TrackingEvent?) = ""
}
