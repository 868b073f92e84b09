package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.Sdks

/**
 * This event is triggered if the user changed the consent list
 * @param sdkList which contains a list of GdprSdkListModel
 * @param userGdprAction the action taken by the user, either GdprOptInState.FULL_OPT_IN or GdprOptInState.PARTIAL_OPT_IN
 * @param consentSdk the changed SDK
 * @param consentValue the changed value
 */
data class GdprConsentChangeEvent(
    val sdkList: List<GdprSdkListModel>,
    val userGdprAction: GdprOptInState? = null,
    val consentSdk: Sdks? = null,
    val consentValue: Boolean? = null
) : TrackingEvent(TrackingEventType.GDPR_CONSENT_CHANGE)
