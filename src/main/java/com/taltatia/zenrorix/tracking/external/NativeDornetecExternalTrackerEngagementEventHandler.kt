/*
 * Turns a Dornetec engagement event into one tracking URL for the GET base handler: the event's
 * timestamp, content id and random integer fill their ${...} placeholders, and any other
 * placeholder is dropped.
 */
package com.taltatia.zenrorix.tracking.external

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.DornetecEngagementForExternalTracking

class NativeDornetecExternalTrackerEngagementEventHandler(
  httpRequestTracker: HttpRequestTracker
)
  : ExternalTrackingGetEventHandler(httpRequestTracker) {

  /**
   * Null events and other event types give false, and && stops before the cast, so the cast only
   * runs on a matching type.
   */
  override fun shouldHandle(trackingEvent: TrackingEvent?) =
    trackingEvent?.type == TrackingEventType.DORNETEC_ENGAGEMENT_FOR_EXTERNAL_TRACKING
        && (trackingEvent as DornetecEngagementForExternalTracking).externalTrackingUrl.isNotEmpty()

  /**
   * The unchecked cast relies on accept calling this only after shouldHandle has passed.
   */
  override fun getUrl(trackingEvent: TrackingEvent?): String? {
    val dornetecEngagementForExternalTracking  = trackingEvent as DornetecEngagementForExternalTracking
    var resultUrl = dornetecEngagementForExternalTracking.externalTrackingUrl
    if (resultUrl.contains(TIMESTAMP_PLACEHOLDER)) {
      resultUrl = resultUrl.replace(TIMESTAMP_PLACEHOLDER, dornetecEngagementForExternalTracking.timestamp)
    }
    if (resultUrl.contains(CONTENT_ID_PLACEHOLDER)) {
      resultUrl = resultUrl.replace(CONTENT_ID_PLACEHOLDER, dornetecEngagementForExternalTracking.contentId)
    }
    if (resultUrl.contains(RANDOM_INTEGER_PLACEHOLDER)) {
      resultUrl = resultUrl.replace(RANDOM_INTEGER_PLACEHOLDER, dornetecEngagementForExternalTracking.randomInteger)
    }
    // The lazy match stops at the first closing brace, so "a?t=${timestamp}&x=${foo}" with
    // timestamp "123" becomes "a?t=123&x="; a substituted value that itself holds ${...} is
    // stripped too.
    return Regex("\\\$\\{.*?\\}").replace(resultUrl, "") // Remove all unused placeholders
  }

  companion object {
    const val TIMESTAMP_PLACEHOLDER = "\${timestamp}"
    const val CONTENT_ID_PLACEHOLDER = "\${contentId}"
    const val RANDOM_INTEGER_PLACEHOLDER = "\${randomInteger}"
  }
}
