/*
 * Tracking event for one named consent being allowed, tagged with a GdprType.
 */
package app.gdpr2

import com.taltatia.common.event.TrackingEvent

data class GdprSettingAllow(val gdprType: GdprType, val consentName: String) : TrackingEvent()
