/*
 * Tracking event for one named consent being denied, tagged with a GdprType.
 */
package app.gdpr2

import com.taltatia.common.event.TrackingEvent

data class GdprSettingDeny(val gdprType: GdprType, val consentName: String) : TrackingEvent()
