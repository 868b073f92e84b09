/*
 * Event with no fields, tagged AB_TEST_PARTICIPATION_CHANGED, whose name differs from the class
 * name.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class TestParticipationChanged : TrackingEvent(
    type = TrackingEventType.AB_TEST_PARTICIPATION_CHANGED
)
