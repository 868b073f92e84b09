/*
 * Counterpart of the subscribe event, typed BLOG_WATCHER_UNSUBSCRIBE, with the same single source
 * string.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class BlogWatcherUnsubscribe(val source: String) : TrackingEvent(TrackingEventType.BLOG_WATCHER_UNSUBSCRIBE)
