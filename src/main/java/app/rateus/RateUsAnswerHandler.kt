/*
 * Handles an answer to the rate-us prompt. It saves the answer and the current session count to
 * preferences, tracks which button was pressed, and opens the store only when the answer is yes.
 */
package app.rateus

import app.storeintent.StoreIntentLauncher
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import analytics.ScreenName
import com.taltatia.settings.PreferencesSettings
import identity.CountedLabel

class RateUsAnswerHandler(
    private val preferencesSettings: PreferencesSettings,
    private val sessionIdProvider: CountedLabel,
    private val openStoreUseCase: StoreIntentLauncher,
    private val trackingEventNotifier: TrackingEventProcessor
) {

    fun onRateUsAnswered(isLikeSelected: Boolean) {

        preferencesSettings.lastRateUsInteractionWasYes = isLikeSelected
        // Saving the count alongside the answer records the session in which the user last
        // responded.
        preferencesSettings.lastInteractedWithRateUsSession = sessionIdProvider.count

        trackingEventNotifier.track(
            ElementActionEvent(ScreenName.RateUsTile, element = if (isLikeSelected) "yes_button" else "no_button")
        )

        // A no answer stops here, after it has been stored and tracked.
        if (isLikeSelected) openStoreUseCase.launchStore()
    }

}
