package com.taltatia.zenrorix.tracking.external

import com.taltatia.common.tracking.events.TrackingEvent
import io.reactivex.functions.Consumer

/**
 * Handles a TrackingEvent by making multiple GET requests. Subscribe as an [Consumer]
 */
abstract class ExternalTrackingMultipleUrlsGetEventHandler(private val httpRequestTracker: HttpRequestTracker) : Consumer<TrackingEvent> {

  override fun accept(trackingEvent: TrackingEvent?) {
    if (shouldHandle(trackingEvent))
      // A null or empty list sends nothing. Otherwise one get is made per entry, in list order,
      // and duplicate urls are requested twice.
      getUrls(trackingEvent)?.takeIf { it.isNotEmpty() }?.forEach(::callUrl)
  }

  /**
   * Determine whether this event is supposed to be handled by this handler.
   */
  protected abstract fun shouldHandle(trackingEvent: TrackingEvent?): Boolean

  /**
   * Map the event to multiple tracking urls.
   */
  protected abstract fun getUrls(trackingEvent: TrackingEvent?): List<String>?

  private fun callUrl(url: String) = httpRequestTracker.get(url)
}
