/*
 * Android Application class that wires up dependency injection, tracking, Firebase, theming and
 * language handling when the process starts. Two injection systems are used: Dagger fills the
 * @Inject fields when onCreate calls appComponent.inject, and Koin resolves the delegated fields
 * lazily on first use. onCreate runs a fixed sequence that ends in initializeServices, which does
 * synchronous setup, starts one background coroutine, and registers this object as a
 * process-lifecycle observer. From then on, onStart and onStop pause and resume the impression
 * timers and foreground tracking as the app comes and goes.
 */
package com.taltatia.zenrorix

import app.tracking13.ActivityTrackingCallbacks
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.language4.ApplicationInfo
import com.taltatia.theme.domain.model.AppTheme
import bootstrap.Bootstrapper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import app.common.withMutabilityFlag
import consent3.ChangeSource
import domain.GetUserLocationWithFallbackUseCase
import app.tracking2.TrackingEventProcessor
import experiments2.ApptimizeInitializer
import foreground.ForegroundTracker
import androidx.lifecycle.Lifecycle
import geofence.GeofenceStarter
import app.headers.HeadersRegistrar
import kotlinx.coroutines.launch
import app.language.LanguageManagerHolder
import app.logging.Logger
import app.tracking12.LegacyPackageTrackingMigration
import app.network.NetworkModule
import geometry.ImpressionTimer
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import places.ConfigurePlacesAction
import privacy.consent.DataProcessorPreferenceUpdater
import app.tracking14.PushTokenTracker
import app.tracking4.InstallReferrerTracker
import settings.AppSettings
import app.shoppinglist2.SyncNotificationsUseCase
import com.taltatia.theme.domain.usecase.GetAppThemeUseCase
import tracking.AppStartEvent
import app.tracking7.TrackingRepository
import app.tracking.setup.ExternalTrackingInitializer
import usecase.UseCaseScope
import java.util.Locale
import com.taltatia.common.installation.InstallReferrerProvider
import com.taltatia.common.installation.InstallationManagerImpl
import com.taltatia.common.tracking.TrackingActivityLifecycleCallbacks
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionUpdateTimer
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper
import com.taltatia.zenrorix.abtest.domain.usecase.InitializeAbTestManagerUseCase
import com.taltatia.zenrorix.databinding.ImagesBindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase
import com.taltatia.zenrorix.network.NetworkModuleConfigurator
import com.taltatia.zenrorix.notifications.NotificationChannels
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase
import com.taltatia.zenrorix.repository.login.LoginRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.rx.exception.RxGlobalErrorHandler
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTracker
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTracker
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Observes the process lifecycle rather than any single activity, so onStart and onStop here mean
 * the whole app entering or leaving the foreground.
 */
open class MainApplication : BaseApplication(), DefaultLifecycleObserver, HasAndroidInjector {
    // Set by the Dagger graph (AppComponent.inject, through MainApplication_MembersInjector) in
    // onCreate, once the graph is built.
    @Inject lateinit var appSettings: com.taltatia.settings.AppSettings
    // A field without accessors: a property of this name would clash with Context.getApplicationInfo().
    @JvmField @Inject var applicationInfo: com.taltatia.common.app.ApplicationInfo? = null
    @Inject lateinit var localyticsTracker: LocalyticsTracker
    @Inject lateinit var localyticsWrapper: LocalyticsWrapper
    @Inject lateinit var trackingEventNotifier: TrackingEventNotifierImpl
    @Inject lateinit var notificationChannels: NotificationChannels
    @Inject lateinit var krakenTracker: KrakenTrackerImpl
    @Inject lateinit var krakenV3Tracker: KrakenV3Tracker
    @Inject lateinit var quameBexExternalTracker: QuameBexExternalTracker
    @Inject lateinit var loginRepository: LoginRepository
    @Inject lateinit var getUserLocationUseCase: GetUserLocationUseCase
    @Inject lateinit var thirdPartyImpressionTracker: ThirdPartyImpressionTracker
    @Inject lateinit var viewImpressionUpdateTimer: ViewImpressionUpdateTimer
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var adjustTracker: AdjustTracker
    @Inject lateinit var adjustEventRegisterer: AdjustEventRegisterer
    @Inject lateinit var thirdPartyManager: ThirdPartyManager
    @Inject lateinit var facebookWrapper: FacebookWrapper
    @Inject lateinit var trackingActivityLifecycleCallbacks: TrackingActivityLifecycleCallbacks
    @Inject lateinit var screenTrackingManager: ScreenTrackingManager
    @Inject lateinit var installReferrerProvider: InstallReferrerProvider
    @Inject lateinit var installationManager: InstallationManagerImpl
    @Inject lateinit var networkModuleConfigurator: NetworkModuleConfigurator
    @Inject lateinit var zenrorixImagesBindingAdapter: ImagesBindingAdapter
    @Inject lateinit var enableGeofencesUseCase: EnableGeofencesUseCase
    @Inject lateinit var initializePlacesUseCase: InitializePlacesUseCase
    @Inject lateinit var firebaseWrapper: FirebaseWrapper
    @Inject lateinit var initializeAbTestManagerUseCase: InitializeAbTestManagerUseCase

