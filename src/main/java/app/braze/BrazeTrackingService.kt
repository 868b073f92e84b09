/*
 * Forwards marketing tracking to Braze through BrazeWrapper, and keeps the SDK disabled until the
 * user opts in. initSdk must run first: it configures and attaches the SDK in a disabled state and
 * registers the event trackers, each constructed with this service. optIn enables the SDK and sets
 * the user id. On a manual opt-in, or on the first app-start opt-in, it also sets the opt-out,
 * random-figure and app-name attributes. optOut marks the user as opted out and disables the SDK
 * one second later on coroutineScope. Location and personalisation permission attributes are sent
 * only when they differ from the value cached in the AttributeStore.
 */
package app.braze

import app.settings.AppSettings
import app.location.LocationPermissionOptIn
import android.app.Application
import app.favorites2.NearbyFavoritesLoader
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.notification.BrazeNotificationTracker
import app.tracking.subscription.BlogArticleEngagementTracker
import app.tracking.subscription.BrochureTracker
import app.tracking.subscription.QuameBexExitTracker
import app.tracking.subscription.MarketingEventHandler
import app.tracking.subscription.MarketingEventTracker
import app.tracking.subscription.OfferEngagementTracker
import app.tracking.subscription.OnboardingTracker
import app.tracking.subscription.SearchTracker
import app.tracking.subscription.ShoppingListTracker
import app.tracking.subscription.SubscriptionRegisterTracker
import app.tracking4.TrackingEventBus
import consent3.ChangeSource
import domain.LocationPermissionStatusUseCase
import identity.IdentityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import marketing.MarketingTracker
import app.logging.Logger
import java.util.Locale
import java.util.Random

