/*
 * Registers the update-prompt view model with Koin as soon as an instance is created. The update
 * info comes from the caller's parameters and the other three dependencies from the container. It
 * contributes no navigation routes.
 */
package app.update

import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class AppUpdateModule : NavigationRoutesProvider {
    init {
        loadKoinModules(
            module {
                viewModel { params ->
                    AppUpdateViewModel(params.get(), get(), get(), get())
                }
            },
        )
    }

    override fun getRoutes(): List<NavigationEntry> {
        return emptyList()
    }
}
