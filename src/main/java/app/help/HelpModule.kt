package app.help

import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import di.context.loadModule
import di.dsl.module
import di.module.ModuleBuilder
import di.scope.Scope
import parameters.ParametersHolder
import support.zendesk.SupportNavigator
import support.zendesk.ZendeskSupportNavigator

/**
 * Registers the help/support dependencies when created.
 * @param helpConfig the settings for the help screens.
 */
class HelpModule(helpConfig: HelpConfig) : NavigationRoutesProvider {
    /**
     * Loading happens in the constructor, so creating a HelpModule registers the SupportNavigator
     * binding.
     */
    init {
        loadModule(
            module {
                defineModule(helpConfig, this)
            },
        )
    }

    override fun getRoutes(): List<NavigationEntry> {
        return emptyList()
    }

    private fun defineModule(helpConfig: HelpConfig, module: ModuleBuilder) = with(module) {
        single<SupportNavigator> {
            createHelpController(helpConfig, this, it)
        }
    }

    private fun createHelpController(helpConfig: HelpConfig, scope: Scope, params: ParametersHolder): SupportNavigator =
        with(scope) {
            // Everything except config is resolved from the scope, so each must be registered
            // before the navigator is first requested.
            ZendeskSupportNavigator(
                context = get(),
                config = helpConfig,
                identityProvider = get(),
                getUserLocationUseCase = get(),
                isLocationEnabledUseCase = get(),
                applicationInfo = get(),
                appConfig = get(),
            )
        }
}
