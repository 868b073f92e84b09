/*
 * Serves as the app's launch screen. It starts several subsystems, waits up to three seconds for
 * the Koin-provided AbTestManager to finish initializing, then routes to onboarding, home or a
 * forwarded deeplink target and finishes itself. Routing runs from the coroutine's finally block,
 * so it happens whether the wait succeeds, times out or fails. The isStarted and
 * stoppedBeforeNavigation flags, set by routing and by onStop, hold navigation back while the
 * activity is stopped and let onStart replay it. A companion flag records across instances that
 * routing has run.
 */
package com.taltatia.zenrorix

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import com.taltatia.settings.AppSettings
import places.PlacesKeySync
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import b3.StartupRepository
import app.favorites2.FavoritesInitializer
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.onboarding.TourActivity
import app.experiments.AbTestManager
import q8.AdsManager
import q8.ImageLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.base.BaseActivity
import maps.MapsRenderer
import app.logging.Logger
import com.taltatia.api.global_account.domain.usecase.PreloadTaltatiaAccountIdUseCase
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.images.ImageLoaderManager
import com.taltatia.zenrorix.images.ImageLoaderAbTestSolution
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), ComposeScreen, KoinComponent {

    /**
     * Koin dependencies, each resolved lazily the first time it is read.
     */
    private val startupRepository: StartupRepository by inject()
    private val sessionManager: AppSettings by inject()
    private val syncTask: AbTestManager by inject()
    private val startupTracker: PlacesKeySync by inject()
    private val appInitializer: FavoritesInitializer by inject()
    private val adsManager: AdsManager by inject()
    private val bannerLoader: MapsRenderer by inject()
    private val benchmarkTracker: ImageLoader by inject()

    // The members that the Dagger graph sets when it injects a SplashActivity
    // (AppComponent.inject, through SplashActivity_MembersInjector).
    @Inject lateinit var installationManager: InstallationManager
    @Inject lateinit var trackingEventNotifier: TrackingEventNotifier
    @Inject lateinit var externalTracker: ExternalTrackerImpl
    @Inject lateinit var krakenTracker: KrakenTrackerImpl
    @Inject lateinit var homeSectionsProvider: HomeSectionsProvider
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var preloadTaltatiaAccountIdUseCase: PreloadTaltatiaAccountIdUseCase
    @Inject lateinit var appSettings: AppSettings
    // A field without accessors: a property of this name would clash with Context.getApplicationInfo().
    @JvmField @Inject var applicationInfo: com.taltatia.common.app.ApplicationInfo? = null
    @Inject lateinit var initializePlacesUseCase: InitializePlacesUseCase
    @Inject lateinit var imageLoaderManager: ImageLoaderManager
    @Inject lateinit var abTestManager: com.taltatia.ab_test.AbTestManager
    @Inject lateinit var imageLoaderAbTestSolution: ImageLoaderAbTestSolution

    /**
     * Set by the first routeFromIntent call and never cleared. It keeps startupTracker from being
     * invoked twice and tells onStart whether a blocked route must be replayed.
     */
    private var isStarted = false
    /**
     * Set only by onStop while routing has not yet run, and cleared in onStart. While it is true,
     * routeFromIntent returns before navigating.
     */
    private var stoppedBeforeNavigation = false

    override val component: PreferenceKey = createFullScreen("splash_screen")

    // Target activity for deeplinks: an explicit class extra, then a class name extra, else home.
    // Only exported activities of this app are accepted as targets; anything else goes home.
    private val forwardingActivityName: String? by lazy {
        // Anything other than a Class, including a missing extra, falls through to the class-name
        // string extra. A Class with no canonical name, such as an anonymous or local class,
        // yields null and so ends at home.
        val extra = intent.getSerializableExtra("EXTRA_FORWARDING_ACTIVITY_CLASS")
        val requested = if (extra is Class<*>) {
            extra.canonicalName
        } else {
            intent.getStringExtra("extraForwardingActivityClassname")
        }
        requested?.takeIf { isExportedActivity(it) } ?: HomeActivity::class.java.canonicalName
    }

    private fun isExportedActivity(className: String): Boolean = try {
        // The ComponentName uses this app's package, so names from other packages are not found. A
        // failed lookup counts as not exported.
        packageManager.getActivityInfo(ComponentName(this, className), 0).exported
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        Logger.log("onCreate")
        // Without EXTRA_SHOW_INDICATOR, no layout is inflated.
        val showIndicator = intent.getBooleanExtra("EXTRA_SHOW_INDICATOR", false)
        if(showIndicator)
            setContentView(R.layout.activity_splash)
        startSplashChain()
    }

    private fun handleBenchmarkMode() {
        val useBenchmarkMode = intent.getBooleanExtra("EXTRA_BENCHMARK_MODE", false)
        if(useBenchmarkMode) {
            benchmarkTracker.enableBenchmarkMode()
        }
    }

    private fun openTour(){
        startActivity(Intent(this, TourActivity::class.java))
        finish()
    }

    override fun onStart() {
        super.onStart()
        // A stop before routing is cleared on return; if routing already ran while stopped, it
        // runs again now.
        if (stoppedBeforeNavigation) {
            stoppedBeforeNavigation = false
            // If routing has not run yet, the pending coroutine will still call it, so only a
            // route that already ran but was blocked is replayed here.
            if (isStarted) routeFromIntent()
        }
    }

    override fun onStop() {
        if (!isStarted) {
            stoppedBeforeNavigation = true
        }
        super.onStop()
    }

    override fun onPrepare() {
        navigator.enabled = false
    }

    private fun routeFromIntent() {
        Logger.log("Starting app with extras ${intent.extras}")
        // Only the first routing invokes the tracker; replays from onStart skip it.
        if (!isStarted) startupTracker()
        isStarted = true
        // This is the companion flag, so isLoaded turns true for every caller once any
        // SplashActivity routes, even when navigation below is skipped.
        loaded = true
        handleBenchmarkMode()

        // The bookkeeping above runs even when this early return skips navigation, so a replay
        // from onStart only has to redo the branch below.
        if (stoppedBeforeNavigation || hasBackStack) return

        when {
            // Onboarding is checked first, so it wins over both a launcher start and a deeplink.
            isOnboardingNeeded() -> {
                Logger.log("Going to onboarding")
                openTour()
            }

            // Only ACTION_MAIN counts as a normal start. Any other action, or none, is forwarded
            // as a deeplink.
            Intent.ACTION_MAIN == intent.action -> {
                Logger.log("Going to home")
                goToHome()
            }

            else -> {
                Logger.log("Going to deeplink: $forwardingActivityName")
                forwardToDeeplink()
            }
        }
    }

    private fun forwardToDeeplink() {
        val currentIntent = intent
        // The copy keeps the original action, data and extras; putExtras below merges the same
        // extras in again.
        val forwardingIntent = Intent(currentIntent)
        // Explicitly targets the resolved class in this app's package, replacing any component the
        // copied intent had.
        forwardingActivityName?.let { forwardingIntent.setClassName(this, it) }
        currentIntent.extras?.let { forwardingIntent.putExtras(it) }
        val flags = currentIntent.flags
        // Only FLAG_ACTIVITY_NO_ANIMATION is cleared. For example, flags 0x10010000 (NEW_TASK plus
        // NO_ANIMATION) become 0x10000000.
        forwardingIntent.flags = flags and Intent.FLAG_ACTIVITY_NO_ANIMATION.inv()
        startActivity(forwardingIntent)
        finish()
    }

    private fun isOnboardingNeeded() = sessionManager.preferences.shouldShowTour

    private fun startSplashChain() {
        // These four calls run on the main thread before the coroutine starts; only syncTask's
        // initialization is awaited.
        startupRepository.load()
        adsManager.initialize()
        bannerLoader.initMaps()
        appInitializer.initializeFavorites()
        lifecycleScope.launch {
            try {
                // After 3000 ms, withTimeout throws, and the catch logs that like any other
                // failure.
                withTimeout(3000L) {
                    syncTask.awaitInitialization()
                }
            } catch (e: Throwable) {
                Logger.error(e, "Splash chain for tracking and location encountered an error!")
            } finally {
                // Routing sits in finally so the app leaves the splash screen even when
                // initialization times out or fails.
                routeFromIntent()
            }
        }
    }

    private fun goToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Shared by all instances. routeFromIntent and setLoaded set it, and setNotLoaded clears
         * it.
         */
        private var loaded: Boolean = false
        val isLoaded: Boolean get() = loaded

        fun setLoaded() {
            loaded = true
        }

        fun setNotLoaded() {
            loaded = false
        }
    }
}
