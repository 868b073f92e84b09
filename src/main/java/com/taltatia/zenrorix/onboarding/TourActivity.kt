/*
 * Runs the onboarding tour. A view model sends string navigation events, and each event swaps the
 * page in the tour container or shows a dialog. The location step asks for permission and collects
 * device locations, and the first location received moves the tour to the favorites page. The
 * notification step then leads to the end, where the tour flag is cleared and the user goes to the
 * home screen or to a stored deep link. Two jobs hold the shared state: one collects device
 * locations and one collects location view model events while the location page is started.
 */
package com.taltatia.zenrorix.onboarding

import dialog.ErrorDialogFragment
import com.taltatia.location.domain.model.LocationPermissionOptInState as LocationPermissionState
import com.taltatia.location.domain.model.isAllowed
import app.permissions.EventUnsubscriber
import app.notifications.HasNotificationPermissionUseCase
import app.tracking.event.BasicUiImpression
import app.tracking.event.ElementActionEvent
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import interests.ProductInterests
import onboarding.events.OnboardingExitEvent
import tracking.location.EmptyTrackingEvent
import domain.GetUserLocationWithFallbackUseCase
import domain.IsLocationEnabledUseCase
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import domain.LocationPermissionStatusUseCase
import onboarding.events.OnboardingEnterEvent
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import domain.RecentLocationsUpdater
import domain.UserLocationFlowUseCase
import app.adjust.AdidStore
import app.deeplink2.DeeplinkResolver
import analytics.ScreenName
import app.language4.ApplicationInfo
import app.common.DeviceInfo
import app.onboarding.PublishersEvents
import app.onboarding.OnboardingConsentViewModel
import app.gdpr.GdprConsentFragment
import app.gdpr.GdprOnboardingFragment
import app.gdpr.OnboardingIntroFragment
import app.gdpr.OnboardingStepFragment
import com.taltatia.feature.location.LocationFragment
import com.taltatia.feature.location.LocationState
import com.taltatia.feature.location.LocationViewModel
import com.taltatia.feature.notifications.onboarding.domain.usecase.ShouldShowCustomNotificationPermissionScreenUseCase
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.BaseNavigationActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import app.onboarding.permission.OnboardingPushNotificationsFragment
import app.onboarding.permission.PushPermissionListener
import app.location4.Location2
import app.logging.Logger
import app.logging.LogFormatter
import app.codec.hideStatusBar
import app.util.KeyboardHelper
import com.taltatia.zenrorix.util.trackingName
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Page fragments call back into the activity through the listener methods it implements
 * (onDismiss, onRetry, onSelect, onRefresh, onNotificationsAllowed).
 */
class TourActivity : BaseNavigationActivity(), PublishersEvents, PushPermissionListener {
    private val orientationSettings: DeviceInfo by inject()
    private val onboardingState: SetGpsUserLocationUseCase by inject()
    private val locationProvider: GetUserLocationWithFallbackUseCase by inject()
    private val locationFlow: UserLocationFlowUseCase by inject()
    private val permissionChecker: IsLocationEnabledUseCase by inject()
    private val locationPermissionRequester: RequestLocationPermissionsUseCase by inject()
    private val permissionStatusProvider: LocationPermissionStatusUseCase by inject()
    private val locationSaver: RecentLocationsUpdater by inject()
    private val locationFeatures: ApplicationInfo by inject()
    private val notificationPermissionChecker: HasNotificationPermissionUseCase by inject()
    private val notificationPermissionRequester: EventUnsubscriber by inject()
    private val snackbarPresenter: FeedbackDisplay by inject()
    private val productInterests: ProductInterests by inject()
    private val pendingNavigation: AdidStore by inject()
    private val routeResolver: DeeplinkResolver by inject()
    private val onboardingViewModel: OnboardingConsentViewModel by viewModel()
    private val locationViewModel: LocationViewModel by viewModel()
    private val notificationScreenUseCase: ShouldShowCustomNotificationPermissionScreenUseCase by inject()

    /**
     * Started by startLocationUpdates and cancelled by stopLocationUpdates, which nearly every
     * navigation event calls, so locations are collected only during the location step.
     */
    private var locationUpdatesJob: Job? = null
    /**
     * Lives only while a LocationFragment is the latest started fragment; the fragment lifecycle
     * callback registered in onCreate starts and cancels it.
     */
    private var locationStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only phones are locked to portrait; other devices keep any orientation.
        if (orientationSettings.isPhone) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        setContentView(R.layout.tour_activity)

