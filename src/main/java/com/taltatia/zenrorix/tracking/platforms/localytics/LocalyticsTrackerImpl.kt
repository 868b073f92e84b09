/*
 * Forwards app tracking to Localytics through LocalyticsWrapper: sets up the SDK and user profile,
 * keeps per-event custom dimensions current, and routes app events to handler registries. Setup
 * runs through init, which hooks the SDK into the application, sets the customer id, the stored
 * random figure, push messaging, session timeout, opt-out and upload pausing, and then subscribes
 * three handler registries to the shared TrackingEventNotifier observable. After that, events
 * reach Localytics either through the registered handlers or directly through logPerformanceEvent,
 * which refreshes every custom dimension before tagging. The opt-out flag and random figure
 * persist in AppSettings, so they carry over between launches; location lookups run in
 * initCoroutinesScope.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.log.Hipster
import com.taltatia.common.settings.UserSettings
import com.taltatia.common.tracking.TrackingHandlerRegistry
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler
import com.taltatia.common.utils.SystemWrapper
import com.taltatia.geofences.GeofencesManager
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.zenrorix.gcm.GcmManager
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.AppStartEventHandler
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.BrochureExitEventHandler
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.BrochureOpenedEventHandler
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.QuameBexNextButtonClickedEventHandler
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.CustomLocalyticsEventFromDeeplinkEventHandler
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.DynamicBrochureExitEventHandler
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.OnboardingExitEventHandler
import com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers.RetailerFavoriteAddedEventHandler
import com.taltatia.zenrorix.tracking.uem.PerformanceEvent
import com.taltatia.zenrorix.tracking.uem.TimedEventHandler
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.taltatia.network.connectivity.MobileNetworkType
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import app.network2.NetworkType
import com.taltatia.settings.AppSettings

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Implements LocalyticsTracker; init must be called before any other method so the wrapper is
 * integrated and the random figure is stored before anything reads it.
 */
