/*
 * Records taps on the interest picker's close and confirm buttons as element action events, and
 * separately turns off the interests onboarding flag. The click handlers only track, so dismissal
 * needs its own call.
 */
package app.interests

import analytics.ScreenName
import androidx.lifecycle.ViewModel
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings

class InterestPickerViewModel(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val preferencesSettings: PreferencesSettings
) : ViewModel() {

    fun onCloseClicked() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.InterestPicker,
                element = "close_button"
            )
        )
    }

    fun onConfirmClicked() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.InterestPicker,
                element = "confirmation_button"
            )
        )
    }

    /**
     * Sets the flag through the preferences object, which keeps the onboarding from being shown on
     * later checks of this setting.
     */
    fun dismissInterestPicker() {
        preferencesSettings.apply {
            shouldShowInterestsOnboarding = false
        }
    }
}
