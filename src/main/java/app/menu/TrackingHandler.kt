/*
 * Sends element-action tracking events for the more menu screen when FAQ or contact support is
 * selected. Every other selection and action is ignored, and this handler never emits events.
 */
package app.menu

import analytics.ScreenName
import app.mvi.BaseViewModel
import app.settings2.MenuAction
import app.settings2.MenuAction.OptionSelected
import app.settings2.SettingsDestination.ContactSupport
import app.settings2.SettingsDestination.FAQ
import app.settings2.SettingsEvent
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class TrackingHandler(
    private val trackingEventNotifier: TrackingEventProcessor
) : BaseViewModel<MenuAction, SettingsEvent>() {

    override suspend fun handleEvent(event: MenuAction) {
        when (event) {
            is OptionSelected -> when (event.destination) {
                // The element string tells the tracked selections apart. Both events share the
                // same screen name.
                FAQ             -> trackingEventNotifier.track(ElementActionEvent(ScreenName.MoreMenu, element = "faq"))
                ContactSupport  -> trackingEventNotifier.track(ElementActionEvent(ScreenName.MoreMenu, element = "support"))
                else            -> Unit
            }
            else              -> Unit
        }
    }
}
