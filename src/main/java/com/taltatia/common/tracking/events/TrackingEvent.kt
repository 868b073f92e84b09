/*
 * Abstract base for tracking events that holds a fixed event type and the screen snippet that is
 * current when the event is constructed, which can be reassigned later.
 */
package com.taltatia.common.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImpl

abstract class TrackingEvent(val type: TrackingEventType) {
    var screenSnippet: ScreenSnippet? = ScreenTrackingManagerImpl.currentScreenSnippet
}
