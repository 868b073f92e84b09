/*
 * Event with no fields; its only content is the SPLASH_SCREEN_FINISHED type tag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class SplashScreenFinished : TrackingEvent(TrackingEventType.SPLASH_SCREEN_FINISHED)
