/*
 * Event of type SEARCH recording a term and its searchId; the SearchType, SearchTriggerType and
 * referer default to null, so callers set them only when known.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class Searched (val searchTerm: String, val searchId: String,
                                      val searchType: SearchType? = null,
                                      val searchTriggerType: SearchTriggerType? = null,
                                      val searchReferer: String? = null
                  ): TrackingEvent(TrackingEventType.SEARCH)
