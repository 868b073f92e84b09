/*
 * Field-less event whose sole content is the ACTIVITY_RESUMED type given to TrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ActivityResumed : TrackingEvent(TrackingEventType.ACTIVITY_RESUMED)
