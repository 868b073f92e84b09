/*
 * Event of type DEEPLINK_RECEIVED that holds the whole Android Intent rather than parsed fields.
 */
package com.taltatia.zenrorix.tracking.events

import android.content.Intent
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class DeeplinkReceived(val openingIntent: Intent) : TrackingEvent(TrackingEventType.DEEPLINK_RECEIVED)
