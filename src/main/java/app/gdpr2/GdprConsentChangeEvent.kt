/*
 * Tracking event for a consent change, carrying the per-name consent map, the new policy version
 * and optionally the previous version, the user's choice, a processor name and its value.
 */
package app.gdpr2

import com.taltatia.common.event.TrackingEvent
import consent3.ConsentChoice

data class GdprConsentChangeEvent(
    val consentMap: Map<String, Boolean>,
    val userGdprAction: ConsentChoice? = null,
    val dataProcessorTrackingName: String? = null,
    val consentValue: Boolean? = null,
    val newPrivacyPolicyVersion: Int,
    val oldPrivacyPolicyVersion: Int?,
) : TrackingEvent()
