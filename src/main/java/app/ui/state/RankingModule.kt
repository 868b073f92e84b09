/*
 * Provides the ranking navigation routes and, on construction, loads a Koin module that builds
 * InformationCenterViewModel from three Koin-resolved dependencies.
 */
package app.ui.state

import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

internal class RankingModule : NavigationRoutesProvider {
    init {
        // Registers the information center view model with the DI container
        loadKoinModules(module {
            viewModel { InformationCenterViewModel(get(), get(), get()) }
        })
    }

    private val modules = listOf(
        InfoCenterNavigationRegistrar()
    )

    /**
     * Returns the registrar list itself as the route entries.
     */
    override fun getRoutes(): List<NavigationEntry> = modules

}
