/*
 * A tracking event of type GDPR_SHELF_CONSENT_ALLOW that carries the name of the consent that was
 * allowed.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class GdprShelfSettingAllow(val consentName: String): TrackingEvent(TrackingEventType.GDPR_SHELF_CONSENT_ALLOW)
