/*
 * Event with no fields that exists only to emit SPLASH_CREATE.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class SplashCreate : TrackingEvent(TrackingEventType.SPLASH_CREATE)
