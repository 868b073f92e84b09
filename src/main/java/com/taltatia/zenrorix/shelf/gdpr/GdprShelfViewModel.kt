/*
 * Supplies the shelf-specific behaviour for the shared GDPR view model. It builds the allow and
 * deny tracking events that the base class asks for. Each button handler saves a GdprOptInState
 * through saveSdkSelections, sends a tracking event, posts a navigation event on
 * _navigateToGdprScreen, or does some combination of these. Every event it constructs passes false
 * as its first argument.
 */
package com.taltatia.zenrorix.shelf.gdpr

import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseGdprViewModel
import com.taltatia.zenrorix.mvvm.Event
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.tracking.events.GdprContinueEvent
import com.taltatia.zenrorix.tracking.events.GdprPersonalizeEvent
import com.taltatia.zenrorix.tracking.events.GdprSettingAllow
import com.taltatia.zenrorix.tracking.events.GdprSettingDeny
import com.taltatia.zenrorix.util.trackingName
import com.taltatia.settings.AppSettings

class GdprShelfViewModel(thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
                                  checkAllSdkListUseCase: CheckAllSdkListUseCase,
                                  saveSdkSelectionUseCase: SaveSdkSelectionUseCase,
                                  private val trackingEventNotifier: TrackingEventNotifier,
                                  appSettings: AppSettings,
                                  uncheckAllSdkUseCase: UncheckAllSdkUseCase,
                                  customSdkUseCase: CustomSdkUseCase) : BaseGdprViewModel(thirdPartyOptInStateRepository, checkAllSdkListUseCase, saveSdkSelectionUseCase,
        trackingEventNotifier, appSettings, uncheckAllSdkUseCase, customSdkUseCase) {

    /**
     * Labels the event with the SDK's trackingName, so the allow and deny events for one SDK
     * differ only in their event type.
     */
    override fun createAllowEvent(sdkModel: GdprSdkListModel): TrackingEvent {
        return GdprSettingAllow(false, sdkModel.trackingName())
    }

    override fun createDenyEvent(sdkModel: GdprSdkListModel): TrackingEvent {
        return GdprSettingDeny(false, sdkModel.trackingName())
    }

    override fun onGdprAcceptAllClicked() {
        saveSdkSelections(GdprOptInState.ACCEPT_ALL)
    }

    /**
     * Sends the continue event before saving, and saves the same ACCEPT_ALL state as
     * onGdprAcceptAllClicked. Neither of these two handlers posts a navigation event here.
     */
    override fun onGdprContinueClicked() {
        trackingEventNotifier.notifyEvent(GdprContinueEvent(false))
        saveSdkSelections(GdprOptInState.ACCEPT_ALL)
    }

    /**
     * The save call is made before Exit is posted, so an observer reacting to Exit runs after
     * saveSdkSelections has already been invoked.
     */
    override fun onGdprDenyAllClicked() {
        saveSdkSelections(GdprOptInState.DENY_ALL)
        _navigateToGdprScreen.value = Event(EVENT_EXIT)
    }

    override fun onUserConfirmSelection() {
        saveSdkSelections(GdprOptInState.CUSTOM_SELECTION)
        _navigateToGdprScreen.value = Event(EVENT_EXIT)
    }

    /**
     * Tracks the click and posts a Personalize navigation event without saving anything. The
     * privacy page handler below posts its event without tracking or saving.
     */
    override fun onGdprPersonalizeClicked() {
        trackingEventNotifier.notifyEvent(GdprPersonalizeEvent(false))
        _navigateToGdprScreen.value = Event("Personalize")
    }

    override fun onGdprPrivacyPageClicked() {
        _navigateToGdprScreen.value = Event("Privacy_page")
    }

    /**
     * EVENT_EXIT is shared by both exit paths, while the Personalize and Privacy_page names are
     * written inline.
     */
    companion object {
        const val EVENT_EXIT = "Exit"
    }

}
