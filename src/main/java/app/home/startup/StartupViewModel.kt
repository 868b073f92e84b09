/*
 * Picks the single startup interaction the home screen should show and posts it to
 * navigationEvents each time collectNextInteraction is called. Construction launches geofence
 * status reporting on the injected scope, then runs the permission opt-in and A/B test sync calls
 * synchronously. determineNextInteraction runs its checks in a fixed order and returns the first
 * that applies, or EmptyEvent if none do. The badge and location flows are only exposed for
 * observers to collect.
 */
package app.home.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure9.AppUpdateInfo
import app.badge.UnacknowledgedBrochureBadge
import com.taltatia.settings.PreferencesSettings
import consent.PrivacyPolicyChangeChecker
import app.shelf2.AppEvent
import app.shelf2.UiEvent
import geofence.GeofenceStatusReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui.base.SingleEventLiveData
import location.ObserveUserLocationUseCase
import app.logging.Logger
import app.permissions2.BackgroundLocationPolicy
import app.permissions2.FeedbackEligibility
import app.permissions2.LocationPermissionAbTestSync
import app.permissions2.LocationPermissionOptInHandler
import onboarding.tour.TourAnimationPreloader
import app.home.NotificationsDisabledCheck
import app.home.ShelfEligibilityChecker
import app.update.usecase.AppUpdateCheckUseCase

/**
 * It does not have any dependencies on views
 */
class StartupViewModel(
    configureGeofencesUseCase: GeofenceStatusReporter,
    trackBackgroundLocationClickAfterRecreateUseCase: LocationPermissionOptInHandler,
    private val shouldShowInterestPickerUseCase: FeedbackEligibility,
    setLocationPermissionForAbTestUseCase: LocationPermissionAbTestSync,
    private val shouldShowBackgroundPermissionDialogUseCase: BackgroundLocationPolicy,
    private val getAppUpdateWithViewCountCheckUseCase: AppUpdateCheckUseCase,
    observeUnacknowledgedFavoriteBrochuresCountUseCase: UnacknowledgedBrochureBadge,
    private val shouldShowPrivacyPolicyChangeUseCase: PrivacyPolicyChangeChecker,
    private val shouldShowWelcomeBottomSheetTourTutorialUseCase: ShelfEligibilityChecker,
    private val tourAnimationsPreloader: TourAnimationPreloader,
    observeUserLocationUseCase: ObserveUserLocationUseCase,
    private val shouldShowLocationOnShelfTooltipUseCase: NotificationsDisabledCheck,
    private val preferencesSettings: PreferencesSettings,
    useCaseScope: CoroutineScope,
) : ViewModel() {

    /**
     * Receives one AppEvent per successful collectNextInteraction call; if a check throws, nothing
     * is posted.
     */
    val navigationEvents = SingleEventLiveData<AppEvent>()
    val unacknowledgedFavoritesFlow: Flow<UiEvent> = observeUnacknowledgedFavoriteBrochuresCountUseCase.observeBadge()

    /**
     * Observers see only each location's label, not the rest of the location value.
     */
    val userLocationNameFlow = observeUserLocationUseCase
        .observeUserLocation()
        .map { it.label }

    init {
        // This coroutine's lifetime follows the injected useCaseScope, not viewModelScope.
        useCaseScope.launch {
            configureGeofencesUseCase.reportStatus()
        }
        // Both calls run on the constructing thread, so they may finish before the geofence
        // coroutine starts.
        trackBackgroundLocationClickAfterRecreateUseCase.onPermissionOptInClicked()
        setLocationPermissionForAbTestUseCase.syncAbTestState()
    }

    /**
     * Determines the next interaction element and posts it to [navigationEvents].
     *
     * The order of evaluation matters: the first element that applies is the one shown.
     */
    fun collectNextInteraction() {
        viewModelScope.launch {
            try {
                val nextEvent = determineNextInteraction()
                // LiveData.setValue must run on the main thread, which viewModelScope's default
                // dispatcher provides.
                navigationEvents.setValue(nextEvent)
            } catch (ex: Throwable) {
                // A failure in any check is only logged, so the home screen shows no interaction
                // this time.
                Logger.error(ex, "Could not determine next home screen interaction onStart").log()
            }
        }
    }

    /**
     * Each check returns early, so the method needs more returns than the lint rule allows.
     */
    @Suppress("ReturnCount")
    private suspend fun determineNextInteraction(): AppEvent {

        // privacy policy change notice comes first
        if (shouldShowPrivacyPolicyChangeUseCase.hasPrivacyPolicyChanged()) {
            return AppEvent.Close
        }
        // pending app update; a failed check counts as no update
        val appUpdateWithViewCount = getAppUpdateWithViewCountCheckUseCase.checkAppUpdate().getOrDefault(AppUpdateInfo.None())
        // Every update variant other than None is shown, even though a failed check was mapped
        // to None.
        if (appUpdateWithViewCount !is AppUpdateInfo.None) {
            // For example, a failed update check becomes None, so control falls through to the
            // tutorial check.
            return AppEvent.ShowAppUpdate(appUpdateWithViewCount)
        }

        // welcome bottom sheet tour tutorial
        if (shouldShowWelcomeBottomSheetTourTutorialUseCase.shouldShowShelf()) {
            // The tutorial path waits one second before preloading the tour animation.
            delay(1000)

            val shouldSkipTourTutorial = tourAnimationsPreloader.preloadTourAnimation(true)
            // The preload result is inverted: if preloadTourAnimation returns true, the sheet is
            // built with false.
            return AppEvent.ShowFATBottomSheet(!shouldSkipTourTutorial)
        }
        // interest picker
        if (shouldShowInterestPickerUseCase.isEligibleForFeedback()) {
            return AppEvent.Refresh
        }

        // background location permission dialog
        if (shouldShowBackgroundPermissionDialogUseCase.shouldRequestBackgroundLocation()) {
            return AppEvent.Dismiss
        }

        // location on shelf tooltip
        if (shouldShowLocationOnShelfTooltipUseCase.areNotificationsDisabled()) {
            return AppEvent.Retry
        }

        // Reached only when every earlier check was false or the update result was None.
        return AppEvent.EmptyEvent
    }

    fun dismissLocationPrompt() {
        // Only writes the preference; the Retry branch above depends on areNotificationsDisabled,
        // not on this flag.
        preferencesSettings.hasSeenLocationOnShelfTooltip = true
    }
}
