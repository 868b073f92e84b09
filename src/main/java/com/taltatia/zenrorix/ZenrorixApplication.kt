/*
 * Starts Koin when the Android application is created, then builds the list of module objects,
 * lets a subclass adjust the network module, and registers every navigation route those objects
 * expose with the router taken from Koin. onCreate configures logging, records the start time,
 * runs setupDependencies and only then resolves WorkManagerHelper from Koin and initializes it, so
 * Koin must be started before that lookup. The default setupDependencies starts Koin through
 * configureKoin and calls initModules with no interceptors. A subclass can override
 * setupDependencies, configureNetwork and graph to change this setup. The MoreModule callbacks
 * build an AppNavigator on demand to restart to the menu or open a settings destination.
 */
package com.taltatia.zenrorix

import di.account.AccountModule
import analytics.di.AnalyticsModule
import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.core2.AppNavigator
import app.update.AppUpdateModule
import com.taltatia.common.BaseModule
import app.torladex.QuameBexModule
import com.taltatia.feature.shoppinglist.sync.ShoppingListImagesSyncWorker
import com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.Navigator
import content.ContentModule
import app.di2.DataModule
import defaults.PreinstallDefaults
import app.di8.DependencyModule
import destinations.DestinationsModule
import device.DeviceInfo
import app.serialization.DiModule
import app.emptyscreen.presentation.SearchResultsKoinModule
import app.experiments.ExperimentsKoinModule
import app.di7.AppModule
import di.NavigationRoutesProvider
import debug.featureflag.FeatureFlagDebugModule
import feedback.FeedbackModule
import filterdialogs.FilterDialogsModule
import app.di4.FragmentModuleInstaller
import app.dispatcher.DispatcherSettings
import app.help.HelpModule
import image.loader.ImageLoaderModule
import app.language2.LanguageModule
import lifecyclehelper.LifecycleHelper
import app.language.LanguageModule as LocaleModule
import location.ui.LocationModule
import app.logging.Logger
import app.debugmenu.FeatureModuleProvider
import app.home.viewmodel.MoreModule
import app.network.NetworkModule
import app.notifications.di.NotificationModule
import notifications.config.NotificationsModule
import okhttp3.Interceptor
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import overview.di.OverviewModule
import app.localization.PermissionStringsProvider
import app.places.PlacesKoinModule
import app.privacy.PrivacyKoinModule
import app.preinstall.PreinstallConfig
import app.ui.state.RankingModule
import app.tracking13.StringResources
import app.navigation.di.NavigationModule
import search3.SearchModule
import app.di.ServiceModule
import app.settings2.SettingsDestination
import di.AppModule as SharedModule
import share.link.ShareLinkModule
import shoppinglist.ShoppingListSyncCallbacks
import app.favorites2.FavoritesKoinModule
import status.StatusModule
import stories.StoriesModule
import storefinder.StorefinderModule
import support.zendesk.SupportNavigator
import app.theme.ThemeModule
import app.brochure.viewer.ThemeResourceProvider
import app.tour.TourModule
import app.tracking4.TrackingKoinModule
import app.di3.AppModule as UtilityModule
import app.ui.WorkManagerHelper

/**
 * Launches the main application.
 * Instantiates Koin providing all necessary dependencies.
 */
@SuppressLint("Registered")
open class ZenrorixApplication : Application() {

    /**
     * Null by default; a subclass can override this to hand its DispatcherSettings to
     * TrackingKoinModule.
     */
    protected open val graph: DispatcherSettings? = null

    /**
     * Wall-clock milliseconds captured in onCreate just before dependencies are set up; subclasses
     * can read it but only this class sets it, and it stays 0 until onCreate runs.
     */
    protected var startTime = 0L
        private set

    /**
     * startKoin has to come first because initModules calls getKoin() and resolves
     * NavigationRouter from it; a subclass overriding this must keep that order.
     */
    open fun setupDependencies() {
        startKoin { configureKoin(this@ZenrorixApplication, this) }
        initModules { emptyList() }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before setupDependencies, so the logger is configured while the modules are built.
        Logger.configure(false, true)
        startTime = System.currentTimeMillis()
        setupDependencies()
        // Resolved only after setupDependencies has started Koin; the with block just calls
        // initialize on the helper.
        with(getKoin().get<WorkManagerHelper>()) {
            initialize()
        }
    }

