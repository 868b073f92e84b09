/*
 * Handles the buttons of an app update prompt for a given update kind. dismiss and update each
 * first record a tracking event tagged with the hard or soft prompt screen, then post a matching
 * AppUpdateAction for the view. update also opens the update's link, falling back to the store
 * when there is none. For the None kind nothing is tracked or opened, but the action is still
 * posted.
 */
package app.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.ScreenName
import app.brochure9.AppUpdateInfo
import links.NavigationEventSource
import app.storeintent.StoreIntentLauncher
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.base.SingleEventLiveData

class AppUpdateViewModel(
    private val appUpdate: AppUpdateInfo,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val openStoreUseCase: StoreIntentLauncher,
    private val openUrlInCustomTabsUseCase: NavigationEventSource,
) : ViewModel() {

    /**
     * Backing store for actions, which exposes it read-only.
     */
    private val mutableActions: MutableLiveData<AppUpdateAction> = SingleEventLiveData()
    val actions: LiveData<AppUpdateAction> = mutableActions

    /**
     * A null, empty or whitespace-only link, such as "  ", launches the store instead of opening a
     * URL.
     */
    private fun openLink(link: String?) {
        if (link.isNullOrBlank()) {
            openStoreUseCase.launchStore()
        } else {
            openUrlInCustomTabsUseCase.openUrl(link)
        }
    }

    fun dismiss() {
        when (appUpdate) {
            is AppUpdateInfo.Hard -> {
                trackingEventNotifier.track(ElementActionEvent(ScreenName.UpdatePromptHard, element = "deny"))
            }
            is AppUpdateInfo.Soft -> {
                trackingEventNotifier.track(ElementActionEvent(ScreenName.UpdatePromptSoft, element = "deny"))
            }
            is AppUpdateInfo.None -> {}
        }
        // Posted for every kind, None included; setting value directly requires the main thread.
        mutableActions.value = AppUpdateAction.Dismiss
    }

    fun update() {
        when (appUpdate) {
            is AppUpdateInfo.Hard -> {
                trackingEventNotifier.track(ElementActionEvent(ScreenName.UpdatePromptHard, element = "update"))
                openLink(appUpdate.actionLink)
            }
            is AppUpdateInfo.Soft -> {
                trackingEventNotifier.track(ElementActionEvent(ScreenName.UpdatePromptSoft, element = "update"))
                openLink(appUpdate.actionLink)
            }
            is AppUpdateInfo.None -> {}
        }
        // Posted after any link has been opened, and for None as well; also needs the main thread.
        mutableActions.value = AppUpdateAction.Update
    }
}
