package com.taltatia.zenrorix.tracking.external

import com.taltatia.common.tracking.events.TrackingEvent
import io.reactivex.functions.Consumer

/**
 * Handles a TrackingEvent by making a GET request. Subscribe as an [Consumer]
 */
abstract class ExternalTrackingGetEventHandler(private val httpRequestTracker: HttpRequestTracker) : Consumer<TrackingEvent> {

  override fun accept(trackingEvent: TrackingEvent?) {
    if (shouldHandle(trackingEvent))
      // A null or empty url sends nothing. ShelfBannerClickedEventHandler relies on this to claim
      // its event without any request.
      getUrl(trackingEvent)?.takeIf { it.isNotEmpty() }?.let(::callUrl)
  }

  /**
   * Determine whether this event is supposed to be handled by this handler.
   */
  protected abstract fun shouldHandle(trackingEvent: TrackingEvent?): Boolean

  /**
   * Map the event to a tracking url.
   */
  protected abstract fun getUrl(trackingEvent: TrackingEvent?): String?

  private fun callUrl(url: String) = httpRequestTracker.get(url)
}