    /**
     * interceptorGenerator is invoked exactly once, when NetworkModule is constructed; with the
     * default setupDependencies it yields an empty list.
     */
    protected fun initModules(interceptorGenerator: () -> List<Interceptor>) {
        val koin = getKoin()

        // The ShoppingListSyncCallbacks and MoreModule lambdas are not run here; they run later
        // when those modules call them, and the MoreModule ones capture koin from above and do
        // nothing when the activity is null. TrackingKoinModule receives graph, which is null
        // unless a subclass overrides it.
        val modules = listOf (
            AppModule(),
            DeviceInfo(Build.VERSION.SDK_INT, Build.VERSION.RELEASE),
            BaseModule(),
            ImageLoaderModule(),
            DiModule(),
            NetworkModule(interceptorGenerator()),
            ServiceModule(),
            AccountModule(),
            DataModule(),
            AnalyticsModule(),
            UtilityModule(),
            PlacesKoinModule(),
            PrivacyKoinModule(),
            ExperimentsKoinModule(getString(R.string.aa_experiment_ids)),
            DestinationsModule(),
            SearchModule(),
            FavoritesKoinModule(),
            ShoppingListSyncCallbacks(
                syncImages = {
                    ShoppingListImagesSyncWorker.scheduleSync()
                },
                cancelNotifications = {
                    ShoppingListNotificationWorker.cancelNotificationJobs()
                },
                scheduleNotifications = {
                    ShoppingListNotificationWorker.scheduleNotificationJobs()
                }
            ),
            ContentModule(),
            SharedModule(),
            TrackingKoinModule(
                adjustConfig = StringResources(this).strings,
                defaultPreinstallConfig = PreinstallConfig(
                    campaignName = PreinstallDefaults.campaignName,
                    defaultAdjustTrackerToken = PreinstallDefaults.defaultAdjustTrackerToken
                ),
                overrideDispatcherSettings = graph
            ),
            NavigationModule(),
            RankingModule(),
            FeatureFlagDebugModule(),
            LanguageModule(),
            ShareLinkModule(),
            StoriesModule(),
            NotificationsModule(),
            AppUpdateModule(),
            ThemeModule(),
            LocaleModule(),
            MoreModule(
                onRestart = { activity ->
                    activity?.let { setupMainActivity(koin, it) }
                },
                onDestinationClick = { item, activity ->
                    activity?.let { setupMenuNavigation(koin, item, it) }
                },
            ),
            HelpModule(PermissionStringsProvider(this)),
            FeatureModuleProvider(),
            QuameBexModule(ThemeResourceProvider()),
            TourModule(),
            StatusModule(),
            LocationModule(),
            FeedbackModule(),
            NotificationModule(),
            DependencyModule(),
            FilterDialogsModule(),
            OverviewModule(),
            LifecycleHelper(),
            StorefinderModule(),
            SearchResultsKoinModule(),
        )

        // single() throws unless the list holds exactly one NetworkModule; that same instance is
        // handed to configureNetwork before any route is registered.
        modules.filterIsInstance<NetworkModule>().single().also { configureNetwork(it) }
        // Only entries that implement NavigationRoutesProvider contribute routes; the other
        // modules are skipped.
        registerFeatureModules(featureModules = modules.filterIsInstance<NavigationRoutesProvider>())
    }

    /**
     * Empty hook, called once from initModules with the list's NetworkModule; subclasses override
     * it to adjust that module.
     */
    protected open fun configureNetwork(networkModule: NetworkModule) { }

    /**
     * Flattens every provider's routes in list order and registers each with the router resolved
     * from Koin; routes are not deduplicated here, and resolving the router requires Koin to be
     * started.
     */
    private fun registerFeatureModules(featureModules: List<NavigationRoutesProvider>) {
        val router = getKoin().get<NavigationRouter>()
        featureModules.flatMap { it.getRoutes() }.forEach { it.register(router) }
    }

    companion object {

        /**
         * Runs inside the startKoin block: binds the application as Android context, then lets
         * FragmentModuleInstaller install into the same KoinApplication.
         */
        internal fun configureKoin(app: ZenrorixApplication, koin: KoinApplication) {
            koin.androidContext(app)
            FragmentModuleInstaller.install(koin)
        }

        /**
         * Resolves both navigators from the given Koin on each call and builds a fresh
         * AppNavigator tied to the activity's lifecycleScope just to restart to the menu.
         */
        private fun setupMainActivity(koin: Koin, activity: AppCompatActivity) {
            val supportNavigator = koin.get<SupportNavigator>()
            val navigator = koin.get<Navigator>()
            AppNavigator(activity, supportNavigator, navigator, activity.lifecycleScope).restartToMenu()
        }

        /**
         * Same construction as setupMainActivity, but navigates to the chosen settings destination
         * instead of restarting.
         */
        private fun setupMenuNavigation(koin: Koin, menuItemDestination: SettingsDestination, activity: AppCompatActivity) {
            val supportNavigator = koin.get<SupportNavigator>()
            val navigator = koin.get<Navigator>()
            AppNavigator(activity, supportNavigator, navigator, activity.lifecycleScope).navigate(menuItemDestination)
        }
    }
}