        registerBackPressHandler()

        // Every navigation request from the view model arrives here as a string and is handled in
        // handleNavigationEvent.
        onboardingViewModel.getMessageEvent().observe(this) { handleNavigationEvent(it) }
        // The tour opens on the privacy welcome page; a recreated activity keeps its pages.
        if (savedInstanceState == null) {
            onboardingViewModel.showPrivacyWelcome()
        }

        // On non-phone devices, a touch outside the window does not finish the tour.
        if (isFinishOnTouchOutsideAllowed()) {
            setFinishOnTouchOutside(false)
        }

        // Passing false means only fragments added directly to this activity's manager are
        // watched. Starting any other page cancels the location state collection, and starting the
        // location page restarts it.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
                if (fragment !is LocationFragment) {
                    locationStateJob?.cancel()
                } else {
                    startLocationStateCollection()
                }
            }
        }, false)
    }

    override fun onStart() {
        super.onStart()
        window?.hideStatusBar()
    }

    public override fun onStop() {
        // The when covers all four permission states, so a new state would stop compilation here.
        // The event is sent on every stop, including when the app only goes to the background.
        val permitted: Boolean = when (permissionStatusProvider.getLocationPermissionState()) {
            LocationPermissionState.ALLOWED_ALWAYS, LocationPermissionState.ALLOWED_WHILE_APP_IN_USE -> true
            LocationPermissionState.PERMANENTLY_DENIED, LocationPermissionState.DENIED -> false
        }
        tracker.track(event = OnboardingExitEvent(optedInLocation = permitted))
        super.onStop()
    }

    private fun registerBackPressHandler() {
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // showFragment puts every page on the back stack, including the first one. With
                // only that first entry left, back finishes the tour instead of showing an empty
                // container.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else finish()
            }
        })
    }

    private fun handleNavigationEvent(event: String?) {
        Logger.log("Onboarding navigation event: $event")
        // Unknown or null events reach the else branch and only stop location updates.
        // PostPrivacyOptions is the one branch that does not stop them, because it starts them.
        when (event) {
            "OptionsFrench" -> {
                showFragment(fragment = OnboardingIntroFragment(), animateEnter = true, animateExit = true)
                stopLocationUpdates()
            }
            "OptionsGerman" -> {
                showFragment(fragment = OnboardingStepFragment(), animateEnter = true, animateExit = true)
                stopLocationUpdates()
            }
            "PrivacyWelcome" -> {
                // The welcome page is the opening page, so it appears without an enter animation.
                showFragment(fragment = GdprOnboardingFragment(), animateEnter = false, animateExit = true)
                stopLocationUpdates()
            }
            "PostPrivacyOptions" -> {
                requestLocationPermission()
            }
            "PrivacyWelcomeStricted" -> {
                showFragment(fragment = GdprConsentFragment(), animateEnter = true, animateExit = true)
                stopLocationUpdates()
            }
            "Aboutus_page" -> {
                // Dialogs are shown directly and skip showFragment, so its duplicate-page check
                // does not apply to them.
                val aboutDialog = ErrorDialogFragment.newInstance(getString(R.string.about_us_description))
                aboutDialog.show(supportFragmentManager, ErrorDialogFragment::class.java.name)
                stopLocationUpdates()
            }
            "Privacy_page" -> {
                val privacyDialog = ErrorDialogFragment.newInstance(getString(R.string.privacy_policy_description))
                privacyDialog.show(supportFragmentManager, ErrorDialogFragment::class.java.name)
                stopLocationUpdates()
            }
            "ShowProductInterests" -> {
                // When the feature is off, the interests page is skipped and the tour goes
                // straight to the notification step.
                if (productInterests.isEnabled()) {
                    showFragment(fragment = SuggestedProductsFragment.create(), animateEnter = true, animateExit = true)
                    stopLocationUpdates()
                } else {
                    showNextOnboardingStep()
                    stopLocationUpdates()
                }
            }
            else -> stopLocationUpdates()
        }
    }

    // Uses the location right away when it is already available, otherwise asks for the permission first.
    private fun requestLocationPermission() {
        tracker.track(event = OnboardingEnterEvent())
        // Updates start before any permission check, so a location that arrives while the system
        // dialog is open still moves the tour to favorites.
        if (locationFeatures.features.isLocationSupported) {
            startLocationUpdates()
        }
        // With location already enabled and supported, the system dialog is skipped.
        if (permissionChecker.isLocationEnabled() && locationFeatures.features.isLocationSupported) {
            findUserLocation()
        } else {
            lifecycleScope.launch {
                Logger.log("Requesting device location")
                tracker.track(event = BasicUiImpression(featureName = ScreenName.LocationSystemPermissionDialog))
                if (locationFeatures.features.isLocationSupported) {
                    // When location is unsupported, no request is made; the current state is only
                    // read and tracked, and the check below then sends the user to the location
                    // page.
                    locationPermissionRequester.run()
                }
                val permissionResult = permissionStatusProvider.getLocationPermissionState()
                tracker.track(
                    event = ElementActionEvent(
                        feature = ScreenName.LocationSystemPermissionDialog,
                        element = permissionResult.trackingName.orEmpty()
                    )
                )
                tracker.track(event = EmptyTrackingEvent())
                Logger.log("Request result: $permissionResult")
                // Example: DENIED leads to showLocationScreen, while ALLOWED_WHILE_APP_IN_USE on a
                // device with location support leads to findUserLocation.
                if (permissionResult.isAllowed && locationFeatures.features.isLocationSupported) {
                    findUserLocation()
                } else {
                    showLocationScreen()
                }
            }
        }
    }

    private fun showLocationScreen() {
        showFragment(fragment = LocationFragment.newInstance(), animateEnter = true, animateExit = true)
    }

    private fun startLocationStateCollection() {
        val flow = locationViewModel.navigationEvents
        // Cancelling first keeps one collector when the location page starts again, for example
        // after navigating back to it.
        locationStateJob?.cancel()
        locationStateJob =
            lifecycleScope.launch {
                flow.collect { state ->
                    if (state == LocationState.Done) {
                        showLocationFragment()
                    }
                }
            }
    }

    private fun startLocationUpdates() {
        Logger.log("Listening for device location changes")
        // Cancelling first keeps repeated PostPrivacyOptions events from stacking collectors.
        locationUpdatesJob?.cancel()
        val flow = locationFlow.locationFlow()
        locationUpdatesJob = lifecycleScope.launch {
            flow.collect { location ->
                Logger.log(
                    "requestDeviceLocation - Got location: ${LogFormatter.format(location.toString())}"
                )
                // showLocationFragment cancels this job from inside the collector, so at most one
                // location leads to navigation for each start.
                showLocationFragment()
            }
        }
    }

    private fun stopLocationUpdates() {
        Logger.log("disableLocationUpdates")
        locationUpdatesJob?.cancel()
    }

    private fun showLocationFragment() {
        // Stopping first prevents a later location from triggering a second navigation.
        stopLocationUpdates()
        findViewById<ViewGroup>(android.R.id.content)?.let { content ->
            KeyboardHelper.hideKeyboard(content)
        }
        showFragment(fragment = FavoritesOnboardingFragment.create(), animateEnter = true, animateExit = true)
    }

    private fun showFragment(fragment: Fragment, animateEnter: Boolean, animateExit: Boolean) {
        // Each page is tagged with its class name, so a page type is not added again while the
        // manager still holds a fragment with that tag.
        val tag = fragment::class.java.name
        val oldFragment = supportFragmentManager.findFragmentByTag(tag)
        if (oldFragment != null) {
            Logger.log("setCurrentPage - $tag - quitting")
            return // it's already being displayed
        }
        Logger.log("setCurrentPage - $tag")
        val transaction = supportFragmentManager.beginTransaction()
        // A zero resource means no animation for that side. When neither flag is set, no custom
        // animations are applied at all, including for pops.
        if (animateEnter || animateExit) {
            transaction.setCustomAnimations(
                if (animateEnter) R.anim.anim_enter else 0,
                if (animateExit) R.anim.anim_exit else 0,
                R.anim.anim_pop_enter,
                R.anim.anim_pop_exit
            )
        }
        // commitAllowingStateLoss lets navigation run from coroutines and observers after the
        // state is saved, at the cost of losing the transaction if the activity is then recreated.
        transaction.addToBackStack(null).replace(R.id.tour_activity_content, fragment, tag).commitAllowingStateLoss()
    }

    private fun findUserLocation() {
        lifecycleScope.launch {
            // The GPS location use case runs before the location lookup.
            onboardingState.run()
            locationProvider.getUserLocationWithFallback().also {
                // The result is saved whatever its type, before the check below.
                locationSaver.updateSavedLocations(it)
                // Only a GpsLocation counts as success, and success only logs. Moving to favorites
                // is left to the collectors. Any other result shows the error message and returns
                // to the location page.
                when (it) {
                    is Location2.GpsLocation ->
                        Logger.log("findUserLocation - Got location: ${LogFormatter.format(it.toString())}")
                    else -> {
                        Logger.log("Could not get user location during onboarding")
                        showPermissionDeniedSnackbar()
                    }
                }
            }
        }
    }

    private fun showPermissionDeniedSnackbar() {
        snackbarPresenter.showFeedback(R.string.geoloc_error, duration = FeedbackDuration.LONG)
        showLocationScreen()
    }

    override fun onDismiss() {
        // onDismiss and onRefresh continue to the notification step. onRetry and onSelect go back
        // through the view model.
        showNextOnboardingStep()
    }

    override fun onRetry() {
        onboardingViewModel.showProductInterests()
    }

    override fun onSelect() {
        onboardingViewModel.showProductInterests()
    }

    /**
     * The returned strings are the element names sent with the notification permission event.
     */
    private fun Boolean.toButtonName(): String =
        if (this)
            "allow_notification_button"
        else
            "deny_notification_button"

    private fun permissionEvent(granted: Boolean) {
        val eventTag = granted.toButtonName()
        tracker.track(
            event = ElementActionEvent(
                feature = ScreenName.NotificationSystemPermissionDialog,
                element = eventTag
            )
        )
    }

    private fun showNextOnboardingStep() {
        // The custom notification screen comes first when it should show. Otherwise, an existing
        // permission ends the tour at once, and without one the system request is made directly.
        if (notificationScreenUseCase.shouldShow()) {
            showNotificationPermissionScreen()
        } else if (notificationPermissionChecker.hasPermission()) {
            proceedAfterOnboarding()
        } else checkNotificationPermission()
    }

    private fun showNotificationPermissionScreen() {
        showFragment(fragment = OnboardingPushNotificationsFragment.create(), animateEnter = true, animateExit = true)
    }

    override fun onNotificationsAllowed(allow: Boolean) {
        // Allowing on the custom screen leads to the system request; declining ends the tour
        // without asking.
        if (allow) {
            checkNotificationPermission()
        } else {
            proceedAfterOnboarding()
        }
    }

    private fun checkNotificationPermission() {
        lifecycleScope.launch {
            val result = notificationPermissionRequester.requestPermission()
            // The answer is tracked, and the tour ends whether or not the permission was granted.
            permissionEvent(granted = result)
            proceedAfterOnboarding()
        }
    }

    /**
     * The expression body returns the launched Job; callers ignore it.
     */
    private fun proceedAfterOnboarding() =
        lifecycleScope.launch {
            with(preferences) {
                // Clearing the flag means the tour is not shown again.
                shouldShowTour = false
            }
            setResult(Activity.RESULT_OK)
            onboardingViewModel.completeOnboarding()
            val adid = pendingNavigation.getFreshAdid()
            // Without a stored value, the user goes home with an empty extras bundle.
            if (adid == null) {
                val intent = Intent(this@TourActivity, HomeActivity::class.java)
                intent.putExtra("extraTabbedFragmentsExtras", Bundle())
                startActivity(intent)
            } else {
                // The value is cleared before it is used, so it is consumed only once. The
                // navigator is tried first, then the resolver; when the resolver returns null,
                // nothing is started.
                pendingNavigation.setAdid(null)
                if (!appNavigator.navigateToDeeplink(adid)) {
                    val intent = routeResolver.parseDeeplinkUrl(this@TourActivity, adid)
                    intent?.let { startActivity(it) }
                }
            }
            // The tour finishes in every branch, including when no deep link could be opened.
            finish()
        }

    override fun onRefresh() {
        showNextOnboardingStep()
    }

    private fun isFinishOnTouchOutsideAllowed() =
        !orientationSettings.isPhone
}
