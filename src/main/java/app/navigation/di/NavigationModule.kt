/*
 * Wires the navigation, deep-link, share, print, store-intent and feedback objects into the global
 * Koin container and exposes one navigation route from it. Constructing NavigationModule loads a
 * module whose definitions all go through declareDependencies, which binds each type either as a
 * single (one shared instance) or as a factory (a new instance per get) to a private Scope
 * extension that builds it. The builders pull their collaborators from the same scope, so most
 * navigation objects end up wrapping the one NavigationController single. getRoutes reads back
 * from the global context, so it relies on the init block having run.
 */
package app.navigation.di

import app.common.DeviceInfo
import app.callbacks.CallbackRegistry
import app.deeplink.DeepLinkResolver
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.page.fetch.PageFetcher
import app.share.ShareLauncher
import app.share2.ShareDialogLauncher
import app.storeintent.StoreIntentLauncher
import app.ui.WorkManagerHelper
import com.taltatia.navigation.DeeplinkNavigator
import com.taltatia.navigation.DeeplinkParser
import com.taltatia.navigation.IntentNavigator
import com.taltatia.navigation.NavigationController
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.QuameBexView
import datetime.Clock
import di.NavigationRoutesProvider
import feedback.FeedbackDisplay
import feedback.FeedbackPresenter
import linkout.LinkoutNavigation
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import usecase.UseCaseScope
import links.NavigationEventSource
import links.UrlInterceptor
import printdialog.PrintDialogProvider
import app.screen2.ApplicationStateProvider
import print.PrintLauncher

/**
 * loadKoinModules works on the global Koin context, so Koin has to be started before this class is
 * constructed.
 */
public class NavigationModule : NavigationRoutesProvider {
    init {
        // Registers this feature's dependencies with the global Koin container.
        loadKoinModules(
            module {
                // Definitions are resolved lazily on the first get, so their order below does not
                // matter. AppConfig, Clock, PageFetcher, ApplicationInfo, DeviceInfo and
                // ApplicationStateProvider are not declared here and must come from another loaded
                // module, or resolution throws at that point.
                declareDependencies(this)
            },
        )
    }

    /**
     * The builder returns a new IntentNavigator on each factory get, but the NavigationController
     * single keeps whichever one it received at its own first resolution.
     */
    private fun Scope.provideIntentNavigator(parameters: ParametersHolder): IntentNavigator =
        IntentNavigator(
            applicationContext = androidContext(),
            useCaseScope = UseCaseScope.scope,
        )

    /**
     * Each get yields a new Navigator, but all of them wrap the same NavigationController single.
     */
    private fun Scope.provideNavigator(parameters: ParametersHolder): Navigator =
        Navigator(
            router = this.get(NavigationController::class),
        )

    /**
     * ApplicationStateProvider comes from another module, so getRoutes fails if that module is not
     * loaded.
     */
    private fun Scope.provideLinkoutNavigation(parameters: ParametersHolder): LinkoutNavigation =
        LinkoutNavigation(
            screenTrackingManager = this.get(ApplicationStateProvider::class),
        )

    /**
     * Resolving Navigator here can be the first resolution of NavigationController, which then
     * also needs AppConfig and Clock to be available.
     */
    private fun Scope.provideUrlInterceptor(parameters: ParametersHolder): UrlInterceptor =
        UrlInterceptor(
            appConfig = this.get(AppConfig::class),
            navHost = this.get(Navigator::class),
        )

    /**
     * CallbackRegistry is a single, so every ShareLauncher built here registers into the same
     * registry.
     */
    private fun Scope.provideShareLauncher(parameters: ParametersHolder): ShareLauncher =
        ShareLauncher(
            context = androidContext(),
            deviceUtils = this.get(DeviceInfo::class),
            shareCallbackRepository = this.get(CallbackRegistry::class),
        )

    /**
     * ShareLauncher is a factory, so each ShareDialogLauncher gets its own launcher while still
     * sharing the callback registry.
     */
    private fun Scope.provideShareDialogLauncher(parameters: ParametersHolder): ShareDialogLauncher =
        ShareDialogLauncher(
            shareDialogProvider = this.get(ShareLauncher::class),
        )

    private fun Scope.provideCallbackRegistry(parameters: ParametersHolder): CallbackRegistry = CallbackRegistry()

    private fun Scope.providePrintDialogProvider(parameters: ParametersHolder): PrintDialogProvider =
        PrintDialogProvider(
            navController = this.get(NavigationController::class),
        )

    private fun Scope.providePrintLauncher(parameters: ParametersHolder): PrintLauncher =
        PrintLauncher(
            printDialogProvider = this.get(PrintDialogProvider::class),
        )

    /**
     * AppConfig and PageFetcher are both resolved from outside this module.
     */
    private fun Scope.provideDeepLinkResolver(parameters: ParametersHolder): DeepLinkResolver =
        DeepLinkResolver(
            appConfig = this.get(AppConfig::class),
            webPageUseCase = this.get(PageFetcher::class),
        )

    /**
     * The FeedbackDisplay interface is bound to the FeedbackPresenter implementation. Because the
     * binding is a single, one presenter serves the whole app.
     */
    private fun Scope.provideFeedbackDisplay(parameters: ParametersHolder): FeedbackDisplay =
        FeedbackPresenter(
            context = androidContext(),
        )

    private fun Scope.provideStoreIntentProvider(parameters: ParametersHolder): StoreIntentLauncher.StoreIntentProvider =
        StoreIntentLauncher.StoreIntentProvider(
            applicationInfo = this.get(ApplicationInfo::class),
        )

