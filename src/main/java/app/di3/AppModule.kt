/*
 * Registers three use-case factories with Koin as soon as an AppModule is constructed, so
 * constructing it is what makes them resolvable. Each factory builds a new instance per request;
 * the get and set use cases both read AppSettings preferences.
 */
package app.di3

import com.taltatia.settings.AppSettings
import com.taltatia.theme.domain.usecase.GetAppThemeUseCase
import com.taltatia.theme.domain.usecase.SetAppThemeUseCase
import app.theme.GetVisibleAppThemeUseCase
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

class AppModule {

    init {
        loadKoinModules(module { defineModules() })
    }

    private fun Module.defineModules() {
        factory { createPrimary() }
        factory { createRepository() }
        factory { createSecondary() }
    }

    private fun Scope.createPrimary() = GetAppThemeUseCase(
        get<AppSettings>().preferences
    )

    /**
     * Both arguments are resolved by type from the Koin graph, so matching definitions must
     * already be loaded when this factory first runs.
     */
    private fun Scope.createRepository() = GetVisibleAppThemeUseCase(
        get(),
        get(),
    )

    private fun Scope.createSecondary() = SetAppThemeUseCase(
        get<AppSettings>().preferences
    )
}