    /**
     * Koin resolves each of these delegates on first access, not at construction, so they can only
     * be read once Koin has been started.
     */
    private val activityLifecycleCallbacks by inject<ActivityTrackingCallbacks>()
    private val appConfig by inject<AppSettings>()
    private val debugPreferences by inject<ApplicationInfo>()
    private val startupTracker by inject<TrackingEventProcessor>()
    private val appStartEvents by inject<DataProcessorPreferenceUpdater>()
    private val locationPrefetcher by inject<GetUserLocationWithFallbackUseCase>()
    private val foregroundTracker by inject<ForegroundTracker>()
    private val impressionTimer by inject<ImpressionTimer>()
    private val initializer by inject<InstallReferrerTracker>()
    private val startupWorker by inject<ExternalTrackingInitializer>()
    private val bootstrapper by inject<Bootstrapper>()
    private val sessionManager by inject<PushTokenTracker>()
    private val dataLoader by inject<ApptimizeInitializer>()
    private val syncManager by inject<ConfigurePlacesAction>()
    private val themeProvider by inject<GetAppThemeUseCase>()
    private val configLoader by inject<GeofenceStarter>()
    private val bootstrapTasks by inject<SyncNotificationsUseCase>()
    private val pushRegistrar by inject<LegacyPackageTrackingMigration>()

    /**
     * Turns on Chrome remote debugging of WebView content only when the preference reports it
     * enabled; otherwise the platform default is left in place.
     */
    private fun enableWebDebugging() {
        if (debugPreferences.isWebDebuggingEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    private fun showEnvironmentNotification() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is shown if any one of the three URL overrides is set, for example only
        // cdnUrlOverride, and removed when none are.
        if (appConfig.environment.apiUrlOverride == null &&
            appConfig.environment.cdnUrlOverride == null &&
            appConfig.environment.webUrlOverride == null
        ) {
            // Uses the same id as the notify call below, so this removes a notification left by an
            // earlier run that had overrides.
            manager.cancel(3)
        } else {
            val launchIntent =
                Intent(
                    /* packageContext = */ this,
                    /* cls = */ SplashActivity::class.java,
                )
            // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is
            // reused and its extras replaced instead of a new one being created.
            val pendingIntent =
                PendingIntent.getActivity(
                    /* context = */ this,
                    /* requestCode = */ 0,
                    /* intent = */ launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT.withMutabilityFlag(
                        immutable = false,
                    ),
                )
            // setOngoing(true) keeps the user from swiping it away, so it stays visible for as
            // long as the overrides are active.
            val notificationBuilder =
                NotificationCompat
                    .Builder(
                        /* context = */ this,
                        /* channelId = */ "test_environment",
                    ).setContentTitle(getString(R.string.marketing_test_environment_notification_title))
                    .setSmallIcon(R.drawable.ic_notification_info)
                    .setColor(
                        ResourcesCompat.getColor(
                            /* res = */ resources,
                            /* id = */ R.color.status_bar_color,
                            /* theme = */ null,
                        ),
                    ).setContentText(
                        getString(
                            /* id = */ R.string.marketing_test_environment_notification_text,
                        ),
                    ).setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND)
                    .setVibrate(
                        /* pattern = */
                        longArrayOf(),
                    ).setContentIntent(pendingIntent)
                    .setOngoing(true)
            manager.notify(3, notificationBuilder.build())
        }
    }

    /**
     * Runs once from onCreate, after Dagger injection, because it touches injected fields such as
     * trackingEventNotifier.
     */
    private fun initializeServices() {
        bootstrapper.bootstrap()
        initializer.start(this)
        pushRegistrar.migrate()
        appStartEvents.resetState()
        // The launched steps run one after another inside a single coroutine; an exception thrown
        // by one of them ends the ones after it. prefetchUserLocation catches its own errors, so a
        // failed location lookup still lets syncNotifications run.
        UseCaseScope.scope.launch {
            syncManager()
            trackAppStart()
            configLoader.startGeofencing()
            dataLoader.initialize()
            prefetchUserLocation()
            bootstrapTasks.syncNotifications()
        }
        // Both tracking paths are unsuspended here, so events sent before this point are handled
        // by whatever suspended mode these components use.
        startupTracker.updateSuspended(false)
        trackingEventNotifier.isSuspended = false
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // ProcessLifecycleOwner delivers onStart when the first activity starts and onStop a short
        // while after the last one stops, which drives the timers below.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
        showEnvironmentNotification()
        startupWorker.registerTrackingHandlers()
    }