class BrazeTrackingService(
    private val application: Application,
    private val applicationInfo: ApplicationInfo,
    private val applicationConfig: AppConfig,
    private val getLocationPermissionOptInStateUseCase: LocationPermissionStatusUseCase,
    private val getFavoritesWithNameUseCase: NearbyFavoritesLoader,
    private val trackNotificationOpenedUseCase: BrazeNotificationTracker,
    private val installationIdProvider: IdentityProvider,
    private val brazeWrapper: BrazeWrapper,
    private val eventHandlerRegistry: TrackingEventBus<MarketingEventTracker>,
    private val aggregatedEventHandlerRegistry: TrackingEventBus<MarketingEventHandler>,
    private val appSettings: AppSettings,
    private val brazePreferences: AttributeStore,
    private val coroutineScope: CoroutineScope
) : MarketingTracker() {

    /**
     * Delayed SDK shutdown launched by optOut. optIn cancels it, so an opt-in within the
     * one-second delay is not followed by a disabled SDK.
     */
    private var optOutJob: Job? = null

    /**
     * Yields 1 to FIGURE_MAX inclusive: nextInt(10) returns 0..9, so 0 becomes 1 and 9 becomes 10.
     * A new Random is created on each call.
     */
    private fun nextRandomFigure() = Random().nextInt(FIGURE_MAX) + 1

    /**
     * Registers BrochureTracker on the aggregated bus, which is separate from the per-event
     * trackers, and only then starts that bus.
     */
    private fun registerAggregatedHandlers(aggregatedEventRegistry: TrackingEventBus<MarketingEventHandler>) {
        aggregatedEventRegistry.addHandler(BrochureTracker(this))
        aggregatedEventRegistry.start()
    }

    /**
     * All trackers are added before start() is called on the bus.
     */
    private fun registerEventHandlers(eventRegistry: TrackingEventBus<MarketingEventTracker>) {
        eventRegistry.addHandler(BlogArticleEngagementTracker(this))
        eventRegistry.addHandler(QuameBexExitTracker(this))
        eventRegistry.addHandler(OfferEngagementTracker(this))
        eventRegistry.addHandler(OnboardingTracker(this, appSettings))
        eventRegistry.addHandler(SearchTracker(this))
        eventRegistry.addHandler(ShoppingListTracker(this))
        eventRegistry.addHandler(SubscriptionRegisterTracker(this, getFavoritesWithNameUseCase, coroutineScope))
        eventRegistry.start()
    }

    private fun applyAllowAllFilter() {
        // Lets every event pass.
        brazeWrapper.setEventFilter { true }
    }

    /**
     * The flag is stored as the string "true" or "false" under KEY_OPTOUT.
     */
    private fun setOptOutAttribute(optOut: Boolean) {
        brazeWrapper.setCustomAttribute(KEY_OPTOUT, optOut.toString())
    }

    /**
     * On each callback from the wrapper, the listener re-checks the location permission and passes
     * the callback value to the notification-opened tracker.
     */
    private fun registerUserAttributesListener() {
        brazeWrapper.setAttributeListener {
            updateLocationPermission()
            trackNotificationOpenedUseCase.trackNotificationOpened(it)
        }
    }

    /**
     * The app name is lowercased with Locale.ROOT, so the value does not depend on the device
     * language.
     */
    private fun setRandomFigureAndAppName() {
        val figure = nextRandomFigure()

        Logger.verbose("New random figure regenerated: $figure")
        brazeWrapper.setCustomAttribute(KEY_RANDOM_FIGURE, figure.toString())

        val appName = applicationInfo.appName.lowercase(Locale.ROOT)
        brazeWrapper.setCustomAttribute(KEY_APP_NAME, appName)
    }

    /**
     * The SDK is configured and attached with tracking disabled, and only optIn enables it.
     * Handlers are registered here, before any opt-in.
     */
    override fun initSdk() {
        Logger.debug("initSdk")
        brazeWrapper.setApiKey(applicationConfig.apiKey)
        brazeWrapper.setSdkEnabled(isEnabled = false)
        brazeWrapper.setSessionTimeout(DEFAULT_SESSION_TIMEOUT)
        brazeWrapper.attach(application)
        registerEventHandlers(eventHandlerRegistry)
        registerAggregatedHandlers(aggregatedEventHandlerRegistry)
        Logger.info("Braze initialized.")
    }

    override fun optIn(changeSource: ChangeSource) {
        // This runs before the early return, so any pending shutdown from optOut is dropped on
        // every opt-in call.
        optOutJob?.cancel()
        // A repeated opt-in returns here without touching the SDK.
        if (isOptedIn) {
            return
        }
        super.optIn(changeSource)

        Logger.debug("optIn")
        brazeWrapper.setSdkEnabled(isEnabled = true)
        brazeWrapper.setUserId(installationIdProvider.installationId().value)

        // The opt-out attribute and random figure are only set on a manual opt-in
        // or on the first app start that has not set them yet.
        val isFirstAppStart = changeSource == ChangeSource.AppStart && !appSettings.preferences.personalisationPending
        if (changeSource == ChangeSource.Manual || isFirstAppStart) {
            setOptOutAttribute(optOut = false)
            setRandomFigureAndAppName()
            // Example: an AppStart opt-in with personalisationPending false sets the attributes
            // and then sets the flag to true, so the next AppStart opt-in skips them. A Manual
            // opt-in sets them regardless of the flag.
            if (isFirstAppStart) {
                appSettings.preferences.personalisationPending = true
            }
        }

        updateLocationPermission()
        registerUserAttributesListener()

        // The filter and flush come last, after the user id and attributes above have been set.
        applyAllowAllFilter()
        brazeWrapper.flush()
    }

    override fun optOut(changeSource: ChangeSource) {
        // Returns early when not opted in, so the opt-out attribute and event are sent once per
        // opted-in period.
        if (!isOptedIn) {
            return
        }
        super.optOut(changeSource)

        Logger.debug("optOut")
        setOptOutAttribute(optOut = true)
        brazeWrapper.trackEvent(KEY_OPTOUT, emptyMap())
        brazeWrapper.flush()

        // The SDK is refreshed and disabled only after a 1000 ms delay, once the opt-out attribute
        // and event have been queued and flushed. The job is kept so that optIn can cancel it.
        optOutJob = coroutineScope.launch {
            delay(1000L)
            brazeWrapper.refresh()
            brazeWrapper.setSdkEnabled(isEnabled = false)
        }
    }

    override fun updateLocationPermission() {
        val locationState = LocationPermissionOptIn.fromState(getLocationPermissionOptInStateUseCase.getLocationPermissionState())
        // Compares with the value last cached in AttributeStore. On a fresh store getValue returns
        // null, so the first call sends the attribute.
        if (brazePreferences.getValue(KEY_LOCATION_PERMISSION) == locationState) {
            Logger.debug("setCustomDimension($KEY_LOCATION_PERMISSION, $locationState): No change, not doing anything")
            return
        }
        Logger.debug("setCustomDimension($KEY_LOCATION_PERMISSION, $locationState): Updating braze")
        brazeWrapper.setCustomAttribute(KEY_LOCATION_PERMISSION, locationState)
        brazePreferences.putValue(KEY_LOCATION_PERMISSION, locationState)
    }

    override fun updatePersonalisationPermission(isEnabled: Boolean) {
        // Maps true to "allowed" and false to "denied". Here the cache is written before the
        // attribute is sent.
        val status = if (isEnabled) VALUE_PERSONALISATION_PERMISSION_ON else VALUE_PERSONALISATION_PERMISSION_OFF
        if (brazePreferences.getValue(KEY_PERSONALISATION_PERMISSION) == status) {
            Logger.debug("setCustomDimension($KEY_PERSONALISATION_PERMISSION, $status): No change, not doing anything")
            return
        }
        brazePreferences.putValue(KEY_PERSONALISATION_PERMISSION, status)
        Logger.debug("setCustomDimension($KEY_PERSONALISATION_PERMISSION, $status): Updating braze")
        brazeWrapper.setCustomAttribute(KEY_PERSONALISATION_PERMISSION, status)
    }

    override fun setPushToken(token: String) {
        brazeWrapper.registerPushToken(token)
    }

    override fun logEvent(eventName: String, attributes: Map<String, String>) {
        brazeWrapper.trackEvent(eventName, attributes)
    }

    companion object {
        /**
         * Upper bound of the random figure range 1..FIGURE_MAX.
         */
        private const val FIGURE_MAX = 10
        private const val DEFAULT_SESSION_TIMEOUT = 1800
        private const val KEY_OPTOUT = "Optout"
        private const val KEY_RANDOM_FIGURE = "RandomFigure"
        private const val KEY_APP_NAME = "AppName"
        private const val KEY_LOCATION_PERMISSION = "LocationPermission"
        private const val KEY_PERSONALISATION_PERMISSION = "PersonalisationPermission"
        private const val VALUE_PERSONALISATION_PERMISSION_ON = "allowed"
        private const val VALUE_PERSONALISATION_PERMISSION_OFF = "denied"
    }
}
