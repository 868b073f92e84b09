/*
 * Turns user actions on the feature activation tour into ElementActionEvents under the
 * FeatureActivationTour screen and hands each one straight to the injected TrackingEventProcessor.
 * Each method fixes its own element name. Only the next-click and interaction methods vary what
 * they send, by screen index or by action type.
 */
package onboarding.tour

import analytics.ScreenName
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class OnboardingTourTracker(private val trackingEventNotifier: TrackingEventProcessor) {
    fun trackBackClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FeatureActivationTour,
                element = "back_button",
            ),
        )
    }

    /**
     * The index maps to an element name with no range check: 2 gives get_started_button, while 0,
     * 1 or any other value, such as 3 or -1, gives next_button.
     */
    fun trackNextClick(currentTourScreenIndex: Int) {
        val event = ElementActionEvent(
            feature = ScreenName.FeatureActivationTour,
            // Index 2 is the last tour screen.
            element = when (currentTourScreenIndex) {
                2 -> "get_started_button"
                else -> "next_button"
            },
        )

        trackingEventNotifier.track(event)
    }

    fun trackLaterClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FeatureActivationTour,
                element = "later_button",
            ),
        )
    }

    fun trackOutOfPopup() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FeatureActivationTour,
                element = "out_of_popup",
            ),
        )
    }

    fun trackLetsGoClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FeatureActivationTour,
                element = "lets_go_button",
            ),
        )
    }

    /**
     * This is the only method here that sets action; the others leave it to ElementActionEvent's
     * default.
     */
    fun trackInteraction(interactionType: ActionType) {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FeatureActivationTour,
                element = "feature_activation_page",
                action = interactionType,
            ),
        )
    }
}
