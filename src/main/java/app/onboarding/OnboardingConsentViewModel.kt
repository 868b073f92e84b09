/*
 * Drives the onboarding consent screen on top of the shared data-processor settings view model.
 * Each button handler first tracks an element click event. It then either records a consent choice
 * and clears the tracking opt-out, or posts a message string that the screen reacts to. The
 * settings path first saves a default per-processor selection in the view model scope, then posts
 * its language-specific message.
 */
package app.onboarding

import analytics.ScreenName
import app.gdpr2.GdprType
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.language4.Language
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.privacy.isAvailableFor
import app.privacy2.PreferencesMigrator
import app.settings.TrackingSettings
import app.storefinder.preferences.DataProcessorPreferenceSaver
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.tracking4.toConsentSettingsFeatureName
import app.usecase.TrackOnboardingCompletedUseCase
import consent.dataprocessing.ui.DataProcessorSettingsViewModel
import consent3.ConsentChoice
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import privacy.consent.DataProcessorPreferenceUpdater

class OnboardingConsentViewModel(
  dataProcessorPreferenceRepository: PreferencesMigrator,
  saveSdkSelectionUseCase: DataProcessorPreferenceSaver,
  trackingEventNotifier: TrackingEventProcessor,
  trackingSettings: TrackingSettings,
  appConfig: AppConfig,
  applicationInfo: ApplicationInfo,
  private val trackOnboardingCompletedUseCase: TrackOnboardingCompletedUseCase,
  thirdPartyManager: DataProcessorPreferenceUpdater,
  initCoroutineScope: CoroutineScope
) : DataProcessorSettingsViewModel(
  dataProcessorPreferenceRepository,
  saveSdkSelectionUseCase,
  trackingEventNotifier,
  trackingSettings,
  appConfig,
  thirdPartyManager,
  applicationInfo,
  initCoroutineScope
) {

  /**
   * Constructor parameters are not properties, so these copies let the methods below reach them.
   */
  private val trackingEventNotifier2 = trackingEventNotifier
  private val trackingSettings2 = trackingSettings
  private val applicationInfo2 = applicationInfo

  /**
   * Returned by createTrackingEvent, which supplies the feature name for the consent-settings
   * tracking events.
   */
  private val pageType = GdprType.Onboarding

  private fun trackShowProductInterests() {
    mutableMessageEvent.setValue("ShowProductInterests")
  }

  /**
   * Each handler that records a consent choice also clears the opt-out, whichever choice it is.
   */
  private fun enableTracking() {
    trackingSettings2.isTrackingOptOut = false
  }

  /**
   * Builds one preference per DataProcessor value, enabled only where that processor is available
   * for this application. It stores the list as sdkList and suspends while saving it.
   */
  private suspend fun buildSelections() {
    val preferences = DataProcessor.values().map { dataProcessor ->
      DataProcessorPreference(
        dataProcessor,
        dataProcessor.isAvailableFor(applicationInfo2)
      )
    }
    this.sdkList = preferences
    saveSdkSelectionUseCase.save(this.sdkList)
  }

  /**
   * Accept-all path, tracked under the onboarding consent screen name. openPreferenceDetails does
   * the same but tracks under the feature name derived from pageType.
   */
  override fun openDataProcessors() {
    trackingEventNotifier2.track(
      ElementActionEvent(
        feature = ScreenName.OnboardingGdprConsent,
        element = "accept_button"
      )
    )
    enableTracking()
    selectOptInOption(ConsentChoice.ACCEPT_ALL)
  }

  /**
   * Deny-all path, tracked under the consent-settings feature name. denyAllConsent records the
   * same choice under the screen name.
   */
  override fun openVendorList() {
    trackingEventNotifier2.track(
      ElementActionEvent(
        feature = createTrackingEvent().toConsentSettingsFeatureName(),
        element = "deny_button"
      )
    )
    selectOptInOption(ConsentChoice.DENY_ALL)
    enableTracking()
  }

  override fun openSettings() {
    // Selections are saved before the message is posted, so the stored list exists once the screen
    // receives the message.
    viewModelScope.launch {
      buildSelections()
      trackingEventNotifier2.track(
        ElementActionEvent(
          feature = ScreenName.OnboardingGdprConsent,
          element = "personalize_button"
        )
      )
      // A when used as a value must cover every case, so a new Language value needs a branch here
      // and in showPrivacyWelcome.
      val messageEvent = when (applicationInfo2.language) {
        Language.French -> "OptionsFrench"
        Language.German -> "OptionsGerman"
      }
      mutableMessageEvent.setValue(messageEvent)
    }
  }

  override fun openPrivacy() {
    mutableMessageEvent.setValue("Privacy_page")
  }

  /**
   * Confirms a custom selection; the click is tracked under the consent-settings feature name.
   */
  override fun openPurposes() {
    trackingEventNotifier2.track(
      ElementActionEvent(
        feature = createTrackingEvent().toConsentSettingsFeatureName(),
        element = "confirm_settings"
      )
    )
    selectOptInOption(ConsentChoice.CUSTOM_SELECTION)
    enableTracking()
  }

  fun denyAllConsent() {
    trackingEventNotifier2.track(
      ElementActionEvent(
        feature = ScreenName.OnboardingGdprConsent,
        element = "deny_button"
      )
    )
    selectOptInOption(ConsentChoice.DENY_ALL)
    enableTracking()
  }

  /**
   * Delegates to the use case; no consent state changes here.
   */
  fun completeOnboarding() {
    trackOnboardingCompletedUseCase.trackCompleted()
  }

  fun showProductInterests() {
    trackShowProductInterests()
  }

  fun showPrivacyWelcome() {
    val messageEvent = when (applicationInfo2.language) {
      Language.French -> "PrivacyWelcomeStricted"
      Language.German -> "PrivacyWelcome"
    }
    mutableMessageEvent.setValue(messageEvent)
  }

  override fun createTrackingEvent(): GdprType = pageType

  override fun openAboutUs() {
    mutableMessageEvent.setValue("Aboutus_page")
  }

  override fun openPreferenceDetails() {
    trackingEventNotifier2.track(
      ElementActionEvent(
        feature = createTrackingEvent().toConsentSettingsFeatureName(),
        element = "accept_button"
      )
    )
    enableTracking()
    selectOptInOption(ConsentChoice.ACCEPT_ALL)
  }

  companion object
}
