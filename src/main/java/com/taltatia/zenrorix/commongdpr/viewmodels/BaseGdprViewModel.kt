/*
 * Holds the user's per-SDK GDPR choices and saves them. Stored opt-in states are loaded into a map
 * keyed by SDK id, and allowSingleItem and denySingleItem then overwrite single entries as the
 * checkboxes change. saveSdkSelections builds the final list from the chosen opt-in state,
 * persists it, records the setting and posts a confirm navigation event. Subclasses supply the
 * button handlers and the tracking events for single-item changes.
 */
package com.taltatia.zenrorix.commongdpr.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase
import com.taltatia.zenrorix.mvvm.BaseViewModel
import com.taltatia.zenrorix.mvvm.Event
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.launch

/**
 * ViewModel to manage user GDPR selection state
 *
 */

abstract class BaseGdprViewModel(
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val checkAllSdkListUseCase: CheckAllSdkListUseCase,
    private val saveSdkSelectionUseCase: SaveSdkSelectionUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val appSettings: AppSettings,
    private val uncheckAllSdkUseCase: UncheckAllSdkUseCase,
    private val customSdkUseCase: CustomSdkUseCase,
) : BaseViewModel() {

    companion object {
        const val EVENT_PRIVACY_PAGE = "Privacy_page"
        const val EVENT_PERSONALIZE = "Personalize"
        const val EVENT_CONFIRM = "Confirm"
    }

    /**
     * Holds one entry per sdkId; a later change to the same SDK replaces the earlier one, so only
     * the last choice for each SDK is kept.
     */
    protected var sdkList = mutableMapOf<Int, GdprSdkListModel>()

    protected val _navigateToGdprScreen = MutableLiveData<Event<String>>()
    val navigateToGdprScreen: LiveData<Event<String>> = _navigateToGdprScreen

    abstract fun onGdprPrivacyPageClicked()

    abstract fun onGdprContinueClicked()

    abstract fun onUserConfirmSelection()

    abstract fun onGdprPersonalizeClicked()

    abstract fun onGdprAcceptAllClicked()

    abstract fun onGdprDenyAllClicked()

    abstract fun createAllowEvent(sdkModel: GdprSdkListModel): TrackingEvent

    abstract fun createDenyEvent(sdkModel: GdprSdkListModel): TrackingEvent


    private fun saveGdprSetting(gdprSelectionType: GdprOptInState) {
        appSettings.tracking.apply {
            // The version is written alongside every saved option, whichever state was chosen.
            gdprVersion = 1
            gdprOption = gdprSelectionType
        }
    }

    fun allowSingleItem(sdkModel: GdprSdkListModel) {
        // Replaces any loaded or earlier entry for this SDK before the allow event is sent.
        sdkList[sdkModel.sdkId] = sdkModel
        trackingEventNotifier.notifyEvent(createAllowEvent(sdkModel))
    }

    fun denySingleItem(sdkModel: GdprSdkListModel) {
        sdkList[sdkModel.sdkId] = sdkModel
        trackingEventNotifier.notifyEvent(createDenyEvent(sdkModel))
    }

    fun saveSdkSelections(optInOption: GdprOptInState) {
        viewModelScope.launch {
            // ACCEPT_ALL and DENY_ALL ignore the per-SDK entries entirely; any other state hands
            // the collected entries to the custom use case.
            val sdkList = when (optInOption) {
                GdprOptInState.ACCEPT_ALL -> checkAllSdkListUseCase.run()
                GdprOptInState.DENY_ALL -> uncheckAllSdkUseCase.run()
                else -> customSdkUseCase.run(sdkList.values.toList())
            }
            // These steps run in order inside one coroutine, so the selection is saved and the
            // setting written before the consent event fires and navigation is posted.
            saveSdkSelectionUseCase.run(sdkList)
            saveGdprSetting(optInOption)

            trackingEventNotifier.notifyEvent(GdprConsentChangeEvent(sdkList, optInOption))
            // postValue delivers the value on the main thread, so it can be called from inside the
            // coroutine.
            _navigateToGdprScreen.postValue(Event(EVENT_CONFIRM))
        }
    }

    fun loadSdkList() {
        viewModelScope.launch {
            // Any failure while loading is swallowed and leaves the map unchanged; entries are
            // added or replaced by sdkId but never removed.
            runCatching {
                val sdkList = thirdPartyOptInStateRepository.getThirdPartyOptInStates()
                sdkList.forEach { item ->
                    this@BaseGdprViewModel.sdkList[item.sdkId] = item
                }
            }
        }
    }

}
