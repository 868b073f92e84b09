/*
 * A tracking event of type GDPR_SHELF_CONSENT_DENY that carries the name of the consent that was
 * denied.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class GdprShelfSettingDeny(val consentName: String): TrackingEvent(TrackingEventType.GDPR_SHELF_CONSENT_DENY)
