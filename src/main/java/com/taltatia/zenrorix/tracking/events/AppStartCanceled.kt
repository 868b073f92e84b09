/*
 * Field-less event that hands APP_START_CANCELED to TrackingEvent and holds no other data.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class AppStartCanceled : TrackingEvent(TrackingEventType.APP_START_CANCELED)
