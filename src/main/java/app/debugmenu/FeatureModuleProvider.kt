/*
 * Supplies the debug menu's navigation routes and, when constructed, loads a Koin module that
 * defines how DebugMenuViewModel is created. The route list holds one DebugNavigationModule.
 */
package app.debugmenu

import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class FeatureModuleProvider : NavigationRoutesProvider {

    /**
     * Runs on every construction, so the Koin module is loaded each time a provider is
     * instantiated.
     */
    init {
        loadKoinModules(
            module {
                // Each `get()` is resolved from Koin when the view model is created, so all eight
                // dependencies must already be registered by then.
                viewModel {
                    DebugMenuViewModel(
                        resourceProvider = get(),
                        applicationInfo = get(),
                        appSettings = get(),
                        abTestManager = get(),
                        initializeAbTestManagerUseCase = get(),
                        installationIdProvider = get(),
                        isInternalTrackingEnabledUseCase = get(),
                        tokenProvider = get()
                    )
                }
            }
        )
    }

    private val modules: List<NavigationEntry> = listOf(DebugNavigationModule())

    override fun getRoutes(): List<NavigationEntry> = modules

}