    private fun Scope.provideComponentProvider(parameters: ParametersHolder): StoreIntentLauncher.ComponentProvider = StoreIntentLauncher.ComponentProvider()

    private fun Scope.provideWorkManagerHelper(parameters: ParametersHolder): WorkManagerHelper =
        WorkManagerHelper(
            context = androidContext(),
        )

    /**
     * Both providers are factories, so each StoreIntentLauncher gets fresh instances of them.
     */
    private fun Scope.provideStoreIntentLauncher(parameters: ParametersHolder): StoreIntentLauncher =
        StoreIntentLauncher(
            context = androidContext(),
            appInfo = this.get(
                ApplicationInfo::class,
            ),
            storeIntentProvider = this.get(
                StoreIntentLauncher.StoreIntentProvider::class,
            ),
            componentProvider = this.get(
                StoreIntentLauncher.ComponentProvider::class,
            ),
        )

    private fun Scope.provideNavigationEventSource(parameters: ParametersHolder): NavigationEventSource =
        NavigationEventSource(
            context = androidContext(),
            navHost = this.get(
                Navigator::class,
            ),
        )

    /**
     * NavigationRouter is a single, so the DeeplinkParser it receives here is created once and
     * kept.
     */
    private fun Scope.provideNavigationRouter(parameters: ParametersHolder): NavigationRouter =
        NavigationRouter(
            urlParser = this.get(
                DeeplinkParser::class,
            ),
        )

    /**
     * For example, the first get of Navigator builds this controller: a new IntentNavigator, the
     * NavigationRouter single (which creates DeeplinkParser #1), a second DeeplinkParser #2 for
     * urlParser, the FeedbackDisplay single and a Clock. The router and the controller therefore
     * hold two parser objects that share one scheme.
     */
    private fun Scope.provideNavigationController(parameters: ParametersHolder): NavigationController =
        NavigationController(
            context = androidContext(),
            rootNavigationNode = this.get(
                IntentNavigator::class,
            ),
            navigationGraph = this.get(
                NavigationRouter::class,
            ),
            urlParser = this.get(
                DeeplinkParser::class,
            ),
            feedback = this.get(
                FeedbackDisplay::class,
            ),
            timeProvider = this.get(
                Clock::class,
            ),
        )

    /**
     * uriScheme is read once, when the parser is constructed. Parsers already held by the singles
     * keep that value even if AppConfig reports a different scheme later.
     */
    private fun Scope.provideDeeplinkParser(parameters: ParametersHolder): DeeplinkParser =
        DeeplinkParser(
            deeplinkScheme = this.get<AppConfig>(
                AppConfig::class,
            ).uriScheme,
        )

    private fun Scope.provideDeeplinkNavigator(parameters: ParametersHolder): DeeplinkNavigator =
        DeeplinkNavigator(
            router = this.get(
                NavigationController::class,
            ),
        )

    /**
     * A single is built on its first get and then reused. A factory is rebuilt on every get.
     * Changing a binding between the two changes which objects share state, such as the controller
     * and the callback registry.
     */
    private fun declareDependencies(module: Module) {
        module.single<FeedbackDisplay> { provideFeedbackDisplay(parameters = it) }
        module.factory<StoreIntentLauncher.ComponentProvider> { provideComponentProvider(parameters = it) }
        module.factory<StoreIntentLauncher.StoreIntentProvider> { provideStoreIntentProvider(parameters = it) }
        module.factory<StoreIntentLauncher> { provideStoreIntentLauncher(parameters = it) }
        module.factory<NavigationEventSource> { provideNavigationEventSource(parameters = it) }
        module.single<NavigationRouter> { provideNavigationRouter(parameters = it) }
        // Single, so Navigator, PrintDialogProvider and DeeplinkNavigator all
        // share one controller even though they are factories. Its IntentNavigator, parser and
        // router are captured once, at first resolution.
        module.single<NavigationController> { provideNavigationController(parameters = it) }
        module.factory<DeeplinkParser> { provideDeeplinkParser(parameters = it) }
        module.factory<DeeplinkNavigator> { provideDeeplinkNavigator(parameters = it) }
        // Each navigable fragment gets its own node on the shared controller.
        module.factory<QuameBexView> { QuameBexView(router = get()) }
        module.factory<IntentNavigator> { provideIntentNavigator(parameters = it) }
        module.factory<Navigator> { provideNavigator(parameters = it) }
        module.factory<LinkoutNavigation> { provideLinkoutNavigation(parameters = it) }
        module.factory<UrlInterceptor> { provideUrlInterceptor(parameters = it) }
        module.factory<ShareLauncher> { provideShareLauncher(parameters = it) }
        module.factory<ShareDialogLauncher> { provideShareDialogLauncher(parameters = it) }
        module.single<CallbackRegistry> { provideCallbackRegistry(parameters = it) }
        module.factory<PrintDialogProvider> { providePrintDialogProvider(parameters = it) }
        module.factory<PrintLauncher> { providePrintLauncher(parameters = it) }
        module.factory<DeepLinkResolver> { provideDeepLinkResolver(parameters = it) }
        // Built once with the Android context that Koin holds, and reused afterwards.
        module.single<WorkManagerHelper> { provideWorkManagerHelper(parameters = it) }
    }

    /**
     * Each call resolves a new LinkoutNavigation from the global context, because it is bound as a
     * factory, and returns it as the only entry in the list.
     */
    override fun getRoutes(): List<NavigationEntry> = listOf(GlobalContext.get().get<LinkoutNavigation>())
}
