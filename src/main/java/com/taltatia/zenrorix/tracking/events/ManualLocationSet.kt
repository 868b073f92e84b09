/*
 * Tracking event typed MANUAL_LOCATION_SET whose only payload is a Google Places Place object.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.google.android.libraries.places.api.model.Place

class ManualLocationSet(
    val place: Place,
) : TrackingEvent(TrackingEventType.MANUAL_LOCATION_SET)
