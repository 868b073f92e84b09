/*
 * Constructing HelpModule loads a Koin module into the global context. That module defines one
 * singleton SupportNavigator, a ZendeskSupportNavigator that is built on first request from the
 * captured help config. Creating an instance therefore has a side effect, and Koin must already be
 * started. The class adds no navigation routes.
 */
package app.help

import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import support.zendesk.SupportNavigator
import support.zendesk.ZendeskSupportNavigator

/**
 * Registers the help/support dependencies when created.
 * @param helpConfig the settings for the help screens.
 */
class HelpModule(helpConfig: HelpConfig) : NavigationRoutesProvider {
    init {
        loadKoinModules(
            module {
                defineModule(helpConfig, this)
            },
        )
    }

    override fun getRoutes(): List<NavigationEntry> {
        return emptyList()
    }

    private fun defineModule(helpConfig: HelpConfig, module: Module) = with(module) {
        single<SupportNavigator> {
            createHelpController(helpConfig, this, it)
        }
    }

    private fun createHelpController(helpConfig: HelpConfig, scope: Scope, params: ParametersHolder): SupportNavigator =
        with(scope) {
            // Every argument except helpConfig is resolved with get(), so each of those types must
            // already be defined in Koin, or resolution fails when the navigator is first
            // requested.
            ZendeskSupportNavigator(
                context = get(),
                helpConfig = helpConfig,
                installationProvider = get(),
                getLastUserLocationUseCase = get(),
                hasLocationPermissionsUseCase = get(),
                applicationInfo = get(),
                applicationConfig = get(),
            )
        }
}
