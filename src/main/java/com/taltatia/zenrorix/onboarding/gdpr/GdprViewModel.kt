/*
 * Onboarding version of the shared GDPR view model. It turns button taps into a saved opt-in state
 * plus a one-shot navigation Event on _navigateToGdprScreen, a field that comes from the base
 * class. Accept all and continue lead to ShowFavorite, deny all leads to NotShowFavorite, and a
 * custom selection leads to ShowFavorite only when Kraken or Remarketing is allowed. Allow and
 * deny tracking events are labelled with the SDK's trackingName.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseGdprViewModel
import com.taltatia.zenrorix.mvvm.Event
import com.taltatia.zenrorix.tracking.events.GdprContinueEvent
import com.taltatia.zenrorix.tracking.events.GdprPersonalizeEvent
import com.taltatia.zenrorix.tracking.events.GdprSettingAllow
import com.taltatia.zenrorix.tracking.events.GdprSettingDeny
import com.taltatia.zenrorix.util.trackingName
import com.taltatia.settings.AppSettings

/**
 * Every dependency is forwarded to the base class, and trackingEventNotifier is also kept as a
 * private property so this class can send its own events.
 */
class GdprViewModel(
    thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    checkAllSdkListUseCase: CheckAllSdkListUseCase,
    saveSdkSelectionUseCase: SaveSdkSelectionUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
    appSettings: AppSettings,
    uncheckAllSdkUseCase: UncheckAllSdkUseCase,
    customSdkUseCase: CustomSdkUseCase
) : BaseGdprViewModel(
    thirdPartyOptInStateRepository,
    checkAllSdkListUseCase,
    saveSdkSelectionUseCase,
    trackingEventNotifier,
    appSettings,
    uncheckAllSdkUseCase,
    customSdkUseCase) {

    /**
     * Navigation keys for the favorite screen; Personalize and Privacy_page are written as inline
     * literals further down.
     */
    companion object {
        const val EVENT_SHOW_FAVORITE = "ShowFavorite"
        const val EVENT_NOT_SHOW_FAVORITE = "NotShowFavorite"
    }

    private fun displayFavoriteScreenAtTheEnd() {
        _navigateToGdprScreen.value = Event(EVENT_SHOW_FAVORITE)
    }

    // The redirection is displayed if the user allowed the kraken or the remarketing sdk
    private fun postGdprScreenValue(isKrakenTracking: Boolean) {
        if (isKrakenTracking) {
            displayFavoriteScreenAtTheEnd()
        } else {
            _navigateToGdprScreen.value = Event(EVENT_NOT_SHOW_FAVORITE)
        }
    }

    override fun createAllowEvent(sdkModel: GdprSdkListModel): TrackingEvent {
        return GdprSettingAllow(
            true,
            sdkModel.trackingName(),
        )
    }

    override fun createDenyEvent(sdkModel: GdprSdkListModel): TrackingEvent {
        return GdprSettingDeny(
            true,
            sdkModel.trackingName(),
        )
    }

    /**
     * The navigation event is posted before the selection is saved, which is the reverse of the
     * order used in onGdprDenyAllClicked.
     */
    override fun onGdprAcceptAllClicked() {
        displayFavoriteScreenAtTheEnd()
        saveSdkSelections(GdprOptInState.ACCEPT_ALL)
    }

    /**
     * This behaves the same as accept all, apart from sending a GdprContinueEvent first.
     */
    override fun onGdprContinueClicked() {
        trackingEventNotifier.notifyEvent(GdprContinueEvent(true))
        displayFavoriteScreenAtTheEnd()
        saveSdkSelections(GdprOptInState.ACCEPT_ALL)
    }

    override fun onGdprDenyAllClicked() {
        saveSdkSelections(GdprOptInState.DENY_ALL)
        postGdprScreenValue(false)
    }

    /**
     * Only navigation and tracking happen here; nothing is saved until the user confirms.
     */
    override fun onGdprPersonalizeClicked() {
        trackingEventNotifier.notifyEvent(GdprPersonalizeEvent(true))
        _navigateToGdprScreen.value = Event("Personalize")
    }

    override fun onGdprPrivacyPageClicked() {
        _navigateToGdprScreen.value = Event("Privacy_page")
    }

    override fun onUserConfirmSelection() {
        // An SDK missing from sdkList counts as not allowed. For example, Kraken denied and
        // Remarketing allowed gives true, which leads to ShowFavorite; if both are missing the
        // result is false, which leads to NotShowFavorite.
        val isKrakenAllowed = sdkList.values.firstOrNull { it.sdkId == Sdks.KRAKEN.id }?.isAllowed ?: false
        val isRemarketingAllowed = sdkList.values.firstOrNull { it.sdkId == Sdks.REMARKETING.id }?.isAllowed ?: false
        saveSdkSelections(GdprOptInState.CUSTOM_SELECTION)
        postGdprScreenValue(isKrakenAllowed || isRemarketingAllowed)
    }

}
