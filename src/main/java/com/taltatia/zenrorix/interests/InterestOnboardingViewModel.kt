/*
 * Marks the interests onboarding as shown and reports the user's cancel and confirm taps as
 * tracking events.
 */
package com.taltatia.zenrorix.interests

import androidx.lifecycle.ViewModel

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.interests.InterestsUserCancel
import com.taltatia.zenrorix.tracking.events.interests.InterestsUserConfirmButton
import com.taltatia.settings.AppSettings

class InterestOnboardingViewModel(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val appSettings: AppSettings
) : ViewModel() {

    /**
     * Sets the flag in the shared app preferences, not in this ViewModel, so the value outlives
     * this instance.
     */
    fun init() {
        appSettings.preferences.apply{
            shouldShowInterestsOnboarding = false
        }
    }

    /**
     * Each call sends a new event, so repeated taps give repeated events.
     */
    fun closeInterestPicker(){
        val event = InterestsUserCancel()
        trackingEventNotifier.notifyEvent(event)
    }

    fun confirmButton(){
        val event = InterestsUserConfirmButton()
        trackingEventNotifier.notifyEvent(event)
    }


}
