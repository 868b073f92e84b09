/*
 * Base ViewModel for a data-processor consent screen: it loads each processor's choice into
 * sdkList and publishes it through preferencesState. A consent choice turns into a list that is
 * saved, stamped with the current privacy policy version, tracked as a consent-change event and
 * handed to thirdPartyManager; completion is then signalled through a one-shot message. The toggle
 * methods only edit sdkList in memory, and it is empty until loadPreferences has finished.
 * Subclasses supply navigation and the GDPR event type.
 */
package consent.dataprocessing.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltatia.util.ButtonTestUtils
import app.common.replaceMatching
import app.language4.AppConfig
import app.language4.ApplicationInfo
import consent3.ChangeSource
import consent3.ConsentChoice
import app.gdpr2.GdprConsentChangeEvent
import app.gdpr2.GdprSettingAllow
import app.gdpr2.GdprSettingDeny
import app.gdpr2.GdprType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.base.SingleEventLiveData
import app.privacy2.PreferencesMigrator
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.privacy.isOptIn
import app.privacy.toTrackingMap
import app.privacy.trackingName
import settings.TrackingSettings
import privacy.consent.DataProcessorPreferenceUpdater
import app.tracking2.TrackingEventProcessor
import app.storefinder.preferences.DataProcessorPreferenceSaver

abstract class DataProcessorSettingsViewModel(
    private val dataProcessorPreferenceRepository: PreferencesMigrator,
    protected val saveSdkSelectionUseCase: DataProcessorPreferenceSaver,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val trackingSettings: TrackingSettings,
    private val appConfig: AppConfig,
    private val thirdPartyManager: DataProcessorPreferenceUpdater,
    private val applicationInfo: ApplicationInfo,
    private val initCoroutineScope: CoroutineScope
) : ViewModel() {

    companion object

    /**
     * Runs on the injected scope, so clearing this ViewModel does not cancel it; the caller waits
     * for it, so that what is tracked after the choice follows it.
     */
    private suspend fun initThirdParty(){
        initCoroutineScope.launch {
            thirdPartyManager.applyChangeSource(ChangeSource.Manual)
        }.join()
    }

    /**
     * Working copy of the per-processor choices; the toggle methods replace entries here, and a
     * choice other than ACCEPT_ALL or DENY_ALL saves it as is.
     */
    var sdkList = emptyList<DataProcessorPreference>()

    private val messageEvent = SingleEventLiveData<String>()

    /**
     * Updated only by loadPreferences, so toggles made later do not show up in preferencesState.
     */
    private val mutablePreferencesState = MutableStateFlow<List<DataProcessorPreference>>(emptyList())
    val preferencesState: StateFlow<List<DataProcessorPreference>> = mutablePreferencesState.asStateFlow()

    abstract fun openDataProcessors()
    abstract fun openAboutUs()
    abstract fun openPrivacy()
    abstract fun openPurposes()
    abstract fun openSettings()
    abstract fun openVendorList()

    fun selectOptInOption(optInOption: ConsentChoice) {
        // Records the lowercased enum name, so ACCEPT_ALL is recorded as "accept_all".
        ButtonTestUtils
            .recordClick(optInOption.name.lowercase())
        viewModelScope.launch {
            val updatedPreferences = when (optInOption) {
                // Builds the list from every DataProcessor entry rather than from sdkList.
                ConsentChoice.ACCEPT_ALL -> DataProcessor.entries.toList().map { third -> DataProcessorPreference(third, true) }
                // Each processor keeps only the value its isOptIn() returns, so those reporting
                // true stay enabled after a deny-all.
                ConsentChoice.DENY_ALL -> DataProcessor.entries.toList().map { third -> DataProcessorPreference(third, third.isOptIn()) }
                else -> sdkList.toList()
            }
            // Saving comes first, so the tracked event and the third-party update reflect what was
            // stored.
            saveSdkSelectionUseCase.save(updatedPreferences)
            val newPrivacyPolicyVersion = appConfig.privacyPolicyVersion
            // Stores the current policy version as the accepted one; the event sends null as the
            // old version.
            trackingSettings.gdprVersion = newPrivacyPolicyVersion

            trackingEventNotifier.track(
                GdprConsentChangeEvent(
                    consentMap = updatedPreferences.toTrackingMap(applicationInfo.language),
                    userGdprAction = optInOption,
                    newPrivacyPolicyVersion = newPrivacyPolicyVersion,
                    oldPrivacyPolicyVersion = null
                )
            )
            // The choices reach the SDKs (the app's own tracker among them) before the screen
            // moves on.
            initThirdParty()
            // Reached only after initThirdParty has joined its job.
            onPrivacyOptionsSaved()
        }
    }

    fun disablePreference(preference: DataProcessorPreference) {
        // Replaces the entry whose dataProcessor equals the given preference's with that
        // preference.
        sdkList = sdkList.replaceMatching(preference) { dataProcessorPreference ->
            dataProcessorPreference.dataProcessor == preference.dataProcessor
        }
        trackingEventNotifier.track(GdprSettingAllow(createTrackingEvent(), preference.trackingName()))
    }

    /**
     * Overrides that skip this implementation also skip setting the onboarding flag and posting
     * "PostPrivacyOptions".
     */
    open fun onPrivacyOptionsSaved() {
        trackingSettings.hasSeenGdprOnboarding = true
        messageEvent.setValue("PostPrivacyOptions")
    }

    fun enablePreference(preference: DataProcessorPreference) {
        sdkList = sdkList.replaceMatching(preference) { dataProcessorPreference ->
            dataProcessorPreference.dataProcessor == preference.dataProcessor
        }
        trackingEventNotifier.track(GdprSettingDeny(createTrackingEvent(), preference.trackingName()))
    }

    abstract fun createTrackingEvent(): GdprType

    /**
     * Lets subclasses post their own one-shot messages on the same stream that getMessageEvent
     * exposes.
     */
    protected val mutableMessageEvent: SingleEventLiveData<String>
        get() = messageEvent

    fun getMessageEvent(): LiveData<String> {
        return messageEvent
    }

    fun loadPreferences() {
        viewModelScope.launch {
            // Any failure while loading or publishing is ignored; the current list stays.
            try {
                sdkList = dataProcessorPreferenceRepository.loadAllPreferences()
                mutablePreferencesState.emit(sdkList)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Null or unrecognised values do nothing; only the three exact strings lead anywhere.
     */
    fun handleLink(url: String?) {
        url?.let {
            when (url) {
                "privacy" -> openPrivacy()
                "settings" -> openSettings()
                "aboutus" -> openAboutUs()
            }
        }
    }

    abstract fun openPreferenceDetails()
}
