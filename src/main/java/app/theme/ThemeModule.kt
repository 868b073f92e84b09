/*
 * Creating an instance loads a Koin module that provides AppThemeConfigViewModel, and getRoutes
 * returns the single ThemeNavigation entry.
 */
package app.theme

import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

class ThemeModule : NavigationRoutesProvider {

    init {
        loadKoinModules(
            module { defineThemeModule(this) }
        )
    }

    private val routes: List<NavigationEntry> = listOf(ThemeNavigation())

    override fun getRoutes() = routes

    private fun defineThemeModule(module: Module) {
        // Koin resolves each get() by the matching constructor parameter type.
        module.viewModel { AppThemeConfigViewModel(get(), get(), get(), get()) }
    }
}
