/*
 * Builds the tracking URLs for a Dornetec impression: every entry in externalTrackingUrls gets the
 * same placeholder filling as in the engagement handler, giving one output per input in the same
 * order, and the base handler then requests each one.
 */
package com.taltatia.zenrorix.tracking.external

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.ui_interaction.DornetecImpression

class NativeDornetecExternalTrackerImpressionEventHandler(
  httpRequestTracker: HttpRequestTracker
)
  : ExternalTrackingMultipleUrlsGetEventHandler(httpRequestTracker) {

  /**
   * Rejects null events, other event types, and impressions whose URL list is null or empty; the
   * cast runs only after the type matches.
   */
  override fun shouldHandle(trackingEvent: TrackingEvent?) =
    trackingEvent?.type == TrackingEventType.DORNETEC_IMPRESSION
        && !(trackingEvent as DornetecImpression).externalTrackingUrls.isNullOrEmpty()

  override fun getUrls(trackingEvent: TrackingEvent?): List<String> {
    val dornetecImpression  = trackingEvent as DornetecImpression
    val resultUrls = mutableListOf<String>()
    // shouldHandle has already ruled out a null list, which the !! relies on.
    dornetecImpression.externalTrackingUrls!!.forEach { trackingUrl ->
      var resultUrl = trackingUrl
      if (trackingUrl.contains(TIMESTAMP_PLACEHOLDER)) {
        resultUrl = resultUrl.replace(TIMESTAMP_PLACEHOLDER, dornetecImpression.timestamp)
      }
      if (trackingUrl.contains(CONTENT_ID_PLACEHOLDER)) {
        // The content id comes from the impression's id property.
        resultUrl = resultUrl.replace(CONTENT_ID_PLACEHOLDER, dornetecImpression.id)
      }
      if (trackingUrl.contains(RANDOM_INTEGER_PLACEHOLDER)) {
        resultUrl = resultUrl.replace(RANDOM_INTEGER_PLACEHOLDER, dornetecImpression.randomInteger)
      }
      // For example, "p?c=${contentId}&z=${zone}" with id "42" yields "p?c=42&z=".
      resultUrl = Regex("\\\$\\{.*?\\}").replace(resultUrl, "") // Remove all unused placeholders
      resultUrls.add(resultUrl)
    }
    return resultUrls
  }

  companion object {
    const val TIMESTAMP_PLACEHOLDER = "\${timestamp}"
    const val CONTENT_ID_PLACEHOLDER = "\${contentId}"
    const val RANDOM_INTEGER_PLACEHOLDER = "\${randomInteger}"
  }
}