class LocalyticsTrackerImpl(
    private val application: Application,
    private val applicationInfo: ApplicationInfo,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val gcmManager: GcmManager,
    private val installationManager: InstallationManager,
    private val localyticsWrapper: LocalyticsWrapper,
    private val userSettings: UserSettings,
    private val systemWrapper: SystemWrapper,
    private val networkConfigurationProvider: NetworkConfigurationProvider,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val localyticsEventRegistry: TrackingHandlerRegistry<LocalyticsEventHandler>,
    private val aggregatedLocalyticsEventRegistry: TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>,
    private val timedEventHandlerRegistry: TrackingHandlerRegistry<TimedEventHandler>,
    private val appSettings: AppSettings,
    private val hasLocationPermissionsUseCase: HasLocationPermissionsUseCase,
    private val getLocationPermissionOptInState: GetLocationPermissionOptInStateUseCase,
    private val firebaseWrapper: FirebaseWrapper,
    private val geofencesManager: GeofencesManager,
    private val initCoroutinesScope: CoroutineScope,
    private val schedulersProvider: SchedulersProvider
) : LocalyticsTracker {

    /**
     * Read once at construction, so the value reported later does not follow Play Services updates
     * made while the process is alive.
     */
    private val googlePlayServicesVersion = getGooglePlayServices(application.applicationContext)

    /**
     * Only the first call ever stores a value: when a figure is already saved it returns -1 and
     * leaves it unchanged, otherwise it stores and returns a new figure between 1 and 10.
     */
    private fun generateAndSaveRandomFigureValue(): Int {
        return if (appSettings.tracking.thirdParty.localyticsRandomFigure != null) {
            -1
        } else {
            val randomFigureValue = generateRandomFigureValue()
            saveRandomFigure(randomFigureValue)
            randomFigureValue
        }
    }

    /**
     * nextInt(10) yields 0..9, so the +1 gives 1..10; for example a draw of 9 becomes 10.
     */
    private fun generateRandomFigureValue() = Random().nextInt(10) + 1

    /**
     * runBlocking blocks the calling thread until the suspending permission check returns, because
     * setCustomDimensions needs the answer synchronously.
     */
    private fun getCustomDimensionLocationPermissionValue() = runBlocking {
        if (hasLocationPermissionsUseCase.run()) return@runBlocking "Yes"
        "No"
    }

    private fun getCustomDimensionLoginValue(): String {
        return if (appSettings.user.email != null) {
            "Google"
        } else {
            "Logged Out"
        }
    }

    private fun getCustomDimensionPushPermissionValue(): String {
        val notificationManagerCompat = NotificationManagerCompat.from(application)
        return if (notificationManagerCompat.areNotificationsEnabled()) {
            "Yes"
        } else {
            "No"
        }
    }

    /**
     * If nothing is stored yet, this logs an error and returns a fresh random value without saving
     * it, so repeated early calls can give different figures.
     */
    private fun getRandomFigureValue(): Int {
        return appSettings.tracking.thirdParty.localyticsRandomFigure?.let {
            it
        } ?: run {
            Hipster.e("RandomFigure accessed before it is generated.")
            generateRandomFigureValue()
        }
    }

    /**
     * The push token is requested even when the user has not opted in; the "crm_activated" setting
     * only decides whether push is marked disabled.
     */
    private fun initializePushMessaging(gcmManager: GcmManager) {
        val isUserOptedInForPushNotifications = userSettings.readBooleanValue("crm_activated")
        registerForPushMessages(gcmManager)
        localyticsWrapper.setPushDisabled(!isUserOptedInForPushNotifications)
    }

    /**
     * Registers the handlers that combine app state into aggregated Localytics events, then
     * subscribes the registry to the notifier's event stream.
     */
    private fun registerAggregatedEventHandler(aggregatedEventRegistry: TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>) {
        aggregatedEventRegistry.run {
            registerHandler(
                AppStartEventHandler(
                    localyticsWrapper, appSettings,
                    systemWrapper, geofencesManager, firebaseWrapper
                )
            )
            registerHandler(
                OnboardingExitEventHandler(
                    localyticsWrapper,
                    appSettings,
                    getLocationPermissionOptInState
                )
            )
            registerHandler(BrochureExitEventHandler(localyticsWrapper, systemWrapper))
            registerHandler(DynamicBrochureExitEventHandler(localyticsWrapper, systemWrapper))
            subscribeTo(trackingEventNotifier.eventObservable)
        }
    }

    /**
     * Registers the one-to-one event handlers, then subscribes the registry to the same event
     * stream as the aggregated handlers.
     */
    private fun registerEventHandler(eventRegistry: TrackingHandlerRegistry<LocalyticsEventHandler>) {
        eventRegistry.run {
            registerHandler(RetailerFavoriteAddedEventHandler(localyticsWrapper))
            registerHandler(QuameBexNextButtonClickedEventHandler(localyticsWrapper))
            registerHandler(CustomLocalyticsEventFromDeeplinkEventHandler(localyticsWrapper))
            registerHandler(BrochureOpenedEventHandler(localyticsWrapper))
            subscribeTo(trackingEventNotifier.eventObservable)
        }
    }

    /**
     * The token is fetched on the io scheduler; on failure the error is only logged, and
     * Localytics keeps no push registration id from this call.
     */
    @SuppressLint("CheckResult")
    private fun registerForPushMessages(gcmManager: GcmManager) {
        gcmManager.gcmTokenAsynchronous.subscribeOn(schedulersProvider.io).subscribe(
            { token -> localyticsWrapper.setPushRegistrationId(token) },
            { throwable -> Hipster.e(throwable, "Failed getting GCM token for Localytics!") }
        )
    }

    private fun registerLifecycleCallback(application: Application) {
        localyticsWrapper.registerLifecycleCallback(application)
    }

    /**
     * No handlers are registered on this registry here; it is only subscribed to the event stream.
     */
    private fun registerPerformanceMetricsHandler(timedEventHandlerRegistry: TrackingHandlerRegistry<TimedEventHandler>) {
        timedEventHandlerRegistry.subscribeTo(trackingEventNotifier.eventObservable)
    }

    /**
     * Save initialized [randomFigureValue], preferably between 1 and 10
     *
     * @param randomFigureValue random figure to be saved.
     */
    private fun saveRandomFigure(randomFigureValue: Int) {
        appSettings.tracking.thirdParty.localyticsRandomFigure = randomFigureValue
    }

    /**
     * Runs asynchronously, so the location dimension may be set after setCustomDimensions has
     * returned. Formatting with a fixed locale keeps the output from varying with the device
     * locale; latitude 52.52 and longitude 13.405 become "52.520000,13.405000".
     */
    private fun setCustomDimensionUserLocationValue() {
        initCoroutinesScope.launch {
            val location = getLastUserLocationUseCase.run()
            val locationString = String.format(
                LocaleUtils.PROGRAMMATIC_LOCALE, "%f,%f",
                location.latitude, location.longitude
            )
            localyticsWrapper.setCustomDimension(LocalyticsCustomDimension.USER_LOCATION, locationString)
        }
    }

    /**
     * The figure is sent as a Long profile attribute, while setCustomDimensions sends it as a
     * String dimension.
     */
    private fun setLocalyticsProfileAttributeRandomFigure() {
        localyticsWrapper.setProfileAttribute("randomFigure", getRandomFigureValue().toLong())
    }

    /**
     * Uses the installation id or session id that InstallationManager supplies as the Localytics
     * customer id.
     */
    private fun setUserID(installationManager: InstallationManager) {
        localyticsWrapper.setCustomerId(installationManager.installationOrSessionId)
    }

    override fun handlePushNotificationOpened(intent: Intent) {
        localyticsWrapper.handlePushNotificationOpened(intent)
    }

    override fun init(pauseDataUploading: Boolean) {
        // Integration runs first so the later wrapper calls act on an integrated SDK.
        localyticsWrapper.autoIntegrate(application)

        Hipster.i("Initing Localytics...")

        registerLifecycleCallback(application)

        setDebugLogging()
        setLocation()
        setUserID(installationManager)
        // Must come before setLocalyticsProfileAttributeRandomFigure; otherwise
        // getRandomFigureValue would find no stored figure, log an error and send an unsaved
        // value.
        generateAndSaveRandomFigureValue()
        setLocalyticsProfileAttributeRandomFigure()
        initializePushMessaging(gcmManager)
        localyticsWrapper.setSessionTimeOutInterval(SESSION_TIMEOUT_IN_SECONDS)
        // The stored opt-out choice is applied on every start, so an optOut call from an earlier
        // session still holds.
        val optOut = appSettings.tracking.thirdParty.isLocalyticsOptOut
        Hipster.d("User is optedOut from localytics =$optOut")
        localyticsWrapper.setOptedOut(optOut)
        pauseDataUploading(pauseDataUploading)

        // Handler registries are subscribed last, after the SDK state above is configured.
        registerEventHandler(localyticsEventRegistry)
        registerAggregatedEventHandler(aggregatedLocalyticsEventRegistry)
        registerPerformanceMetricsHandler(timedEventHandlerRegistry)

        Hipster.i("Localytics initialized.")
    }

    override fun isOptedIn(): Boolean {
        return !localyticsWrapper.isOptedOut
    }

    /**
     * Dimensions are refreshed before each tag so they describe current conditions. The cast
     * throws ClassCastException for any PerformanceEvent that is not a LocalyticsPerformanceEvent.
     */
    override fun logPerformanceEvent(event: PerformanceEvent) {
        setCustomDimensions()
        val attributes = (event as LocalyticsPerformanceEvent).attributes
        localyticsWrapper.tagEvent(event.name, attributes)
    }

    override fun onNewIntent(activity: Activity, intent: Intent) {
        localyticsWrapper.onNewIntent(activity, intent)
    }

    /**
     * optIn and optOut update both the live SDK state and the persisted flag that init reapplies
     * on the next start.
     */
    override fun optIn() {
        localyticsWrapper.setOptedOut(false)
        appSettings.tracking.thirdParty.isLocalyticsOptOut = false
    }

    override fun optOut() {
        localyticsWrapper.setOptedOut(true)
        appSettings.tracking.thirdParty.isLocalyticsOptOut = true
    }

    override fun pauseDataUploading(pauseData: Boolean) {
        localyticsWrapper.pauseDataUploading(pauseData)
    }

    private fun setDebugLogging() {
    }

    /**
     * Re-reads network, permissions, login state and location on each call and pushes them as
     * custom dimensions.
     */
    override fun setCustomDimensions() {
        val networkConfiguration = networkConfigurationProvider.getNetworkConfiguration()
        val networkType = networkConfiguration.currentNetworkType

        // For mobile networks the dimension is the mobile type's friendly name, falling back to
        // OTHER when the type is unknown; any other network type is reported by its enum name.
        if (networkType === NetworkType.Mobile) {
            networkConfiguration.mobileNetworkType?.let {
                localyticsWrapper.setCustomDimension(
                    LocalyticsCustomDimension.NETWORK, it.userFriendlyName
                )
            } ?: run {
                localyticsWrapper.setCustomDimension(
                    LocalyticsCustomDimension.NETWORK, MobileNetworkType.OTHER.userFriendlyName
                )
            }
        } else {
            localyticsWrapper.setCustomDimension(LocalyticsCustomDimension.NETWORK, networkType.name)
        }

        localyticsWrapper.setCustomDimension(
            LocalyticsCustomDimension.GOOGLE_PLAY_SERVICES_VERSION,
            googlePlayServicesVersion
        )
        localyticsWrapper.setCustomDimension(
            LocalyticsCustomDimension.RANDOM_FIGURE,
            getRandomFigureValue().toString()
        )
        // The login dimension is "Google" whenever an email is stored and "Logged Out" otherwise.
        localyticsWrapper.setCustomDimension(LocalyticsCustomDimension.LOGIN, getCustomDimensionLoginValue())
        localyticsWrapper.setCustomDimension(
            LocalyticsCustomDimension.LOCATION_PERMISSION, getCustomDimensionLocationPermissionValue()
        )
        localyticsWrapper.setCustomDimension(
            LocalyticsCustomDimension.PUSH_PERMISSION, getCustomDimensionPushPermissionValue()
        )
        localyticsWrapper.setCustomDimension(
            LocalyticsCustomDimension.FIREBASE_PERFORMANCE,
            applicationInfo.features.hasPerformanceMonitoring.toString()
        )
        // Starts an asynchronous update, so this dimension is not guaranteed to be set when the
        // method returns.
        setCustomDimensionUserLocationValue()
    }

    /**
     * Location is sent only when tracking permission is recorded in settings; the lookup runs in
     * initCoroutinesScope, so the caller does not wait for it.
     */
    override fun setLocation() {
        if (appSettings.tracking.hasLocationTrackingPermission) {
            initCoroutinesScope.launch {
                localyticsWrapper.setLocation(getLastUserLocationUseCase.run())
            }
        }
    }

    override fun setPushDisabled(disabled: Boolean) {
        localyticsWrapper.setPushDisabled(disabled)
    }

    override fun tagPushReceivedEvent(data: Bundle) {
        localyticsWrapper.tagPushReceivedEvent(data)
    }

    companion object {

        // Timeout in seconds
        private const val SESSION_TIMEOUT_IN_SECONDS = 1800

        /**
         * Returns the versionCode of the "com.google.android.gms" package as text, or "Not
         * Installed" when the package manager cannot find that package.
         */
        private fun getGooglePlayServices(context: Context): String {
            var version: String

            try {
                val packageManager = context.packageManager

                val info = packageManager.getPackageInfo("com.google.android.gms", 0)

                version = info.versionCode.toString()
            } catch (exception: PackageManager.NameNotFoundException) {
                Hipster.e(exception, "Google Play Services not installed")

                version = "Not Installed"
            }

            return version
        }
    }
}
