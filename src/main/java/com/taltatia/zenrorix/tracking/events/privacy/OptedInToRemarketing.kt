/*
 * Tracking event of type REMARKETING_OPT_IN that carries no data.
 */
package com.taltatia.zenrorix.tracking.events.privacy

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class OptedInToRemarketing : TrackingEvent(TrackingEventType.REMARKETING_OPT_IN) {
    /**
     * Any two instances are equal, so hashCode returns the constant 1 to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is OptedInToRemarketing
    }

    override fun hashCode(): Int {
        return 1
    }
}
