/*
 * Loads a Koin module that builds the language settings view model from four injected
 * dependencies, and exposes a single navigation entry for the language settings screen.
 */
package app.language2

import com.taltatia.navigation.NavigationEntry
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import di.NavigationRoutesProvider

class LanguageModule : NavigationRoutesProvider {

    private val routes: List<NavigationEntry>

    init {
        // Runs on each construction, so every new instance loads the module again.
        loadKoinModules(module {
            viewModel { LanguageSettingsViewModel(get(), get(), get(), get()) }
        })
        routes = listOf(LanguageNavGraph())
    }

    override fun getRoutes() = this.routes
}