    /**
     * Any existing app under the default name is deleted first because FirebaseApp.initializeApp
     * throws when an app with that name already exists.
     */
    private fun initializeFirebase() {
        // The Firebase values must be present in the app's resources; without them fromResource
        // returns null and the !! throws during startup.
        val firebaseOptions = FirebaseOptions.fromResource(this)!!
        val copy = FirebaseOptions.Builder(firebaseOptions).build()
        FirebaseApp
            .getApps(this)
            .filter {
                it.name == FirebaseApp.DEFAULT_APP_NAME
            }.forEach {
                it.delete()
            }

        FirebaseApp.initializeApp(this, copy)
    }

    private val smallTask: Unit
        get() {
        }

    /**
     * Failures are logged and swallowed, so a missing or denied location never stops the startup
     * coroutine.
     */
    private suspend fun prefetchUserLocation() {
        runCatching {
            locationPrefetcher.getUserLocationWithFallback()
        }.onFailure { error ->
            Logger
                .error(
                    error,
                    "Could not prefetch user location",
                ).log()
        }
    }

    /**
     * Maps the stored theme onto AppCompat's process-wide night mode. Because this runs in
     * onCreate, before any activity exists, the first screen already opens in the chosen mode.
     */
    private fun applyThemeMode() {
        when (themeProvider.getAppTheme()) {
            AppTheme.Light ->
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO,
                )

            AppTheme.Dark ->
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES,
                )

            AppTheme.System ->
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                )
        }
    }

    /**
     * The push token is synced before the data processor preferences are applied with the AppStart
     * source; both are suspend calls and run in that order.
     */
    private suspend fun trackAppStart() {
        sessionManager.syncPushToken()
        appStartEvents.applyChangeSource(ChangeSource.AppStart)
    }

    /**
     * The language manager wraps the base context before it is attached, so resources read through
     * the Application use the manager's language settings.
     */
    override fun attachBaseContext(base: Context) {
        val manager = LanguageManagerHolder.getInstance(base)
        val wrapped = manager.wrapContext(base)
        super.attachBaseContext(wrapped)
    }

    /**
     * Reads HeadersRegistrar straight from Koin's root scope, an internal Koin API (hence the
     * opt-in). get throws if Koin has no definition for the type.
     */
    @OptIn(KoinInternalApi::class)
    override fun configureNetwork(networkModule: NetworkModule) {
        val scope =
            getKoin()
                .scopeRegistry.rootScope
        val registrar = scope.get<HeadersRegistrar>()
        registrar.registerHeaders(networkModule)
    }

    /**
     * After the system reports a configuration change, the language manager reapplies its own
     * settings on top of the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val manager = LanguageManagerHolder.getInstance(this)
        manager.applyConfiguration(this, newConfig)
    }

    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        // Installed before the base onCreate, so Rx errors raised during base setup are already
        // routed to the global handler.
        RxGlobalErrorHandler.setErrorHandling()
        super<BaseApplication>.onCreate()
        // Every Dagger @Inject field is lateinit until this call; reading one earlier throws
        // UninitializedPropertyAccessException.
        appComponent.inject(this)
        // Generated bindings reach the injected image binding adapter through the default component.
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            override fun getImagesBindingAdapter() = zenrorixImagesBindingAdapter
        })
        Logger.debug("onCreate ${Locale.getDefault()} ${resources.configuration.locale}")
        // Relaxes StrictMode before Firebase, Koin and the other services do their first disk or
        // network work on the main thread.
        relaxStrictModeDeferred()
        initializeFirebase()
        // The returned instance is discarded; the call only forces Koin to resolve
        // TrackingRepository now, before the services below start.
        getKoin().scopeRegistry.rootScope.get<TrackingRepository>()
        applyThemeMode()
        enableWebDebugging()
        smallTask
        initializeServices()
        // The app start event carries startTime, so the logged value reflects when startup began
        // rather than this call.
        startupTracker.track(
            event =
                AppStartEvent(
                    appStartTimeMillis = startTime,
                ),
        )
    }

    /**
     * Starts both impression timers when the app enters the foreground; onStop stops the same two,
     * so each start is paired with a stop.
     */
    override fun onStart(owner: LifecycleOwner) {
        foregroundTracker.onForeground()
        viewImpressionUpdateTimer.start()
        impressionTimer.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        foregroundTracker.onBackground()
        viewImpressionUpdateTimer.stop()
        impressionTimer.stop()
    }

    /**
     * Returns the Dagger dispatcher, which is set only after appComponent.inject in onCreate; an
     * earlier call would throw.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    // Applies the lax policy now and again before the next queued main-thread message.
    protected open fun relaxStrictModeDeferred() {
        // StrictMode thread policies are per thread, and this runs on the main thread, so only the
        // main thread is relaxed.
        applyLaxThreadPolicy()
        Handler(Looper.getMainLooper()).postAtFrontOfQueue(Runnable { applyLaxThreadPolicy() })
    }

    companion object {
        /**
         * True while none of the app's activities is visible, as the process lifecycle tells.
         */
        @JvmStatic
        fun isAppInBackground(): Boolean =
            !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        private fun applyLaxThreadPolicy() {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        }
    }
}
