/*
 * Event carrying an Intent, tagged ACTIVITY_CREATED; as a data class, its equality compares the
 * Intent.
 */
package com.taltatia.zenrorix.tracking.events

import android.content.Intent
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class ActivityCreated(val intent: Intent) : TrackingEvent(TrackingEventType.ACTIVITY_CREATED)
