/*
 * Field-less event that only passes ACTIVITY_PAUSED to the TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ActivityPaused : TrackingEvent(TrackingEventType.ACTIVITY_PAUSED)
