/*
 * Tracking event of type REMARKETING_OPT_OUT that carries an installation id.
 */
package com.taltatia.zenrorix.tracking.events.privacy

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class OptedOutOfRemarketing(
    val installationId: String
) : TrackingEvent(TrackingEventType.REMARKETING_OPT_OUT) {
    /**
     * Equality ignores installationId, so events with different ids compare equal; hashCode stays
     * constant to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is OptedOutOfRemarketing
    }

    override fun hashCode(): Int {
        return 1
    }
}
