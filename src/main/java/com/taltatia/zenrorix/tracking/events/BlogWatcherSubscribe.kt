/*
 * Event typed BLOG_WATCHER_SUBSCRIBE carrying a source string supplied by the caller.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class BlogWatcherSubscribe(val source: String) : TrackingEvent(TrackingEventType.BLOG_WATCHER_SUBSCRIBE)
