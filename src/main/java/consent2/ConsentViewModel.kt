/*
 * Sets up the shared data-processor settings view model for one consent screen, identified by
 * gdprType, and hands every other dependency to DataProcessorSettingsViewModel. Navigation and
 * closing are signalled as strings on mutableMessageEvent: a language-specific message at
 * creation, page messages for about and privacy, and "done" after saving. Each of the three button
 * handlers first tracks an ElementActionEvent under the feature name derived from gdprType. It
 * then calls selectOptInOption with the matching ConsentChoice.
 */
package consent2

import app.gdpr2.GdprType
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.language4.Language
import app.privacy2.PreferencesMigrator
import app.storefinder.preferences.DataProcessorPreferenceSaver
import app.tracking.event.ElementActionEvent
import settings.TrackingSettings
import app.tracking2.TrackingEventProcessor
import app.tracking4.toConsentSettingsFeatureName
import consent.dataprocessing.ui.DataProcessorSettingsViewModel
import consent3.ConsentChoice
import kotlinx.coroutines.CoroutineScope
import privacy.consent.DataProcessorPreferenceUpdater

class ConsentViewModel(
    private val gdprType: GdprType,
    dataProcessorPreferenceRepository: PreferencesMigrator,
    saveSdkSelectionUseCase: DataProcessorPreferenceSaver,
    trackingEventNotifier: TrackingEventProcessor,
    trackingSettings: TrackingSettings,
    appConfig: AppConfig,
    applicationInfo: ApplicationInfo,
    thirdPartyManager: DataProcessorPreferenceUpdater,
    initCoroutineScope: CoroutineScope
) : DataProcessorSettingsViewModel(
    dataProcessorPreferenceRepository = dataProcessorPreferenceRepository,
    saveSdkSelectionUseCase = saveSdkSelectionUseCase,
    trackingEventNotifier = trackingEventNotifier,
    trackingSettings = trackingSettings,
    appConfig = appConfig,
    thirdPartyManager = thirdPartyManager,
    initCoroutineScope = initCoroutineScope,
    applicationInfo = applicationInfo
) {

    init {
        // German, for example, posts "OptionsGerman". This runs once per instance, so an instance
        // shared through the activity posts it only once.
        val event = when (applicationInfo.language) {
            Language.French -> "OptionsFrench"
            Language.German -> "OptionsGerman"
        }
        mutableMessageEvent.setValue(event)
    }

    /**
     * A separate reference to the notifier that is also passed to the base class; the button
     * handlers below use it.
     */
    private val eventNotifier = trackingEventNotifier

    /* open AboutUs page on page specific link to text*/
    override fun openAboutUs() {
        mutableMessageEvent.setValue("Aboutus_page")
    }

    /**
     * Left empty, so these calls post no message and change nothing on this screen.
     */
    override fun openDataProcessors() {
    }

    override fun openSettings() {
    }

    /* open privacy page  on page specific link to text*/
    override fun openPrivacy() {
        mutableMessageEvent.setValue("Privacy_page")
    }

    /* deny all consents */
    override fun openVendorList() {
        // Tracking runs before selectOptInOption, so the tap is recorded whatever the selection
        // then does.
        eventNotifier.track(
            ElementActionEvent(
                feature = createTrackingEvent().toConsentSettingsFeatureName(),
                element = "deny_button"
            )
        )
        selectOptInOption(ConsentChoice.DENY_ALL)
    }

    /* accept all consents */
    override fun openPreferenceDetails() {
        eventNotifier.track(
            ElementActionEvent(
                feature = createTrackingEvent().toConsentSettingsFeatureName(),
                element = "accept_button"
            )
        )
        selectOptInOption(ConsentChoice.ACCEPT_ALL)
    }

    /**
     * The screen closes once the selection is saved and applied, not while it is being saved.
     */
    override fun onPrivacyOptionsSaved() {
        // The base handling runs first, so "done" is posted only after it returns.
        super.onPrivacyOptionsSaved()
        mutableMessageEvent.setValue("done")
    }

    /**
     * Returns the constructor's gdprType, so every tracked feature name depends on the type the
     * fragment passed in.
     */
    override fun createTrackingEvent() = gdprType

    /* save the custom consent selection */
    override fun openPurposes() {
        eventNotifier.track(
            ElementActionEvent(
                feature = createTrackingEvent().toConsentSettingsFeatureName(),
                element = "confirm_settings"
            )
        )
        // Saves whatever the individual switches currently hold, instead of a fixed all-or-nothing
        // choice.
        selectOptInOption(ConsentChoice.CUSTOM_SELECTION)
    }

    companion object
}
